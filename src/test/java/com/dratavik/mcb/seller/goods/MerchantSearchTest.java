/*
 * Runs a seller search for 白菜 from the home tab and checks that only the matching product of the
 * shop is listed, with its stock and weight. It then opens a fresh search screen, which shows the
 * earlier term as the only history entry, so the history outlives the screen that recorded it.
 */
package com.dratavik.mcb.seller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.merchant.activity.MerchantSearchActivity;

import java.util.Collections;

import org.junit.Test;

/** The seller searches the shop's own goods; the search is kept in the history. */
public class MerchantSearchTest extends SellerGoodsTestSupport {

    @Test
    public void searchFindsOwnGoodsAndKeepsTheHistory() {
        MainActivity main = sellerHome();
        click(main, R.id.ll_search);
        MerchantSearchActivity search = next(main, MerchantSearchActivity.class);
        type(search, R.id.et_search, "白菜");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the goods found", () -> visibleTexts(search.findViewById(R.id.rv_search)).contains("山东大白菜"));
        assertFalse(visibleTexts(search.findViewById(R.id.rv_search)).contains("红富士苹果"));
        // The stock shows in the row's own unit, with its weight in brackets.
        assertTrue(visibleTexts(search.findViewById(R.id.rv_search)).contains("200棵(600斤)")); // stock and its weight

        // A new instance is opened instead of reusing the search screen, so the history must come
        // from storage, not from the old screen's state.
        MerchantSearchActivity again = open(MerchantSearchActivity.class);
        assertEquals(Collections.singletonList("白菜"), visibleTexts(again.findViewById(R.id.rv_history)));
    }
}
