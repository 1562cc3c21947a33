package com.dratavik.mcb.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.buyer.creditbuy.activity.CreditBuyManageActivity;
import com.dratavik.mcb.common.login.bean.UserBean;

import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

/** Credit purchase (jobs 30–32, 47): both roles' contract lists, reached from "我的" of MainActivity. */
public abstract class CreditTestSupport extends BuyerTestSupport {

    /** Logged in as the seed account (userType as chosen on the login screen). */
    protected static void session(String account, int userType) {
        UserBean user = new UserBean();
        user.setToken(BackendServer.tokenFor(account));
        user.setUserType(userType);
        MyBaseApplication.getInstance().setUserBean(user);
    }

    /** MainActivity's "我的" tab, once the profile has loaded (MainActivity stores it). */
    protected static MainActivity mine() {
        MainActivity main = open(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        ((RadioButton) tabs.getChildAt(tabs.getChildCount() - 1)).performClick();
        waitFor("the profile", () -> main.getUserInfoBean() != null);
        return main;
    }

    /** 我的 → 合同管理, with the contract's row on the shown page of the list. */
    protected static CreditBuyManageActivity contracts(String purchaseNo) {
        MainActivity main = mine();
        tapRow(main.getWindow().getDecorView(), R.id.rv_allService, "合同管理");
        CreditBuyManageActivity manage = next(main, CreditBuyManageActivity.class);
        waitFor("the contracts", () -> row(manage, purchaseNo) != null);
        return manage;
    }

    /** The row of the shown list page (tab) that shows the text, scrolled into view; or null. */
    protected static View row(Activity activity, String text) {
        ViewPager pager = activity.findViewById(R.id.vp_credit2);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() != pager.getScrollX()) continue;
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_common);
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (int r = 0; r < list.getChildCount(); r++) {
                    if (visibleTexts(list.getChildAt(r)).contains(text)) return list.getChildAt(r);
                }
            }
        }
        return null;
    }

    /** Taps the button with the label in the contract's row. */
    protected static void tap(Activity activity, String purchaseNo, String label) {
        withText(row(activity, purchaseNo), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static Map<String, Object> contract(int id) {
        return BackendServer.find("purchases", "id", id);
    }

}
