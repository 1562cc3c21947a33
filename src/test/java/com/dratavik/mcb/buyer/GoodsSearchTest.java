/*
 * Drives the buyer's goods screens through the UI and checks them against the seeded backend.
 * Typing in the goods list narrows it, the search screen splits results into a goods page and a
 * shop page and remembers queries, and a shop page splits its goods across category tabs. Each
 * test starts from the home screen, taps through to the next activity, and then polls with waitFor
 * because the lists fill only after backend calls return.
 */
package com.dratavik.mcb.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.activity.GoodsListActivity;
import com.dratavik.mcb.buyer.goods.activity.GoodsSearchActivity;
import com.dratavik.mcb.seller.merchant.activity.EnterpriseQualificationActivity;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The goods list with live search; search goods and shops with history; the shop page. */
public class GoodsSearchTest extends BuyerTestSupport {

    @Test
    public void moreGoodsListFiltersAsTheBuyerTypes() {
        MainActivity main = openHome();
        click(main, R.id.ll_more_goods);
        GoodsListActivity list = next(main, GoodsListActivity.class);
        // Both seeded goods must be listed before filtering, so the apple's later absence shows
        // that the filter worked and not that the list had not loaded yet.
        waitFor("all goods", () -> texts(list).containsAll(Arrays.asList("红富士苹果", "山东大白菜")));

        type(list, R.id.et_search, "白菜");
        waitFor("the filtered list", () -> texts(list).contains("山东大白菜") && !texts(list).contains("红富士苹果"));
        // The filtered cabbage row must still show its unit text, not only its name.
        assertTrue(texts(list).contains("棵"));

        type(list, R.id.et_search, "榴莲");
        // A query that matches nothing must end on the empty-list text with the loading text gone;
        // requiring both keeps the check from passing while the request is still pending.
        waitFor("the empty list", () -> texts(list).contains("暂无数据") && !texts(list).contains("加载中..."));
    }

    @Test
    public void searchFindsGoodsAndShopsByNameAndKeepsHistory() {
        MainActivity main = openHome();
        click(main, R.id.ll_search);
        GoodsSearchActivity search = next(main, GoodsSearchActivity.class);
        // The apple query must put the apples on the goods page, page 0, and leave the shop page,
        // page 1, empty.
        search("苹果", search);
        waitFor("the goods found", () -> page(search, R.id.vp_search, 0).contains("红富士苹果"));
        assertFalse(page(search, R.id.vp_search, 0).contains("山东大白菜"));
        waitFor("no shop", () -> page(search, R.id.vp_search, 1).contains("暂无数据"));
        page(search, R.id.vp_search, 0);

        search("张记", search);
        waitFor("no goods", () -> page(search, R.id.vp_search, 0).contains("暂无数据"));
        waitFor("the shop found", () -> page(search, R.id.vp_search, 1).contains("张记水果批发"));

        GoodsSearchActivity again = open(GoodsSearchActivity.class);
        // A newly opened search screen lists the history newest first, so the second query comes
        // before the first.
        assertEquals(Arrays.asList("张记", "苹果"), visibleTexts(again.findViewById(R.id.rv_history)));
    }

    /**
     * Fills the field and then fires IME_ACTION_SEARCH on it, as the keyboard's search key would.
     */
    private static void search(String text, GoodsSearchActivity search) {
        type(search, R.id.et_search, text);
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void shopPageListsItsGoodsByCategory() {
        MainActivity main = openHome();
        tapRow(main.getWindow().getDecorView(), R.id.rv_recommend_merchant, "张记水果批发");
        MerchantActivity shop = next(main, MerchantActivity.class);
        // Page 0 is the first tab, 全部, so both goods appear there.
        waitFor("the shop's goods", () -> page(shop, R.id.vp_goods, 0).containsAll(Arrays.asList("红富士苹果", "山东大白菜")));
        assertTrue(visibleTexts(shop.findViewById(R.id.tab_layout)).containsAll(Arrays.asList("全部", "水果", "蔬菜")));

        // Page index 2 matches the third tab, the vegetable category, so only the cabbage and its
        // unit may show there.
        waitFor("the vegetables", () -> page(shop, R.id.vp_goods, 2).contains("山东大白菜"));
        assertFalse(page(shop, R.id.vp_goods, 2).contains("红富士苹果"));
        assertTrue(page(shop, R.id.vp_goods, 2).contains("棵"));

        // The qualification link must start EnterpriseQualificationActivity.
        click(shop, R.id.tv_qualification);
        next(shop, EnterpriseQualificationActivity.class);
    }
}
