package com.dratavik.mcb.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.webkit.WebView;

import backend.BackendServer;

import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.creditbuy.activity.CreditBuyApplyActivity;
import com.dratavik.mcb.buyer.creditbuy.activity.CreditBuyManageActivity;
import com.dratavik.mcb.buyer.creditbuy.activity.CreditChoseMerchantActivity;
import com.dratavik.mcb.buyer.creditbuy.activity.ViewContractActivity;
import com.dratavik.mcb.view.dialog.UploadCertificateDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** Jobs 30–32: apply for credit, the buyer's contracts (cancel, sign with a seal, view), repayment. */
public class CreditBuyTest extends CreditTestSupport {

    /**
     * Writes five bytes into a temporary .jpg file, so the fake picker result points at a file
     * that exists.
     */
    private static File photo() {
        try {
            File photo = File.createTempFile("voucher", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            return photo;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void buyerAppliesForCreditWithTheSeededShopAndCancels() {
        session("buyer01", 0);
        CreditBuyManageActivity manage = contracts("CP202612100002");
        click(manage, R.id.tv_right);
        CreditBuyApplyActivity apply = next(manage, CreditBuyApplyActivity.class);

        click(apply, R.id.ll_chose_merchant);
        CreditChoseMerchantActivity chooser = next(apply, CreditChoseMerchantActivity.class);
        waitFor("the shops", () -> texts(chooser).contains("张记水果批发"));
        tapRow(chooser.getWindow().getDecorView(), R.id.rv_merchant, "张记水果批发");
        // Robolectric does not deliver results by itself, so the chooser's result is paired with
        // the request apply started and handed back here.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent,
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("张记水果批发", text(apply, R.id.tv_seller));

        click(apply, R.id.rb_credit_apply_5k);
        type(apply, R.id.et_seal, "30");
        click(apply, R.id.btn_apply);
        // The 5k amount and the 30 entered in et_seal are not enough; the apply button is refused
        // until a validity is chosen.
        assertEquals("请选择发票有效期", lastToast());
        click(apply, R.id.ll_validity);
        // The picker dialog may build its NumberPicker later than it opens, so the test waits for
        // the picker to exist.
        waitFor("the validity picker", () -> dialog() != null && dialog().isShowing() && find(dialog().getWindow().getDecorView(), v -> v instanceof NumberPicker) != null);
        Dialog picker = dialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("6个月", text(apply, R.id.tv_validity));
        click(apply, R.id.btn_apply);
        // The first apply tap only opens a confirmation dialog; "提交申请" there sends the request.
        withText(dialog().getWindow().getDecorView(), "提交申请").performClick();

        waitFor("the application", () -> "已提交申请".equals(lastToast()));
        Map<String, Object> made = contract(5);
        assertEquals(1L, BackendServer.asLong(made.get("state"), 0));
        assertEquals("5000", BackendServer.text(made.get("money")));
        // The stored contract joins the choices: validityMonth 6 from the picker, expireDay 30
        // from et_seal, and shopId 1 for the chosen shop. Money 5000 comes from the 5k option.
        assertEquals("6|30|1", BackendServer.text(made.get("validityMonth")) + "|" + BackendServer.text(made.get("expireDay"))
                + "|" + BackendServer.text(made.get("shopId")));
        String no = BackendServer.text(made.get("purchaseNo"));
        waitFor("the new contract listed", () -> row(manage, no) != null);
        assertTrue(visibleTexts(row(manage, no)).contains("审核中"));

        // Cancelling moves the contract to state 55, and its row changes to "已取消".
        tap(manage, no, "取消申请");
        waitFor("the cancelled contract", () -> row(manage, no) != null && visibleTexts(row(manage, no)).contains("已取消"));
        assertEquals(55L, BackendServer.asLong(contract(5).get("state"), 0));
    }

    @Test
    public void anAmountEditedDownToTenThousandOrLessIsNotKept() {
        session("buyer01", 0);
        CreditBuyManageActivity manage = contracts("CP202612100002");
        click(manage, R.id.tv_right);
        CreditBuyApplyActivity apply = next(manage, CreditBuyApplyActivity.class);
        type(apply, R.id.et_apply_money_amount, "12000");
        // Typing 12000 and then 8000 leaves no amount selected, so applying toasts "请选择金额".
        type(apply, R.id.et_apply_money_amount, "8000");
        click(apply, R.id.btn_apply);
        assertEquals("请选择金额", lastToast());
    }

    @Test
    public void buyerSignsWithANewHandwrittenSealAndTheContractShowsBothSignatures() {
        session("buyer01", 0);
        CreditBuyManageActivity manage = contracts("CP202612110003");
        tap(manage, "CP202612110003", "签署协议");
        waitFor("the contract", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.webview) != null);
        tap(dialog(), R.id.tv_confirm);
        // Confirming the contract dialog opens the seal dialog, recognised by its tv_upload view.
        waitFor("the seal dialog", () -> dialog().isShowing() && dialog().findViewById(R.id.tv_upload) != null);
        Dialog seal = dialog();
        tap(seal, R.id.tv_confirm);
        // Confirming before any seal exists is refused with a toast.
        assertEquals("请先上传印章", lastToast());
        tap(seal, R.id.tv_upload);
        withText(dialog().getWindow().getDecorView(), "手写生成").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pad = dialog();
        View signature = pad.findViewById(R.id.signature);
        // One stroke from (20,30) through (120,90) to (200,60), with events at t, t+50 and t+90
        // ms, gives the pad a drawing to save.
        long t = SystemClock.uptimeMillis();
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 30, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 90, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 200, 60, 0));
        tap(pad, R.id.tv_confirm);
        waitFor("the new seal shown", () -> ((ImageView) seal.findViewById(R.id.iv_seal)).getDrawable() != null);
        // The drawn seal is stored on the buyer's user row as a PNG data URL.
        assertTrue(BackendServer.text(BackendServer.find("users", "account", "buyer01").get("seal")).startsWith("data:image/png;base64,"));

        tap(seal, R.id.tv_confirm);
        waitFor("the signed contract", () -> row(manage, "CP202612110003") != null
                && visibleTexts(row(manage, "CP202612110003")).contains("进行中"));
        // Signing moves contract 3 to state 4, and its row changes to "进行中".
        assertEquals(4L, BackendServer.asLong(contract(3).get("state"), 0));

        tap(manage, "CP202612110003", "查看合同");
        ViewContractActivity view = next(manage, ViewContractActivity.class);
        WebView web = view.findViewById(R.id.webview);
        waitFor("the contract text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The contract HTML must hold the buyer's seal image and the shop's signed text; html is
        // the assert message on failure.
        assertTrue(html, html.contains("甲方签章：<img src=\"data:image/png;base64,") && html.contains("乙方签章：张记水果批发（已签署）"));
    }

    @Test
    public void subAccountIsRefusedSigning() {
        // The sub-account is a copy of buyer01 with a new id, its own account name, parentId 1 and
        // isChild true.
        Map<String, Object> child = BackendServer.copy(BackendServer.find("users", "account", "buyer01"), "token");
        child.put("id", BackendServer.nextId("users"));
        child.put("account", "buyer01a");
        child.put("parentId", 1);
        child.put("isChild", true);
        BackendServer.table("users").add(child);
        session("buyer01a", 0);
        CreditBuyManageActivity manage = contracts("CP202612110003");
        tap(manage, "CP202612110003", "签署协议");
        assertEquals("子账号不可签署协议", lastToast());
        settle();
        // The refusal leaves contract 3 in its previous state, 7.
        assertEquals(7L, BackendServer.asLong(contract(3).get("state"), 0));
    }

    @Test
    public void aContractPastItsEndHasExpired() {
        // Setting cancelTime is enough for the list to show the contract as expired (已到期) without
        // "去还款", and its state becomes 8.
        contract(1).put("cancelTime", "2026-01-01 00:00:00");
        session("buyer01", 0);
        CreditBuyManageActivity manage = contracts("CP202612010001");
        assertTrue(visibleTexts(row(manage, "CP202612010001")).containsAll(Arrays.asList("已到期", "到期时间")));
        assertFalse(visibleTexts(row(manage, "CP202612010001")).contains("去还款"));
        assertEquals(8L, BackendServer.asLong(contract(1).get("state"), 0));
    }

    @Test
    public void repaymentOnlineEndsUnpaidAndAnOfflineVoucherAwaitsTheShop() {
        session("buyer01", 0);
        CreditBuyManageActivity manage = contracts("CP202612010001");
        tap(manage, "CP202612010001", "去还款");
        Dialog pay = dialog();
        tapRow(pay.getWindow().getDecorView(), R.id.rv_payType, "支付宝支付");
        ((EditText) pay.findViewById(R.id.et_price)).setText("300");
        tap(pay, R.id.btn_ok);
        // The online attempt ends with "支付失败", yet useMoney on contract 1 reads 300 afterwards.
        waitFor("the Alipay answer", () -> "支付失败".equals(lastToast()));
        assertEquals("300", BackendServer.text(contract(1).get("useMoney")));

        tap(manage, "CP202612010001", "去还款");
        pay = dialog();
        tapRow(pay.getWindow().getDecorView(), R.id.rv_payType, "线下转账");
        ((EditText) pay.findViewById(R.id.et_price)).setText("300");
        tap(pay, R.id.btn_ok);
        Dialog voucher = dialog();
        ((EditText) voucher.findViewById(R.id.et_newPrice)).setText("300");
        tap(voucher, R.id.tv_confirm);
        // The offline voucher dialog refuses to confirm until a voucher image is attached.
        assertEquals("请上传付款凭证", lastToast());
        tap(voucher, R.id.iv_offlinePayVoucher);
        // tv_text1 is the gallery entry of the photo menu, and the resulting picker request is
        // answered with the temp file.
        tap(dialog(), R.id.tv_text1);
        Intent picker = shadowOf(manage).getNextStartedActivityForResult().intent;
        shadowOf(manage).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // Confirming must wait until the upload has produced a certificate in the dialog.
        waitFor("the voucher uploaded", () -> ((UploadCertificateDialog) voucher).getCertificate() != null);
        tap(voucher, R.id.tv_confirm);

        waitFor("the repayment", () -> "还款成功".equals(lastToast()));
        Map<String, Object> paid = contract(1);
        // After the offline repayment, useMoney and cashRepaymentMoney both read 300, and the
        // voucher field names the first file the backend stored.
        assertEquals("300|300", BackendServer.text(paid.get("useMoney")) + "|" + BackendServer.text(paid.get("cashRepaymentMoney")));
        assertTrue(BackendServer.text(paid.get("offlinePayVoucher")).contains(BackendServer.storedFiles().get(0)));
    }
}
