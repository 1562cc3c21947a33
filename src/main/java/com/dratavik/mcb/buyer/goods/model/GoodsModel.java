/*
 * Goods API calls for buyers and suppliers: each method builds one request from the shared API
 * service and hands it to the inherited subscribe, along with the caller's listener and
 * transformer. The methods share no state, so they can be called in any order. The request map
 * goes to the service as given, and selectAllList and stevedoingList take no parameters at all.
 */
package com.dratavik.mcb.buyer.goods.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method hands one API call to the base subscribe. The loading and cancelable flags, the
 * transformer and the listener are passed straight through, so each call's behaviour depends only
 * on what the caller supplies.
 */
public class GoodsModel<T> extends BaseModel {


    //全部商品及搜索
    public void searchGoods(Context context, Map hashMap, boolean isShowLoading, boolean cancelable,
                            ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Callers pass the transformer before the listener, but subscribe takes the listener
        // first; every method here keeps that same swap.
        subscribe(context, BaseApi.getApiService().searchGoods(hashMap), listener, transformer, isShowLoading, cancelable);

    }

     //商品详情
    public void getGoodsDetails(Context context, Map hashMap,boolean isShowLoading, boolean cancelable,
                                ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The caller's map is the only request input: nothing here adds, checks or copies keys, so
        // an empty or null map reaches the service call unchanged.
        subscribe(context, BaseApi.getApiService().getGoodsDetails(hashMap), listener, transformer, isShowLoading, cancelable);
    }

    //商品规格列表

    public void getGoodsSpecList(Context context, Map hashMap, boolean isShowLoading, boolean cancelable,
                                 ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getGoodsSpecList(hashMap), listener, transformer, isShowLoading, cancelable);
    }

    // 供应商-> 商品列表
    public void getMyGoodsList(Context context, Map hashMap, boolean isShowLoading, boolean cancelable,
                                 ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getMyGoodsList(hashMap), listener, transformer, isShowLoading, cancelable);
    }

    // 商品删除
    public void deleteGoods(Context context, Map hashMap, boolean isShowLoading, boolean cancelable,
                               ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // deleteGoods and deletetOutShelvesById take the same arguments and differ only in the
        // service method they call, so choosing the wrong one sends the same map to a different
        // request.
        subscribe(context, BaseApi.getApiService().deleteGoods(hashMap), listener, transformer, isShowLoading, cancelable);
    }

    // 商品删除下架时调用
    public void deletetOutShelvesById(Context context, Map hashMap, boolean isShowLoading, boolean cancelable,
                            ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().deletetOutShelvesById(hashMap), listener, transformer, isShowLoading, cancelable);
    }

    //商品编辑

    public void editGoods(Context context, Map hashMap, boolean isShowLoading, boolean cancelable,
                          ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().editGoods(hashMap), listener, transformer, isShowLoading, cancelable);
    }

    //供应商初始化商品信息，返回ID
    public void getPreCreateGoodsId(Context context, Map hashMap, boolean isShowLoading, boolean cancelable,
                          ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // As in every method here, the response reaches the caller only through the listener. This
        // class keeps nothing between calls, so any value a later call needs must be put into that
        // call's map by the caller.
        subscribe(context, BaseApi.getApiService().getPreCreateGoodsId(hashMap), listener, transformer, isShowLoading, cancelable);
    }

    //获取预创建商品的详情信息
    public void getPreGoodsDetails(Context context, Map hashMap, boolean isShowLoading, boolean cancelable,
                                    ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getPreGoodsDetails(hashMap), listener, transformer, isShowLoading, cancelable);
    }

    /**
     * There is no map parameter because the service call takes no arguments; only the context,
     * flags, transformer and listener vary between calls.
     */
    public void selectAllList(Context context, boolean isShowLoading, boolean cancelable,
                                   ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().selectAllList(), listener, transformer, isShowLoading, cancelable);
    }

    public void stevedoingList(Context context, boolean isShowLoading, boolean cancelable,
                              ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().stevedoingList(), listener, transformer, isShowLoading, cancelable);
    }
}
