/*
 * Login screen that signs a user in as buyer or merchant, either with a phone number and SMS code
 * or with an account and password, and optionally by fingerprint using saved credentials. initData
 * wires the text watchers and the register event, and prepares a keystore-backed cipher when the
 * device supports fingerprints. Clicks and events funnel into login or securityLogin, which build
 * a parameter map and call LoginModel. On success, upUserInfo stores the returned UserBean in the
 * application and preferences before the screen finishes. The fields loginMethod and isMerchant
 * are the shared state that decides which inputs are read and which role is sent.
 */
package com.dratavik.mcb.common.login.activity;

import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.dratavik.base.EventMessage;
import com.dratavik.base.P;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.login.model.LoginModel;
import com.dratavik.mcb.common.me.activity.WebInfoActivity;
import com.dratavik.mcb.view.CaptchaCountDown;
import com.dratavik.mcb.view.dialog.FingerprintDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.security.KeyStore;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class LoginActivity extends MyBaseActivity {

    @BindView(R.id.btn_login)
    MaterialButton btnLogin;
    @BindView(R.id.cb_check_read)
    CheckBox cbCheckRead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_arrows)
    ImageView ivArrows;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_change_login_method)
    TextView tvChangeLoginMethod;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.ccd_send)
    CaptchaCountDown ccdSend;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_input_by_phone)
    LinearLayout llInputByPhone;
    @BindView(R.id.ll_input_by_account)
    LinearLayout llInputByAccount;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.ll_login_type)
    LinearLayout llLoginType;
    @BindView(R.id.tv_finger)
    TextView tvFinger;
    @BindView(R.id.ll_input)
    LinearLayout llInput;

    /**
     * Per-field "has enough input" flags, updated only by the TextWatcher from listener(); the
     * login button's clickability is derived from the pair that matches loginMethod.
     */
    private boolean isPhoneFull;
    private boolean isCodeFull;
    private boolean isAccountFull;
    private boolean isPasswordFull;

    /**
     * Set in onCreate from the "logout" extra, defaulting to true when the extra is absent; only
     * when true does a successful login save credentials and open MainActivity.
     */
    private boolean isInit;
    /**
     * Sent as "type" in the SMS request; a value of 1 also adds a null "thirdParty" entry.
     */
    private int status = 0;
    /**
     * Toggled only by the ll_login_type click and passed to login, where false is sent as
     * loginType 0 and true as 1.
     */
    private boolean isMerchant = false;//登录状态 0:买家 1:商家
    private boolean psdVisible = false;//密码是否可见
    private int loginMethod = 0;//0:手机验证码登录；1:账号密码登录

    private LoginModel model;
    private UserBean userBean;

    /**
     * Keystore alias shared by initKey, which creates the key, and initCipher, which reads it
     * back.
     */
    private static final String DEFAULT_KEY_NAME = "default_key";
    /**
     * Both stay null unless supportFingerprint returned true during initData.
     */
    KeyStore keyStore;
    Cipher cipher;

    boolean isFind = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields true, so a plain launch behaves like a fresh login and persists
        // credentials.
        isInit = getIntent().getBooleanExtra("logout",true);
    }

    @Override
    protected void setBar() {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setNavBarColor(this, Color.WHITE);
    }

    @Override
    protected void initData() {
           // The register event's payload must be a String of the form "account,password"; with no
           // comma, split returns one element and reading index 1 throws. The handler switches the
           // UI to account mode, fills both fields and logs in immediately with the currently
           // selected role.
           LiveEventBus.get("register").observe(this, new Observer<Object>() {
               @Override
               public void onChanged(Object o) {
                   llInputByPhone.setVisibility(View.GONE);
                   llInputByAccount.setVisibility(View.VISIBLE);
                   tvChangeLoginMethod.setText("手机验证码登录");
                   loginMethod = 1;
                   isFind = true;

                   String[] split = ((String) o).split(",");

                   etAccount.setText(split[0]);
                   etPassword.setText(split[1]);

                   login(isMerchant);

               }
           });

        // Registration is paired with the unregister in onDestroy; EventBus requires the
        // @Subscribe method onEvent to exist for this call to succeed.
        EventBus.getDefault().register(this);
        model = new LoginModel();

        // One watcher per field, each bound to its own EditText so afterTextChanged can tell which
        // flag to update.
        etPhone.addTextChangedListener(listener(etPhone));
        etCode.addTextChangedListener(listener(etCode));

        etAccount.addTextChangedListener(listener(etAccount));
        etPassword.addTextChangedListener(listener(etPassword));

        // initKey must run before initCipher because initCipher reads the keyStore field that
        // initKey assigns. The fingerprint entry appears only when a previous login saved a
        // non-empty account.
        if (supportFingerprint()) {
            initKey();
            initCipher();
            if (!TextUtils.isEmpty(((String) SharedPreferencesUtil.get(this, "account", "")))) {
                tvFinger.setVisibility(View.VISIBLE);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initCipher() {
        try {
            // The key is looked up by alias with no password; any failure here or in init is
            // rethrown unchecked, which ends initData with an exception.
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // The key was built with user authentication required, so this cipher is the object
            // handed to the fingerprint dialog rather than being used directly here.
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showFingerPrintDialog(Cipher cipher) {
        // The dialog receives the cipher set up in initCipher; tv_finger is the only caller.
        FingerprintDialog fingerprintDialog = new FingerprintDialog();
        fingerprintDialog.setCipher(cipher);
        fingerprintDialog.show(getFragmentManager(), "fingerprint");
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) is how the Android keystore is opened, as it has no backing file or
            // password.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // AES key usable for both encryption and decryption, restricted to CBC with PKCS7
            // padding so it matches the transformation string in initCipher.
            KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
            keyGenerator.init(keySpec);
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Returns true only on API 23 or higher when a FingerprintManager exists, fingerprint hardware
     * is present, the lock screen is secured and at least one fingerprint is enrolled; the first
     * failing check returns false.
     */
    public boolean supportFingerprint() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            if (fingerprintManager == null) {
                return false;
            }
            if (!fingerprintManager.isHardwareDetected()) {
                return false;
            } else if (!keyguardManager.isKeyguardSecure()) {
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                return false;
            }
            return true;
        }
    }

    /**
     * Entry point after a successful fingerprint check; it goes straight to securityLogin with the
     * saved credentials.
     */
    public void onAuthenticated() {
        //已验证指纹 去登陆
        securityLogin();
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Spaces are removed before validation, so an input of "138 1234 5678" becomes eleven
        // digits and passes the pattern of a 1 followed by ten digits.
        String phone = etPhone.getText().toString().trim().replaceAll(" ", "");
        if (!RegexUtils.isMatch("^1\\d{10}$", phone)) {
            ToastUtils.showShort("请填写正确手机号");
            return;
        }
        // The countdown starts before the request is sent, so it runs whether or not the SMS call
        // succeeds; onError does nothing further.
        ccdSend.start();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", status);
        if (status == 1) {
            params.put("thirdParty", null);
        }
        model.sendSms(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("发送成功");
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    /**
     * 因指纹验证而自动登录
     */
    private void securityLogin() {
        // The saved role is read once here and captured by the listener below, so the same value
        // is both sent as loginType and written into the UserBean on success.
        int loginType = (int) SharedPreferencesUtil.get(this, "role", 0);
        ObserverResponseListener securityLoginListener = new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                userBean = (UserBean) ((BaseEntity) response.getData()).getEntity();

                // Unlike login, this path neither checks isInit nor saves credentials again, and
                // it always opens MainActivity after finishing.
                upUserInfo(loginType);
                doLogin();
                finish();

                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        };

        // These are the values login saved on an earlier success under "account" and "password";
        // empty strings are sent if nothing was saved.
        String account = (String) SharedPreferencesUtil.get(this, "account", "");
        String password = (String) SharedPreferencesUtil.get(this, "password", "");

        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceType", "Android");
        // The device token is passed as returned, while login replaces a null token with an empty
        // string.
        params.put("deviceToken", MyBaseApplication.getInstance().getDeviceToken());
        params.put("loginType", loginType);
        params.put("account", account);
        params.put("password", password);

        model.loginByAccount(this, params, true, true, bindToLifecycle(), securityLoginListener);
    }

    /**
     * 登录
     *
     * @param isMerchant 角色：0买家 1商家
     */
    private void login(boolean isMerchant) {
        // Read before the branch on loginMethod; it is only used in SMS-code mode.
        String phone = etPhone.getText().toString().trim().replaceAll(" ", "");

        ObserverResponseListener loginListener = new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {

                BaseResponse response = (BaseResponse) o;
                // The response data is expected to be a BaseEntity wrapping a UserBean; other
                // shapes fail the casts.
                userBean = (UserBean) ((BaseEntity) response.getData()).getEntity();

                // upUserInfo sets the user type to the chosen role, so the "role" saved below
                // equals that same 0 or 1.
                upUserInfo(isMerchant ? 1 : 0);
                doLogin();

                boolean find = isFind;
                finish();

                if (isInit) {
                    SharedPreferencesUtil.put(LoginActivity.this, "role", userBean.getUserType());
                    // Credentials always come from the account fields, so after an SMS-code login
                    // the saved account is empty and the fingerprint entry stays hidden on the
                    // next launch.
                    SharedPreferencesUtil.put(LoginActivity.this, "account", etAccount.getText().toString());
                    SharedPreferencesUtil.put(LoginActivity.this, "password", etPassword.getText().toString());

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }

                LogUtils.d("当前用户状态：" + getUserBean().getState());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceType", "Android");
        // A null token is replaced with an empty string so the parameter is always present.
        params.put("deviceToken", MyBaseApplication.getInstance().getDeviceToken() != null ? MyBaseApplication.getInstance().getDeviceToken() : "");

        params.put("loginType", isMerchant ? 1 : 0);

        P.c(MyBaseApplication.getInstance().getDeviceToken());
        LogUtils.d("deviceToken:" + params);

        // Each branch validates its own fields and returns with a toast before any request, so no
        // network call is made on invalid input.
        if (loginMethod == 0) {

            // Same pattern as sendCode: a 1 followed by exactly ten digits after spaces are
            // removed.
            if (!RegexUtils.isMatch("^1\\d{10}$", phone)) {
                ToastUtils.showShort("请填写正确手机号");
                return;
            }

            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.showShort("请填写验证码");
                return;
            }

            params.put("mobile", phone);
            params.put("code", etCode.getText().toString());

            model.loginByMobile(this, params, true, true, bindToLifecycle(), loginListener);
        } else if (loginMethod == 1) {

            if ((loginMethod == 1) && TextUtils.isEmpty(etAccount.getText().toString())) {
                ToastUtils.showShort("请输入账号");
                return;
            }

            if ((loginMethod == 1) && TextUtils.isEmpty(etPassword.getText().toString())) {
                ToastUtils.showShort("请输入密码");
                return;
            }

            params.put("account", etAccount.getText().toString());
            params.put("password", etPassword.getText().toString());

            model.loginByAccount(this, params, true, true, bindToLifecycle(), loginListener);
        }
    }


    /**
     * 更新本地用户信息
     * @param loginType 用户身份：0买家 1商家
     */
    private void upUserInfo(int loginType) {
        // The local role overrides whatever user type the server returned before the bean is
        // shared.
        userBean.setUserType(loginType);
        MyBaseApplication.getInstance().setUserBean(userBean);

        // The old stored bean is removed before the new one is written under the same "USERBEAN"
        // key.
        SharedPreferencesUtil.remove(this, "USERBEAN");
        SharedPreferencesUtil.putBean(this, "USERBEAN", userBean);

        P.c(userBean);
        P.c(SharedPreferencesUtil.getBean(this, "USERBEAN", ""));
        //更新用户状态
        EventBus.getDefault().postSticky(new EventMessage("UPDATEUSER", true));
    }


    @OnClick({R.id.btn_login, R.id.tv_register,
            R.id.tv_user_agreement, R.id.tv_privacy_policy,
            R.id.ccd_send, R.id.ll_password,
            R.id.tv_change_login_method, R.id.ll_login_type,R.id.tv_finger,R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The agreement box must be checked before any login attempt; the other actions on
                // this screen do not require it.
                if (!cbCheckRead.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意相关《用户协议》和《隐私政策》");
                    return;
                }
                login(isMerchant);
                break;
            case R.id.tv_register:
                // The register screen receives the current role as 0 for buyer or 1 for merchant.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class).putExtra("loginType",isMerchant?1:0));
                break;
            case R.id.ccd_send:
                sendCode();
                break;
            case R.id.tv_user_agreement:
                // The same info screen shows different content by ID: 1 for the user agreement, 2
                // for the privacy policy.
                startActivity(new Intent(LoginActivity.this, WebInfoActivity.class).putExtra("ID", 1));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(LoginActivity.this, WebInfoActivity.class).putExtra("ID", 2));
                break;
            case R.id.ll_password://密码显示或隐藏
                psdVisible = !psdVisible;
                if (psdVisible) {
                    ivPassword.setImageResource(R.drawable.password_visible);
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivPassword.setImageResource(R.drawable.password_unvisible);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_change_login_method://切换登录方式
                // The current mode is inferred from the label, which always names the other mode;
                // unmatched text leaves everything unchanged. The register handler in initData
                // sets the same label so the two stay consistent.
                String textLogin = tvChangeLoginMethod.getText().toString();

                if ("手机验证码登录".equals(textLogin)) {
                    llInputByPhone.setVisibility(View.VISIBLE);
                    llInputByAccount.setVisibility(View.GONE);
                    tvChangeLoginMethod.setText("账号密码登录");
                    loginMethod = 0;
                } else if ("账号密码登录".equals(textLogin)) {
                    llInputByPhone.setVisibility(View.GONE);
                    llInputByAccount.setVisibility(View.VISIBLE);
                    tvChangeLoginMethod.setText("手机验证码登录");
                    loginMethod = 1;
                }
                break;
            case R.id.ll_login_type://切换登录身份方式
                // The role is inferred from the displayed label, and each case switches to the
                // other role and restyles the button, register link, arrow and countdown to match
                // it.
                switch (tvLoginType.getText().toString()) {
                    case "买家":
                        isMerchant = true;

                        tvLoginType.setText("卖家");
                        btnLogin.setText("卖家登录");
                        tvRegister.setText("卖家注册");
                        ivArrows.setImageResource(R.drawable.ic_1113);
                        tvLoginType.setTextColor(Color.parseColor("#FC5952"));
                        btnLogin.setBackgroundColor(Color.parseColor("#FC5952"));

                        ccdSend.setCountDownColor(R.color.red_fc5952);
                        ccdSend.setNormalColor(Color.parseColor("#FC5952"));

                        break;
                    case "卖家":
                        isMerchant = false;

                        tvLoginType.setText("买家");
                        btnLogin.setText("买家登录");
                        tvRegister.setText("买家注册");
                        ivArrows.setImageResource(R.drawable.ic_1035);
                        tvLoginType.setTextColor(Color.parseColor("#31C863"));
                        btnLogin.setBackgroundColor(Color.parseColor("#31C863"));

                        ccdSend.setCountDownColor(R.color.colorPrimary);
                        ccdSend.setNormalColor(Color.parseColor("#31C863"));

                        break;
                }
                break;
                case R.id.tv_finger:
                    // Uses the cipher field, which initData sets only when fingerprint support was
                    // detected.
                    showFingerPrintDialog(cipher);
                    break;
               case R.id.tv_forget_password:
                   startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                   break;
        }
    }

    /**
     * The returned watcher updates the flag for its own field, then sets the login button
     * clickable only when both fields of the active mode are filled. Clickability is recomputed
     * only on a text change, so switching modes does not update it until the user types again.
     */
    private TextWatcher listener(final View view) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (view == etPhone) {
                    // The raw length is compared, so spaces typed into the number count toward the
                    // eleven characters.
                    isPhoneFull = s.length() == 11;
                } else if (view == etCode) {
                    isCodeFull = s.length() > 0;
                } else if (view == etAccount) {
                    isAccountFull = s.length() > 0;
                } else if (view == etPassword) {
                    isPasswordFull = s.length() > 0;
                }

                if (loginMethod == 0) {
                    if (isPhoneFull && isCodeFull) {
                        btnLogin.setClickable(true);
                    } else {
                        btnLogin.setClickable(false);
                    }
                } else if (loginMethod == 1) {
                    if (isAccountFull && isPasswordFull) {
                        btnLogin.setClickable(true);
                    } else {
                        btnLogin.setClickable(false);
                    }
                }
            }
        };
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Back arrow simply closes the screen without logging in.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
