/*
 * Base fragment that reads the logged-in user, token and city from the MyBaseApplication singleton
 * and drives a LoadSir page-state overlay (loading, empty, error, content). setLoadSir must run
 * before the show methods have any effect; until then they do nothing. Once content has been
 * shown, a later failure keeps the page and only toasts the message instead of switching to the
 * error view.
 */
package com.dratavik.mcb.base;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dratavik.base.IBaseView;
import com.dratavik.base.fragment.BaseFragment;
import com.dratavik.mcb.base.loadsir.EmptyCallback;
import com.dratavik.mcb.base.loadsir.ErrorCallback;
import com.dratavik.mcb.base.loadsir.LoadingCallback;
import com.dratavik.mcb.buyer.home.bean.CityBean;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.imsdk.v2.V2TIMManager;

public abstract class MyBaseFragment extends BaseFragment implements IBaseView {
    protected LoadService mLoadService;//加载页面状态
    private boolean isShowedContent = false;

    /**
     * Returns null when no user is stored; both branches give the same result as returning the
     * application's user directly.
     */
    public UserBean getUserBean() {//获取用户中心bean
        if (MyBaseApplication.getInstance().getUserBean() != null) {
            return MyBaseApplication.getInstance().getUserBean();
        } else {
            return null;
        }
    }

    public CityBean getCityBean() {//获取城市bean
        return MyBaseApplication.getInstance().getCityBean();
    }

    /**
     * Yields null when nobody is logged in, so callers must handle a missing token.
     */
    public String getToken() {//获取用户token
        if (MyBaseApplication.getInstance().getUserBean() != null) {
            return MyBaseApplication.getInstance().getUserBean().getToken();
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
        // Registers only once, so later calls with a different view are ignored. Tapping reload on
        // a callback page routes to onRetryBtnClick.
        if (mLoadService == null) {
            mLoadService = LoadSir.getDefault().register(view, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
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
            LogUtils.d("showContent...");
            // This flag is never reset, so after the first successful display every later failure
            // becomes a toast.
            isShowedContent = true;
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadService != null) {
            LogUtils.d("showLoading...");
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            LogUtils.d("showEmpty...");
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showFailure(String message) {
        if (mLoadService != null) {
            // Before content has ever appeared, the error page replaces the view; afterwards, the
            // current content stays and the message is toasted.
            if (!isShowedContent) {
                LogUtils.d("showFailure...");
                mLoadService.showCallback(ErrorCallback.class);
            } else {
                ToastUtils.showShort(message);
            }
        }
    }
}
