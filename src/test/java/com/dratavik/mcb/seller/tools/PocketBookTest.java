/*
 * Walks the pocket book from 我的: four step screens build a new entry, the truck popup filters the
 * list to it, and its detail screen deletes it. The rows helper reads the list only while it is
 * shown, since an empty page takes its place otherwise. Each result is checked on screen and also
 * in the backend's bookKeepings table.
 */
package com.dratavik.mcb.seller.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.pocketbook.activity.AddPocketBook1Activity;
import com.dratavik.mcb.seller.pocketbook.activity.AddPocketBook2Activity;
import com.dratavik.mcb.seller.pocketbook.activity.AddPocketBook3Activity;
import com.dratavik.mcb.seller.pocketbook.activity.AddPocketBook4Activity;
import com.dratavik.mcb.seller.pocketbook.activity.PocketBookActivity;
import com.dratavik.mcb.seller.pocketbook.activity.PocketDetailActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The pocket book — add an entry in four steps, find it by its truck, open it and delete it. */
public class PocketBookTest extends SellerToolsTestSupport {

    /** The list's rows as shown (none when the empty page stands in for the list). */
    private static List<String> rows(PocketBookActivity book) {
        View list = book.findViewById(R.id.rv_pocket_book);
        return list.isShown() ? visibleTexts(list) : java.util.Collections.emptyList();
    }

    @Test
    public void entryIsAddedInFourStepsFoundByItsTruckOpenedAndDeleted() {
        MainActivity main = mine();
        click(main, R.id.card_pocket_book);
        PocketBookActivity book = next(main, PocketBookActivity.class);
        // The seeded 鲁F12345 entry must show first, so the later truck filter can be seen to hide
        // it.
        waitFor("the seeded entry", () -> rows(book).contains("鲁F12345"));

        click(book, R.id.tv_right);
        AddPocketBook1Activity step1 = next(book, AddPocketBook1Activity.class);
        // The wait holds until the goods row's fields exist before anything is typed into them.
        waitFor("the goods row", () -> step1.findViewById(R.id.et_goodsName) != null);
        type(step1, R.id.et_carNo, "京A99999");
        type(step1, R.id.et_goodsName, "山东大白菜");
        type(step1, R.id.et_goodsLevel, "2");
        type(step1, R.id.et_purchasePrice, "."); // the start of ".5" counts as 0
        type(step1, R.id.et_purchasePrice, "30");
        type(step1, R.id.et_purchaseNum, "10");
        click(step1, R.id.btn_next_step);
        AddPocketBook2Activity step2 = next(step1, AddPocketBook2Activity.class);
        waitFor("the goods row", () -> step2.findViewById(R.id.et_goodsSellPrice) != null);
        // As on the first screen, "." is typed first and then replaced by the real price.
        type(step2, R.id.et_goodsSellPrice, ".");
        type(step2, R.id.et_goodsSellPrice, "40");
        type(step2, R.id.et_goodsSellNum, "8");
        click(step2, R.id.btn_next_step);
        AddPocketBook3Activity step3 = next(step2, AddPocketBook3Activity.class);
        type(step3, R.id.et_enterDoorMoney, "5");
        // et_stopCarMoney gets only ".", which counts as 0, leaving the 5 of et_enterDoorMoney as
        // the only fee.
        type(step3, R.id.et_stopCarMoney, ".");
        click(step3, R.id.btn_next_step);
        AddPocketBook4Activity step4 = next(step3, AddPocketBook4Activity.class);
        assertTrue(texts(step4).containsAll(java.util.Arrays.asList("￥20.0", "15.0"))); // the row's profit, less the fees
        click(step4, R.id.btn_done);
        waitFor("the saved entry", () -> "保存成功".equals(lastToast()) && rows(book).contains("京A99999"));
        // Done closes all four step screens, not just the last one.
        assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing() && step4.isFinishing());
        Map<String, Object> saved = BackendServer.find("bookKeepings", "carNo", "京A99999");
        // 300 is 30 × 10 bought, 320 is 40 × 8 sold, and 15 is their difference of 20 less the 5
        // fee.
        assertEquals("300|320|15", BackendServer.text(saved.get("purchaseMoney")) + "|" + BackendServer.text(saved.get("saleMoney"))
                + "|" + BackendServer.text(saved.get("profitLossMoney")));

        click(book, R.id.ll_trucks);
        // The truck picker is a popup window, reached through Robolectric's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("the trucks", () -> visibleTexts(pop.findViewById(R.id.rv_truck)).contains("京A99999"));
        tapRow(pop, R.id.rv_truck, "京A99999");
        // Picking the new truck hides the seeded entry and keeps the new one.
        waitFor("the truck's entries", () -> !rows(book).contains("鲁F12345") && rows(book).contains("京A99999"));

        // Index 0 opens the new entry, which the filter left in view.
        tapItem(book, R.id.rv_pocket_book, 0);
        PocketDetailActivity detail = next(book, PocketDetailActivity.class);
        waitFor("the entry", () -> texts(detail).contains("山东大白菜"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("京A99999", "￥15.0", "￥5.0")));
        click(detail, R.id.btn_delete);
        // Deleting asks for confirmation in a dialog, which is confirmed here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the deletion", () -> detail.isFinishing() && !rows(book).contains("京A99999"));
        // The saved map is no longer among the table's rows.
        assertFalse(BackendServer.table("bookKeepings").contains(saved));
    }
}
