/*
 * Checks that funds management, opened from 我的, lists a paid order with its amount and leaves out
 * an order set back to unpaid.
 */
package com.dratavik.mcb.seller.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.activity.FundsManageActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Funds management lists the shop's paid orders. */
public class FundsTest extends SellerToolsTestSupport {

    @Test
    public void fundsListThePaidOrders() {
        Map<String, Object> paid = paidOrder(1, 2, false);
        // The second order is created paid like the first, then turned back to unpaid with state 0
        // before the screen loads.
        Map<String, Object> unpaid = paidOrder(3, 5, false);
        unpaid.put("isPay", false);
        unpaid.put("orderState", 0L);

        MainActivity main = mine();
        tapRow(main.getWindow().getDecorView(), R.id.rv_other_manage, "资金管理");
        FundsManageActivity funds = next(main, FundsManageActivity.class);
        waitFor("the paid order", () -> visibleTexts(funds.findViewById(R.id.rv_funds)).contains(paid.get("orderNo")));
        List<String> rows = visibleTexts(funds.findViewById(R.id.rv_funds));
        // 116 of goods + 10 freight + 5 loading - 2 off for paying online
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("红富士苹果", "￥129.0", "￥0.0")));
        assertFalse(rows.contains(unpaid.get("orderNo")));
        // The balance equals the paid order's 129 alone, shown with two decimals where the rows
        // show one.
        waitFor("the balance", () -> "￥129.00".equals(text(funds, R.id.tv_balance)));
    }
}
