/*
 * Drives the buyer's order screens against BackendServer's tables. Helpers open a checkout or an
 * order detail with the extras the app passes. Each test then changes or reads order and contract
 * rows and checks both the screens and what the server stored. Dialog answers, tab switches and
 * taps end by idling the main looper, so posted work has run before the next check. Tests that
 * need a later state (paid, shipped, picked up) set it on the order row and reopen the detail,
 * which loads the server's current state.
 */
package com.dratavik.mcb.buyer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.evaluation.activity.EvaluationAddActivity;
import com.dratavik.mcb.common.order.activity.OrderDetailActivity;
import com.dratavik.mcb.common.order.activity.OrderManageActivity;
import com.dratavik.mcb.common.order.activity.OrderSettlementActivity;
import com.dratavik.mcb.common.order.activity.ViewQrCodeActivity;
import com.dratavik.mcb.view.dialog.UploadCertificateDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import per.wsj.library.AndRatingBar;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 25–29: the buyer's orders: lists, detail actions, paying online or offline, evaluation. */
public class OrderTest extends OrderTestSupport {

    /** The detail of the order as the list opens it (a new screen shows the server's state now). */
    private static OrderDetailActivity reopen(Map<String, Object> order, String shows) {
        // The extra is an int, so the order's id goes through asLong (0 if absent) and is
        // narrowed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("ID", (int) BackendServer.asLong(order.get("id"), 0));
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        // The detail fills in only after its request answers, so this waits for the status text
        // the caller expects rather than returning at once.
        waitFor(shows, () -> texts(detail).contains(shows));
        return detail;
    }

    /**
     * Clicks the button with that text in the most recently shown dialog, then idles the main
     * looper so the click's follow-up work runs before the caller checks anything.
     */
    private static void answer(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The state comes back as text, so the tests compare it with strings: "1" after cancelling,
     * "4" after pickup and "100" after evaluating.
     */
    private static String state(Map<String, Object> order) {
        return BackendServer.text(order.get("orderState"));
    }

    /** The texts of one status tab (inner pager) of the cash (0) or credit (1) orders. */
    private static List<String> tab(OrderManageActivity orders, int kind, int status) {
        // A ViewPager keeps neighbouring pages attached as children. The page on screen is
        // therefore the direct child whose left edge equals the pager's scroll offset, not a fixed
        // index.
        ViewPager kinds = orders.findViewById(R.id.vp_order1);
        // Switching without smooth scrolling and then idling makes the scroll offset final before
        // the shown page is looked up.
        kinds.setCurrentItem(kind, false);
        shadowOf(Looper.getMainLooper()).idle();
        View shown = find(kinds, v -> v.getParent() == kinds && v.getLeft() == kinds.getScrollX());
        ViewPager pager = shown.findViewById(R.id.vp_order2);
        pager.setCurrentItem(status, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX());
        // An empty list when no page lines up, so waitFor callers keep polling instead of failing
        // on null.
        return page == null ? Collections.emptyList() : visibleTexts(page);
    }

    /** The seeded contract in force with the shop: a line of 10000, 300 of it used. */
    private static Map<String, Object> creditLine() {
        // Tests keep this map from before checkout and read its useMoney afterwards to see how
        // much credit an order took.
        return BackendServer.find("purchases", "id", 1);
    }

    /** Types the credit amount for the (only) shop at checkout and ticks its credit box. */
    private static void useCredit(OrderSettlementActivity checkout, String money) {
        // Buy-now puts a single shop at checkout, so its row is the list's first child.
        View shop = ((RecyclerView) checkout.findViewById(R.id.rv_shop)).getChildAt(0);
        // The amount field opens an input dialog, where the amount is typed and confirmed before
        // the credit box is ticked.
        tap(shop.findViewById(R.id.tv_credit_money_use));
        Dialog amount = ShadowDialog.getLatestDialog();
        ((TextView) amount.findViewById(R.id.et_input)).setText(money);
        amount.findViewById(R.id.tv_confirm).performClick();
        tap(shop.findViewById(R.id.cb_use_credit));
    }

    @Test
    public void ordersShowUnderTheirCashOrCreditTabAndStatus() {
        loginBuyer();
        // A cash order of two units comes first, so the tabs below have one order of each kind to
        // tell apart.
        orderNow(1, 2, "微信支付");
        String cash = (String) lastOrder().get("orderNo");
        Map<String, Object> contract = creditLine();
        OrderSettlementActivity checkout = checkoutNow(1, 1);
        // One unit comes to 73 in all, so 73 of credit covers it and leaves ￥0.00 to pay; the
        // contract's used amount goes from 300 to 373.
        useCredit(checkout, "73");
        assertEquals("￥0.00", text(checkout, R.id.tv_actual_payment));
        click(checkout, R.id.btn_settlement);
        next(checkout, OrderDetailActivity.class);
        Map<String, Object> order = lastOrder();
        String credit = (String) order.get("orderNo");
        assertEquals(73.0, order.get("purchaseMoney"));
        assertEquals(373.0, contract.get("useMoney"));

        MainActivity main = openTab("我的");
        tapRow(main.getWindow().getDecorView(), R.id.rv_myOrder, "现金订单");
        OrderManageActivity orders = next(main, OrderManageActivity.class);
        // Kind 0 is cash and status 0 is all; the credit order must not appear there, and the
        // reverse check follows on the credit tab.
        waitFor("all cash orders", () -> tab(orders, 0, 0).contains(cash));
        assertFalse(tab(orders, 0, 0).contains(credit));
        // Status tab 1 differs by kind: the unpaid cash order shows with cancel and pay buttons,
        // while the credit order shows as awaiting confirmation and is absent from tab 2.
        waitFor("the cash orders to pay", () -> tab(orders, 0, 1).containsAll(List.of(cash, "待付款", "取消订单", "去支付")));
        waitFor("all credit orders", () -> tab(orders, 1, 0).contains(credit));
        assertFalse(tab(orders, 1, 0).contains(cash));
        waitFor("the credit orders to ship", () -> tab(orders, 1, 1).containsAll(List.of(credit, "订单待确认")));
        assertFalse(tab(orders, 1, 2).contains(credit));
    }

    @Test
    public void buyerChangesTheCreditUsedOnACreditOrderStillToPay() {
        loginBuyer();
        Map<String, Object> contract = creditLine();
        OrderSettlementActivity checkout = checkoutNow(1, 1);
        // 30 of credit on a 73 order leaves 43 to pay.
        useCredit(checkout, "30");
        click(checkout, R.id.btn_settlement);
        OrderDetailActivity detail = next(checkout, OrderDetailActivity.class);
        waitFor("the credit order", () -> texts(detail).contains("订单未付款"));
        Map<String, Object> order = lastOrder();
        assertEquals(43.0, order.get("payMoney"));

        // The credit row opens an edit dialog. 80 is refused with a toast because it exceeds the
        // 73 total, and the same dialog takes the retry with 50.
        click(detail, R.id.ll_credit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_newPrice)).setText("80");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("信用额度不能大于总金额", lastToast());
        ((TextView) dialog.findViewById(R.id.et_newPrice)).setText("50");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("the new credit", () -> texts(detail).contains("￥50.00"));
        // 73 - 50 of credit; no online discount once credit is used
        assertEquals(23.0, order.get("payMoney"));
        // 300 + 50: the new credit replaces the earlier 30 on the contract rather than adding to
        // it.
        assertEquals(350.0, contract.get("useMoney"));
    }

