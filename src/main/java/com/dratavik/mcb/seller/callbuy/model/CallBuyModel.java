/*
 * Sends eight buyer and customer API requests for the call-buy screens. Each method takes a raw
 * parameter map and gets the matching Observable from BaseApi.getApiService(). It then hands that
 * Observable to BaseModel.subscribe together with the caller's response listener, scheduler
 * transformer and two loading flags. No state is kept between calls, so the methods can be called
 * in any order and from any number of screens. Results and errors arrive only through the
 * ObserverResponseListener that the caller supplies.
 */
package com.dratavik.mcb.seller.callbuy.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * T appears only in the transformer's signature, where it ties that transformer's input and output
 * types. The Observables themselves stay raw.
 */
public class CallBuyModel<T> extends BaseModel {
    /**
     * subscribe takes the listener before the transformer, which is the reverse of this parameter
     * list. Every method here keeps that order, and new ones must do the same.
     */
    public void getUserList(Context context, Map map, boolean isNeedLoading, boolean isCancelableLoading, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener responseListener) {
        // The map goes to the service method unchanged. Because it is a raw Map, nothing checks
        // its keys or value types at compile time.
        Observable observable = BaseApi.getApiService().getUserList(map);
        // Both loading flags pass straight through, so BaseModel.subscribe decides whether a
        // loading indicator shows and whether it can be cancelled.
        subscribe(context, observable, responseListener, schedulersTransformer, isNeedLoading, isCancelableLoading);
    }

    public void addShopUser(Context context, Map map, boolean isNeedLoading, boolean isCancelableLoading, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener responseListener) {
        // Same pattern as getUserList. Only the service method differs, and that holds for every
        // method below.
        Observable observable = BaseApi.getApiService().addShopUser(map);
        subscribe(context, observable, responseListener, schedulersTransformer, isNeedLoading, isCancelableLoading);
    }

    public void editUserRemark(Context context, Map map, boolean isNeedLoading, boolean isCancelableLoading, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener responseListener) {
        Observable observable = BaseApi.getApiService().editUserRemark(map);
        subscribe(context, observable, responseListener, schedulersTransformer, isNeedLoading, isCancelableLoading);
    }

    public void deleteShopUser(Context context, Map map, boolean isNeedLoading, boolean isCancelableLoading, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener responseListener) {
        Observable observable = BaseApi.getApiService().deleteShopUser(map);
        subscribe(context, observable, responseListener, schedulersTransformer, isNeedLoading, isCancelableLoading);
    }

    public void getLast30DayUserList(Context context, Map map, boolean isNeedLoading, boolean isCancelableLoading, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener responseListener) {
        Observable observable = BaseApi.getApiService().getLast30DayUserList(map);
        subscribe(context, observable, responseListener, schedulersTransformer, isNeedLoading, isCancelableLoading);
    }

    public void getShopUserByMobile(Context context, Map map, boolean isNeedLoading, boolean isCancelableLoading, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener responseListener) {
        Observable observable = BaseApi.getApiService().getShopUserByMobile(map);
        subscribe(context, observable, responseListener, schedulersTransformer, isNeedLoading, isCancelableLoading);
    }

    public void getCustomerDetail(Context context, Map map, boolean isNeedLoading, boolean isCancelableLoading, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener responseListener) {
        Observable observable = BaseApi.getApiService().getCustomerDetail(map);
        subscribe(context, observable, responseListener, schedulersTransformer, isNeedLoading, isCancelableLoading);
    }

    public void getCustomerCarList(Context context, Map map, boolean isNeedLoading, boolean isCancelableLoading, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener responseListener) {
        Observable observable = BaseApi.getApiService().getCustomerCarList(map);
        subscribe(context, observable, responseListener, schedulersTransformer, isNeedLoading, isCancelableLoading);
    }

}
