/*
 * Wraps four comment endpoints of the shared API service: listing a goods item's comments, listing
 * the user's own comments, adding a comment and deleting one. Each method builds the request
 * Observable from the caller's params map. It hands that Observable to BaseModel.subscribe with
 * the listener, the transformer and the loading and cancel flags, so results reach the caller only
 * through the listener.
 */
package com.dratavik.mcb.common.evaluation.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * T only types the transformer argument, and the class keeps no state between calls.
 */
public class EvaluationModel<T> extends BaseModel {
    public void getGoodsCommentList(Context mContext, Map params,
                                    boolean isShowLoading, boolean isOnCancel,
                                    ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener listener) {
        subscribe(mContext, BaseApi.getApiService().getGoodsCommentList(params), listener,
                transformer, isShowLoading, isOnCancel);
    }

    /**
     * The params map is passed through unchanged, so the caller supplies whatever keys identify
     * the comment to delete.
     */
    public void deleteMyComment(Context mContext, Map params,
                                    boolean isShowLoading, boolean isOnCancel,
                                    ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener listener) {
        subscribe(mContext, BaseApi.getApiService().deleteMyComment(params), listener,
                transformer, isShowLoading, isOnCancel);
    }

    public void addComment(Context mContext, Map params,
                                boolean isShowLoading, boolean isOnCancel,
                                ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener) {
        subscribe(mContext, BaseApi.getApiService().addComment(params), listener,
                transformer, isShowLoading, isOnCancel);
    }

    public void getMyCommentList(Context mContext, Map params,
                           boolean isShowLoading, boolean isOnCancel,
                           ObservableTransformer<T, T> transformer,
                           ObserverResponseListener listener) {
        subscribe(mContext, BaseApi.getApiService().getMyCommentList(params), listener,
                transformer, isShowLoading, isOnCancel);
    }
}
