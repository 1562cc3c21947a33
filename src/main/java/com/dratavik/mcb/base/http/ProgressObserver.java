/*
 * RxJava Observer that wraps one request: it shows a loading dialog on subscribe, maps each
 * BaseResponse status to listener callbacks, toasts or a redirect to login, and hides the dialog
 * on completion or error. Dialog commands are posted as messages to ProgressDialogHandler rather
 * than run directly. Every emitted item must be a BaseResponse. As a ProgressCancelListener it
 * disposes the stored subscription on cancel.
 */
package com.dratavik.mcb.base.http;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ProgressObserver<T> implements Observer<T>, ProgressCancelListener {

    /**
     * Raw type, so onSuccess receives the emitted item unchecked.
     */
    private ObserverResponseListener listener;
    private ProgressDialogHandler mProgressDialogHandler;

    private Disposable d;
    private Context context;

    public ProgressObserver(Context context, ObserverResponseListener listener, boolean showDialog, boolean cancelable) {
        this.listener = listener;
        this.context = context;
        // The handler binds to the constructing thread's looper, so the observer should be built
        // on a thread that has one, typically the main thread.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, showDialog, cancelable);
    }

    /**
     * 显示Dialog
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 隐藏Dialog
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Nulled after sending, so repeated dismiss calls send only one message and later show
            // calls do nothing.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so onCancelProgress can dispose this subscription.
        this.d = d;
        LogUtils.d("onSubscribe: " + d);
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        // Any item that is not a BaseResponse throws ClassCastException here.
        BaseResponse response = (BaseResponse) t;
        // Statuses 200, 499 and 50 all count as success. The listener gets the full response
        // first, then 499 toasts the server message briefly and 50 toasts it for longer; the
        // dialog stays up until onComplete or onError.
        if (response.getStatus() == 200 || response.getStatus() == 499 || response.getStatus() == 50) {//返回成功
            listener.onSuccess(t);
            if (response.getStatus() == 499) {
                ToastUtils.showShort(response.getMsg());
            }
            if (response.getStatus() == 50) {
                ToastUtils.showLong(response.getMsg());
            }
        } else if (response.getStatus() == 500) {
            // Status 500 reports error code 1000 and toasts the server's own message.
            listener.onError(new ExceptionHandle.ResponeThrowable(null, 1000));
            ToastUtils.showShort(response.getMsg());
        } else if (response.getStatus() == 555) {
            // Status 555 reports code 1000 but toasts a fixed server-error text instead of the
            // response message.
            listener.onError(new ExceptionHandle.ResponeThrowable(null, 1000));
            ToastUtils.showShort("服务器异常");
        } else if (response.getStatus() == 502) {
            // Status 502 calls neither listener method: it toasts, logs out of the IM kit with the
            // result ignored, and opens LoginActivity.
            ToastUtils.showShort("登录失效,请重新登录");
            TUIKit.logout(new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {

                }

                @Override
                public void onSuccess(Object data) {

                }
            });
            // context is an Activity here, because ProgressDialogHandler's constructor would
            // already have thrown otherwise.
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            // Every other status, such as 404, reports code 1000 with no toast.
            listener.onError(new ExceptionHandle.ResponeThrowable(null, 1000));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed first so the dialog closes even if the listener throws.
        dismissProgressDialog();
        LogUtils.e("onError: " + e);
        // Already-wrapped errors pass through unchanged; anything else is wrapped with code 1000.
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            listener.onError((ExceptionHandle.ResponeThrowable) e);
        } else {
            listener.onError(new ExceptionHandle.ResponeThrowable(e, 1000));
        }
        LogUtils.d("错误信息：" + e.toString());
        // Unknown-host and HTTP errors are only logged; timeouts and connection failures also show
        // a toast.
        if (e instanceof UnknownHostException) {
            LogUtils.e("UnknownHostException");
        } else if (e instanceof SocketTimeoutException) {
            LogUtils.e("SocketTimeoutException");
            ToastUtils.showShort("请求超时");
        } else if (e instanceof ConnectException) {
            LogUtils.e("ConnectException");
            ToastUtils.showShort("连接服务器失败");
        } else if (e instanceof HttpException) {
            LogUtils.e("HttpException");
        }
    }

    @Override
    public void onComplete() {
        // Runs after a normal stream end, closing the dialog opened in onSubscribe.
        dismissProgressDialog();
        LogUtils.d("请求完成");
    }


    @Override
    public void onCancelProgress() {
        LogUtils.d("取消订阅 ");
        // Disposing stops later onNext and onComplete calls from reaching this observer.
        if (!d.isDisposed()) {
            d.dispose();
        }
    }
}
