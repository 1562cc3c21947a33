/*
 * Lazy-loading counterpart of MyBaseFragment with the same user, token and city accessors and the
 * same LoadSir state handling, without log output. It also keeps the host Activity in a public
 * field once attached. setLoadSir must be called before showContent, showLoading, showEmpty or
 * showFailure do anything. After content has shown once, failures only produce a toast instead of
 * replacing the page with the error view.
 */
package com.dratavik.mcb.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dratavik.base.IBaseView;
import com.dratavik.base.fragment.BaseLazyFragment;
import com.dratavik.mcb.base.loadsir.EmptyCallback;
import com.dratavik.mcb.base.loadsir.ErrorCallback;
import com.dratavik.mcb.base.loadsir.LoadingCallback;
import com.dratavik.mcb.buyer.home.bean.CityBean;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.imsdk.v2.V2TIMManager;

public abstract class MyBaseLazyFragment extends BaseLazyFragment implements IBaseView {
    protected LoadService mLoadService;//加载页面
    private boolean isShowedContent = false;

    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captured after super.onAttach, so mActivity is null before the fragment is attached.
        mActivity = getActivity();
    }

    /**
     * Returns null when no user is stored rather than throwing.
     */
    public String getToken() {//获取用户token
        if (MyBaseApplication.getInstance().getUserBean() != null) {
            return MyBaseApplication.getInstance().getUserBean().getToken();
        } else {
            return null;
        }
    }

    public CityBean getCityBean() {//获取城市bean
        return MyBaseApplication.getInstance().getCityBean();
    }

    public UserBean getUserBean() {//获取用户中心bean
        // Both branches return the application's current user, null when logged out.
        if (MyBaseApplication.getInstance().getUserBean() != null) {
            return MyBaseApplication.getInstance().getUserBean();
        } else {
            return null;
        }
    }

    public V2TIMManager getV2TIMManager() {
        return V2TIMManager.getInstance();
    }

    /**
     * 设置加载页面状态
     */
    public void setLoadSir(View view) {
        // Guarded so the view is wrapped only once; reload taps call onRetryBtnClick.
        if (mLoadService == null) {
            mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    onRetryBtnClick();
                }
            });
        }
    }

    @Override
    public void showContent() {
        if (mLoadService != null) {
            // Set once and never cleared, which switches showFailure to toast mode for the rest of
            // the fragment's life.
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
            // Without prior content the error page is shown; with content already visible the
            // message is toasted.
            if (!isShowedContent) {
                mLoadService.showCallback(ErrorCallback.class);
            } else {
                ToastUtils.showShort(message);
            }
        }
    }
}
