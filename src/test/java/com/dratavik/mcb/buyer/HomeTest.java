/*
 * Checks the buyer's home tab against the seeded backend: what a guest sees, how a chosen city is
 * saved on the server and in the application, how a home category jumps to the classify tab, and
 * how a failed category load recovers through its retry view. The city test works on the picker
 * dialog that Robolectric's ShadowDialog records. onScreen reads whichever classify page the pager
 * currently shows.
 */
package com.dratavik.mcb.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import android.widget.NumberPicker;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The buyer's home tab and the city; a home category opens the classify tab on it. */
public class HomeTest extends BuyerTestSupport {

    @Test
    public void guestSeesBannersCategoriesGoodsAndShops() {
        MainActivity main = openHome();
        List<String> texts = texts(main);
        assertTrue(texts.containsAll(Arrays.asList("新发地苹果到货充足，批发价平稳", "水果", "蔬菜", "红富士苹果", "￥58.0", "箱",
                "山东大白菜", "棵", "张记水果批发")));
        // Exactly two goods are recommended, so this count fails if rows are duplicated or extra
        // rows are added.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_recommend_goods)).getAdapter().getItemCount());
    }

    @Test
    public void buyerChoosesCityAndItIsStored() {
        loginBuyer();
        MainActivity main = openHome();
        // The logged-in buyer starts with 北京市 as the shown city.
        assertEquals("北京市", text(main, R.id.tv_location));
        click(main, R.id.ll_address);
        waitFor("the city picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();

        // The save is awaited on the first users row; its cityId is compared through toString, so
        // the stored number type does not matter.
        waitFor("the city saved", () -> BackendServer.table("users").get(0).get("cityId").toString().equals("2"));
        assertEquals("上海市", text(main, R.id.tv_location));
        assertEquals(2, MyBaseApplication.getInstance().getCityBean().getId());
        // The home lists must reload for city 2, and the apples must disappear from them.
        waitFor("the goods of the new city", () -> !texts(main).contains("红富士苹果"));
    }

    @Test
    public void homeCategoryOpensItsGoodsInTheClassifyTab() {
        MainActivity main = openHome();
        tapRow(main.getWindow().getDecorView(), R.id.rv_classify, "蔬菜");
        waitFor("the category's goods", () -> onScreen(main).containsAll(Arrays.asList("山东大白菜", "棵")));
        assertFalse(onScreen(main).contains("红富士苹果"));
    }

    @Test
    public void aFailedCategoryLoadShowsTheErrorPageAndItsRetryLoadsTheTabs() {
        MainActivity main = openHome();
        // The category list endpoint fails only inside this block, so the first load of the tab
        // lands on the error view, and the retry after the block runs against a working endpoint.
        failing("goods_cls/getLevel01GoodsClsList", () -> {
            main.showTab("分类");
            waitFor("the error page", () -> visibleTexts(main.findViewById(R.id.fl_content)).contains("加载失败，点击重试"));
        });
        ((View) withText(main.findViewById(R.id.fl_content), "加载失败，点击重试").getParent()).performClick();
        // The click went to the parent of the retry text, and after it the category tabs,
        // including 蔬菜, must load.
        waitFor("the category tabs", () -> visibleTexts(main.findViewById(R.id.fl_content)).contains("蔬菜"));
    }

    /**
     * Follows the pager's current item, so the check reads the page the category tap moved to and
     * not a fixed index.
     */
    private static List<String> onScreen(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_classify);
        return page(main, R.id.vp_classify, pager.getCurrentItem());
    }
}
