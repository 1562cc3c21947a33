/*
 * Wraps the credit-purchase endpoints of the API service. Each method builds one request
 * observable from BaseApi.getApiService() and passes it to the subscribe method inherited from
 * BaseModel, together with the caller's context, transformer, listener and dialog flags. Results
 * and errors reach the caller only through the ObserverResponseListener, never as return values.
 * No state is kept between calls, so this class places no order on them.
 */
package com.dratavik.mcb.buyer.creditbuy.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * T appears only in the transformer parameter type, so it must match what the caller's transformer
 * expects. The class declares no fields of its own.
 */
public class CreditBuyModel<T> extends BaseModel {

    /**
     * 用户申请采购
     */
    public void addUserPurchase(Context context, Map map,
                                boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener) {
        // subscribe takes the listener before the transformer, then showDialog and cancelable. This
        // differs from this method's parameter order, so keep the order when adding calls.
        subscribe(context, BaseApi.getApiService().addUserPurchase(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 商户申请采购
     */
    public void addShopPurchase(Context context, Map map,
                                boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener) {
        // The request map is a raw Map and is passed through unchanged. Which keys the shop-side
        // purchase request needs is decided by the API service and is not checked here.
        subscribe(context, BaseApi.getApiService().addShopPurchase(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 同意采购
     */
    public void agreePurchase(Context context, Map map,
                              boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                              ObserverResponseListener listener) {
        // Context, showDialog and cancelable are handed on untouched, so any dialog behaviour
        // comes from BaseModel.subscribe rather than from this class.
        subscribe(context, BaseApi.getApiService().agreePurchase(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 取消采购
     */
    public void cancelPurchase(Context context, Map map,
                               boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                               ObserverResponseListener listener) {
        // The map is sent as given, with no validation, so an empty map still produces a request.
        subscribe(context, BaseApi.getApiService().cancelPurchase(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 信采采购支付
     */
    public void payCreditPurchase(Context context, Map map,
                                  boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        // Payment uses the same subscribe path, so onSuccess receives whatever response object
        // subscribe delivers, and the listener must cast it itself.
        subscribe(context, BaseApi.getApiService().payCreditPurchase(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 用户采购列表
     */
    public void getMyPurchaseList(Context context, Map map,
                                  boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        // List queries are forwarded the same way as the write calls, so any paging keys must
        // already be in the map.
        subscribe(context, BaseApi.getApiService().getMyPurchaseList(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 商户采购列表
     */
    public void getShopPurchaseList(Context context, Map map,
                                    boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener listener) {
        // Mirrors getMyPurchaseList for the shop side; only the API service method differs.
        subscribe(context, BaseApi.getApiService().getShopPurchaseList(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 商户查询采购用户列表
     */
    public void shopGetPurchaseUserList(Context context, Map map,
                                        boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                        ObserverResponseListener listener) {
        // Forwarded unchanged, and any filtering is expressed entirely by the map contents.
        subscribe(context, BaseApi.getApiService().shopGetPurchaseUserList(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 用户采购时，可以接受采购的商户查询
     */
    public void getPurchaseShopList(Context context, Map map,
                                    boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener listener) {
        // Forwarded unchanged, with the caller's map handed straight to the API service call.
        subscribe(context, BaseApi.getApiService().getPurchaseShopList(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 获取最小可采购期限/可选期限
     */
    public void getPurchaseTime(Context context,
                                boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener) {
        // This is the only method here without a request map. The API service call takes no
        // arguments, so the request carries no caller-supplied parameters.
        subscribe(context, BaseApi.getApiService().getPurchaseTime(), listener, transformer, showDialog, cancelable);
    }

    /**
     * 拒绝采购
     */
    public void refusePurchase(Context context, Map map,
                               boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                               ObserverResponseListener listener) {
        // Refusal, cancellation and termination are separate endpoints with identical signatures
        // here, so the caller must pick the API method that matches the action.
        subscribe(context, BaseApi.getApiService().refusePurchase(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 提醒买家还款
     */
    public void reminderRepayment(Context context, Map map,
                                  boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().reminderRepayment(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 确认还款
     */
    public void confirmRefund(Context context, Map map,
                              boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                              ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().confirmRefund(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 终止采购
     */
    public void cancellationPurchase(Context context, Map map,
                                     boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                     ObserverResponseListener listener) {
        // This is kept apart from cancelPurchase because it calls cancellationPurchase on the API
        // service, a different endpoint with the same parameters.
        subscribe(context, BaseApi.getApiService().cancellationPurchase(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 用户确认合同内容并签章
     */
    public void signPurchase(Context context, Map map,
                             boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                             ObserverResponseListener listener) {
        // User signing and shop signing go to different endpoints, signPurchase and
        // signShopPurchase, but are otherwise forwarded the same way.
        subscribe(context, BaseApi.getApiService().signPurchase(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 商户确认合同内容并签章
     */
    public void signShopPurchase(Context context, Map map,
                                 boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                 ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().signShopPurchase(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 获取用户印章
     */
    public void getUserSeal(Context context, Map map,
                            boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                            ObserverResponseListener listener) {
        // Reading and writing the seal use separate calls. getUserSeal still takes a map, so any
        // lookup keys go in it.
        subscribe(context, BaseApi.getApiService().getUserSeal(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 设置用户印章
     */
    public void setUserSeal(Context context, Map map,
                            boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                            ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().setUserSeal(map), listener, transformer, showDialog, cancelable);
    }

    /**
     * 获取合同
     */
    public void getCreditPurchaseContent(Context context, Map map,
                                         boolean showDialog, boolean cancelable, ObservableTransformer<T, T> transformer,
                                         ObserverResponseListener listener) {
        // Contract content is fetched like any other request. The listener receives it in
        // onSuccess, and the caller decides how to display it.
        subscribe(context, BaseApi.getApiService().getCreditPurchaseContent(map), listener, transformer, showDialog, cancelable);
    }
}
