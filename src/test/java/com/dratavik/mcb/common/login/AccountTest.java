/*
 * Exercises the account screens reached from the login screen: registering a buyer or a seller,
 * the password rules, resetting a password, the two-step seller profile with image uploads,
 * fingerprint login and the user agreement page. Each test drives the screens through type and
 * click, then checks the rows in BackendServer and the session's UserBean. Codes are never
 * guessed: each step waits for the send to answer, then reads the last code the server issued for
 * that number.
 */
package com.dratavik.mcb.common.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.app.KeyguardManager;
import android.webkit.WebView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.TestSupport;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.common.login.activity.AddInfoOneActivity;
import com.dratavik.mcb.common.login.activity.AddInfoTwoActivity;
import com.dratavik.mcb.common.login.activity.ForgetPasswordActivity;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.login.activity.RegisterActivity;
import com.dratavik.mcb.common.login.activity.ReviewingActivity;
import com.dratavik.mcb.common.me.activity.WebInfoActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Jobs 2–7: register, password, completing the profile, fingerprint login, documents. */
public class AccountTest extends TestSupport {
    /**
     * The number the tests register. The forgot-password test uses 13800000001 instead, then logs
     * in as buyer01 with the new password.
     */
    private static final String MOBILE = "13900000009";

    /** Fills phone, SMS code and the two passwords on a register or forgot-password screen. */
    private void fillWithCode(Activity screen, String password) {
        type(screen, R.id.et_phone, MOBILE);
        click(screen, R.id.ccd_send);
        // Waits for the send's success toast, so a code exists before it is read back from the
        // server.
        waitFor("the SMS", () -> "发送成功".equals(lastToast()));
        type(screen, R.id.et_code, BackendServer.lastSmsCode(MOBILE));
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_confirm_password, password);
    }

    /** Registers MOBILE as a buyer or a seller from the login screen; returns the next step the app opens. */
    private AddInfoOneActivity register(LoginActivity login, boolean seller) {
        // The login type toggle is switched before going to register, so the new account is
        // created as a seller.
        if (seller) {
            click(login, R.id.ll_login_type);
        }
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        fillWithCode(register, "abc123");
        click(register, R.id.btn_register);
        return next(register, AddInfoOneActivity.class);
    }

    @Test
    public void newBuyerRegistersAndIsLoggedInWithIt() {
        LoginActivity login = open(LoginActivity.class);
        register(login, false);
        // After registering, the login screen finishes on its own with the new account; the stored
        // user then has type 0 and the session holds its token.
        waitFor("the login with the new account", login::isFinishing);

        Map<String, Object> user = BackendServer.find("users", "mobile", MOBILE);
        assertEquals(0, ((Number) user.get("userType")).intValue());
        assertEquals(user.get("token"), MyBaseApplication.getInstance().getUserBean().getToken());
    }

    @Test
    public void registerChecksPasswordRule() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        // 123456 is all digits and fails the digit-and-letter rule. Then the two passwords differ
        // (abc123 against abc1234), which gives the mismatch toast.
        fillWithCode(register, "123456");
        click(register, R.id.btn_register);
        assertEquals("密码为6-18位数字、字母组合", lastToast());
        type(register, R.id.et_confirm_password, "abc1234");
        type(register, R.id.et_password, "abc123");
        click(register, R.id.btn_register);
        assertEquals("两次密码输入不一致", lastToast());
    }

    @Test
    public void forgottenPasswordIsChangedAndWorks() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        click(forget, R.id.ccd_send);
        waitFor("the SMS", () -> BackendServer.lastSmsCode("13800000001") != null);
        // The server refuses a wrong code first. The right one, read from the server, lets the
        // change through and closes the screen, and logging in as buyer01 with new123 then
        // succeeds.
        type(forget, R.id.et_code, "x");
        type(forget, R.id.et_password, "new123");
        type(forget, R.id.et_confirm_password, "new123");
        click(forget, R.id.btn_confirm);
        waitFor("the wrong code", () -> "验证码错误".equals(lastToast()));
        type(forget, R.id.et_code, BackendServer.lastSmsCode("13800000001"));
        click(forget, R.id.btn_confirm);
        waitFor("the change", forget::isFinishing);

        LoginActivity again = login("buyer01", "new123", false);
        waitFor("login with the new password", again::isFinishing);
    }

    @Test
    public void sellerProfileIsCompletedInTwoStepsThenReviewed() {
        LoginActivity login = open(LoginActivity.class);
        AddInfoOneActivity one = register(login, true);
        type(one, R.id.et_phone, MOBILE);
        click(one, R.id.ccd_send);
        waitFor("the SMS", () -> BackendServer.lastSmsCode(MOBILE) != null);
        type(one, R.id.et_code, BackendServer.lastSmsCode(MOBILE));
        // Step one takes the phone with its code and an email address, then opens step two.
        type(one, R.id.et_alipay, "new@example.com");
        click(one, R.id.btn_next_step);
        AddInfoTwoActivity two = next(one, AddInfoTwoActivity.class);

        click(two, R.id.rb_natural_person);
        type(two, R.id.et_idCardNo, "x");
        pickImage(two, R.id.rl_idCard_front);
        // the front's recognition (nothing is recognised here) replaces what was typed
        waitFor("the front recognised", () -> uploads() == 1 && text(two, R.id.et_idCardNo).isEmpty());
        pickImage(two, R.id.rl_idCard_back);
        waitFor("the back upload", () -> uploads() == 2);
        type(two, R.id.et_idCardNo, "110101199001011234");
        type(two, R.id.et_idCardName, "李四");
        type(two, R.id.et_address, "北京市");
        type(two, R.id.et_phone, MOBILE);
        // 授权委托书 shows 是 from the start: once the ID photos are in, finishing asks for the letter
        waitFor("the letter asked for", () -> {
            // Clicking inside the condition retries finish on each poll until the toast asking for
            // the letter appears.
            click(two, R.id.btn_finish_register);
            return "请上传授权委托书".equals(lastToast());
        });
        pickImage(two, R.id.rl_commission);
        // The commission prompt is hidden once its upload lands, so finishing can then proceed to
        // the review screen.
        waitFor("the letter upload", () -> !two.findViewById(R.id.tv_commission).isShown());
        click(two, R.id.btn_finish_register);
        next(two, ReviewingActivity.class);

        Map<String, Object> user = BackendServer.find("users", "mobile", MOBILE);
        // A seller profile under review is type 1 and state 2, and the session is already logged
        // in with the new account's token.
        assertEquals(1, ((Number) user.get("userType")).intValue());
        assertEquals(2L, ((Number) user.get("state")).longValue());
        Map<String, Object> detail = BackendServer.find("userDetails", "userId", user.get("id"));
        assertEquals("李四|1", detail.get("idCardName") + "|" + detail.get("crovideInvoice")); // 需要开票 shows 是
        assertEquals(user.get("token"), MyBaseApplication.getInstance().getUserBean().getToken());
    }

    /**
     * Files the server has stored so far; the profile test expects one after the front photo and
     * two after the back.
     */
    private int uploads() {
        return BackendServer.storedFiles().size();
    }

    @Test
    public void fingerprintLogsInWithStoredCredentialsAndRole() {
        // seller01 logs in once first. The device is then given a secure lock screen, fingerprint
        // hardware and one enrolled finger, and the session is cleared, so only the fingerprint
        // path can log in again.
        waitFor("first login", login("seller01", "123456", true)::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        TestKeyStore.install();
        MyBaseApplication.getInstance().setUserBean(null);

        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_finger);
        // settle lets the fingerprint prompt start listening before the shadow reports a
        // successful scan.
        settle();
        fingerprints.authenticationSucceeds();
        waitFor("the fingerprint login", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // the saved role, not the toggle of the fresh screen (买家)
        assertEquals(1, MyBaseApplication.getInstance().getUserBean().getUserType());
        assertEquals(BackendServer.find("users", "account", "seller01").get("token"), MyBaseApplication.getInstance().getUserBean().getToken());
    }

    @Test
    public void userAgreementOpensFromLogin() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_user_agreement);
        WebInfoActivity page = next(login, WebInfoActivity.class);
        WebView webView = page.findViewById(R.id.webView);
        // Waits until the page content has been loaded as data, then checks that markup and the
        // toolbar title.
        waitFor("the document", () -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("<h3>用户协议</h3><p>使用本平台即表示同意本协议。</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals("用户协议", visibleTexts(page.findViewById(R.id.toolbar)).get(0));
    }
}
