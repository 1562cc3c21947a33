/*
 * Each method turns one message-related request into a call on the service returned by
 * BaseApi.getApiService(), then passes the resulting request to the subscribe method inherited
 * from BaseModel. The caller supplies the listener, the ObservableTransformer and the showDialog
 * and cancelable flags, and they are passed through unchanged. The argument order changes on the
 * way: subscribe receives the listener before the transformer, and the two flags last. Each
 * request Map is handed to the service call as is, so the caller decides its keys and values.
 */
package com.dratavik.mcb.common.message.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * T only types the transformer parameter, so one MessageModel instance can serve callers that
 * agree on a single response type.
 */
public class MessageModel<T> extends BaseModel {

    /**
     * Same pattern as every method here: the service call is made first, and its result is the
     * second argument to subscribe.
     */
    public  void  unReadMessageCount(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().unReadMessageCount(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    public  void  clearUnReadMessage(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().clearUnReadMessage(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    /**
     * The map goes straight to the deleteMessage service call, and no check is made on its
     * contents.
     */
    public void  deleteMessage(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().deleteMessage(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    public void  getSysMessageDetails(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().getSysMessageDetails(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    public void getSysMessageList(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().getSysMessageList(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    /**
     * Unlike the other methods, this one takes no Map and calls the service method with no
     * arguments.
     */
    public void selectNewAgriculturalProducts(Context context, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().selectNewAgriculturalProducts(), responseListener, observableTransformer, showDialog, cancelable);
    }

    /**
     * The map is forwarded unchanged, and the response type depends only on the service call.
     */
    public void getLastMessage(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().getLastMessage(map), responseListener, observableTransformer, showDialog, cancelable);
    }

    public void getAgriculturalProductsDetail(Context context, Map map, boolean showDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener responseListener) {
        subscribe(context,BaseApi.getApiService().getAgriculturalProductsDetail(map), responseListener, observableTransformer, showDialog, cancelable);
    }




}
