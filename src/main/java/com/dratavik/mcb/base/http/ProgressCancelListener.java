/*
 * Callback ProgressObserver implements to dispose its subscription on cancel.
 */
package com.dratavik.mcb.base.http;

/**
 * 取消dialog回调接口
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
