/*
 * Gives the cart code one object for its cart requests, which cover fetching the list and amounts,
 * adding, deleting, clearing, changing weight or amount, and settlement. ShopCarFragment builds
 * one in initView and uses getShopCarList, addGoodsToShopCar and deleteShopCar, each with a
 * transformer bound to the fragment's lifecycle. Its raw use of the class leaves T unchecked, so
 * the fragment casts each result to the response type it expects.
 */
package com.dratavik.mcb.buyer.shopcar;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method sends its params map unchanged to the matching BaseApi service call. The call is
 * passed to BaseModel.subscribe together with the caller's listener, lifecycle transformer, and
 * dialog and cancelable flags. No request data is built or checked here, so keys such as "token" must
 * already be present in params.
 */
public class ShopCarModel<T> extends BaseModel {
    /**
     * ShopCarFragment fills params with token, goodsId, goodsSpecsId, isSetNum and num before
     * calling this.
     */
    public void addGoodsToShopCar(Context context, Map params, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().addGoodsToShopCar(params), listener, transformer, isDialog, cancelable);
    }

    /**
     * ShopCarFragment sends only token and reads the result as BaseResponse<ShopCarBean>.
     */
    public void getShopCarList(Context context, Map params, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getShopCarList(params), listener, transformer, isDialog, cancelable);
    }

    /**
     * ShopCarFragment passes token and the item id, with isDialog set to true.
     */
    public void deleteShopCar(Context context, Map params, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().deleteShopCar(params), listener, transformer, isDialog, cancelable);
    }

    public void changeShopCarGoodsWeight(Context context, Map params, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().changeShopCarGoodsWeight(params), listener, transformer, isDialog, cancelable);
    }

    public void clearShopCar(Context context, Map params, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().clearShopCar(params), listener, transformer, isDialog, cancelable);
    }

    public void getShopCarMoney(Context context, Map params, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getShopCarMoney(params), listener, transformer, isDialog, cancelable);
    }

    public void getShopCarSettlement(Context context, Map params, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getShopCarSettlement(params), listener, transformer, isDialog, cancelable);
    }

    public void changeShopCarMoney(Context context, Map params, boolean isDialog, boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().changeShopCarMoney(params), listener, transformer, isDialog, cancelable);
    }
}
