package com.dratavik.mcb.seller.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.order.OrderTestSupport;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The seller's goods (jobs 36–40): the seeded seller logged in on the login screen, MainActivity's home tab. */
@Config(qualifiers = "h1000dp") // a tall phone: the lists' rows are all on screen
public abstract class SellerGoodsTestSupport extends OrderTestSupport {

    /** Logs in as seller01 and opens MainActivity on its home tab ("首页", the shop's goods). */
    protected static MainActivity sellerHome() {
        LoginActivity login = login("seller01", "123456", true);
        waitFor("login", login::isFinishing);
        return openTab("首页");
    }

    /** The page of the home tab's pager ("出售中" 0, "已下架" 1), shown. */
    protected static View goodsPage(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.vp_home_list);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + index);
    }

    /** The rows' texts of the home tab's page. */
    protected static List<String> goods(MainActivity main, int index) {
        return visibleTexts(goodsPage(main, index).findViewById(R.id.rv_common));
    }

    /** Pulls the home tab's page down to refresh it (a page reloads by itself only after its own actions). */
    protected static void refresh(MainActivity main, int index) {
        ((SmartRefreshLayout) goodsPage(main, index).findViewById(R.id.smartRefresh)).autoRefresh();
    }

    /** Taps the text in the latest dialog (e.g. "确定"). */
    protected static void inDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
