/*
 * Application holding the process-wide session, which sets up shared libraries in onCreate:
 * utility init, the restored user, LoadSir's page states and the WeChat api. getInstance returns
 * null until onCreate has run, and BaseApi and MyBaseActivity both call it.
 */
package com.dratavik.mcb.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.base.loadsir.EmptyCallback;
import com.dratavik.mcb.base.loadsir.ErrorCallback;
import com.dratavik.mcb.base.loadsir.LoadingCallback;
import com.dratavik.mcb.buyer.home.bean.CityBean;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the session: the logged-in user (restored from SharedPreferences "USERBEAN" at start),
 * the chosen city and the WeChat api.
 */
public class MyBaseApplication extends Application {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static MyBaseApplication instance;

    private UserBean userBean;
    private CityBean cityBean;
    private String deviceToken = "";//no push service registers a device token
    private IWXAPI wxApi;

    public static MyBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // A missing or unreadable entry leaves userBean null, which means logged out.
        userBean = (UserBean) SharedPreferencesUtil.getBean(this, "USERBEAN", null);
        // LoadingCallback is the default, so each view registered with LoadSir first shows the
        // loading page.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        // Created and registered once; getWxApi returns this same object.
        wxApi.registerApp(WECHAT_APP_ID);
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        // Only the in-memory value changes. Nothing is written to "USERBEAN", so a new process
        // restores whatever was last saved there.
        this.userBean = userBean;
    }

    public CityBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
