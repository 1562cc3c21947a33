package com.dratavik.mcb.buyer.classify.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method passes the parameter map straight to the matching API call. Subscription, the
 * loading indicator, its cancelable flag and the lifecycle transformer are all handed to
 * BaseModel.subscribe. T is the element type that transformer works on.
 */
public class ClassifyModel<T> extends BaseModel {

    /**
     * 获取一级分类列表
     */
    public void getLevel01GoodsClsList(Context context, Map hashMap, boolean isNeedLoading, boolean cancelable, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener listener) {
        // The two flags are forwarded unchanged as subscribe's showDialog and cancelable.
        subscribe(context, BaseApi.getApiService().getLevel01GoodsClsList(hashMap), listener, lifecycleTransformer, isNeedLoading, cancelable);
    }

    /**
     * 获取二级分类列表
     */
    public void getLevel02GoodsClsList(Context context, Map hashMap, boolean isNeedLoading, boolean cancelable, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getLevel02GoodsClsList(hashMap), listener, lifecycleTransformer, isNeedLoading, cancelable);
    }

    /**
     * 根据分类id获取商品列表
     */
    public void getGoodsListByClsId(Context context, Map hashMap, boolean isNeedLoading, boolean cancelable, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getGoodsListByClsId(hashMap), listener, lifecycleTransformer, isNeedLoading, cancelable);
    }
}
