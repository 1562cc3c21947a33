/*
 * Exercises the cart tab, and the cart screen opened from a product detail: changing quantities,
 * the total and unit count of the selection, deleting lines, the settlement guards, and typed
 * quantities that must follow a spec's step. Each test logs in as a buyer and seeds rows with
 * putInCart. It then works the row buttons through tapInRow and checks both the texts on screen
 * and the shopCar table.
 */
package com.dratavik.mcb.buyer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.activity.ProductDetailActivity;
import com.dratavik.mcb.buyer.shopcar.activity.ShopCarActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The cart tab lists what was added, quantities change, totals follow, lines are deleted. */
public class CartTest extends OrderTestSupport {

    @Test
    public void quantitiesChangeTotalsFollowAndLinesAreDeleted() {
        loginBuyer();
        putInCart(1, 2);
        putInCart(3, 4);
        MainActivity main = openTab("购物车");
        // The line totals follow from the seeds: spec 1 at 58 x 2 gives 116, and spec 3 at 4.5 a 斤
        // x 3 斤 x 4 gives 54.
        waitFor("the cart", () -> texts(main).containsAll(Arrays.asList("红富士苹果", "￥116.00", "山东大白菜", "￥54.00")));

        tapInRow(main.getWindow().getDecorView(), R.id.srv_shopCarChild, "红富士苹果", R.id.iv_add);
        // One add takes the apples from 2 to 3, so the line becomes 58 x 3 = 174 and the row's num
        // becomes 3.
        waitFor("the new quantity", () -> texts(main).contains("￥174.00"));
        assertEquals("3", BackendServer.text(BackendServer.find("shopCar", "goodsSpecsId", 1).get("num")));
        settle(); // the cart reloads twice after a change (its own call and its ADDCAR event)

        // the total: 58 x 3 apples, and 4.5 x 4 cabbages of 3 斤 each (sold by weight)
        tap(main.findViewById(R.id.cb_select_all));
        // Select-all sums both lines, 174 + 54 = 228, and the button counts units, 3 + 4 = 7.
        assertEquals("￥228.00", text(main, R.id.tv_countPrice));
        assertEquals("结算 (7)", text(main, R.id.btn_settlement));

        tapInRow(main.getWindow().getDecorView(), R.id.srv_shopCarChild, "山东大白菜", R.id.iv_delete);
        waitFor("the line gone", () -> !texts(main).contains("山东大白菜"));
        // Deleting must also remove the row on the server, leaving only the apples.
        assertEquals(1, BackendServer.table("shopCar").size());
        assertTrue(texts(main).contains("红富士苹果"));
    }

    @Test
    public void settlingNeedsSomethingChosen() {
        loginBuyer();
        putInCart(1, 2);
        MainActivity main = openTab("购物车");
        waitFor("the cart", () -> texts(main).contains("红富士苹果"));
        click(main, R.id.btn_settlement);
        // With nothing selected, settlement is refused with the pick-goods toast.
        assertEquals("请勾选商品", lastToast());

        tapInRow(main.getWindow().getDecorView(), R.id.srv_shopCarChild, "红富士苹果", R.id.iv_delete);
        waitFor("the empty cart", () -> !texts(main).contains("红富士苹果"));
        // Sleeps about 0.9 s inside waitFor so that the settlement button's repeat-click guard
        // lets the second click through.
        waitFor("anti-shake", () -> { try { Thread.sleep(900); } catch (InterruptedException e) { } return true; });
        click(main, R.id.btn_settlement);
        // Once the cart is empty, the refusal changes to the nothing-to-settle toast.
        assertEquals("当前没有可以结算的商品", lastToast());
        // Neither click may create an order beyond the single seeded one.
        assertFalse(BackendServer.table("orders").size() > 1);
    }

    @Test
    public void typedQuantityMustBeAMultipleOfTheLadder() {
        loginBuyer();
        putInCart(2, 10);
        MainActivity main = openTab("购物车");
        // Spec 2 at 45 x 10 shows 450.
        waitFor("the cart", () -> texts(main).contains("￥450.00"));
        typeQuantity(main, "12");
        assertEquals("只能输入5的倍数", lastToast());
        // The refused 12 falls back to one step of 5, so the line drops to 45 x 5 = 225.
        waitFor("one step", () -> texts(main).contains("￥225.00"));
        typeQuantity(main, "15");
        // 15 is a multiple of 5 and is kept as typed: 45 x 15 = 675.
        waitFor("the typed quantity", () -> texts(main).contains("￥675.00"));
        assertEquals("15", BackendServer.text(BackendServer.table("shopCar").get(0).get("num")));
    }

    /**
     * Taps the quantity of the apple row, fills the input dialog, confirms it, and then calls
     * settle so the cart's reloads finish before the caller checks anything.
     */
    private static void typeQuantity(MainActivity main, String value) {
        tapInRow(main.getWindow().getDecorView(), R.id.srv_shopCarChild, "红富士苹果", R.id.tv_buyNum);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText(value);
        input.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void productDetailOpensTheCartScreen() {
        loginBuyer();
        putInCart(1, 2);
        MainActivity main = openHome();
        tapRow(main.getWindow().getDecorView(), R.id.rv_recommend_goods, "红富士苹果");
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        click(detail, R.id.ll_shopCar);
        ShopCarActivity cart = next(detail, ShopCarActivity.class);
        waitFor("the cart", () -> texts(cart).containsAll(Arrays.asList("红富士苹果", "￥116.00")));
        tapInRow(cart.getWindow().getDecorView(), R.id.srv_shopCarChild, "红富士苹果", R.id.iv_delete);
        waitFor("the line gone", () -> !texts(cart).contains("红富士苹果"));
        // The cart screen confirms the removal with the 删除 toast.
        assertEquals("删除", lastToast());
        assertTrue(BackendServer.table("shopCar").isEmpty());
    }
}
