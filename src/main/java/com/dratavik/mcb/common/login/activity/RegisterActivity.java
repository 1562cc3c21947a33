/*
 * Registers a buyer or seller account from a phone number, SMS code and password, then opens the
 * first profile step. The loginType extra, read once in initData, picks the title, accent colors
 * and which of two model calls creates the account; both calls get the same params and response
 * listener. sendCode checks only the phone before it starts the countdown and requests an SMS.
 * register checks phone, code, password format and confirmation in that order and stops with a
 * toast at the first failure.
 */
package com.dratavik.mcb.common.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.login.model.LoginModel;
import com.dratavik.mcb.view.CaptchaCountDown;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;

/**
 * 注册（extra loginType：0买家 1卖家）：手机号、验证码、密码。成功后通知登录页用该账号登录，
 * 并进入完善信息第一步。
 */
public class RegisterActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ccd_send)
    CaptchaCountDown ccdSend;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_register)
    MaterialButton btnRegister;

    /**
     * Created in initData; sendCode and register reach it only through clicks, which come after
     * that.
     */
    private LoginModel model;
    /**
     * 0 selects the buyer flow and any other value the seller flow; it is also forwarded to
     * AddInfoOneActivity.
     */
    private int loginType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, so the screen defaults to buyer registration.
        loginType = getIntent().getIntExtra("loginType", 0);
        model = new LoginModel();
        tvTitle.setText(loginType == 0 ? "买家注册" : "卖家注册");
        if (loginType == 0) {
            btnRegister.setBackgroundColor(Color.parseColor("#31C863"));
            ccdSend.setCountDownColor(R.color.colorPrimary);
            ccdSend.setNormalColor(Color.parseColor("#31C863"));
        } else {
            btnRegister.setBackgroundColor(Color.parseColor("#FC5952"));
            ccdSend.setCountDownColor(R.color.red_fc5952);
            ccdSend.setNormalColor(Color.parseColor("#FC5952"));
        }
    }

    @Override
    protected void setBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void sendCode() {
        // Spaces anywhere are removed, so "138 0013 8000" becomes "13800138000", which matches the
        // 11-digit pattern starting with 1.
        String phone = etPhone.getText().toString().trim().replaceAll(" ", "");
        if (!RegexUtils.isMatch("^1\\d{10}$", phone)) {
            ToastUtils.showShort("请填写正确手机号");
            return;
        }
        // The countdown starts as soon as the number passes, before the SMS request is made.
        ccdSend.start();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", 0);
        model.sendSms(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("发送成功");
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    private void register() {
        String phone = etPhone.getText().toString().trim().replaceAll(" ", "");
        String password = etPassword.getText().toString();
        if (!RegexUtils.isMatch("^1\\d{10}$", phone)) {
            ToastUtils.showShort("请填写正确手机号");
            return;
        }
        // Only an empty field is rejected; the code is sent as typed, without trimming.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShort("请填写验证码");
            return;
        }
        // Requires 6 to 18 letters or digits and forbids all-digit or all-letter input: "abc123"
        // passes, while "123456" and "abcdef" fail, as does anything with a symbol or space.
        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$", password)) {
            ToastUtils.showShort("密码为6-18位数字、字母组合");
            return;
        }
        if (!password.equals(etConfirmPassword.getText().toString())) {
            ToastUtils.showShort("两次密码输入不一致");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", etCode.getText().toString());
        params.put("password", password);
        ObserverResponseListener listener = new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The reply is unwrapped as BaseResponse, then its data as BaseEntity, then its
                // entity as UserBean; a reply of another shape fails with ClassCastException here.
                UserBean userBean = (UserBean) ((BaseEntity) ((BaseResponse) o).getData()).getEntity();
                ToastUtils.showShort("注册成功");
                // The payload is phone and password joined by a comma, e.g. "13800138000,abc123";
                // the password pattern allows no commas, so splitting at the first comma recovers
                // both.
                LiveEventBus.get("register").post(phone + "," + password);
                startActivity(new Intent(RegisterActivity.this, AddInfoOneActivity.class)
                        .putExtra("loginType", loginType)
                        .putExtra("token", userBean.getToken()));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        };
        // Buyers (0) go through register and every other type through registerUser.
        if (loginType == 0) {
            model.register(this, params, true, false, bindToLifecycle(), listener);
        } else {
            model.registerUser(this, params, true, false, bindToLifecycle(), listener);
        }
    }

    @OnClick({R.id.iv_back, R.id.ccd_send, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ccd_send:
                sendCode();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
