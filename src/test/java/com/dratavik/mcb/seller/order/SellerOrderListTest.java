package com.dratavik.mcb.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Job 41: the seller's orders by kind and state, and filtered by buyer. */
public class SellerOrderListTest extends SellerOrderTestSupport {

    @Test
    public void buyersPaidOrderShowsUnderItsTabsAndItsBuyer() {
        Map<String, Object> order = paidOrder(1, 2);
        // a second buyer of the shop with an order to pay
        Map<String, Object> other = new LinkedHashMap<>(order);
        other.put("id", BackendServer.nextId("orders"));
        other.put("orderNo", order.get("orderNo") + "9");
        other.put("userId", 9L);
        other.put("orderState", 0L);
        BackendServer.table("orders").add(other);
        Map<String, Object> buyer = new LinkedHashMap<>(BackendServer.find("users", "id", 1));
        buyer.put("id", 9L);
        buyer.put("nickName", "买家老李");
        BackendServer.table("users").add(buyer);

        MainActivity main = sellerOrders();
        RecyclerView all = list(main, 0, 0);
        row(all, other);
        assertTrue(visibleTexts(row(all, order)).contains("订单待确认"));
        row(list(main, 0, 1), order);
        settle();
        assertFalse(visibleTexts(list(main, 0, 1)).contains(other.get("orderNo")));
        RecyclerView toPickUp = list(main, 0, 2);
        settle();
        assertFalse(visibleTexts(toPickUp).contains(order.get("orderNo")));

        View cash = find(main.findViewById(R.id.vp_order1), v -> v.getId() == R.id.ll_shop_select && v.isShown());
        tap(cash);
        RecyclerView buyers = ((View) cash.getParent()).findViewById(R.id.rv_seller_list);
        waitFor("the shop's buyers", () -> visibleTexts(buyers).contains("买家老李"));
        tapRow((View) cash.getParent(), R.id.rv_seller_list, "买家小王");
        waitFor("the buyer's orders", () -> !visibleTexts(list(main, 0, 0)).contains(other.get("orderNo")));
        List<String> shown = visibleTexts(list(main, 0, 0));
        assertTrue(shown.contains(order.get("orderNo")));
        assertEquals("买家小王", ((android.widget.TextView) cash.findViewById(R.id.tv_seller_name)).getText().toString());
    }
}
