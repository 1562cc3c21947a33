/*
 * Covers the seller's buyer management and one refund path. The first test adds a buyer found by
 * mobile number, sets a remark through EditActivity, searches by mobile, and deletes a buyer from
 * its swipe menu, checking the list rows and the shopUsers table after each step. The second test
 * places a buyer's order, marks it as paid and shipped, then sends a less-weight refund from the
 * buyer detail page and reads the refund back from that order's map. Helpers such as loginOnTab,
 * rows, row, search and tap come from CallBuyTestSupport.
 */
package com.dratavik.mcb.seller.callbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.activity.EditActivity;
import com.dratavik.mcb.seller.callbuy.activity.BuyerAddActivity;
import com.dratavik.mcb.seller.callbuy.activity.BuyerDetailActivity;
import com.dratavik.mcb.seller.callbuy.activity.BuyerManageActivity;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The seller's buyers — add one found by mobile, give a remark, find by mobile, delete another. */
public class BuyerManageTest extends CallBuyTestSupport {

    /**
     * Finds the shop-buyer link for a user; the delete check relies on this returning null once
     * the link is gone.
     */
    private static Map<String, Object> shopUser(long userId) {
        return BackendServer.find("shopUsers", "userId", userId);
    }

    @Test
    public void sellerAddsRemarksFindsAndDeletesBuyers() {
        MainActivity main = loginOnTab("seller01", true, "我的");
        tapRow(main.getWindow().getDecorView(), R.id.rv_other_manage, "买家管理");
        BuyerManageActivity manage = next(main, BuyerManageActivity.class);
        // rows gives the texts of the list's rows in order, including each remark with its prefix.
        waitFor("the shop's buyers", () -> rows(manage, R.id.srv_buyer).containsAll(Arrays.asList("买家小王", "备注名：老客户", "李记蔬菜")));

        click(manage, R.id.tv_right);
        BuyerAddActivity add = next(manage, BuyerAddActivity.class);
        search(add, R.id.et_search, "13800000092");
        // The search result panel becomes visible only once the lookup by mobile has answered.
        waitFor("the buyer found", () -> add.findViewById(R.id.ll_search_result).getVisibility() == View.VISIBLE);
        assertEquals("赵氏果行", text(add, R.id.tv_buyer_name));
        click(add, R.id.btn_buyer_add);
        waitFor("the buyer added", () -> "操作成功！".equals(lastToast()) && rows(manage, R.id.srv_buyer).contains("赵氏果行"));
        // Adding the buyer links user 92 to shop 1.
        assertEquals(1L, BackendServer.asLong(shopUser(92).get("shopId"), 0));

        tapRow(manage, R.id.srv_buyer, "赵氏果行");
        BuyerDetailActivity detail = next(manage, BuyerDetailActivity.class);
        waitFor("the buyer", () -> "13800000092".equals(text(detail, R.id.tv_buyer_phone)));
        click(detail, R.id.tv_right);
        // The remark editor is opened for a result, and returnTo hands that result back to the
        // detail screen, which saves the remark.
        EditActivity edit = nextForResult(detail, EditActivity.class);
        type(edit, R.id.et_content, "周三送货");
        click(edit, R.id.tv_right);
        returnTo(detail, edit);
        // The remark also shows on the list screen still open behind the detail screen.
        waitFor("the remark", () -> rows(manage, R.id.srv_buyer).contains("备注名：周三送货"));
        assertEquals("周三送货", shopUser(92).get("remark"));

        search(manage, R.id.et_search, "13800000092");
        // The search is done when a buyer with another number has left the list.
        waitFor("the buyer by mobile", () -> !rows(manage, R.id.srv_buyer).contains("买家小王"));
        // The one matching row shows name, remark, mobile and city, in that order.
        assertEquals(Arrays.asList("赵氏果行", "备注名：周三送货", "13800000092", "上海市"), rows(manage, R.id.srv_buyer).subList(0, 4));

        // An empty search brings back the full list.
        search(manage, R.id.et_search, "");
        waitFor("all buyers", () -> rows(manage, R.id.srv_buyer).contains("李记蔬菜"));
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(manage.getWindow().getDecorView(), R.id.srv_buyer, "李记蔬菜");
        // The delete button sits in the row's right swipe menu, so the menu is opened before the
        // label's parent is tapped.
        swiped.smoothOpenRightMenu();
        tap((View) withText(swiped, "删除").getParent());
        waitFor("the buyer deleted", () -> "操作成功！".equals(lastToast()) && !rows(manage, R.id.srv_buyer).contains("李记蔬菜"));
        // The deleted row's link, for user 91, is gone from shopUsers.
        assertNull(shopUser(91));
        // Other buyers stay in the list.
        assertFalse(rows(manage, R.id.srv_buyer).isEmpty());
    }

    @Test
    public void lessWeightRefundOnTheBuyersPageIsSent() {
        loginBuyer();
        orderNow(1, 1, "微信支付");
        // The map is the backend's own order row: the puts below change it directly, and the wait
        // further down sees the refund in it.
        Map<String, Object> order = lastOrder();
        order.put("isPay", true); // paid online and shipped, as the pay channel and 发货 leave it
        order.put("orderState", 3L);
        MainActivity main = loginOnTab("seller01", true, "我的");
        tapRow(main.getWindow().getDecorView(), R.id.rv_other_manage, "买家管理");
        BuyerManageActivity manage = next(main, BuyerManageActivity.class);
        waitFor("the shop's buyers", () -> rows(manage, R.id.srv_buyer).contains("买家小王"));
        tapRow(manage, R.id.srv_buyer, "买家小王");
        BuyerDetailActivity detail = next(manage, BuyerDetailActivity.class);
        String no = BackendServer.text(order.get("orderNo"));
        // The buyer detail lists that buyer's orders by order number.
        waitFor("the order", () -> rows(detail, R.id.rv_order).contains(no));

        // The 少重退款 button inside the row of this order opens the refund dialog.
        tap(withText(row(detail.getWindow().getDecorView(), R.id.rv_order, no), "少重退款"));
        Dialog refund = ShadowDialog.getLatestDialog();
        ((TextView) refund.findViewById(R.id.et_price)).setText("5");
        tap(refund.findViewById(R.id.tv_confirm));
        waitFor("the refund", () -> Boolean.TRUE.equals(order.get("isRefund")));
        // The typed "5" is stored as the double 5.0.
        assertEquals(5.0, order.get("refundMoney"));
        // After the refund the order list reloads, and the row no longer offers a less-weight
        // refund.
        waitFor("the reloaded order", () -> !visibleTexts(row(detail.getWindow().getDecorView(), R.id.rv_order, no)).contains("少重退款"));
    }
}
