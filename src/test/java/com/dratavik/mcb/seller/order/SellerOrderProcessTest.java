/*
 * Drives a buyer's order through the seller's handling and checks, after each step, what the
 * buyer's detail screen shows. One test takes an offline-transfer order through receipt,
 * confirmation and shipping, ending with state 3, isPay true and a pickup message. The other
 * lowers a paid order's goods weight on the detail screen, confirms the order and uploads a refund
 * voucher for the difference. The two private helpers read whatever dialog Robolectric saw last,
 * so they must be called right after the tap that opens a dialog.
 */
package com.dratavik.mcb.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.order.activity.MerchantOrderDetailActivity;
import com.dratavik.mcb.view.dialog.ChangeTKDialog;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The seller processes a buyer's order: cash receipt, confirmation, shipping, less weight, refund voucher. */
public class SellerOrderProcessTest extends SellerOrderTestSupport {

    /**
     * Robolectric's most recent dialog, so this must be read right after the tap that opens one.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types the amount into the latest dialog and confirms it. */
    private static void enter(String amount) {
        ((TextView) dialog().findViewById(R.id.et_newPrice)).setText(amount);
        tap(dialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void cashOrderIsReceivedConfirmedAndShippedAndTheBuyerSeesEach() {
        loginAuditedBuyer();
        orderNow(1, 1, "线下转账");
        Map<String, Object> order = lastOrder();
        order.put("offlinePayVoucher", "http://127.0.0.1/oss/pay.jpg"); // the buyer's transfer voucher

        MainActivity main = sellerOrders();
        RecyclerView all = list(main, 0, 0);
        // Each wait calls row again on every poll instead of keeping a view, so it sees the list
        // as reloaded after the action, until the next step's button is there.
        tapButton(row(all, order), "确认收款");
        // 73 is the received amount typed into the receipt dialog.
        enter("73");
        waitFor("the received order", () -> withText(row(all, order), "确认订单") != null);
        buyerSees(order, "订单待确认");

        tapButton(row(all, order), "确认订单");
        waitFor("the confirmed order", () -> withText(row(all, order), "发货") != null);
        buyerSees(order, "等待卖家发货");

        tapButton(row(all, order), "发货");
        waitFor("the shipped order", () -> withText(row(all, order), "待取货") != null);
        buyerSees(order, "卖家已发货");
        // State and payment flag are joined so one assertion reports both.
        assertEquals("3|true", BackendServer.text(order.get("orderState")) + "|" + order.get("isPay"));
        assertNotNull(BackendServer.find("sysMessages", "content", "您的订单" + order.get("orderNo") + "已发货，请及时取货"));
    }

    @Test
    public void lessWeightLowersTheTotalAndTheRefundVoucherUploads() {
        // 2 heads of cabbage of 3 斤 at 4.50 per 斤 (27.00), freight 10, loading 5; paid online with the 2.00 discount
        Map<String, Object> order = paidOrder(3, 2);
        assertEquals(40.0, order.get("payMoney"));

        MainActivity main = sellerOrders();
        tap(row(list(main, 0, 0), order));
        MerchantOrderDetailActivity detail = next(main, MerchantOrderDetailActivity.class);
        RecyclerView goods = detail.findViewById(R.id.rv_goods);
        waitFor("the goods", () -> goods.getChildCount() == 1 && goods.getChildAt(0).findViewById(R.id.tv_edit_num1).isShown());
        tap(goods.getChildAt(0).findViewById(R.id.tv_edit_num1));
        enter("4");
        // ￥33.00 is 7.00 under the 40.00 paid, and the refund dialog below shows that 7.00 as its
        // original price.
        waitFor("the new total", () -> "￥33.00".equals(text(detail, R.id.tv_subtotal_money)));
        // The weight typed in is stored on the order's first goods spec.
        assertEquals(4.0, ((Map<?, ?>) ((java.util.List<?>) order.get("orderGoodsSpecsList")).get(0)).get("goodsWeight"));

        // btn_operate confirms the order, and the state text then reads 订单待发货; after that,
        // btn_operate4 opens the refund dialog.
        click(detail, R.id.btn_operate);
        waitFor("the confirmed order", () -> "订单待发货".equals(text(detail, R.id.tv_order_state)));
        click(detail, R.id.btn_operate4);
        ChangeTKDialog refund = (ChangeTKDialog) dialog();
        assertEquals("￥7.00", ((TextView) refund.findViewById(R.id.tv_originPrice)).getText().toString());
        pickPhoto(detail, refund.findViewById(R.id.iv_offlinePayVoucher));
        waitFor("the voucher photo", () -> refund.getCertificate() != null);
        ((TextView) refund.findViewById(R.id.et_newPrice)).setText("7");
        // The refund amount 7 is typed before confirming; the voucher then stored on the order
        // must be the photo the dialog holds.
        tap(refund.findViewById(R.id.tv_confirm));
        waitFor("the upload", () -> "上传退款凭证成功".equals(lastToast()));
        assertEquals(refund.getCertificate(), order.get("offlinePayVoucherBySeller"));
        buyerSees(order, "￥7.00");
    }
}
