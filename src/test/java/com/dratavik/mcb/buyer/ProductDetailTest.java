/*
 * Covers the product detail screen for a buyer and for a guest: prices, specs and reviews, the
 * spec sheet with its quantity step, add to cart, buy now, and the banner video. Most tests open
 * the apples from the home recommendations with openApples and then work in the spec dialog that
 * specs opens, read through ShadowDialog's latest dialog. Results are checked on the screen, on
 * the intents Robolectric records as started, and in the backend tables.
 */
package com.dratavik.mcb.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.activity.ProductDetailActivity;
import com.dratavik.mcb.common.evaluation.activity.EvaluationActivity;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.order.activity.OrderSettlementActivity;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 20–22: product detail, spec and quantity, add to cart or buy now, reviews. */
public class ProductDetailTest extends BuyerTestSupport {

    /**
     * Reaches the detail through the home recommendation row and returns only after the product
     * name shows, so callers always get a loaded detail.
     */
    private ProductDetailActivity openApples() {
        MainActivity main = openHome();
        tapRow(main.getWindow().getDecorView(), R.id.rv_recommend_goods, "红富士苹果");
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        waitFor("the detail", () -> texts(detail).contains("红富士苹果"));
        return detail;
    }

    /** Opens the spec dialog with the button and waits for the specs. */
    private Dialog specs(ProductDetailActivity detail, int button) {
        // The dialog is taken right after the click, so the click must open it at once; the wait
        // covers only the specs arriving.
        click(detail, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The second spec's label appearing marks that the spec list has filled.
        waitFor("the specs", () -> visibleTexts(dialog.getWindow().getDecorView()).contains("二级果 10斤/箱"));
        return dialog;
    }

    /**
     * Clicks a view in the dialog and then idles the main looper, so the toasts, dialogs and
     * started activities caused by the click are in place for the asserts that follow.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the quantity as the text shown, so asserts compare strings.
     */
    private static String buyNum(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_buyNum)).getText().toString();
    }

    @Test
    public void detailShowsPriceSpecsAndReviews() {
        ProductDetailActivity detail = openApples();
        // Expects both prices, the stock, the first spec, the origin, the review summary and the
        // shop name on the one screen.
        assertTrue(texts(detail).containsAll(Arrays.asList("￥58.00", "￥68.00", "180", "一级果 10斤/箱", "山东烟台",
                "共1人", "好评度100%", "张记水果批发")));
        // The banner image is found as the first ImageView that has a click listener; tapping it
        // must open the photo viewer.
        find(detail.findViewById(R.id.banner), v -> v instanceof ImageView && v.hasOnClickListeners()).performClick();
        next(detail, PhotoViewActivity.class);

        click(detail, R.id.ll_evaluation);
        EvaluationActivity reviews = next(detail, EvaluationActivity.class);
        waitFor("the reviews", () -> texts(reviews).containsAll(Arrays.asList("买家小王", "很新鲜，个头大")));
    }

    @Test
    public void pricesWithFewCentsKeepTheirLeadingZero() {
        // Seeds discount prices whose cents are below ten, so a format that drops the leading zero
        // would show 58.5 instead of 58.05.
        BackendServer.find("goodsSpecs", "id", 1L).put("discountPrice", 58.05);
        BackendServer.find("goodsSpecs", "id", 2L).put("discountPrice", 45.08);
        ProductDetailActivity detail = openApples();
        assertEquals("￥58.05", text(detail, R.id.tv_Price));
        Dialog chooser = specs(detail, R.id.ll_specification);
        // Picking the second spec must switch the header price to that spec's discount price.
        tapRow(chooser.getWindow().getDecorView(), R.id.rv_type, "二级果 10斤/箱");
        assertEquals("￥45.08", text(detail, R.id.tv_Price));
    }

    @Test
    public void customerServiceTappedWhileTheDetailFailedToLoadDoesNothing() {
        loginBuyer();
        MainActivity main = openHome();
        // The detail request fails for the whole block, so the screen has no product data when
        // customer service is tapped.
        failing("goods/getGoodsDetails", () -> {
            tapRow(main.getWindow().getDecorView(), R.id.rv_recommend_goods, "红富士苹果");
            ProductDetailActivity detail = next(main, ProductDetailActivity.class);
            waitFor("the failed load", () -> "服务繁忙".equals(lastToast()));
            click(detail, R.id.ll_customService);
            // No started activity means the tap was ignored while the detail had not loaded.
            assertEquals(null, shadowOf(detail).getNextStartedActivity());
        });
    }

    @Test
    public void swipingOffTheBannerVideoResetsIt() {
        MainActivity main = openHome();
        tapRow(main.getWindow().getDecorView(), R.id.rv_recommend_goods, "山东大白菜");
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        waitFor("the detail", () -> texts(detail).contains("山东大白菜"));
        Banner banner = detail.findViewById(R.id.banner);
        // isShown keeps only the player on the page actually displayed by the banner.
        View player = find(banner, v -> v instanceof StandardGSYVideoPlayer && v.isShown());
        find(player, v -> v != player && v.hasOnClickListeners()).performClick(); // start (nothing plays here)
        // Nothing can play under Robolectric, so the start click leaves the player in the error
        // state, which the swipe must then reset.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_ERROR, (int) ReflectionHelpers.getField(player, "mCurrentState"));

        banner.setCurrentItem(banner.getCurrentItem() + 1, true); // a swipe on to the image
        // Runs two seconds of main-looper time so the page change and its callbacks complete.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, (int) ReflectionHelpers.getField(player, "mCurrentState"));
    }

    @Test
    public void buyerAddsChosenSpecAndQuantityToCart() {
        loginBuyer();
        ProductDetailActivity detail = openApples();
        Dialog dialog = specs(detail, R.id.mb_detail_addCar);
        tapRow(dialog.getWindow().getDecorView(), R.id.rv_type, "二级果 10斤/箱");
        tap(dialog, R.id.iv_add);
        // The second spec opens at 5 and steps by 5, so one tap on add gives 10.
        assertEquals("10", buyNum(dialog));
        tap(dialog, R.id.mb_addCar);

        // The success toast marks the cart request as finished before the shopCar table is read.
        waitFor("the cart", () -> "加入成功".equals(lastToast()));
        Map<String, Object> row = BackendServer.table("shopCar").get(0);
        assertEquals("2", BackendServer.text(row.get("goodsSpecsId")));
        assertEquals("10", BackendServer.text(row.get("num")));
    }

    @Test
    public void buyNowOpensCheckoutWithSpecAndQuantity() {
        loginBuyer();
        ProductDetailActivity detail = openApples();
        Dialog chooser = specs(detail, R.id.ll_specification);
        tapRow(chooser.getWindow().getDecorView(), R.id.rv_type, "二级果 10斤/箱");
        // Dismissing the chooser keeps the picked spec, and the buy sheet opened next must reopen
        // on it.
        chooser.dismiss();
        Dialog dialog = specs(detail, R.id.mb_buy);
        // One sheet serves both actions; opened from the buy button, its confirm button carries
        // the buy-now label.
        assertEquals("立即购买", ((TextView) dialog.findViewById(R.id.mb_addCar)).getText().toString());
        // the sheet reopens on the spec picked before, with its price and step
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("￥45.00"));
        // It starts at 5, one add makes 10, and that is the NUM extra checked below.
        assertEquals("5", buyNum(dialog));
        tap(dialog, R.id.iv_add);
        tap(dialog, R.id.mb_addCar);

        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderSettlementActivity.class.getName(), checkout.getComponent().getClassName());
        // The started intent carries TYPE 1, the 10 units in NUM and spec id 2 in GOODSSPECSID.
        assertEquals(1, checkout.getIntExtra("TYPE", -1));
        assertEquals(10, checkout.getIntExtra("NUM", -1));
        assertEquals(2, checkout.getIntExtra("GOODSSPECSID", -1));
    }

    @Test
    public void guestWhoAddsToCartIsSentToLogin() {
        ProductDetailActivity detail = openApples();
        // A guest may open the sheet, but confirming it must raise the login toast, start
        // LoginActivity and write no cart row.
        tap(specs(detail, R.id.ll_specification), R.id.mb_addCar);

        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BackendServer.table("shopCar").isEmpty());
    }

    @Test
    public void quantityStepsByTheSpecsLadder() {
        ProductDetailActivity detail = openApples();
        Dialog dialog = specs(detail, R.id.mb_detail_addCar);
        tapRow(dialog.getWindow().getDecorView(), R.id.rv_type, "二级果 10斤/箱");
        // The second spec opens at its minimum of 5, so a reduce is refused with a toast.
        assertEquals("5", buyNum(dialog));
        tap(dialog, R.id.iv_reduce);
        assertEquals("不能再减了", lastToast());
        tap(dialog, R.id.iv_add);
        // Add followed by reduce returns to 5, which shows that each step moves by 5 and not by 1.
        tap(dialog, R.id.iv_reduce);
        assertEquals("5", buyNum(dialog));

        // 12 is not a multiple of 5, so it is refused and the previous 5 is kept; 15 is then
        // accepted as typed.
        typeQuantity(dialog, "12");
        assertEquals("只能输入5的倍数", lastToast());
        assertEquals("5", buyNum(dialog));
        typeQuantity(dialog, "15");
        assertEquals("15", buyNum(dialog));
    }

    /**
     * The quantity tap opens an input dialog that becomes ShadowDialog's latest dialog; its field
     * is filled and confirmed through tap, so the looper runs afterwards.
     */
    private static void typeQuantity(Dialog dialog, String value) {
        tap(dialog, R.id.tv_buyNum);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText(value);
        tap(input, R.id.tv_confirm);
    }
}
