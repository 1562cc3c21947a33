package com.dratavik.mcb.base.http;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io thread, answers on the main thread through a ProgressObserver.
 */
public class BaseModel {

    protected void subscribe(Context context, Observable observable, ObserverResponseListener listener,
                             ObservableTransformer transformer, boolean showDialog, boolean cancelable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer)
                .subscribe(new ProgressObserver(context, listener, showDialog, cancelable));
    }
}
