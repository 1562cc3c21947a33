/*
 * Walks the buyer checkout from start to finish, and covers its refusals. A cart line is selected,
 * a user car, an invoice title and a pickup point are picked or added through screens opened for
 * result, and the order is submitted. The tests check the new order's money, pay type and cars,
 * what is left in the cart, and the messages to buyer and shop. They also check that a refused
 * submit leaves the orders table at its one seeded row. checkoutNow and orderNow start buy-now
 * from a spec id and a quantity.
 */
package com.dratavik.mcb.buyer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.login.activity.AddInfoOneActivity;
import com.dratavik.mcb.common.me.activity.InvoiceManageActivity;
import com.dratavik.mcb.common.me.activity.PickUpManageActivity;
import com.dratavik.mcb.common.order.activity.OrderDetailActivity;
import com.dratavik.mcb.common.order.activity.OrderSettlementActivity;
import com.dratavik.mcb.seller.callbuy.activity.SelectPickUpActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Checkout from the cart or buy-now, with a user car, an invoice title and the pay method. */
public class CheckoutTest extends OrderTestSupport {

    @Test
    public void cartCheckoutWithNewCarAndInvoiceTitleCreatesTheOrder() {
        loginBuyer();
        putInCart(1, 2);
        putInCart(3, 4);
        MainActivity main = openTab("购物车");
        waitFor("the cart", () -> texts(main).contains("红富士苹果"));
        // Only the apple line is ticked, so the cabbages must still be in the cart after the
        // order.
        tapInRow(main.getWindow().getDecorView(), R.id.srv_shopCarChild, "红富士苹果", R.id.cb_select_child);
        click(main, R.id.btn_settlement);
        OrderSettlementActivity checkout = next(main, OrderSettlementActivity.class);
        waitFor("the checkout", () -> texts(checkout).contains("京A12345"));
        // 58 x 2 + 10 freight + 5 loading = 131 payable.
        assertEquals("￥131.00", text(checkout, R.id.tv_amountsPayable));

        click(checkout, R.id.cl_address);
        // The car list is opened for a result; returnTo later hands the chosen car back to
        // checkout.
        PickUpManageActivity cars = nextForResult(checkout, PickUpManageActivity.class);
        waitFor("the cars", () -> texts(cars).contains("京A12345"));
        click(cars, R.id.tv_right);
        type(cars, R.id.et_name, "赵师傅");
        type(cars, R.id.et_mobile, "13900000002");
        type(cars, R.id.et_car_no, "京C88888");
        click(cars, R.id.btn_save);
        // The new car must be listed before it can be tapped to choose it.
        waitFor("the new car", () -> visibleTexts(cars.findViewById(R.id.rv_pick_up)).contains("京C88888"));
        tapRow(cars.getWindow().getDecorView(), R.id.rv_pick_up, "京C88888");
        returnTo(checkout, cars);
        // The returned car replaces the default car shown on the checkout.
        assertEquals("京C88888", text(checkout, R.id.tv_picker_car_number));

        click(checkout, R.id.ll_invoice);
        InvoiceManageActivity titles = nextForResult(checkout, InvoiceManageActivity.class);
        waitFor("the titles", () -> texts(titles).contains("北京鲜果商贸有限公司"));
        click(titles, R.id.tv_right);
        type(titles, R.id.et_title, "新发地果品店");
        type(titles, R.id.et_duty_paragraph, "92110106MA0000002Y");
        click(titles, R.id.btn_save);
        waitFor("the new title", () -> visibleTexts(titles.findViewById(R.id.rv_invoice)).contains("新发地果品店"));
        tapRow(titles.getWindow().getDecorView(), R.id.rv_invoice, "新发地果品店");
        returnTo(checkout, titles);
        // The need-invoice box is ticked after the title has come back, so the order keeps the
        // chosen title.
        tap(checkout.findViewById(R.id.cb_need_invoice));

        // This is the default pickup point; choosing the car 京B67890 must switch the checkout to
        // the other point.
        assertEquals("新发地市场北门自提点", text(checkout, R.id.tv_pickup_location));
        click(checkout, R.id.ll_pickup_location);
        SelectPickUpActivity points = nextForResult(checkout, SelectPickUpActivity.class);
        waitFor("the pickup points", () -> texts(points).contains("京B67890"));
        tapRow(points.getWindow().getDecorView(), R.id.rv_pick_up, "京B67890");
        returnTo(checkout, points);
        assertEquals("新发地市场南门自提点", text(checkout, R.id.tv_pickup_location));
        type(checkout, R.id.et_remark, "早上取货");

        click(checkout, R.id.btn_settlement);
        OrderDetailActivity detail = next(checkout, OrderDetailActivity.class);
        waitFor("the order", () -> texts(detail).contains("订单未付款"));
        Map<String, Object> order = lastOrder();
        // 58 x 2 apples + freight 10 + loading 5; paying online takes the shop's 2 off
        assertEquals(131.0, order.get("totalMoney"));
        // Paying online with WeChat lowers payMoney to 129 while totalMoney stays at 131.
        assertEquals(129.0, order.get("payMoney"));
        assertTrue(texts(detail).containsAll(List.of("￥131.00", "京C88888", "新发地果品店", "早上取货")));
        assertEquals("京C88888", ((Map<?, ?>) order.get("orderUserCar")).get("carNo"));
        assertEquals("weChat", order.get("payType"));
        assertEquals("京B67890", ((Map<?, ?>) order.get("orderSysCar")).get("carNo"));
        // only the ordered line has left the cart
        assertEquals(1, BackendServer.table("shopCar").size());
        // The line left in the cart is the cabbage spec, id 3.
        assertEquals("3", BackendServer.text(BackendServer.table("shopCar").get(0).get("goodsSpecsId")));
        // the buyer and the shop are told
        assertEquals(order.get("id"), BackendServer.find("sysMessages", "content", "您的订单" + order.get("orderNo") + "已提交，请尽快付款").get("orderId"));
        // The shop's message is addressed to user 2.
        assertEquals(2L, BackendServer.find("sysMessages", "content", "您有新的订单" + order.get("orderNo") + "，请及时处理").get("userId"));
    }

