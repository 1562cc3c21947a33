package com.dratavik.mcb.buyer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.buyer.BuyerTestSupport;
import com.dratavik.mcb.common.order.activity.OrderDetailActivity;
import com.dratavik.mcb.common.order.activity.OrderSettlementActivity;

import java.util.HashMap;
import java.util.List;

import java.util.LinkedHashMap;
import java.util.Map;


/** Buying: the seeded buyer's cart, checkout and orders, reached from MainActivity. */
public abstract class OrderTestSupport extends BuyerTestSupport {

    /** A cart row of the buyer, as adding the spec to the cart on product detail leaves it. */
    protected static void putInCart(int specId, int num) {
        Map<String, Object> spec = BackendServer.find("goodsSpecs", "id", specId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", BackendServer.nextId("shopCar"));
        row.put("userId", 1L);
        row.put("goodsId", spec.get("goodId"));
        row.put("goodsSpecsId", (long) specId);
        row.put("num", (long) num);
        BackendServer.table("shopCar").add(row);
    }

    /** A finger's tap: the view is pressed while it handles the click (the app's check boxes look at that). */
    protected static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view of that id inside the list row (under root) that shows the text. */
    protected static void tapInRow(View root, int listId, String text, int viewId) {
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (visibleTexts(row).contains(text)) {
                tap(row.findViewById(viewId));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + visibleTexts(list));
    }

    /** MainActivity with the bottom tab of that title chosen. */
    protected static MainActivity openTab(String title) {
        MainActivity main = open(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            if (title.equals(tab.getText().toString())) {
                tab.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The seeded buyer is logged in: the session and the stored "USERBEAN", as the login screen leaves them. */
    protected static void loginBuyer() {
        BuyerTestSupport.loginBuyer();
        SharedPreferencesUtil.putBean(RuntimeEnvironment.getApplication(), "USERBEAN", MyBaseApplication.getInstance().getUserBean());
    }

    /** The same, audited (the seeded buyer's state 3), so offline transfer is open. */
    protected static void loginAuditedBuyer() {
        loginBuyer();
        MyBaseApplication.getInstance().getUserBean().setState(3);
    }

    /** The screen the activity started for a result, started as Android would; see returnTo. */
    protected static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        REQUESTS.put(type, request);
        return open(type, request);
    }

    /** Hands the result the child set (when it finished) back to the screen that asked for it. */
    protected static void returnTo(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(REQUESTS.remove(child.getClass()), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final Map<Class<?>, Intent> REQUESTS = new HashMap<>();

    /** Buy-now of the spec on product detail opens checkout with these extras. */
    protected static OrderSettlementActivity checkoutNow(int specId, int num) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSettlementActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("NUM", num);
        intent.putExtra("GOODSSPECSID", specId);
        OrderSettlementActivity checkout = open(OrderSettlementActivity.class, intent);
        waitFor("the checkout", () -> texts(checkout).contains("张记水果批发"));
        return checkout;
    }

    /** Buys now with the pay method of that label; the app then opens the new order's detail. */
    protected static OrderDetailActivity orderNow(int specId, int num, String payLabel) {
        OrderSettlementActivity checkout = checkoutNow(specId, num);
        tapRow(checkout.getWindow().getDecorView(), R.id.rv_payType, payLabel);
        int before = BackendServer.table("orders").size();
        click(checkout, R.id.btn_settlement);
        OrderDetailActivity detail = next(checkout, OrderDetailActivity.class);
        assertEquals(before + 1, BackendServer.table("orders").size());
        waitFor("the order", () -> texts(detail).contains("张记水果批发"));
        return detail;
    }

    /** The newest order row on the stand-in. */
    protected static Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = BackendServer.table("orders");
        return orders.get(orders.size() - 1);
    }

    /** A photo from the gallery for the slot: menu "相册", then the system picker's answer. */
    protected static void pickPhoto(Activity activity, View slot) {
        tap(slot);
        answerGallery(activity);
    }
}
