/*
 * Drives the seller's credit contract list. Each test opens it as seller01 from 我的, acts on a
 * contract row found by its number, confirms where a dialog asks, and waits for the success toast.
 * It then checks both the row's status label and the contract's numeric state in BackendServer.
 * The last test switches to buyer01's session to see the same states from the buyer's side.
 * Helpers such as session, mine, row, tap, dialog and contract come from CreditTestSupport.
 */
package com.dratavik.mcb.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.CreditTestSupport;
import com.dratavik.mcb.buyer.creditbuy.activity.CreditBuyManageActivity;
import com.dratavik.mcb.seller.creditbuy.activity.CreditBuyMerchantActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The seller's credit contracts — agree, refuse, sign, confirm repayment, remind, terminate. */
public class CreditBuyMerchantTest extends CreditTestSupport {

    /** The seller's 我的 → 赊购合同, with the contract's row on the shown page. */
    private static CreditBuyMerchantActivity contractsOfShop(String purchaseNo) {
        session("seller01", 1);
        MainActivity main = mine();
        click(main, R.id.card_credit_buy_contract);
        CreditBuyMerchantActivity contracts = next(main, CreditBuyMerchantActivity.class);
        // Returns only once the wanted contract's row is on the shown page.
        waitFor("the contracts", () -> row(contracts, purchaseNo) != null);
        return contracts;
    }

    /** Taps the row's button, then "确定" in the confirm dialog, and waits for the answer. */
    private static void confirmed(CreditBuyMerchantActivity contracts, String purchaseNo, String label) {
        // Clearing the toasts first matters because every action shows the same "操作成功" text;
        // without it, a toast left by an earlier action would end the wait at once.
        ShadowToast.reset();
        tap(contracts, purchaseNo, label);
        // Each of these actions asks for confirmation, and only tv_confirm sends the request.
        tap(dialog(), R.id.tv_confirm);
        waitFor(label, () -> "操作成功".equals(lastToast()));
    }

    private static String state(CreditBuyMerchantActivity contracts, String purchaseNo) {
        // The status label of the row holding that contract number.
        return text(row(contracts, purchaseNo).findViewById(R.id.tv_credit_status));
    }

    private static String text(android.view.View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void sellerAgreesToAnApplicationAndSigns() {
        CreditBuyMerchantActivity contracts = contractsOfShop("CP202612100002");
        assertEquals("待同意", state(contracts, "CP202612100002"));
        confirmed(contracts, "CP202612100002", "同意");
        waitFor("the agreed contract", () -> "待签署".equals(state(contracts, "CP202612100002")));
        // Agreeing moves contract 2 from 待同意 to state 3, shown as 待签署; asLong reads the stored
        // value as a long and falls back to 0.
        assertEquals(3L, BackendServer.asLong(contract(2).get("state"), 0));

        tap(contracts, "CP202612100002", "签署协议");
        // The signing dialog loads the contract in a web view, so the test waits until the dialog
        // is showing and the web view exists before confirming.
        waitFor("the contract", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.webview) != null);
        tap(dialog(), R.id.tv_confirm);
        waitFor("the signed contract", () -> "待用户签署".equals(state(contracts, "CP202612100002")));
        // The seller's signature gives state 7, shown as 待用户签署, which means the contract is
        // waiting for the buyer to sign.
        assertEquals(7L, BackendServer.asLong(contract(2).get("state"), 0));
    }

    @Test
    public void sellerPicksABuyerSeesTheDebtAndReminds() {
        CreditBuyMerchantActivity contracts = contractsOfShop("CP202612010001");
        click(contracts, R.id.ll_buyer_select);
        waitFor("the buyers", () -> visibleTexts(contracts.findViewById(R.id.rv_buyer_list)).contains("买家小王"));
        tapRow(contracts.getWindow().getDecorView(), R.id.rv_buyer_list, "买家小王");
        // Picking a buyer shows that buyer's debt, 500.00元 here.
        waitFor("the buyer's debt", () -> "500.00元".equals(text(contracts.findViewById(R.id.tv_debt_money))));

        tap(contracts, "CP202612010001", "提醒还款");
        waitFor("the reminder", () -> "提醒成功".equals(lastToast()));
        Map<String, Object> message = BackendServer.find("sysMessages", "title", "还款提醒");
        // Joining both fields as "userId|purchaseId" checks them in one assertion: the reminder
        // goes to user 1 for contract 1.
        assertEquals("1|1", BackendServer.text(message.get("userId")) + "|" + BackendServer.text(message.get("purchaseId")));
    }

    @Test
    public void sellerConfirmsRepaymentTerminatesAndRefusesAndTheBuyerSeesIt() {
        CreditBuyMerchantActivity contracts = contractsOfShop("CP202611200004");
        confirmed(contracts, "CP202611200004", "确认还款");
        // Once the repayment is confirmed, the row offers 中断协议.
        waitFor("the repaid contract", () -> withText(row(contracts, "CP202611200004"), "中断协议") != null);
        // A confirmed repayment clears both useMoney and cashRepaymentMoney to 0.
        assertEquals("0|0", BackendServer.text(contract(4).get("useMoney")) + "|" + BackendServer.text(contract(4).get("cashRepaymentMoney")));
        confirmed(contracts, "CP202611200004", "中断协议");
        confirmed(contracts, "CP202612100002", "拒绝");
        waitFor("the new states", () -> "已作废".equals(state(contracts, "CP202611200004")) && "已拒绝".equals(state(contracts, "CP202612100002")));
        // Terminating contract 4 gives state 2 (已作废), and refusing contract 2 gives state 5 (已拒绝).
        assertEquals("2|5", BackendServer.text(contract(4).get("state")) + "|" + BackendServer.text(contract(2).get("state")));

        // The buyer's contract list must show the states the seller set.
        session("buyer01", 0);
        CreditBuyManageActivity buyer = contracts("CP202611200004");
        assertTrue(visibleTexts(row(buyer, "CP202611200004")).contains("已作废"));
        assertTrue(visibleTexts(row(buyer, "CP202612100002")).contains("已拒绝"));
    }
}
