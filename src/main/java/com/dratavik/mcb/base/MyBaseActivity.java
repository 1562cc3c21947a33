/*
 * Base for the app's activities: runs the setup order in onCreate and registers each instance with
 * AppManager until onDestroy. It exposes the session held by MyBaseApplication, logs the user into
 * IM with a server-issued signature, and switches LoadSir page states. Page states work only after
 * setLoadSir has wrapped a view; before that, every show call does nothing.
 */
package com.dratavik.mcb.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dratavik.base.AppManager;
import com.dratavik.base.IBaseView;
import com.dratavik.base.LifecycleEvents;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.loadsir.EmptyCallback;
import com.dratavik.mcb.base.loadsir.ErrorCallback;
import com.dratavik.mcb.base.loadsir.LoadingCallback;
import com.dratavik.mcb.buyer.home.bean.CityBean;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.message.bean.IMUserSignBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * Activity template: sets getLayoutId(), binds the views, then setBar() and initData(). Shares the
 * page-state rules of MyBaseFragment.
 */
public abstract class MyBaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * Created with the instance, so the observer is in place before onCreate and sees ON_CREATE.
     */
    private final LifecycleEvents lifecycleEvents = new LifecycleEvents(this);
    protected LoadService mLoadService;//加载页面状态
    /**
     * Becomes true at the first showContent and stays true, which changes how showFailure reacts.
     */
    private boolean isShowedContent = false;
    public Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView because it looks views up in the window; setBar and
        // initData can then use the bound fields.
        ButterKnife.bind(this);
        setBar();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so AppManager only lists activities between create
        // and destroy.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return lifecycleEvents.bindToLifecycle();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setBar();

    protected abstract void onRetryBtnClick();

    public UserBean getUserBean() {//获取用户中心bean
        return MyBaseApplication.getInstance().getUserBean();
    }

    public CityBean getCityBean() {//获取城市bean
        return MyBaseApplication.getInstance().getCityBean();
    }

    /**
     * Null when no user is logged in.
     */
    public String getToken() {//获取用户token
        // A null token means there is no session, and loginIM and MainActivity.getUserInfo skip
        // their requests.
        return getUserBean() != null ? getUserBean().getToken() : null;
    }

    public V2TIMManager getV2TIMManager() {
        return V2TIMManager.getInstance();
    }

    /**
     * 登录后的处理：登录IM
     */
    public void doLogin() {
        // Only the IM login runs here. The session must already be in MyBaseApplication for
        // getToken to return a value.
        loginIM();
    }

    /**
     * 用服务器签发的usersig登录IM。不跟随页面生命周期，登录页关闭后仍会完成。
     */
    public void loginIM() {
        if (getToken() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        new CommonModel<>().getUserSign(this, params, false, false, upstream -> upstream, new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                IMUserSignBean sign = ((BaseResponse<IMUserSignBean>) o).getData();
                // A failed signature request is ignored, and an IM login failure is only logged;
                // nothing is retried or shown.
                TUIKit.login(sign.getIdentifier(), sign.getSign(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.i("TUIKit IM 登录成功");
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        LogUtils.i("TUIKit IM 登录失败", errCode, errMsg);
                    }
                });
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    /**
     * 设置加载页面状态
     */
    public void setLoadSir(View view) {
        if (mLoadService == null) {
            // Registers only once, so later calls with another view are ignored. LoadSir wraps the
            // view and starts in its default state, loading, as set in MyBaseApplication. Tapping
            // a state page calls onRetryBtnClick.
            mLoadService = LoadSir.getDefault().register(view, v -> onRetryBtnClick());
        }
    }

    @Override
    public void showContent() {
        if (mLoadService != null) {
            isShowedContent = true;
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showFailure(String message) {
        if (mLoadService != null) {
            // Example: a first load that fails shows the error page. Once content has been shown,
            // a failed refresh keeps the content and shows message as a toast instead.
            if (!isShowedContent) {
                mLoadService.showCallback(ErrorCallback.class);
            } else {
                ToastUtils.showShort(message);
            }
        }
    }
}
