/*
 * Drives the seller's order-for-a-buyer flow through the real screens against the in-process
 * BackendServer and checks both what the screens show and what the backend stores.
 * selectGoodsForBuyer walks from the 订单 tab through buyer, car and pickup choice to the goods
 * list. addToCart fills the seller's cart, which the backend keeps under userId "helper2", and
 * checks it against the spec sheet. The tests then settle that cart: one edits prices and a weight
 * and follows the order to the buyer's cash-order list, one clears a quantity, and one empties the
 * cart from a second goods screen before confirming.
 */
package com.dratavik.mcb.seller.callbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.order.activity.OrderManageActivity;
import com.dratavik.mcb.seller.callbuy.activity.CallBuyActivity;
import com.dratavik.mcb.seller.callbuy.activity.CallBuySettlementActivity;
import com.dratavik.mcb.seller.callbuy.activity.SelectBuyerActivity;
import com.dratavik.mcb.seller.callbuy.activity.SelectCarActivity;
import com.dratavik.mcb.seller.callbuy.activity.SelectGoodsActivity;
import com.dratavik.mcb.seller.callbuy.activity.SelectPickUpActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The seller places an order for a buyer (订单 → 帮买家下单), which the buyer then sees. */
public class CallBuyTest extends CallBuyTestSupport {

    /** 订单 → 帮买家下单 with 买家小王 and the car 京A12345, the pickup point chosen, on 选择商品. */
    private static SelectGoodsActivity selectGoodsForBuyer() {
        MainActivity main = loginOnTab("seller01", true, "订单");
        tap(withText(main.getWindow().getDecorView(), "帮买家下单"));
        CallBuyActivity callBuy = next(main, CallBuyActivity.class);
        click(callBuy, R.id.ll_select_user);
        // Each chooser is opened for a result, so it hands its choice back to the screen that
        // opened it.
        SelectBuyerActivity buyers = nextForResult(callBuy, SelectBuyerActivity.class);
        waitFor("the buyers", () -> rows(buyers, R.id.rv_user).contains("买家小王"));
        tapRow(buyers, R.id.rv_user, "买家小王");
        SelectCarActivity cars = nextForResult(buyers, SelectCarActivity.class);
        waitFor("the buyer's cars", () -> rows(cars, R.id.rv_car).contains("京A12345"));
        tapRow(cars, R.id.rv_car, "京A12345");
        // Picking a car row only marks it; tv_right confirms the choice and closes the car list.
        click(cars, R.id.tv_right);
        // The screens must close in this order, car list first and then buyer list, so each result
        // reaches its opener and the buyer and car end up on callBuy.
        returnTo(buyers, cars);
        returnTo(callBuy, buyers);
        click(callBuy, R.id.ll_select_pickup);
        SelectPickUpActivity pickups = nextForResult(callBuy, SelectPickUpActivity.class);
        waitFor("the pickup points", () -> rows(pickups, R.id.rv_pick_up).contains("李师傅"));
        tapRow(pickups, R.id.rv_pick_up, "李师傅");
        returnTo(callBuy, pickups);
        // The pickup row was found by the person's name 李师傅, but callBuy shows the point's own
        // name, so both choices are checked on the page before goods are picked.
        assertTrue(texts(callBuy).containsAll(Arrays.asList("买家小王", "京A12345", "新发地市场北门自提点")));
        click(callBuy, R.id.btn_select_goods);
        SelectGoodsActivity goods = next(callBuy, SelectGoodsActivity.class);
        waitFor("the shop's goods", () -> rows(goods, R.id.rv_right).containsAll(Arrays.asList("红富士苹果", "山东大白菜")));
        return goods;
    }

