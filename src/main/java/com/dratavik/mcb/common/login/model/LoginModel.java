/*
 * Gives screens one entry point each for the login, registration, profile-completion, recognition
 * and sub-account endpoints. The instance keeps no state between calls, so one object can serve
 * any number of requests, even while earlier ones are still pending. Each result, success or
 * error, reaches only the listener passed to that call.
 */
package com.dratavik.mcb.common.login.model;

import android.content.Context;

import com.dratavik.mcb.api.BaseApi;
import com.dratavik.mcb.base.http.BaseModel;
import com.dratavik.mcb.base.http.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method builds its request from the API service with the given map and hands it to
 * BaseModel.subscribe. The showDialog and cancelable flags and the transformer are passed through
 * unchanged. T only types the transformer. Callers in this file use the raw type and pass
 * bindToLifecycle() as the transformer.
 */
public class LoginModel<T> extends BaseModel {
    /**
     * There is nothing to set up, so AccountAddActivity creates one with new LoginModel() and
     * reuses it for several requests.
     */
    public LoginModel() {
    }

    //登录
    public void loginByMobile(Context context, Map map, boolean showDialog,
                              boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // subscribe takes the listener before the transformer, the reverse of this method's own
        // parameter order. The raw map reaches the endpoint without any check of its keys or
        // values.
        subscribe(context, BaseApi.getApiService().loginByMobile(map), listener, transformer, showDialog, cancelable);
    }

    //登录
    public void loginByAccount(Context context, Map map, boolean showDialog,
                              boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // This differs from loginByMobile only in the endpoint it calls. The map keys each
        // endpoint expects are defined by the API service, not here.
        subscribe(context, BaseApi.getApiService().loginByAccount(map), listener, transformer, showDialog, cancelable);
    }

    //获取验证码
    public void sendSms(Context context, Map map, boolean showDialog,
                         boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().sendSms(map), listener, transformer, showDialog, cancelable);
    }

    //注册码
    public void registerUser(Context context, Map map, boolean showDialog,
                         boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // registerUser and register call separate endpoints, and this class sets no order between
        // them. Any sequencing is up to the caller.
        subscribe(context, BaseApi.getApiService().registerUser(map), listener, transformer, showDialog, cancelable);
    }

    //注册
    public void register(Context context, Map map, boolean showDialog,
                         boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().register(map), listener, transformer, showDialog, cancelable);
    }

    //完善信息(1)
    public void completeUserInfoFirst(Context context, Map map, boolean showDialog,
                         boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The two profile steps are separate endpoints, and nothing here records whether the first
        // one succeeded before the second is sent.
        subscribe(context, BaseApi.getApiService().completeUserInfoFirst(map), listener, transformer, showDialog, cancelable);
    }

    //完善信息(2)
    public void completeUserInfoSecond(Context context, Map map, boolean showDialog,
                         boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().completeUserInfoSecond(map), listener, transformer, showDialog, cancelable);
    }

    //身份证正面识别
    public void checkFrontIDCard(Context context, Map map, boolean showDialog,
                         boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Recognition requests take the same path as the others, so the map must already hold
        // everything the endpoint needs.
        subscribe(context, BaseApi.getApiService().checkFrontIDCard(map), listener, transformer, showDialog, cancelable);
    }

    //营业执照识别
    public void checkBusinessLicense(Context context, Map map, boolean showDialog,
                                 boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().checkBusinessLicense(map), listener, transformer, showDialog, cancelable);
    }

    //添加子账号
    public void addAccount(Context context, Map map, boolean showDialog,
                                 boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // AccountAddActivity sends nickName, account, password and token here, with showDialog
        // true and cancelable false.
        subscribe(context, BaseApi.getApiService().addAccount(map), listener, transformer, showDialog, cancelable);
    }

    //子账号列表
    public void accountList(Context context, Map map, boolean showDialog,
                           boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().accountList(map), listener, transformer, showDialog, cancelable);
    }

    //删除子账号
    public void deleteAccount(Context context, Map map, boolean showDialog,
                            boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().deleteAccount(map), listener, transformer, showDialog, cancelable);
    }

    //编辑子账号
    public void editAccount(Context context, Map map, boolean showDialog,
                              boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The caller sends the same keys as addAccount plus the sub-account's id. That id is the
        // only difference the caller makes between the two requests.
        subscribe(context, BaseApi.getApiService().editAccount(map), listener, transformer, showDialog, cancelable);
    }

    //获取子账号 默认值
    public void getUserChildrenAccountName(Context context, Map map, boolean showDialog,
                            boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // AccountAddActivity sends only the token and reads the suggested name from the
        // userChildrenAccount key of the response data.
        subscribe(context, BaseApi.getApiService().getUserChildrenAccountName(map), listener, transformer, showDialog, cancelable);
    }

    //忘记密码
    public void forgetPassword(Context context, Map map, boolean showDialog,
                              boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().forgetPassword(map), listener, transformer, showDialog, cancelable);
    }

    //退出登录
    public void exitAccount(Context context, Map map, boolean showDialog,
                               boolean cancelable, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, BaseApi.getApiService().exitAccount(map), listener, transformer, showDialog, cancelable);
    }
}
