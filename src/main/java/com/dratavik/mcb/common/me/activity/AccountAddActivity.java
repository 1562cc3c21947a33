/*
 * Runs one screen that either edits an existing sub-account or adds a new one. The mode depends on
 * whether the launching intent carries a "DATA" object. In edit mode the fields are filled from
 * that object; in add mode the account name is requested from the server. On submit the inputs are
 * checked in a fixed order, then a single add or edit request goes through LoginModel. On success
 * it posts an "editAccount" EventMessage on the default EventBus and closes the screen.
 */
package com.dratavik.mcb.common.me.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.model.LoginModel;
import com.dratavik.mcb.common.me.bean.AccountBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccountAddActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.btn_add_account)
    MaterialButton btnAddAccount;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;

    /**
     * This raw LoginModel is shared by the name lookup and the submit. addAccount creates one if
     * initData has not set it yet.
     */
    private LoginModel loginModel;
    /**
     * Null means add mode and non-null means edit mode. The submit reads it again to choose the
     * endpoint, the success toast and whether to send an id.
     */
    private AccountBean accountBean;

    @Override
    protected void initData() {
        loginModel = new LoginModel();

        accountBean = (AccountBean) getIntent().getSerializableExtra("DATA");
        if (accountBean != null){
            tvTitle.setText("编辑子账号");
            btnAddAccount.setText("确认编辑");

            LoadData();
        }else {
            tvTitle.setText("添加子账号");
            btnAddAccount.setText("确认添加");

            getAccountName();
        }

        // The user can never type the account. In edit mode it comes from the bean. In add mode it
        // comes from the server, and it stays empty until that request succeeds.
        etAccount.setEnabled(false);
    }

    /**
     * Both password fields get the stored password, so an unchanged edit passes the match check.
     * The password must still meet the rule in addAccount before it is sent.
     */
    private void LoadData(){
        etNickName.setText(accountBean.getNickName());
        etAccount.setText(accountBean.getAccount());
        etPassword.setText(accountBean.getPassword());
        etConfirmPassword.setText(accountBean.getPassword());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_add;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_password, R.id.btn_add_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_password:
                // One flag drives both password fields, so they are always shown or masked
                // together. It starts false, so the first tap reveals them.
                psdVisible = !psdVisible;
                if (psdVisible) {
                    // text + visible password
                    ivPassword.setImageResource(R.drawable.password_visible);
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // text + hidden password
                    ivPassword.setImageResource(R.drawable.password_unvisible);
                    // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD = 129: the text class with the
                    // password variation, so characters are masked.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                break;
            case R.id.btn_add_account:
                addAccount();
                break;
        }
    }

    /**
     * Sends only the token, with showDialog true and cancelable false, and bindToLifecycle() ties
     * the request to this activity.
     */
    private void getAccountName() {
        ObserverResponseListener listener = new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<Map<String, String>> res = (BaseResponse<Map<String, String>>) o;
               // A response without the userChildrenAccount key leaves the field as it was. It can
               // then stay empty, and addAccount will request the name again.
               if (res.getData().get("userChildrenAccount") != null){
                   etAccount.setText(res.getData().get("userChildrenAccount"));
               }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        loginModel.getUserChildrenAccountName(this, map, true, false, bindToLifecycle(), listener);
    }

    private boolean psdVisible = false;
    /**
     * Checks run in this order: nickname, password, confirmation, match, password rule, account.
     * The first failure shows its toast and stops, so each tap shows at most one message.
     */
    private void addAccount() {
        if (loginModel == null) {
            loginModel = new LoginModel();
        }
        if (TextUtils.isEmpty(etNickName.getText().toString())) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
            ToastUtils.showShort("请输入确认密码");
            return;
        }
        if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            ToastUtils.showShort("两次密码输入不一致");
            return;
        }
        // The password must be 6 to 18 ASCII letters or digits, not all digits and not all
        // letters. For example, abc123 passes, 123456 and abcdef each fail a lookahead, abc12 is
        // too short, and abc_123 has a character outside the set.
        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$", etPassword.getText().toString())){
            ToastUtils.showShort("密码为6-18位数字、字母组合");
            return;
        }
        // In add mode the account comes from the server; it is asked for again if that failed.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            ToastUtils.showShort("获取子账号失败，请重试");
            getAccountName();
            return;
        }

        ObserverResponseListener listener = new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // accountBean is read when the callback runs to choose the message. It is only set
                // in initData, so it matches the request that was sent.
                if (accountBean != null){
                    ToastUtils.showShort("修改成功");
                }else{
                    ToastUtils.showShort("添加成功");
                }
                // Add and edit post the same tag and value, so a subscriber cannot tell them apart
                // from the message alone.
                EventBus.getDefault().post(new EventMessage("editAccount",true));

                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        };
        // The map is raw, so the id from the bean goes in with whatever type getId returns.
        HashMap map = new HashMap<>();
        map.put("nickName", etNickName.getText().toString());
        map.put("account", etAccount.getText().toString());
        map.put("password", etPassword.getText().toString());
        map.put("token", getToken());
        // Only edit adds the id; otherwise both requests carry the same four keys.
        if (accountBean != null){
            map.put("id", accountBean.getId());
            loginModel.editAccount(this, map, true, false, bindToLifecycle(), listener);
        }else {
            loginModel.addAccount(this, map, true, false, bindToLifecycle(), listener);

        }
    }

}
