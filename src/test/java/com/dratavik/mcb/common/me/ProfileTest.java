/*
 * Exercises the buyer's 我的 area: editing the nickname and avatar, logging out from settings,
 * adding, editing and deleting a sub-account, changing the account shown in settings, help
 * questions and feedback. Each test starts from loggedInMine, which logs buyer01 in, opens
 * MainActivity on its last tab and waits for the profile header to load. The tests then move from
 * screen to screen with next and returnResult, and check both the shown views and the rows
 * BackendServer holds. Positions in the rv_allService and rv_setting lists pick the screens, so a
 * change to the list order changes which screen each test opens.
 */
package com.dratavik.mcb.common.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.TestSupport;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.me.activity.AccountAddActivity;
import com.dratavik.mcb.common.me.activity.AccountManageActivity;
import com.dratavik.mcb.common.me.activity.EditActivity;
import com.dratavik.mcb.common.me.activity.EditUserInfoActivity;
import com.dratavik.mcb.common.me.activity.FeedbackActivity;
import com.dratavik.mcb.common.me.activity.HelpCenterActivity;
import com.dratavik.mcb.common.me.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8–11 from the buyer's "我的" tab. */
public class ProfileTest extends TestSupport {

    /**
     * The last child of rg_tab is the 我的 tab; main is returned so the call can wrap open(...).
     */
    private static MainActivity openMine(MainActivity main) {
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        ((RadioButton) tabs.getChildAt(tabs.getChildCount() - 1)).performClick();
        return main;
    }

    private MainActivity loggedInMine() {
        // login returns the LoginActivity, and the method reference waits on that same instance
        // finishing.
        waitFor("login", login("buyer01", "123456", false)::isFinishing);
        MainActivity main = openMine(open(MainActivity.class));
        // The header shows buyer01's nickname only after the profile request has answered.
        waitFor("the profile", () -> visibleTexts(main.findViewById(R.id.rl_user_text_info)).contains("买家小王"));
        return main;
    }

    @Test
    public void nicknameAndAvatarEditShowOnMine() {
        MainActivity main = loggedInMine();
        click(main, R.id.rl_user_text_info);
        EditUserInfoActivity edit = next(main, EditUserInfoActivity.class);
        click(edit, R.id.ll_nickName);
        EditActivity name = next(edit, EditActivity.class);
        type(name, R.id.et_content, "老王");
        click(name, R.id.tv_right);
        // Hands EditActivity's result to EditUserInfoActivity, which then sends the change to the
        // server.
        returnResult(edit, name);
        waitFor("the change", () -> "修改成功".equals(lastToast()));
        assertEquals("老王", BackendServer.find("users", "account", "buyer01").get("nickName"));
        // The already open 我的 tab must pick up the new name without being reopened.
        waitFor("the new name on 我的", () -> visibleTexts(main.findViewById(R.id.rl_user_text_info)).contains("老王"));

        pickImage(edit, R.id.ll_avatar);
        // headImage starts as an empty string, so any non-empty value means the upload and the
        // save both went through.
        waitFor("the new avatar", () -> !"".equals(BackendServer.find("users", "account", "buyer01").get("headImage")));
        String avatar = (String) BackendServer.find("users", "account", "buyer01").get("headImage");
        // The saved avatar URL ends with the name of the first file the backend stored, which ties
        // it to this upload.
        assertTrue(avatar.endsWith(BackendServer.storedFiles().get(0)));
        waitFor("the avatar on 我的", () -> avatar.equals(main.getUserInfoBean().getEntity().getHeadImage()));
    }

    @Test
    public void logoutFromSettingsLeavesAGuest() {
        MainActivity main = loggedInMine();
        // Item 6 of rv_allService opens settings; item 1 opens account management, as the next
        // test uses.
        tapItem(main, R.id.rv_allService, 6);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.btn_logout);
        // The logout asks for confirmation in a dialog, and only tv_confirm goes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        next(settings, LoginActivity.class);
        // After logging out, the application must hold no user.
        assertNull(MyBaseApplication.getInstance().getUserBean());

