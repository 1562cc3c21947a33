/*
 * Lets the user reset the account password by phone number, either as a forgotten-password flow or
 * as a password change, depending on the ENTERTYPE extra read in initData. sendCode checks the
 * number, starts the CaptchaCountDown and asks LoginModel.sendSms for a code; confirm checks the
 * phone, the code, the password pattern and the repeat field before calling forgetPassword. Every
 * click funnels through onViewClicked, which dispatches on the view id. A successful reset shows a
 * toast and closes the screen, while both error handlers are empty.
 */
package com.dratavik.mcb.common.login.activity;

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
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.model.LoginModel;
import com.dratavik.mcb.view.CaptchaCountDown;

import java.util.HashMap;

/**
 * 找回密码（登录页）/修改密码（设置页，ENTERTYPE=1）：手机号、验证码、新密码
 */
public class ForgetPasswordActivity extends MyBaseActivity {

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
    @BindView(R.id.btn_confirm)
    MaterialButton btnConfirm;

    private LoginModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {
        model = new LoginModel();
        // A missing extra defaults to 0, so every value other than 1 shows the forgot-password
        // title.
        tvTitle.setText(getIntent().getIntExtra("ENTERTYPE", 0) == 1 ? "修改密码" : "忘记密码");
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
        // All spaces are removed, not just the outer ones, so input typed as 139 1234 5678 becomes
        // 13912345678 and passes the check below.
        String phone = etPhone.getText().toString().trim().replaceAll(" ", "");
        // Needs exactly 11 digits starting with 1: ten digits, or a leading 2, is rejected with a
        // toast and nothing is sent.
        if (!RegexUtils.isMatch("^1\\d{10}$", phone)) {
            ToastUtils.showShort("请填写正确手机号");
            return;
        }
        // The countdown starts as soon as the number passes the check, before sendSms has replied.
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

    private void confirm() {
        String phone = etPhone.getText().toString().trim().replaceAll(" ", "");
        String password = etPassword.getText().toString();
        if (!RegexUtils.isMatch("^1\\d{10}$", phone)) {
            ToastUtils.showShort("请填写正确手机号");
            return;
        }
        // Only emptiness is checked here; the code's length and content are left to the server.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShort("请填写验证码");
            return;
        }
        // The two lookaheads reject all-digit and all-letter strings, and the class limits input
        // to 6 to 18 letters or digits: abc123 passes, 123456 and abcdef fail, and abc_123 fails
        // on the underscore.
        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$", password)) {
            ToastUtils.showShort("密码为6-18位数字、字母组合");
            return;
        }
        // Compared without trimming, so a trailing space in only the repeat field counts as a
        // mismatch.
        if (!password.equals(etConfirmPassword.getText().toString())) {
            ToastUtils.showShort("两次密码输入不一致");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        // The code is sent exactly as typed, without trimming.
        params.put("code", etCode.getText().toString());
        params.put("password", password);
        model.forgetPassword(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("修改成功");
                // Closing after success returns to whichever screen opened this one.
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ccd_send, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick needs a case here; an id without a case does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ccd_send:
                sendCode();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    /**
     * Left empty; the requests on this screen report errors only through their own onError
     * handlers.
     */
    @Override
    protected void onRetryBtnClick() {
    }
}