    /**
     * 选规格 on the goods' row, the spec picked, more taps on + if asked, then 加入购物车; waits for the
     * cart badge. The helper's cart gets the quantity that the sheet showed.
     */
    private static void addToCart(SelectGoodsActivity goods, String title, String spec, int more, String badge) {
        tapIn(goods, R.id.rv_right, title, R.id.tv_specification);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("the specs", () -> visibleTexts(dialog.getWindow().getDecorView()).contains(spec));
        tap(row(dialog.getWindow().getDecorView(), R.id.rv_type, spec));
        for (int i = 0; i < more; i++) {
            tap(dialog.findViewById(R.id.iv_add));
        }
        // The quantity is read before 加入购物车, while the sheet is still open; afterwards the dialog
        // may already be gone.
        String shown = ((TextView) dialog.findViewById(R.id.tv_buyNum)).getText().toString();
        tap(dialog.findViewById(R.id.mb_addCar));
        // The badge counts cart lines, not pieces, so it reads "1" after the first product and "2"
        // after the second, whatever the quantities.
        waitFor("the cart", () -> badge.equals(text(goods, R.id.tv_badge)));
        List<Map<String, Object>> cart = BackendServer.filter("shopCar", "userId", "helper2");
        // The newest cart row is taken as the one just added, so this relies on the backend
        // appending rows in order.
        assertEquals(shown, BackendServer.text(cart.get(cart.size() - 1).get("num")));
    }

