/*
 * Issues the home screen's server requests: home page content, launch page, city list, recent
 * city, setting the user's city and a centre advertisement. Each call goes out through BaseApi's
 * shared service, and BaseModel.subscribe delivers the outcome to the caller's
 * ObserverResponseListener. The type parameter T appears only in the transformer, so the
 * transformer's input and output stay one type. Three methods forward a caller-built map and three
 * send nothing extra.
 */
package com.dratavik.mcb.buyer.home.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method forwards one BaseApi service call to BaseModel.subscribe together with the caller's
 * listener, transformer and both flags. isDialog and cancelable are passed through unchanged, so
 * callers choose per request whether a dialog appears and whether it is cancelable.
 */
public class HomeModel<T> extends BaseModel {
    public void getHomePage(Context context, Map params, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getHomePage(params), listener, transformer, isDialog, cancelable);
    }

    /**
     * Takes no map, so no request parameters are added at this layer; the same holds for
     * getCityList and getCenterAdv.
     */
    public void getLaunchPage(Context context, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getLaunchPage(), listener, transformer, isDialog, cancelable);
    }

    public void getCityList(Context context, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getCityList(), listener, transformer, isDialog, cancelable);
    }

    /**
     * The map goes to the service as given; no keys are added or checked here, and setUserCity
     * works the same way.
     */
    public void getLatelyCity(Context context, Map map, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getLatelyCity(map), listener, transformer, isDialog, cancelable);
    }

    public void setUserCity(Context context, Map map, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().setUserCity(map), listener, transformer, isDialog, cancelable);
    }

    public void getCenterAdv(Context context, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getCenterAdv(), listener, transformer, isDialog, cancelable);
    }
}
