package com.dratavik.mcb.seller.pocketbook.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.Map;

/**
 * 记账本：每个方法把参数原样交给对应的接口，再经 BaseModel.subscribe 回调。
 */
public class PocketModel<T> extends BaseModel {

    //账单记录详情
    public void getBookKeepingDetail(Context context, Map map, boolean showProgress,
                                     boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().getBookKeepingDetail(map), listener, ot, showProgress, cancel);
    }

    //新增账单记录
    public void addUserBook(Context context, Map map, boolean showProgress,
                            boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().addUserBook(map), listener, ot, showProgress, cancel);
    }

    //删除账单记录
    public void deleteById(Context context, Map map, boolean showProgress,
                           boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().deleteById(map), listener, ot, showProgress, cancel);
    }

    //账单列表
    public void selectBookPage(Context context, Map map, boolean showProgress,
                               boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().selectBookPage(map), listener, ot, showProgress, cancel);
    }

    //车牌号多选列表
    public void selectCarNoList(Context context, Map map, boolean showProgress,
                                boolean cancel, ObservableTransformer<T, T> ot, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().selectCarNoList(map), listener, ot, showProgress, cancel);
    }
}
