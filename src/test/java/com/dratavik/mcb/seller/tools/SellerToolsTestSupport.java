package com.dratavik.mcb.seller.tools;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.buyer.order.OrderTestSupport;
import com.dratavik.mcb.common.login.activity.LoginActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;

/** Seller tools: the seeded seller logs in and works from MainActivity's tabs. */
public abstract class SellerToolsTestSupport extends OrderTestSupport {

    @After
    public void forgetSession() {
        MyBaseApplication.getInstance().setUserBean(null);
    }

    /** Logs in as the seeded seller on the login screen, then opens MainActivity on the tab of that title. */
    protected static MainActivity sellerTab(String title) {
        LoginActivity login = login("seller01", "123456", true);
        waitFor("login", login::isFinishing);
        return openTab(title);
    }

    /** The seller's "我的", once it shows the shop. */
    protected static MainActivity mine() {
        MainActivity main = sellerTab("我的");
        waitFor("the shop on 我的", () -> texts(main).contains("张记鲜果(张记水果批发)"));
        return main;
    }

    /** Picks a photo from the gallery through the tapped grid slot. */
    protected static void pickImageAt(Activity activity, int listId, int position) {
        tapItem(activity, listId, position);
        answerGallery(activity);
    }

    /**
     * The seeded buyer buys now from the shop (specs of seed.json), with the invoice title of
     * seed-order.json when asked, on the stand-in as the checkout does; then the pay channel's
     * answer marks it paid (awaiting shipping). Answers the order row.
     */
    protected static Map<String, Object> paidOrder(int specId, int num, boolean invoice) {
        String form = "token=" + BackendServer.tokenFor("buyer01") + "&goodsSpecId=" + specId + "&num=" + num
                + "&payWay=weChat&user_Car_Id=1&isInvoice=" + (invoice ? "1&user_Invoice_Id=1" : "0");
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.running().baseUrl() + "order/immediatelyCreateOrder").openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            assertTrue(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"status\":200"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<Map<String, Object>> orders = BackendServer.table("orders");
        Map<String, Object> order = orders.get(orders.size() - 1);
        order.put("isPay", true);
        order.put("payTime", order.get("createTime"));
        order.put("orderState", 21L);
        return order;
    }
}
