/*
 * Wraps two shop endpoints of the API service. Each method turns the caller's parameter map into
 * an Observable and hands it to the inherited subscribe, together with the caller's scheduler
 * transformer, dialog flag, error-toast flag and listener.
 */
package com.dratavik.mcb.seller.merchant.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * T only types the scheduler transformer argument. The observables returned by the API service are
 * used raw.
 */
public class MerchantModel<T> extends BaseModel {

    /**
     * Each call only builds the request from params. subscribe applies the transformer and the
     * dialog and error-toast flags, and reports the result to listener.
     */
    public void searchShop(Context context, Map params, boolean isShowDialog, boolean showErrorToast, ObservableTransformer<T, T> schedulerTransformer, ObserverResponseListener listener) {
        Observable observable = BaseApi.getApiService().searchShop(params);
        subscribe(context, observable, listener, schedulerTransformer, isShowDialog, showErrorToast);
    }

    /**
     * Follows the same path as searchShop. params goes to the API service unchanged.
     */
    public void getShopDetails(Context context, Map params, boolean isShowDialog, boolean showErrorToast, ObservableTransformer<T, T> schedulerTransformer, ObserverResponseListener listener) {
        Observable observable = BaseApi.getApiService().getShopDetails(params);
        subscribe(context, observable, listener, schedulerTransformer, isShowDialog, showErrorToast);
    }

}
