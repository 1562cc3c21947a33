/*
 * Wraps four goods-spec requests of the API service. Edit, delete and fetch-by-id take a raw
 * request map; the weight-spec list takes none. Each method builds the call from BaseApi's service
 * and passes it to BaseModel.subscribe with the listener, the transformer, and the progress and
 * retry flags, so results come back only through the ObserverResponseListener.
 */
package com.dratavik.mcb.seller.goods.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * T only ties the transformer's input and output types together; nothing else in this class uses
 * it.
 */
public class SpecsModel<T> extends BaseModel {

    public void editGoodSpecs(Context context,
                              Map map,
                              boolean isProgress,
                              boolean isNeedRetry,
                              ObservableTransformer<T, T> apply,
                              ObserverResponseListener listener) {
        // subscribe takes the listener before the transformer and the flags, an order that differs
        // from this method's own parameters.
        subscribe(context,BaseApi.getApiService().editGoodSpecs(map),  listener, apply, isProgress, isNeedRetry);

    }

    public void deleteGoodSpecs(Context context,
                                Map map,
                                boolean isProgress,
                                boolean isNeedRetry,
                                ObservableTransformer<T, T> apply,
                                ObserverResponseListener listener) {
        subscribe(context,BaseApi.getApiService().deleteGoodSpecs(map),  listener, apply, isProgress, isNeedRetry);

    }

    public void getGoodSpecsById(Context context,
                                Map map,
                                boolean isProgress,
                                boolean isNeedRetry,
                                ObservableTransformer<T, T> apply,
                                ObserverResponseListener listener) {
        subscribe(context,BaseApi.getApiService().getGoodSpecsById(map),  listener, apply, isProgress, isNeedRetry);

    }

    /**
     * Unlike the other three requests, this one sends no parameters.
     */
    public void getWeightSpecs(Context context,
                                boolean isProgress,
                                boolean isNeedRetry,
                                ObservableTransformer<T, T> apply,
                                ObserverResponseListener listener) {
        subscribe(context,BaseApi.getApiService().getWeightSpecs(),  listener, apply, isProgress, isNeedRetry);

    }

}
