/*
 * Runs the first screen for completing a user's profile, collecting a mobile number, an SMS code
 * and an Alipay account. initData must run before any click, because it reads the loginType and
 * token extras and creates the LoginModel that both requests use. The send-code control checks the
 * number and requests an SMS. The next-step button submits all three fields with a token and, on
 * success, opens AddInfoTwoActivity with the same loginType and, if one came in, the token.
 * ButterKnife routes the three clickable views to onViewClicked.
 */
package com.dratavik.mcb.common.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class AddInfoOneActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ccd_send)
    CaptchaCountDown ccdSend;
    @BindView(R.id.et_alipay)
    EditText etAlipay;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.btn_next_step)
    MaterialButton btnNextStep;
    private LoginModel model;
    /**
     * Null when the starting intent carried no token, in which case submission falls back to
     * getToken() from the base class.
     */
    private String token;
    private int loginType;
    /**
     * Sent as the SMS request's type; the thirdParty key is added only when it equals 1.
     */
    private int status = 0;

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_info_one;
    }

    @Override
    protected void initData() {
        // A missing extra gives -1, which takes the red theme branch in initView.
        loginType = getIntent().getIntExtra("loginType", -1);
        token = getIntent().getStringExtra("token");
        model = new LoginModel();
        initView();

    }

    private void initView() {
        // login type 0 uses the green theme, every other type the red one
        if (loginType == 0) {
            btnNextStep.setBackgroundColor(Color.parseColor("#31C863"));
            ccdSend.setCountDownColor(R.color.colorPrimary);
            ccdSend.setNormalColor(Color.parseColor("#31C863"));
        } else {
            btnNextStep.setBackgroundColor(Color.parseColor("#FC5952"));
            ccdSend.setCountDownColor(R.color.red_fc5952);
            ccdSend.setNormalColor(Color.parseColor("#FC5952"));
        }

    }

    @Override
    protected void setBar() {
        tvTitle.setText("完善信息");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void sendCode() {
        // Spaces are stripped before matching, so "138 0013 8000" becomes "13800138000" and
        // passes: 11 digits starting with 1.
        String phone = etPhone.getText().toString().trim().replaceAll(" ", "");
        if (!RegexUtils.isMatch("^1\\d{10}$", phone)) {
            ToastUtils.showShort("请填写正确手机号");
            return;
        }
        // The countdown starts as soon as the number passes the check, before the request is sent.
        ccdSend.start();
        HashMap params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", status);
        if(status == 1){
            params.put("thirdParty", null);
        }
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

    @OnClick({R.id.ccd_send, R.id.btn_next_step, R.id.iv_back})
    public void onViewClicked(View view) {
        // Each case matches a view id wired to this method through the @OnClick annotation; any
        // other id falls through with no effect.
        switch (view.getId()) {
            case R.id.ccd_send:
                sendCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next_step:
                nextStep();
                break;
        }
    }




    private void nextStep() {
        // Only emptiness is checked here; the phone is sent with spaces stripped, as in sendCode.
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            ToastUtils.showShort("请输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())){
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etAlipay.getText().toString())){
            ToastUtils.showShort("请输入支付宝账号");
            return;
        }

        HashMap<String,String> params = new HashMap<>();
        params.put("mobile",etPhone.getText().toString().trim().replaceAll(" ", ""));
        // The code and Alipay values are sent exactly as typed, with no trimming.
        params.put("code",etCode.getText().toString());
        params.put("aliAccount",etAlipay.getText().toString());
        // A token passed in the intent takes precedence over the one the base class provides.
        if(token == null){
            params.put("token", getToken());
        }else{
            params.put("token", token);
        }
        model.completeUserInfoFirst(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent(AddInfoOneActivity.this,AddInfoTwoActivity.class);
                intent.putExtra("loginType", loginType);
                // The token extra is added only when present, so AddInfoTwoActivity finds it
                // missing exactly when this screen did.
                if (token!=null){
                    intent.putExtra("token",token);
                }

                startActivity(intent);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }
}
