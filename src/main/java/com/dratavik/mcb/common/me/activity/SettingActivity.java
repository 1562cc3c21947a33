/*
 * Shows a settings list and runs the account actions behind its rows. initData loads the cached
 * UserInfoBean and the ali account from the launching intent, then initRecyclerView builds the
 * rows and their click handler. Editing the ali account goes to EditActivity with request code 18,
 * and onActivityResult passes the result to changeAliAccount. Binding WeChat sends an SDK auth
 * request; a BIND_PHONE EventBus message then carries a code into getAccessToken, which leads to
 * getUserInfo and then bindWeChat on the UI thread. Logout asks for confirmation, calls the
 * server, clears the cached user and restarts at LoginActivity.
 */
package com.dratavik.mcb.common.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.AppManager;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.AntiShake;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.activity.ForgetPasswordActivity;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.login.model.LoginModel;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.view.SpaceItemDecoration;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_setting)
    RecyclerView rvSetting;

    /**
     * Order matters: initRecyclerView drops indices 0 and 1 for user type 1. convert and the click
     * switch match rows by these exact strings, so changing a title here needs the same change in
     * both.
     */
    private String[] titles = {"\u652f\u4ed8\u5b9d\u8d26\u53f7", "\u5fae\u4fe1\u8d26\u53f7", "\u4fee\u6539\u5bc6\u7801", "\u5e2e\u52a9\u4e2d\u5fc3", "\u610f\u89c1\u53cd\u9988"
            , "\u7528\u6237\u534f\u8bae", "\u9690\u79c1\u653f\u7b56", "\u5173\u4e8e\u6211\u4eec", "\u7248\u672c\u53f7"};


    private BaseQuickAdapter settingAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    private MeModel meModel;
    private List<String> titleList;
    /**
     * Starts as the "DATA" extra of the launching intent and is replaced by EditActivity's result;
     * convert shows it as the text of the index-0 row.
     */
    private String aliAccount;
    private String aliName;
    /**
     * The wxOpenId of its entity decides whether the index-1 row shows as bound. bindWeChat
     * updates it in memory after a successful server call.
     */
    private UserInfoBean userInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setBar() {
        tvTitle.setText("\u8bbe\u7f6e");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

        // Paired with the unregister in onDestroy; without it onEvent would never receive the
        // UPDATEUSER or BIND_PHONE messages.
        EventBus.getDefault().register(this);

        meModel = new MeModel();
        // The next statements dereference this bean, so one must already be stored under
        // "userInfoBean" before this screen opens.
        userInfoBean = (UserInfoBean) SharedPreferencesUtil.getBean(this, "userInfoBean", null);

        aliAccount = getIntent().getStringExtra("DATA");
        aliName = userInfoBean.getEntity().getAliName();

        initRecyclerView();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Builds titleList from titles. When the current user bean has userType 1, the first two rows
     * are skipped, giving 7 rows that start at titles[2]; with no user bean or any other type, all
     * 9 rows are shown.
     */
    private void initRecyclerView() {
        titleList = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            if (getUserBean() != null && getUserBean().getUserType() == 1) {
                if (i == 0 || i == 1) {
                    continue;
                } else {
                    titleList.add(titles[i]);
                }
            } else {
                titleList.add(titles[i]);
            }

        }

        rvSetting.setLayoutManager(new LinearLayoutManager(this));
        // Guards against stacking a second spacing decoration if the list is built again on the
        // same RecyclerView.
        if (rvSetting.getItemDecorationCount() == 0) {
            rvSetting.addItemDecoration(new SpaceItemDecoration(1, 1));
        }

        settingAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.me_item_settings) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setVisible(R.id.tv_text, false);
                helper.setText(R.id.tv_title, item);

                //支付宝账号
                if ("\u652f\u4ed8\u5b9d\u8d26\u53f7".equals(titleList.get(helper.getLayoutPosition()))) {
                    // Row index 0 shows the current ali account. If the intent carried no "DATA"
                    // extra, this text is null.
                    helper.setText(R.id.tv_text, aliAccount);
                    helper.setVisible(R.id.tv_text, true);
                }

                //微信账号
                if ("\u5fae\u4fe1\u8d26\u53f7".equals(titleList.get(helper.getLayoutPosition()))) {
                    // Starts with the unbound text in colorPrimary and switches to the bound text
                    // in black_33 when wxOpenId is non-empty. Both text and color are set on each
                    // bind because the view may have been recycled from the other state.
                    helper.setText(R.id.tv_text, "\u672a\u7ed1\u5b9a");
                    helper.setTextColorRes(R.id.tv_text, R.color.colorPrimary);
                    if (!TextUtils.isEmpty(userInfoBean.getEntity().getWxOpenId())) {
                        helper.setText(R.id.tv_text, "\u5df2\u7ed1\u5b9a");
                        helper.setTextColorRes(R.id.tv_text, R.color.black_33);
                    }
                    helper.setVisible(R.id.tv_text, true);
                }

                //版本号
                if ("\u7248\u672c\u53f7".equals(titleList.get(helper.getLayoutPosition()))) {
                    // For example, version name 2.3.1 is shown as "V2.3.1".
                    helper.setText(R.id.tv_text, "V" + AppUtils.getAppVersionName());
                    helper.setVisible(R.id.tv_text, true);
                }
            }
        };
        rvSetting.setAdapter(settingAdapter);

        // The adapter gets the same titleList that the click handler reads by position, so
        // positions in both always agree.
        settingAdapter.setNewData(titleList);

        settingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the row's title string. The last title, the version row, has no
                // case, so tapping it does nothing.
                switch (titleList.get(position)) {
                    case "\u652f\u4ed8\u5b9d\u8d26\u53f7":
                        // When the entity is a child account, the tap is ignored and no edit
                        // screen opens.
                        if (userInfoBean.getEntity().isChild()) {
                            return;
                        }
                        Intent intent = new Intent(SettingActivity.this, EditActivity.class);
                        intent.putExtra("DATA", aliAccount);
                        intent.putExtra("DATA2", aliName);
                        // The request code 18 must match the check in onActivityResult, which
                        // ignores every other code.
                        intent.putExtra("TYPE", 18);

                        startActivityForResult(intent, 18);

                        break;
                    case "\u5fae\u4fe1\u8d26\u53f7":
                        // If an openId is already stored, the row offers to unbind instead.
                        // Confirming calls bindWeChat with an empty id, and on success the row
                        // switches back to the unbound text.
                        if (!TextUtils.isEmpty(userInfoBean.getEntity().getWxOpenId())) {
                            CommonDialog dialog = new CommonDialog(SettingActivity.this, true, true, true);
                            dialog.setTitle("\u63d0\u793a");
                            dialog.setMessage("\u786e\u5b9a\u8981\u89e3\u9664\u7ed1\u5b9a\u5417\uff1f");
                            dialog.setCancelClickListener("\u53d6\u6d88", new CommonDialog.CancelClickListener() {
                                @Override
                                public void onClick() {
                                }
                            });
                            dialog.setConfirmClickListener("\u786e\u5b9a", new CommonDialog.ConfirmClickListener() {
                                @Override
                                public void onClick() {
                                    bindWeChat("");
                                }
                            });
                            dialog.show();
                            return;
                        }
                        // The SDK request is sent only when the WeChat app is installed; otherwise
                        // a toast is shown and nothing else happens.
                        boolean wxInstalled = MyBaseApplication.getInstance().getWxApi().isWXAppInstalled();
                        if (!wxInstalled) {
                            ToastUtils.showShort("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef,\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
                            return;
                        }
                        // The auth result does not come back through this method. onEvent hands
                        // the data of a BIND_PHONE message to getAccessToken as the authorization
                        // code.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "123";
                        MyBaseApplication.getInstance().getWxApi().sendReq(req);
                        break;
                    case "\u4fee\u6539\u5bc6\u7801":
                        Intent resetIntent = new Intent(SettingActivity.this, ForgetPasswordActivity.class);
                        resetIntent.putExtra("ENTERTYPE", 1);
                        startActivity(resetIntent);
                        break;
                    case "\u5e2e\u52a9\u4e2d\u5fc3":
                        startActivity(new Intent(SettingActivity.this, HelpCenterActivity.class));
                        break;
                    case "\u610f\u89c1\u53cd\u9988":
                        startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                        break;
                    case "\u7528\u6237\u534f\u8bae":
                        Intent userAgreementIntent = new Intent(SettingActivity.this, WebInfoActivity.class);
                        // The ID extra tells WebInfoActivity which page to show; the three info
                        // rows pass 1, 2 and 4.
                        userAgreementIntent.putExtra("ID", 1);
                        startActivity(userAgreementIntent);
                        break;
                    case "\u9690\u79c1\u653f\u7b56":
                        Intent privacyIntent = new Intent(SettingActivity.this, WebInfoActivity.class);
                        privacyIntent.putExtra("ID", 2);
                        startActivity(privacyIntent);
                        break;
                    case "\u5173\u4e8e\u6211\u4eec":
                        Intent aboutUsIntent = new Intent(SettingActivity.this, WebInfoActivity.class);
                        aboutUsIntent.putExtra("ID", 4);
                        startActivity(aboutUsIntent);
                        break;

                }
            }
        });
    }

    /**
     * Created lazily the first time logout is confirmed and reused after that.
     */
    private LoginModel loginModel;

    /**
     * On confirm, exitAccount is sent with the token. Both onSuccess and onError call logout, so
     * the local logout happens whether or not the server call succeeds. TUIKit.logout is started
     * right after without waiting for it, and its result is ignored.
     */
    private void logoutDialog() {
        CommonDialog dialog = new CommonDialog(this, true, true, true);
        dialog.setTitle("\u63d0\u793a");
        dialog.setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u767b\u5f55\uff1f");
        dialog.setCancelClickListener("\u53d6\u6d88", new CommonDialog.CancelClickListener() {
            @Override
            public void onClick() {
            }
        });
        dialog.setConfirmClickListener("\u786e\u5b9a", new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                if (loginModel == null) {
                    loginModel = new LoginModel();
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("token", getToken());
                loginModel.exitAccount(SettingActivity.this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        logout();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        logout();
                    }
                });
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
            }
        });
        dialog.show();

    }

    /**
     * Hides the button, clears the in-memory user and the "USERBEAN" preference, finishes every
     * tracked activity, then opens LoginActivity with logout=true so that screen can tell it was
     * reached by logging out.
     */
    private void logout() {
        btnLogout.setVisibility(View.GONE);
        MyBaseApplication.getInstance().setUserBean(null);
        SharedPreferencesUtil.remove(SettingActivity.this, "USERBEAN");
        AppManager.getInstance().finishAllActivity();
        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
    }

    /**
     * Sends the token with the new ali account and name. On success it posts a sticky UPDATEUSER
     * event and redraws the list; the fields already hold the new values, set in onActivityResult
     * before this call.
     */
    private void changeAliAccount(int type, String aliAccount, String aliName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("aliAccount", aliAccount);
        map.put("aliName", aliName);

        meModel.updateUserInfo(SettingActivity.this, map, true, true, bindToLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // Sticky, so subscribers that register after this post still receive the
                        // update.
                        EventBus.getDefault().postSticky(new EventMessage("UPDATEUSER", true));

                        settingAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        ToastUtils.showShort("\u4fee\u6539\u5931\u8d25");
                    }
                });
    }

    /**
     * An empty openId is used to unbind. The local wxOpenId changes only after the server accepts
     * the call, so the row text stays as it was if the request fails.
     */
    private void bindWeChat(String openId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("openId", openId);

        meModel.bindWeChat(SettingActivity.this, map, true, true, bindToLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        EventBus.getDefault().postSticky(new EventMessage("UPDATEUSER", true));

                        userInfoBean.getEntity().setWxOpenId(openId);

                        settingAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        ToastUtils.showShort("\u4fee\u6539\u5931\u8d25");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Exchanges the auth code at WeChat's OAuth endpoint. enqueue runs the request asynchronously
     * and calls back on an OkHttp thread. A successful response is parsed for access_token and
     * openid, which are passed to getUserInfo.
     */
    private void getAccessToken(String code) {
        StringBuffer accessTokenUrl = new StringBuffer();
        accessTokenUrl.append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=").append("YOUR_WECHAT_APP_ID")
                .append("&secret=").append("YOUR_WECHAT_APP_SECRET")
                .append("&code=").append(code)
                .append("&grant_type=authorization_code");
        final OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(accessTokenUrl.toString()).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("\u6388\u6743\u5931\u8d25");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the string is kept and parsed below.
                String str = response.body().string();
                // the body carries the access token, so it is not logged
                LogUtils.d("onResponse");
                String accessToken = null;
                String openid = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // getString throws JSONException when a key is absent, such as in an error
                    // response. The catch then returns, so getUserInfo is not called.
                    accessToken = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                getUserInfo(accessToken, openid);
            }
        });
    }

    /**
     * Requests WeChat user info with the token and openid. The response is logged and parsed, but
     * only the openid from the previous step is used in the bind.
     */
    private void getUserInfo(String accessToken, String openid) {
        StringBuffer userInfoUrl = new StringBuffer();
        userInfoUrl.append("https://api.weixin.qq.com/sns/userinfo")
                .append("?access_token=").append(accessToken)
                .append("&openid=").append(openid);
        final OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(userInfoUrl.toString()).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("\u6388\u6743\u5931\u8d25");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                LogUtils.d("onResponse: " + str);

                try {
                    new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // OkHttp callbacks run off the main thread, and bindWeChat ends by updating the
                // adapter, so the call is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindWeChat(openid);
                    }
                });

            }
        });
    }

    /**
     * Runs on the main thread. An UPDATEUSER message that arrives when there is no token hides the
     * logout button. A BIND_PHONE message's data is turned into a string and used as the WeChat
     * auth code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if ("UPDATEUSER".equals(message.getCode()) && getToken() == null) {
            btnLogout.setVisibility(View.GONE);

        }
        if (message.getCode().equals("BIND_PHONE")) {
            getAccessToken(message.getData().toString());
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_logout})
    public void onViewClicked(View view) {
        // Returns early when AntiShake.check reports this click for the view id should be skipped,
        // so rapid repeat taps do not open two dialogs.
        if (AntiShake.check(view.getId())) return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_logout:
                logoutDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for request 18. The fields take whatever the extras hold, but the
        // server update runs only when both the account and the name are non-null.
        if (resultCode == RESULT_OK && requestCode == 18) {
            aliAccount = data.getStringExtra("DATA");
            aliName = data.getStringExtra("DATA2");
            if (aliAccount != null && aliName != null) {
                changeAliAccount(18, aliAccount, aliName);
            }
        }
    }
}
