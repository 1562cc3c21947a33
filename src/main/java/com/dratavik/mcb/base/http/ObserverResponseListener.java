/*
 * Receives either the successful response or a wrapped error from one request.
 */
package com.dratavik.mcb.base.http;

public interface ObserverResponseListener<T> {

    /**
     * 完成请求
     */
    void onSuccess(T t);

    /**
     * 返回异常信息
     */
    void onError(ExceptionHandle.ResponeThrowable responeThrowable);

}