    @Test
    public void orderTotalWeighsGoodsSoldByWeightAndOfflineTransferGetsNoDiscount() {
        loginAuditedBuyer();
        // The audited buyer may pay by offline transfer; spec 3 is bought twice.
        OrderDetailActivity detail = orderNow(3, 2, "线下转账");
        waitFor("the order", () -> texts(detail).contains("待确认收款"));
        Map<String, Object> order = lastOrder();
        // 4.5 a 斤 x 3 斤 a cabbage x 2, + 10 + 5
        assertEquals(27.0, order.get("goodsMoney"));
        assertEquals(42.0, order.get("totalMoney"));
        // Offline transfer gets no discount, so payMoney equals totalMoney.
        assertEquals(42.0, order.get("payMoney"));
        assertEquals("cash", order.get("payType"));
        // Ordering 2 cabbages leaves the spec's allStock at 198.
        assertEquals("198", BackendServer.text(BackendServer.find("goodsSpecs", "id", 3).get("allStock")));
    }

    @Test
    public void offlineTransferNeedsAuditAndEveryOrderNeedsAUserCar() {
        loginBuyer();
        // Clearing all user cars leaves the checkout with no car chosen.
        BackendServer.table("userCars").clear();
        OrderSettlementActivity checkout = checkoutNow(1, 1);
        tapRow(checkout.getWindow().getDecorView(), R.id.rv_payType, "线下转账");
        click(checkout, R.id.btn_settlement);
        // A buyer who is not audited and picks offline transfer is sent to complete their
        // information, and no order is made.
        assertEquals("请完善信息", lastToast());
        next(checkout, AddInfoOneActivity.class);

        tapRow(checkout.getWindow().getDecorView(), R.id.rv_payType, "微信支付");
        click(checkout, R.id.btn_settlement);
        // WeChat passes the audit check, so the missing car is the next refusal.
        assertEquals("请选择用户车辆", lastToast());
        // Still one row, the seeded order, after both refusals.
        assertEquals(1, BackendServer.table("orders").size());
    }

    @Test
    public void needingAnInvoiceWithoutATitleAsksForOne() {
        loginBuyer();
        // With no invoice titles, asking for an invoice has no title to attach, so the submit is
        // refused.
        BackendServer.table("userInvoices").clear();
        OrderSettlementActivity checkout = checkoutNow(1, 1);
        tap(checkout.findViewById(R.id.cb_need_invoice));
        click(checkout, R.id.btn_settlement);
        assertEquals("请选择发票", lastToast());
        assertEquals(1, BackendServer.table("orders").size());
    }
}
