/*
 * Adds a new product end to end. Opening the add screen makes the backend create a pre-created
 * goods record. The test then fills in title, category, two templates, origin, two images, details
 * and two specs, and saves. The saved row and its specs are checked in the backend. The product is
 * then shelved from the seller's off-shelf page, and finally a freshly logged-in buyer finds it by
 * search.
 */
package com.dratavik.mcb.seller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.buyer.goods.activity.GoodsSearchActivity;
import com.dratavik.mcb.seller.goods.activity.AddNewProductActivity;
import com.dratavik.mcb.seller.goods.activity.SelectClassifyActivity;
import com.dratavik.mcb.seller.goods.activity.SetPriceActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 38 and 39: a new product with its category, templates, origin, images and two priced specs, shelved and found by a buyer. */
public class AddNewProductTest extends SellerGoodsTestSupport {

    @Test
    public void newProductIsSavedShelvedAndFoundByABuyer() {
        MainActivity main = sellerHome();
        click(main, R.id.iv_load_product);
        AddNewProductActivity add = next(main, AddNewProductActivity.class);
        // Editing goes on only once the backend holds the pre-created record, which is what the
        // save below writes to.
        waitFor("the new product's id", () -> BackendServer.find("goods", "isPreCreate", 1) != null);
        settle();
        // tv_title reads 上架商品 here, while the same screen reads 编辑商品 when it opens an existing
        // product.
        assertEquals("上架商品", text(add, R.id.tv_title));

        type(add, R.id.et_title, "云南沃柑");
        click(add, R.id.ll_set_classify);
        SelectClassifyActivity classify = next(add, SelectClassifyActivity.class);
        waitFor("the categories", () -> visibleTexts(classify.findViewById(R.id.rv_classify)).contains("水果"));
        // Leaving the category screen via tv_right carries the chosen 水果 back to the add screen.
        tapRow(classify.getWindow().getDecorView(), R.id.rv_classify, "水果");
        click(classify, R.id.tv_right);
        assertEquals("水果", text(add, R.id.tv_classify));
        pickTemplate(add, R.id.ll_set_freight_template, "同城配送免运费");
        pickTemplate(add, R.id.ll_loading_fee, "免装卸费");
        click(add, R.id.ll_set_place_origin);
        // The origin dialog is confirmed without changes. The origin saved, 北京市 北京市 东城区, is what
        // it offers by default.
        inDialog("确定");
        upload(add, R.id.rv_top_images);
        upload(add, R.id.rv_images);
        type(add, R.id.et_text_content, "果肉饱满");

        click(add, R.id.ll_set_price);
        SetPriceActivity price = next(add, SetPriceActivity.class);
        addSpec(price, "箱", "88", "100");
        addSpec(price, "斤", "4.5", "500");
        // The wait is for the second spec's price. The first spec's row was already awaited inside
        // addSpec.
        waitFor("the specs", () -> visibleTexts(price.findViewById(R.id.rv_price)).contains("售价：4.5"));
        click(price, R.id.iv_back);

        click(add, R.id.btn_save);
        waitFor("saved", () -> add.isFinishing() && "保存成功".equals(lastToast()));
        Map<String, Object> goods = BackendServer.find("goods", "title", "云南沃柑");
        // goodsClsId 1 goes with the 水果 picked above. The three fields are joined with | so one
        // assertion checks them together.
        assertEquals("1|北京市 北京市 东城区|果肉饱满", goods.get("goodsClsId") + "|" + goods.get("placeOfOrigin") + "|" + goods.get("details"));
        // Each addSpec call stored its own spec row, so the new product has exactly two.
        assertEquals(2, BackendServer.filter("goodsSpecs", "goodId", goods.get("id")).size());

        // A newly saved product lands on the off-shelf page (index 1), not on the on-sale page.
        waitFor("the new product off shelf", () -> goods(main, 1).contains("云南沃柑"));
        // On the off-shelf page, tv_operate_2 shelves the product.
        tapInRow(goodsPage(main, 1), R.id.rv_common, "云南沃柑", R.id.tv_operate_2);
        waitFor("the product gone from the off-shelf list", () -> !goods(main, 1).contains("云南沃柑"));
        // The on-sale page does not reload after an action on the other page, so it is refreshed
        // by hand.
        refresh(main, 0);
        waitFor("the product on sale", () -> goods(main, 0).contains("云南沃柑"));

        // Clearing the user bean logs the seller out, so the buyer's login starts from no session.
        MyBaseApplication.getInstance().setUserBean(null);
        loginBuyer();
        GoodsSearchActivity search = open(GoodsSearchActivity.class);
        type(search, R.id.et_search, "沃柑");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the buyer finds it", () -> page(search, R.id.vp_search, 0).contains("云南沃柑"));
    }

    /** A photo from the gallery for the grid's add slot, uploaded. */
    private static void upload(AddNewProductActivity add, int gridId) {
        RecyclerView grid = add.findViewById(gridId);
        // Child 0 of the grid is the slot that opens the gallery.
        pickPhoto(add, grid.getChildAt(0));
        // Two items means the uploaded photo is in the grid next to the add slot, so the wait ends
        // only once the upload has come back.
        waitFor("the upload", () -> grid.getAdapter().getItemCount() == 2);
    }

    /** Taps the row of the template dialog the row opens, then closes the dialog. */
    private static void pickTemplate(AddNewProductActivity add, int rowId, String name) {
        click(add, rowId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both template rows open a dialog with the same list id, so one helper serves the freight
        // and the loading-fee templates.
        waitFor(name, () -> visibleTexts(dialog.findViewById(R.id.rv_freight_template_dialog)).contains(name));
        tapRow(dialog.getWindow().getDecorView(), R.id.rv_freight_template_dialog, name);
        // Choosing a row does not close the dialog; it is cancelled here, and the chosen name must
        // still show on the add screen.
        dialog.cancel();
        assertTrue(visibleTexts(add.getWindow().getDecorView()).contains(name));
    }

    /** "添加新规格": the unit, price and stock, then "确定". */
    private static void addSpec(SetPriceActivity price, String unit, String money, String stock) {
        // Letting the screen settle first makes sure the previous spec's dialog is gone before the
        // next add.
        settle();
        click(price, R.id.btn_add_new_price);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("the units", () -> visibleTexts(dialog.findViewById(R.id.rv_unit)).contains(unit));
        tapRow(dialog.getWindow().getDecorView(), R.id.rv_unit, unit);
        ((TextView) dialog.findViewById(R.id.et_price)).setText(money);
        ((TextView) dialog.findViewById(R.id.et_stock)).setText(stock);
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("the spec", () -> visibleTexts(price.findViewById(R.id.rv_price)).contains("规格：" + unit));
    }
}
