package com.dratavik.mcb.seller.order;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.buyer.order.OrderTestSupport;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.order.activity.OrderDetailActivity;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Seller orders: the seeded seller's 订单 tab of MainActivity, with orders buyers placed.
 * A tall screen lays out every row of a short list.
 */
@Config(qualifiers = "h2400dp")
public abstract class SellerOrderTestSupport extends OrderTestSupport {

    /**
     * The seeded buyer buys now and pays, as the pay channel would answer: the paid order
     * waits for the seller's confirmation (state 2).
     */
    protected static Map<String, Object> paidOrder(int specId, int num) {
        loginBuyer();
        orderNow(specId, num, "微信支付");
        Map<String, Object> order = lastOrder();
        order.put("isPay", true);
        order.put("payTime", "2026-12-16 09:00:00");
        order.put("orderState", 2L);
        return order;
    }

    /** The seeded seller logs in on the login screen; MainActivity with its 订单 tab chosen. */
    protected static MainActivity sellerOrders() {
        LoginActivity login = login("seller01", "123456", true);
        waitFor("login", login::isFinishing);
        return openTab("订单");
    }

    /** The list of the order kind (0 cash, 1 credit, 2 phone) and status tab (0 全部 … 4 已取消), shown. */
    protected static RecyclerView list(MainActivity main, int kind, int status) {
        ViewPager pager = page(main.findViewById(R.id.vp_order1), kind).findViewById(R.id.vp_order2);
        return page(pager, status).findViewById(R.id.rv_common);
    }

    private static View page(ViewPager pager, int index) {
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX());
    }

    /** The list's row that shows the order's number, once it is there. */
    protected static View row(RecyclerView list, Map<String, Object> order) {
        String no = BackendServer.text(order.get("orderNo"));
        waitFor("the order's row", () -> visibleTexts(list).contains(no));
        return find(list, v -> v.getParent() == list && visibleTexts(v).contains(no));
    }

    /** Taps the row's button of that label. */
    protected static void tapButton(View row, String label) {
        tap(withText(row, label));
    }

    /** The buyer opens the order's detail and reads the text there; then the seller's session is back. */
    protected static void buyerSees(Map<String, Object> order, String text) {
        UserBean seller = MyBaseApplication.getInstance().getUserBean();
        UserBean buyer = new UserBean();
        buyer.setToken(BackendServer.tokenFor("buyer01"));
        MyBaseApplication.getInstance().setUserBean(buyer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("ID", (int) BackendServer.asLong(order.get("id"), 0));
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        try {
            waitFor("the buyer's " + text, () -> texts(detail).contains(text));
        } finally {
            MyBaseApplication.getInstance().setUserBean(seller);
        }
    }
}
