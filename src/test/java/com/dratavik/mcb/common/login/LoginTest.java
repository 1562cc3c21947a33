/*
 * Drives the login screen under Robolectric against BackendServer, which runs in the same JVM, and
 * checks what each outcome leaves behind. A successful login leaves the application's user bean,
 * the copy saved in shared preferences, the saved account and role, and tab labels that depend on
 * the role. A failed login or a failed form check leaves the screen open. Each test opens screens
 * through helpers inherited from TestSupport, polls with waitFor until the asynchronous answer has
 * arrived, and then asserts. The last test resets the backend after a login to show that
 * MainActivity sends a user with an expired session back to login.
 */
package com.dratavik.mcb.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.TestSupport;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.seller.home.fragment.MerchantHomeFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Logging in and the session expiry path, from the screens the app opens. */
public class LoginTest extends TestSupport {

    /**
     * Shorthand for the base class's open helper, used where a test types into the form itself
     * instead of going through login().
     */
    private LoginActivity openLogin() {
        return open(LoginActivity.class);
    }

    private List<String> mainTabs() {
        // Builds a fresh MainActivity, so its tabs are laid out for whoever is logged in at that
        // moment; try-with-resources closes the controller once the labels have been read.
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Lets pending work run before reading, so the tab group has been filled for the
            // current role.
            settle();
            return visibleTexts(main.get().findViewById(R.id.rg_tab));
        }
    }

    @Test
    public void buyerLogsInWithAccountAndSeesBuyerTabs() {
        LoginActivity login = login("buyer01", "123456", false);
        // A successful login finishes the login screen, so the screen finishing is the signal that
        // the server has answered.
        waitFor("login", login::isFinishing);

        // getNextStartedActivity consumes the recorded intent, so each test can read it only once.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserBean user = MyBaseApplication.getInstance().getUserBean();
        // A buyer is user type 0; the seller test below expects 1.
        assertEquals(0, user.getUserType());
        // The bean persisted under "USERBEAN" must carry the same token as the in-memory one, so a
        // restarted app would keep the session.
        UserBean stored = (UserBean) SharedPreferencesUtil.getBean(login, "USERBEAN", null);
        assertEquals(user.getToken(), stored.getToken());
        assertEquals("buyer01", SharedPreferencesUtil.get(login, "account", ""));
        // Buyers get five tabs; the seller test expects four, with 订单 in place of 分类 and 购物车.
        assertEquals(Arrays.asList("首页", "分类", "消息", "购物车", "我的"), mainTabs());
    }

    @Test
    public void sellerLogsInWithAccountAndSeesSellerTabs() {
        LoginActivity login = login("seller01", "123456", true);
        // With the seller flag set, the button label changes before any request is sent.
        assertEquals("卖家登录", ((android.widget.TextView) login.findViewById(R.id.btn_login)).getText().toString());
        waitFor("login", login::isFinishing);

        assertEquals(1, MyBaseApplication.getInstance().getUserBean().getUserType());
        // The seller role is also saved as 1 under "role", with 0 as the fallback when the key is
        // missing.
        assertEquals(1, SharedPreferencesUtil.get(login, "role", 0));
        assertEquals(Arrays.asList("首页", "订单", "消息", "我的"), mainTabs());
    }

    @Test
    public void buyerLogsInWithSmsCode() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.ccd_send);
        // Both conditions are needed: the backend records the code as soon as it is sent, but the
        // toast shows only once the app has handled the answer.
        waitFor("the code", () -> BackendServer.lastSmsCode("13800000001") != null
                && "发送成功".equals(lastToast()));
        type(login, R.id.et_code, BackendServer.lastSmsCode("13800000001"));
        ((CheckBox) login.findViewById(R.id.cb_check_read)).setChecked(true);
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);

        assertNotNull(MyBaseApplication.getInstance().getUserBean().getToken());
    }

    @Test
    public void loggingInFromTheGuestHomeShowsTheSellerHome() {
        // This guest MainActivity stays open during the login; the assertions below check that
        // this same instance switches its first tab.
        MainActivity main = open(MainActivity.class);
        LoginActivity login = login("seller01", "123456", true);
        waitFor("login", login::isFinishing);
        settle();

        // The first tab's fragment is looked up by the tag "tab0"; after a seller login it must be
        // the merchant home and on screen.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(home instanceof MerchantHomeFragment);
        assertTrue(home.isVisible());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = login("buyer01", "wrong1", false);
        // The toast text is the server's error message, which the screen shows unchanged.
        waitFor("the answer", () -> "账号或密码错误".equals(lastToast()));

        assertFalse(login.isFinishing());
        // A failed login must not set the application's user.
        assertNull(MyBaseApplication.getInstance().getUserBean());
    }

    @Test
    public void formChecksStopTheLogin() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_login);
        // The checks run in a fixed order, and each click stops at the first failure: the
        // agreement, then the phone format, then the code.
        assertEquals("请先阅读并同意相关《用户协议》和《隐私政策》", lastToast());
        ((CheckBox) login.findViewById(R.id.cb_check_read)).setChecked(true);
        // This number has ten digits, so it fails the phone check even though a code is still
        // missing.
        type(login, R.id.et_phone, "2380000000");
        click(login, R.id.btn_login);
        assertEquals("请填写正确手机号", lastToast());
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("请填写验证码", lastToast());
        // After switching to account login, the checks become account first, then password.
        click(login, R.id.tv_change_login_method);
        click(login, R.id.btn_login);
        assertEquals("请输入账号", lastToast());
        type(login, R.id.et_account, "buyer01");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        LoginActivity login = login("buyer01", "123456", false);
        waitFor("login", login::isFinishing);
        // The app keeps the token it saved, but the reset backend no longer holds that session, so
        // the next request from MainActivity is answered as expired.
        BackendServer.reset();

        MainActivity main = open(MainActivity.class);
        waitFor("the login screen", () -> {
            // peekNextStartedActivity does not consume the intent, so polling many times keeps
            // seeing the same started screen.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("登录失效,请重新登录", lastToast());
    }
}
