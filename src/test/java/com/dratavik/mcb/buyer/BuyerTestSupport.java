package com.dratavik.mcb.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.TestSupport;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.common.login.bean.UserBean;

import java.util.List;

import org.junit.After;

/** Buyer browsing: opens MainActivity (as a guest or the seeded buyer) and follows the screens it starts. */
public abstract class BuyerTestSupport extends TestSupport {

    @After
    public void forgetSession() {
        MyBaseApplication.getInstance().setUserBean(null);
        MyBaseApplication.getInstance().setCityBean(null);
    }

    /** The seeded buyer is logged in. */
    protected static void loginBuyer() {
        UserBean user = new UserBean();
        user.setToken(BackendServer.tokenFor("buyer01"));
        MyBaseApplication.getInstance().setUserBean(user);
    }

    /** MainActivity on its home tab, once the home page has loaded. */
    protected static MainActivity openHome() {
        MainActivity main = open(MainActivity.class);
        waitFor("the home page", () -> texts(main).contains("红富士苹果"));
        return main;
    }

    protected static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Taps the row of the list (inside root) that shows the text. */
    protected static void tapRow(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (visibleTexts(row).contains(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + visibleTexts(list));
    }

    /** The texts of the pager's page at index, once it is on screen (empty before). */
    protected static List<String> page(Activity activity, int pagerId, int index) {
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return visibleTexts(pager.getChildAt(i));
            }
        }
        return java.util.Collections.emptyList();
    }

}