    @Test
    public void buyerCancelsAnUnpaidOrder() {
        loginBuyer();
        // An unpaid online order offers cancel on its first operate button, and the confirmation
        // dialog is answered yes.
        OrderDetailActivity detail = orderNow(1, 1, "微信支付");
        assertEquals("取消订单", text(detail, R.id.btn_operate1));
        click(detail, R.id.btn_operate1);
        answer("是");
        waitFor("the cancelled order", () -> texts(detail).contains("订单已取消"));
        assertEquals("1", state(lastOrder()));
    }

    @Test
    public void unpaidOnlineOrderIsCancelledAfterItsHourToPay() {
        loginBuyer();
        orderNow(1, 1, "微信支付");
        Map<String, Object> order = lastOrder();
        // Backdating the creation time by 3,700,000 ms (61 min 40 s, just past an hour) makes the
        // reopened detail show the order cancelled; the row's state is then 1.
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3_700_000L)));
        reopen(order, "订单已取消");
        assertEquals("1", state(order));
    }

    @Test
    public void buyerRemindsDeliveryAsksShortWeightRefundAndConfirmsPickup() {
        loginBuyer();
        orderNow(1, 2, "微信支付");
        Map<String, Object> order = lastOrder();
        // Marking the row paid with state 21 makes the reopened detail wait for shipment. Its
        // operate button then sends a reminder, and the row's remindNum becomes 1.
        order.put("isPay", true);
        order.put("orderState", 21L);
        OrderDetailActivity paid = reopen(order, "等待卖家发货");
        click(paid, R.id.btn_operate);
        waitFor("the reminder", () -> "提醒成功".equals(lastToast()));
        assertEquals("1", BackendServer.text(order.get("remindNum")));

        order.put("orderState", 3L); // the seller ships it
        OrderDetailActivity shipped = reopen(order, "卖家已发货");
        // On a shipped order the first operate button opens the refund dialog. 200 is refused as
        // more than was paid; 8.5 is accepted and stored as refundMoney.
        click(shipped, R.id.btn_operate1);
        Dialog refund = ShadowDialog.getLatestDialog();
        ((TextView) refund.findViewById(R.id.et_price)).setText("200");
        refund.findViewById(R.id.tv_confirm).performClick();
        assertEquals("退款金额大于支付金额", lastToast());
        ((TextView) refund.findViewById(R.id.et_price)).setText("8.5");
        refund.findViewById(R.id.tv_confirm).performClick();
        waitFor("the refund", () -> Boolean.TRUE.equals(order.get("isRefund")));
        assertEquals(8.5, order.get("refundMoney"));

        // The detail reloads after the refund. Only then does the main button read 确认取货, and
        // tapping it moves the order to state 4, shown as 待评价.
        waitFor("the reload", () -> "确认取货".equals(text(shipped, R.id.btn_operate)));
        click(shipped, R.id.btn_operate);
        waitFor("the picked-up order", () -> texts(shipped).contains("待评价"));
        assertEquals("4", state(order));
    }

    @Test
    public void payingOnlineEndsUnpaidWithTheAppsFailureHandling() {
        loginBuyer();
        OrderDetailActivity detail = orderNow(1, 1, "微信支付");
        // The first pay tap gives the order a payment number, but isPay stays false; settle lets
        // that request finish.
        click(detail, R.id.btn_pay);
        settle();
        assertTrue(lastOrder().get("payNo") != null);
        assertEquals(false, lastOrder().get("isPay"));

        // Choosing the other pay method changes the button text. Paying again ends in the 支付失败
        // toast: payType changes on the row, but the order stays unpaid in state 0.
        tapRow(detail.getWindow().getDecorView(), R.id.rv_payType, "支付宝支付");
        assertEquals("去付款", text(detail, R.id.btn_pay));
        click(detail, R.id.btn_pay);
        waitFor("the pay answer", () -> "支付失败".equals(lastToast()));
        Map<String, Object> order = lastOrder();
        assertEquals("Alipay", order.get("payType"));
        assertEquals(false, order.get("isPay"));
        assertEquals("0", state(order));
    }

    @Test
    public void offlineTransferShowsShopCodesAndUploadsTheVoucher() {
        // Offline transfer needs the audited buyer. The seller gets one collection code, so the
        // code screen's list has exactly one row.
        loginAuditedBuyer();
        BackendServer.find("users", "account", "seller01").put("qrCodeCollectionList", Collections.singletonList("http://127.0.0.1/oss/qr1.png"));
        OrderDetailActivity detail = orderNow(1, 1, "线下转账");
        waitFor("the cash order", () -> texts(detail).contains("待确认收款"));
        click(detail, R.id.btn_qrCode);
        ViewQrCodeActivity codes = next(detail, ViewQrCodeActivity.class);
        waitFor("the shop's code", () -> ((RecyclerView) codes.findViewById(R.id.rv_qr_code)).getChildCount() == 1);

        // The voucher dialog needs a photo first, and the wait holds until the upload sets its
        // certificate. 70 is refused and 73 accepted; the order then holds that certificate, with
        // one file stored.
        click(detail, R.id.btn_certificate);
        UploadCertificateDialog dialog = (UploadCertificateDialog) ShadowDialog.getLatestDialog();
        pickPhoto(detail, dialog.findViewById(R.id.iv_offlinePayVoucher));
        waitFor("the upload", () -> dialog.getCertificate() != null);
        ((TextView) dialog.findViewById(R.id.et_newPrice)).setText("70");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("付款金额不对", lastToast());
        // 58 + 10 + 5, no online discount
        ((TextView) dialog.findViewById(R.id.et_newPrice)).setText("73");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("the voucher", () -> "上传付款凭证成功".equals(lastToast()));
        Map<String, Object> order = lastOrder();
        assertEquals(dialog.getCertificate(), order.get("offlinePayVoucher"));
        assertEquals(1, BackendServer.storedFiles().size());

        // A fresh detail prefills the dialog's amount with the 73 already sent, formatted to two
        // decimals.
        OrderDetailActivity again = reopen(order, "待确认收款");
        click(again, R.id.btn_certificate);
        assertEquals("73.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_newPrice)).getText().toString());
    }

    @Test
    public void buyerEvaluatesAPickedUpOrder() {
        loginBuyer();
        orderNow(1, 1, "微信支付");
        Map<String, Object> order = lastOrder();
        order.put("isPay", true);
        // A paid order in state 4 shows as awaiting evaluation, where the first operate button
        // opens the evaluation screen.
        order.put("orderState", 4L);
        OrderDetailActivity detail = reopen(order, "待评价");
        click(detail, R.id.btn_operate1);
        EvaluationAddActivity evaluation = next(detail, EvaluationAddActivity.class);
        AndRatingBar stars = evaluation.findViewById(R.id.andRatingBar);
        stars.setRating(4);
        type(evaluation, R.id.et_input, "苹果很甜，下次还买");
        RecyclerView images = evaluation.findViewById(R.id.rv_images);
        // Picking a photo through the list's first item grows the adapter to two items.
        pickPhoto(evaluation, images.getChildAt(0));
        waitFor("the photo", () -> images.getAdapter().getItemCount() == 2);
        click(evaluation, R.id.btn_submit);
        waitFor("the evaluation", () -> "发布成功".equals(lastToast()));

        // This evaluation is stored as index 1 of goodsComments. Its score is compared with the
        // bar's progress times its step size, not with the literal 4.
        Map<String, Object> comment = BackendServer.table("goodsComments").get(1);
        assertEquals("苹果很甜，下次还买", comment.get("content"));
        assertEquals((double) (stars.getProgress() * stars.getStepSize()), comment.get("score"));
        assertTrue(BackendServer.text(comment.get("image")).endsWith(".jpg"));
        // After the evaluation is published, the order's state is 100.
        assertEquals("100", state(order));
    }
}
