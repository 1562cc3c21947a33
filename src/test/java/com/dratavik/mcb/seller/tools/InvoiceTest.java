/*
 * Checks that an invoice request made with an order appears on the seller's 待开票 tab. It then
 * checks that confirming the request sets the order's invoiceState to 1 and adds a 发票已开具 system
 * message. It also checks that the request moves to 已开票 with its confirm button gone. The private
 * tab helper switches the pager and idles the main looper, so the page's list is laid out before
 * it is returned.
 */
package com.dratavik.mcb.seller.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.activity.MerchantInvoiceManageActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The seller confirms an invoice request, which moves from 待开票 to 已开票. */
public class InvoiceTest extends SellerToolsTestSupport {

    /** The list of the invoice tab at index (both tabs stay loaded). */
    private static RecyclerView tab(MerchantInvoiceManageActivity invoices, int index) {
        ViewPager pager = invoices.findViewById(R.id.vp_invoice);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are matched by position, taking the child whose left edge equals the pager's
        // scroll, because child order need not follow page index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(R.id.rv_common);
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void invoiceRequestIsConfirmedAndMovesTabs() {
        Map<String, Object> order = paidOrder(1, 2, true);
        String orderNo = (String) order.get("orderNo");

        MainActivity main = mine();
        tapRow(main.getWindow().getDecorView(), R.id.rv_other_manage, "开票管理");
        MerchantInvoiceManageActivity invoices = next(main, MerchantInvoiceManageActivity.class);
        RecyclerView issued = tab(invoices, 1);
        // The issued tab finishes its first, empty load here, before the confirmation, so its
        // later row comes from a reload.
        waitFor("the issued tab's first load", () -> issued.getChildCount() > 0); // its empty view
        RecyclerView pending = tab(invoices, 0);
        waitFor("the request", () -> visibleTexts(pending).contains(orderNo));
        List<String> row = visibleTexts(pending.getChildAt(0));
        // ￥129.0 is 116 of goods plus 10 freight and 5 loading, less 2 for paying online.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("北京鲜果商贸有限公司", "￥129.0", (String) order.get("createTime"))));

        pending.getChildAt(0).findViewById(R.id.btn_operate2).performClick();
        waitFor("the confirmed request", () -> !visibleTexts(pending).contains(orderNo));
        assertEquals(1L, order.get("invoiceState"));
        assertNotNull(BackendServer.find("sysMessages", "title", "发票已开具"));
        RecyclerView done = tab(invoices, 1);
        waitFor("the issued invoice", () -> visibleTexts(done).contains(orderNo));
        View button = done.getChildAt(0).findViewById(R.id.btn_operate2);
        // Issued invoices hide the confirm button.
        assertEquals(View.GONE, button.getVisibility());
    }
}