    /** The texts of the shown page of the buyer's orders (cash orders, 全部). */
    private static List<String> cashOrders(OrderManageActivity orders) {
        // Only the pager that is on screen counts, so another vp_order2 that is not shown is
        // ignored.
        View pager = find(orders.getWindow().getDecorView(), v -> v.getId() == R.id.vp_order2 && v.isShown());
        // The current page is the pager child whose left edge equals the pager's scroll offset. If
        // the pager or that page is not there yet, the result is an empty list, so waitFor keeps
        // polling instead of failing on null.
        View page = pager == null ? null : find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX());
        return page == null ? Arrays.asList() : visibleTexts(page);
    }

    @Test
    public void sellerOrdersTwoGoodsAtChangedPriceAndWeightForABuyerWhoSeesIt() {
        SelectGoodsActivity goods = selectGoodsForBuyer();
        // One extra tap on + gives 2 boxes, and the sheet's line shows ￥116.00, so each box costs
        // 58.
        addToCart(goods, "红富士苹果", "一级果 10斤/箱", 1, "1");
        addToCart(goods, "山东大白菜", "整棵 约3斤", 0, "2");
        click(goods, R.id.btn_settlement);
        CallBuySettlementActivity settle = next(goods, CallBuySettlementActivity.class);
        // The cabbage line shows ￥13.50 at the default quantity.
        waitFor("the goods", () -> rows(settle, R.id.rv_settlement_goods).containsAll(Arrays.asList("红富士苹果", "￥116.00", "山东大白菜", "￥13.50")));

        tapIn(settle, R.id.rv_settlement_goods, "红富士苹果", R.id.tv_edit_price);
        enter(R.id.et_newPrice, "55");
        // With a new unit price of 55, the same 2 boxes give ￥110.00 (2 × 55), which confirms the
        // quantity was kept.
        waitFor("the apples' price", () -> rows(settle, R.id.rv_settlement_goods).contains("￥110.00"));
        tapIn(settle, R.id.rv_settlement_goods, "山东大白菜", R.id.tv_edit_price);
        enter(R.id.et_newPrice, "5");
        // The cabbage line becomes price × weight. Price 5 gives ￥15.00, which implies a weight of
        // 3.
        waitFor("the cabbage's price", () -> rows(settle, R.id.rv_settlement_goods).contains("￥15.00"));
        tapIn(settle, R.id.rv_settlement_goods, "山东大白菜", R.id.tv_edit_price1);
        enter(R.id.et_newPrice, "2.5");
        // tv_edit_price1 edits the weight. A weight of 2.5 at price 5 gives ￥12.50, so the price
        // set just before was kept.
        waitFor("the cabbage's weight", () -> rows(settle, R.id.rv_settlement_goods).contains("￥12.50"));
        settle();
        // The lines now sum to 122.50 (110.00 + 12.50). The total of 132.50 is 10.00 more, and the
        // buyer's page below shows both figures.
        assertEquals("￥132.50", text(settle, R.id.tv_total_price));

        click(settle, R.id.btn_confirm_settlement);
        // Success means the toast, and both the settlement screen and the goods screen closing.
        waitFor("the order", () -> "创建成功".equals(lastToast()) && settle.isFinishing() && goods.isFinishing());
        Map<String, Object> order = lastOrder();
        // The order row's four fields are joined with | so one assertion checks them together; the
        // total is stored as 132.5.
        assertEquals("1|2|1|132.5", BackendServer.text(order.get("userId")) + "|" + BackendServer.text(order.get("orderType"))
                + "|" + BackendServer.text(order.get("haveMoneyOrder")) + "|" + BackendServer.text(order.get("totalMoney")));
        // Placing the order empties the helper's cart.
        assertTrue(BackendServer.filter("shopCar", "userId", "helper2").isEmpty());

        MainActivity main = loginOnTab("buyer01", false, "我的");
        tapRow(main.getWindow().getDecorView(), R.id.rv_myOrder, "现金订单");
        OrderManageActivity orders = next(main, OrderManageActivity.class);
        // The order number is taken from the backend row, so the buyer's list is matched against
        // the order just created and not an older one.
        waitFor("the buyer's order", () -> cashOrders(orders).containsAll(Arrays.asList((String) order.get("orderNo"),
                "红富士苹果", "￥110.00", "山东大白菜", "￥12.50", "商品总价：￥122.50   合计：￥132.50", "待付款")));
    }

    @Test
    public void clearingAQuantityInTheSettlementKeepsTheLine() {
        SelectGoodsActivity goods = selectGoodsForBuyer();
        addToCart(goods, "红富士苹果", "一级果 10斤/箱", 1, "1");
        click(goods, R.id.btn_settlement);
        CallBuySettlementActivity settle = next(goods, CallBuySettlementActivity.class);
        waitFor("the goods", () -> rows(settle, R.id.rv_settlement_goods).contains("红富士苹果"));
        tapIn(settle, R.id.rv_settlement_goods, "红富士苹果", R.id.tv_buyNum);
        // Clearing the field and confirming must neither drop the line from the list nor delete
        // its cart row.
        enter(R.id.et_input, "");
        settle();
        assertTrue(rows(settle, R.id.rv_settlement_goods).contains("红富士苹果"));
        assertEquals(1, BackendServer.filter("shopCar", "userId", "helper2").size());
    }

    @Test
    public void settlingWithTheHelperCartEmptiedShowsTheCodesToast() {
        SelectGoodsActivity goods = selectGoodsForBuyer();
        // a spec sold in steps of 5: the helper orders by one
        addToCart(goods, "红富士苹果", "二级果 10斤/箱", 0, "1");
        click(goods, R.id.btn_settlement);
        CallBuySettlementActivity settle = next(goods, CallBuySettlementActivity.class);
        waitFor("the goods", () -> rows(settle, R.id.rv_settlement_goods).contains("红富士苹果"));

        // ll_add_goods opens a second goods screen on the same helper cart, which already holds
        // the one line.
        click(settle, R.id.ll_add_goods);
        SelectGoodsActivity more = next(settle, SelectGoodsActivity.class);
        waitFor("the cart", () -> "1".equals(text(more, R.id.tv_badge)));
        click(more, R.id.iv_shop_car);
        // Reducing the only line's quantity removes the line from the cart, and the screen answers
        // 删除成功.
        tapIn(more, R.id.rv_shopCar, "红富士苹果", R.id.iv_reduce);
        waitFor("the line removed", () -> "删除成功".equals(lastToast()) && !rows(more, R.id.rv_shopCar).contains("红富士苹果"));
        click(more, R.id.iv_back);
        // Going back updates the settlement list from the emptied cart.
        waitFor("the emptied list", () -> !rows(settle, R.id.rv_settlement_goods).contains("红富士苹果"));

        click(settle, R.id.btn_confirm_settlement);
        // Confirming with no goods gives 请选择商品 and the screen stays open.
        assertEquals("请选择商品", lastToast());
        assertFalse(settle.isFinishing());
    }
}
