/*
 * Gives order screens one method per order endpoint. Each method returns nothing and keeps
 * nothing, so a caller sees the outcome only through its ObserverResponseListener. Calls are
 * independent and can be made in any order. The class has no fields, so it holds no context,
 * params or request between calls. Any dialog behaviour, threading or error mapping comes from
 * BaseModel.subscribe and the transformer, not from this class.
 */
package com.dratavik.mcb.common.order.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method passes the caller's params map unchanged to the API service method of the same name
 * and hands the result to BaseModel.subscribe. The dialog flag, the cancelable flag, the
 * transformer and the listener are forwarded as given. T is used only to type the transformer.
 */
public class OrderModel<T> extends BaseModel {

   
    /**
     * 生成订单
     *
     * @param params
     */
    public void createOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // The argument order differs from this method's own signature: subscribe takes the
        // listener before the transformer, and the two booleans come last. Keep that order when
        // adding an endpoint, because swapping isLoadDialog and cancelable would still compile.
        subscribe(context, BaseApi.getApiService().createOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 客户订单列表
     *
     * @param params
     */
    public void customerOrderList(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // params is a raw Map, so nothing here checks its keys or value types. A misspelled key or
        // a wrong value type compiles and goes out as given.
        subscribe(context, BaseApi.getApiService().customerOrderList(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 商家订单列表
     *
     * @param params
     */
    public void shopOrderList(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Same shape as customerOrderList; only the service method differs. Each list screen can
        // therefore pass its own listener and dialog settings per call.
        subscribe(context, BaseApi.getApiService().shopOrderList(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 订单详情
     *
     * @param params
     */
    public void orderDetail(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // The detail data is not kept here. The caller must read it in the listener when subscribe
        // delivers it.
        subscribe(context, BaseApi.getApiService().orderDetail(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 设置商家单据打印份数
     *
     * @param params
     */
    public void setPrintNum(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // isLoadDialog and cancelable are only passed on. Whatever dialog behaviour they control
        // is decided by subscribe, not by this class.
        subscribe(context, BaseApi.getApiService().setPrintNum(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 取消订单
     *
     * @param params
     */
    public void cancelOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Nothing here stops a second call while a first is still pending. Each call goes to
        // subscribe again with whatever listener it was given.
        subscribe(context, BaseApi.getApiService().cancelOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 签收订单
     *
     * @param params
     */
    public void receivingOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // The method returns void, so success or failure of the sign-off is visible only in
        // observerResponseListener.
        subscribe(context, BaseApi.getApiService().receivingOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 订单催单
     *
     * @param params
     */
    public void deliveryReminder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // The context is passed straight through, and this class keeps no reference to it after
        // the call.
        subscribe(context, BaseApi.getApiService().deliveryReminder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 删除订单
     *
     * @param params
     */
    public void deleteOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // The model holds no order list, so a screen showing one must update it itself once the
        // listener reports the result.
        subscribe(context, BaseApi.getApiService().deleteOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 支付订单
     *
     * @param params
     */
    public void payOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Payment fields go out exactly as the caller built them; no amount or field is added or
        // checked here.
        subscribe(context, BaseApi.getApiService().payOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 变更集采用物金额
     *
     * @param params
     */
    public void changePurchaseMoney(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Any amount formatting must already be done in params, because the map is passed
        // untouched.
        subscribe(context, BaseApi.getApiService().changePurchaseMoney(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    
    /**
     * 下单前调用验证
     *
     * @param params
     */
    public void beforeCreateOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Nothing here links this request to createOrder. If a screen needs this check to finish
        // first, it must call createOrder from this call's listener.
        subscribe(context, BaseApi.getApiService().beforeCreateOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 发货车辆列表
     *
     * @param params
     */
    public void getSysCarList(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // This is a read request, but it still goes through subscribe, so it gets the same dialog
        // and transformer handling as the write calls.
        subscribe(context, BaseApi.getApiService().getSysCarList(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 商家上传线下订单支付凭证
     *
     * @param params
     */
    public void shopPayCash(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Voucher data must already be in params. The map is forwarded unchanged and no file is
        // read or sent by this method.
        subscribe(context, BaseApi.getApiService().shopPayCash(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 商家订单发货功能
     *
     * @param params
     */
    public void deliverOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // The transformer is applied by subscribe, not here. Its type T must suit what the
        // listener is written to handle.
        subscribe(context, BaseApi.getApiService().deliverOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 商家确定货到付款订单能否支付
     *
     * @param params
     */
    public void sellerSureCanPay(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Forwarded without checks; the listener receives whatever the service call produces.
        subscribe(context, BaseApi.getApiService().sellerSureCanPay(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 添加评论
     *
     * @param params
     */
    public void addEvaluate(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Independent of getOrderEvaluate and addEvaluateReply; the three calls share no state in
        // this class.
        subscribe(context, BaseApi.getApiService().addEvaluate(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 获取订单评论
     *
     * @param params
     */
    public void getOrderEvaluate(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Read-only; the returned evaluation reaches the caller only through the listener.
        subscribe(context, BaseApi.getApiService().getOrderEvaluate(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 回复点评
     *
     * @param params
     */
    public void addEvaluateReply(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Whatever identifies the evaluation being answered must be inside params; no id is added
        // here.
        subscribe(context, BaseApi.getApiService().addEvaluateReply(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 即时通行下单前检验
     *
     * @param params
     */
    public void immediatelyBeforeCreateOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Like beforeCreateOrder, this is not tied to immediatelyCreateOrder here. Any required
        // sequencing is left to the caller.
        subscribe(context, BaseApi.getApiService().immediatelyBeforeCreateOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 即时通行（创建订单）
     *
     * @param params
     */
    public void immediatelyCreateOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Uses its own service method, separate from createOrder, so changing one ordering path
        // here does not affect the other.
        subscribe(context, BaseApi.getApiService().immediatelyCreateOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 即时通行（客户下单第二步展示）
     *
     * @param params
     */
    public void customerGetShopList(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Same forwarding as the other list requests; any paging fields must be supplied in
        // params.
        subscribe(context, BaseApi.getApiService().customerGetShopList(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 即时通行（商家订单列表）
     *
     * @param params
     */
    public void shopGetOrderCustomerList(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Same forwarding as shopOrderList, but it reaches a different service method.
        subscribe(context, BaseApi.getApiService().shopGetOrderCustomerList(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 收货方代下单
     *
     * @param params
     */
    public void createOrderHelpBuyers(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Any buyer the order is placed for must be named in params; this method adds nothing.
        subscribe(context, BaseApi.getApiService().createOrderHelpBuyers(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 商家少量退款订单
     *
     * @param params
     */
    public void refundLessWeightOrder(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Refund amounts or weights are not computed or validated here and must arrive ready in
        // params.
        subscribe(context, BaseApi.getApiService().refundLessWeightOrder(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 收货方上传线下支付凭证
     *
     * @param params
     */
    public void uploadOfflinePayVoucher(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // This and uploadOfflinePayVoucherBySeller differ only in the service method called.
        // Choosing the right one for the user's role is up to the caller.
        subscribe(context, BaseApi.getApiService().uploadOfflinePayVoucher(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 商家提交线下订单支付凭证
     *
     * @param params
     */
    public void uploadOfflinePayVoucherBySeller(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Seller-side counterpart of uploadOfflinePayVoucher, with identical forwarding.
        subscribe(context, BaseApi.getApiService().uploadOfflinePayVoucherBySeller(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 开启无金额订单,修改总金额
     *
     * @param params
     */
    public void setNoMoneyOrderTotalMoney(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // The new total travels inside params unchanged; no rounding or range check happens here.
        subscribe(context, BaseApi.getApiService().setNoMoneyOrderTotalMoney(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }

    /**
     * 减少次数提高下单量接口
     *
     * @param params
     */
    public void dwindleOrderNumbers(Context context, Map params, boolean isLoadDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener observerResponseListener) {
        // Same forwarding as every other method; the listener is the only way the result comes
        // back.
        subscribe(context, BaseApi.getApiService().dwindleOrderNumbers(params), observerResponseListener, transformer, isLoadDialog, cancelable);
    }
}
