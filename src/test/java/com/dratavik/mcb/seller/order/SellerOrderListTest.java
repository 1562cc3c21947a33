/*
 * Checks that the seller's order lists file a paid order only under its own kind and status tabs,
 * and that picking a buyer narrows the lists to that buyer. The test adds a second order and a
 * second buyer straight into the backend tables. It then opens the seller's order tab and reads
 * each list. Last, it filters through the cash page's buyer selector.
 */
package com.dratavik.mcb.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** The seller's orders by kind and state, and filtered by buyer. */
public class SellerOrderListTest extends SellerOrderTestSupport {

    @Test
    public void buyersPaidOrderShowsUnderItsTabsAndItsBuyer() {
        Map<String, Object> order = paidOrder(1, 2);
        // a second buyer of the shop, whose paid order waits to be shipped
        Map<String, Object> other = new LinkedHashMap<>(order);
        // A fresh id and the suffixed number keep the copy a distinct row whose number differs
        // from the first order's.
        other.put("id", BackendServer.nextId("orders"));
        other.put("orderNo", order.get("orderNo") + "9");
        other.put("userId", 9L);
        other.put("orderState", 21L);
        BackendServer.table("orders").add(other);
        // The added buyer copies user 1's fields under id 9, the userId given to the copied order.
        Map<String, Object> buyer = new LinkedHashMap<>(BackendServer.find("users", "id", 1));
        buyer.put("id", 9L);
        buyer.put("nickName", "买家老李");
        BackendServer.table("users").add(buyer);

        MainActivity main = sellerOrders();
        assertTrue(visibleTexts(row(list(main, 0, 0), order)).contains("订单待确认"));
        assertTrue(visibleTexts(row(list(main, 0, 1), other)).contains("已付款"));
        RecyclerView toPickUp = list(main, 0, 2);
        // Lets the list load, so the absence check below cannot pass on a list that is still
        // empty.
        settle();
        assertFalse(visibleTexts(toPickUp).contains(order.get("orderNo")));
        RecyclerView credit = list(main, 1, 0);
        settle();
        assertFalse(visibleTexts(credit).contains(order.get("orderNo")));

        // Every page of the outer pager has such a selector; isShown keeps the one on the page now
        // in view.
        View cash = find(main.findViewById(R.id.vp_order1), v -> v.getId() == R.id.ll_shop_select && v.isShown());
        tap(cash);
        View child = (View) cash.getParent();
        waitFor("the shop's buyers", () -> visibleTexts(child.findViewById(R.id.rv_seller_list)).contains("买家老李"));
        tapRow(child, R.id.rv_seller_list, "买家小王");
        assertEquals("买家小王", ((TextView) child.findViewById(R.id.tv_seller_name)).getText().toString());
        // Tabs 0 and 1 both listed the copy before, so each must drop it once the buyer is picked.
        for (int status = 0; status < 2; status++) {
            RecyclerView paid = list(main, 0, status);
            waitFor("the buyer's orders", () -> !visibleTexts(paid).contains(other.get("orderNo")));
            row(paid, order);
        }
    }
}
