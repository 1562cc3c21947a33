/*
 * Each method gets a request from the service returned by BaseApi.getApiService(), using the
 * caller's Map as the request argument. It then passes that request to the inherited subscribe
 * method along with the caller's listener, transformer and flags. None of the methods read or
 * change the Map, and the class keeps no state between calls.
 */
package com.dratavik.mcb.common.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * The T parameter fixes the transformer type for every call made through one instance.
 */
public class CommonModel<T> extends BaseModel {

    /**
     * Arguments go to subscribe in this order: context, request, listener, transformer,
     * showDialog, cancelable.
     */
    public  void  getAliOssPolicy(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().getAliOssPolicy(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    public  void  getCustomerService(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().getCustomerService(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    /**
     * The map goes straight to the service call, and the listener receives whatever subscribe
     * reports for it.
     */
    public  void  getImIdByShopId(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().getImIdByShopId(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    public  void  getUserSign(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().getUserSign(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    /**
     * This follows the same path as the other methods, differing only in which service method
     * builds the request.
     */
    public  void  getSellerImIdByOrderId(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().getSellerImIdByOrderId(map), responseListener, observableTransformer, showDialog, cancelable);
    }


}