        MainActivity again = openMine(open(MainActivity.class));
        // A new 我的 tab shows the guest prompt once nobody is logged in.
        waitFor("the guest's 我的", () -> again.findViewById(R.id.tv_please_login).isShown());
    }

    @Test
    public void subAccountIsAddedEditedAndDeleted() {
        MainActivity main = loggedInMine();
        tapItem(main, R.id.rv_allService, 1);
        AccountManageActivity manage = next(main, AccountManageActivity.class);
        click(manage, R.id.tv_right);
        AccountAddActivity add = next(manage, AccountAddActivity.class);
        // The new account's name is filled in as the main account plus "_1"; the test waits
        // because the field is set asynchronously.
        waitFor("the account name", () -> "buyer01_1".equals(text(add, R.id.et_account)));
        type(add, R.id.et_nickName, "小张");
        type(add, R.id.et_password, "abc123");
        type(add, R.id.et_confirm_password, "abc123");
        click(add, R.id.btn_add_account);
        waitFor("the list", () -> visibleTexts(manage.findViewById(R.id.srv_account)).contains("小张"));

        // Taps the tv_edit view inside the list row, which reopens AccountAddActivity to edit the
        // same account.
        tapChild(manage, R.id.srv_account, R.id.tv_edit);
        AccountAddActivity edit = next(manage, AccountAddActivity.class);
        type(edit, R.id.et_nickName, "小李");
        type(edit, R.id.et_password, "abc456");
        type(edit, R.id.et_confirm_password, "abc456");
        click(edit, R.id.btn_add_account);
        waitFor("the edited row", () -> visibleTexts(manage.findViewById(R.id.srv_account)).contains("小李"));
        // The backend keeps the password as typed, so the edit must have replaced it.
        assertEquals("abc456", BackendServer.find("users", "account", "buyer01_1").get("password"));

        ((android.view.View) withText(manage.findViewById(R.id.srv_account), "删除").getParent()).performClick();
        // The row is removed from the users table, not only from the list.
        waitFor("the deletion", () -> BackendServer.find("users", "account", "buyer01_1") == null);
    }

    @Test
    public void alipayAccountChangedInSettingsShowsWhenReopened() {
        MainActivity main = loggedInMine();
        tapItem(main, R.id.rv_allService, 6);
        SettingActivity settings = next(main, SettingActivity.class);
        // Row 0 of the settings list shows the account the backend holds for buyer01.
        assertTrue(visibleTexts(settings.findViewById(R.id.rv_setting)).contains("buyer01@example.com"));
        tapItem(settings, R.id.rv_setting, 0);
        EditActivity edit = next(settings, EditActivity.class);
        type(edit, R.id.et_content, "wang@example.com");
        click(edit, R.id.tv_right);
        returnResult(settings, edit);
        // 我的 reloads the profile (more than one answer may be on its way): 设置 opens with the new account
        Intent[] opened = new Intent[1];
        // Each poll taps settings again. opened is a one-element array so the lambda can assign to
        // it.
        waitFor("the profile reloaded", () -> {
            tapItem(main, R.id.rv_allService, 6);
            // Drains every intent started so far and keeps the last one, so older taps made before
            // the reload do not decide the result.
            for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
                opened[0] = i;
            }
            // The settings screen receives the account through the "DATA" extra.
            return "wang@example.com".equals(opened[0].getStringExtra("DATA"));
        });
        // the screen's own profile event leaves the logout button to a logged-in user
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        // Opening settings with the captured intent shows what a user would see on reopening it.
        SettingActivity again = open(SettingActivity.class, opened[0]);
        assertTrue(visibleTexts(again.findViewById(R.id.rv_setting)).contains("wang@example.com"));
    }

    @Test
    public void helpAndFeedbackFromSettings() {
        MainActivity main = loggedInMine();
        tapItem(main, R.id.rv_allService, 6);
        SettingActivity settings = next(main, SettingActivity.class);
        // Row 3 opens the help center and row 4 opens feedback; each is opened from the same
        // settings instance.
        tapItem(settings, R.id.rv_setting, 3);
        HelpCenterActivity help = next(settings, HelpCenterActivity.class);
        waitFor("the questions", () -> visibleTexts(help.findViewById(R.id.rv_help)).contains("如何下单？"));

        tapItem(settings, R.id.rv_setting, 4);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // An empty submission is refused with a toast and the screen stays open.
        click(feedback, R.id.btn_submit);
        assertEquals("请输入您的意见或建议", lastToast());
        type(feedback, R.id.et_content, "希望增加配送");
        click(feedback, R.id.btn_submit);
        waitFor("the feedback sent", feedback::isFinishing);
        // The feedback is stored as the first row of the proposals table.
        assertEquals("希望增加配送", BackendServer.table("proposals").get(0).get("content"));
    }
}
