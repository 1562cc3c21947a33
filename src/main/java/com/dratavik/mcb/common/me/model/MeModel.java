/*
 * Each method forwards one request to the service returned by BaseApi.getApiService(), passing the
 * caller's parameter map through unchanged. The resulting stream goes to the inherited subscribe
 * together with the listener, the transformer and the two flags. The model keeps no fields of its
 * own, and the methods return nothing, so results reach the caller only through the listener. All
 * methods share this one shape and differ only in which service method they call.
 */
package com.dratavik.mcb.common.me.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * T appears only in the transformer parameter, so one instance is tied to one transformer type for
 * all of its methods.
 */
public class MeModel<T> extends BaseModel {

    /**
     * The caller's map reference is handed to the service without being copied here, so its keys
     * must already match what the endpoint expects. subscribe takes its arguments in a different
     * order from this method's own list: listener before transformer, and the two flags last.
     */
    public void updateUserInfo(Context context, Map map, boolean showProgress,
                               boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        // showProgress and cancel are not read here; they pass straight to subscribe, which alone
        // decides what they do.
        subscribe(context, BaseApi.getApiService().updateUserInfo(map), listener, ot, showProgress, cancel);

    }

    public void bindWeChat(Context context, Map map, boolean showProgress,
                           boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().bindWeChat(map), listener, ot, showProgress, cancel);

    }

    public void getUserInfo(Context context, Map map, boolean showProgress,
                            boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getUserInfo(map), listener, ot, showProgress, cancel);

    }

    public void getShopInfoById(Context context, Map map, boolean showProgress,
                                boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getShopInfoById(map), listener, ot, showProgress, cancel);

    }

    /**
     * The invoice methods from here through sureInvoice follow the same pattern, with a different
     * service method each.
     */
    public void addUserInvoice(Context context, Map map, boolean showProgress,
                               boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().addUserInvoice(map), listener, ot, showProgress, cancel);

    }

    public void deleteUserInvoice(Context context, Map map, boolean showProgress,
                                  boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().deleteUserInvoice(map), listener, ot, showProgress, cancel);

    }

    public void getDefaultInvoice(Context context, Map map, boolean showProgress,
                                  boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getDefaultInvoice(map), listener, ot, showProgress, cancel);

    }

    public void getUserInvoice(Context context, Map map, boolean showProgress,
                               boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getUserInvoice(map), listener, ot, showProgress, cancel);

    }

    public void setDefaultInvoice(Context context, Map map, boolean showProgress,
                                  boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().setDefaultInvoice(map), listener, ot, showProgress, cancel);

    }

    /**
     * selectPage passes the map as is, so any paging keys must already be in it.
     */
    public void selectPage(Context context, Map map, boolean showProgress,
                           boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().selectPage(map), listener, ot, showProgress, cancel);

    }

    public void sureInvoice(Context context, Map map, boolean showProgress,
                            boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().sureInvoice(map), listener, ot, showProgress, cancel);

    }

    /**
     * The car methods from here through setDefaultCar use the same forwarding pattern and keep no
     * per-call state.
     */
    public void addUserCar(Context context, Map map, boolean showProgress,
                           boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().addUserCar(map), listener, ot, showProgress, cancel);

    }

    public void deleteUserCar(Context context, Map map, boolean showProgress,
                              boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().deleteUserCar(map), listener, ot, showProgress, cancel);

    }

    public void editUserCar(Context context, Map map, boolean showProgress,
                            boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().editUserCar(map), listener, ot, showProgress, cancel);

    }

    public void getDefaultCar(Context context, Map map, boolean showProgress,
                              boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getDefaultCar(map), listener, ot, showProgress, cancel);

    }

    public void getUserCarList(Context context, Map map, boolean showProgress,
                               boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getUserCarList(map), listener, ot, showProgress, cancel);

    }

    public void setDefaultCar(Context context, Map map, boolean showProgress,
                              boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().setDefaultCar(map), listener, ot, showProgress, cancel);

    }

    /**
     * From here to the end, each method again differs only in the service method named.
     */
    public void getWebEditorDetails(Context context, Map map, boolean showProgress,
                                     boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getWebEditorDetails(map), listener, ot, showProgress, cancel);

    }

    public void createProposal(Context context, Map map, boolean showProgress,
                               boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().createProposal(map), listener, ot, showProgress, cancel);

    }

    public void selectHelpList(Context context, Map map, boolean showProgress,
                               boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().selectHelpList(map), listener, ot, showProgress, cancel);

    }

    public void getShopMoney(Context context, Map map, boolean showProgress,
                               boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getShopMoney(map), listener, ot, showProgress, cancel);

    }

    public void getShopOrderList(Context context, Map map, boolean showProgress,
                             boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getShopOrderList(map), listener, ot, showProgress, cancel);

    }

    /**
     * The totals request and the per-day variant below take their date or shop filters from the
     * map alone; nothing is added here.
     */
    public void getDataStatisticsTotalMoney(Context context, Map map, boolean showProgress,
                                 boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getDataStatisticsTotalMoney(map), listener, ot, showProgress, cancel);

    }

    /**
     * A new endpoint is added by copying any of these methods and keeping subscribe's argument
     * order: context, observable, listener, transformer, showProgress, cancel.
     */
    public void getDayOfDataStatisticsTotalMoney(Context context, Map map, boolean showProgress,
                                            boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getDayOfDataStatisticsTotalMoney(map), listener, ot, showProgress, cancel);

    }

}
