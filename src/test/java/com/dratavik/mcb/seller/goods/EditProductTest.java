/*
 * Opens the off-shelf product 海南香蕉 (goods id 31) from the seller's home via the detail screen's
 * edit button. It checks that the editor loads the product's title, category, templates, origin
 * and price. It then checks that saving with a blank title is refused and leaves the backend row
 * untouched.
 */
package com.dratavik.mcb.seller.goods;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.goods.activity.AddNewProductActivity;
import com.dratavik.mcb.seller.goods.activity.MerchantProductDetailActivity;

import org.junit.Test;

/** Editing: the product's fields are loaded; saving with the title emptied shows the code's toast. */
public class EditProductTest extends SellerGoodsTestSupport {

    @Test
    public void editLoadsTheProductAndSavingWithoutATitleIsRefused() {
        MainActivity main = sellerHome();
        waitFor("the goods off shelf", () -> goods(main, 1).contains("海南香蕉"));
        tapInRow(goodsPage(main, 1), R.id.rv_common, "海南香蕉", R.id.tv_operate_1);
        MerchantProductDetailActivity detail = next(main, MerchantProductDetailActivity.class);
        waitFor("the detail", () -> "海南香蕉".equals(text(detail, R.id.tv_productTitle)));
        click(detail, R.id.mb_edit);
        AddNewProductActivity edit = next(detail, AddNewProductActivity.class);
        // The price line is the last value to appear, so waiting for it means the product's data
        // has loaded.
        waitFor("the product", () -> "36.0元/箱".equals(text(edit, R.id.tv_price)));
        assertEquals("编辑商品|海南香蕉|水果|同城配送免运费|免装卸费|海南省 海口市 秀英区", text(edit, R.id.tv_title) + "|" + text(edit, R.id.et_title)
                + "|" + text(edit, R.id.tv_classify) + "|" + text(edit, R.id.tv_freight_name) + "|" + text(edit, R.id.tv_loading_fee) + "|" + text(edit, R.id.tv_placeOfOrigin));

        // A single space counts as an empty title, so the title check trims before testing.
        type(edit, R.id.et_title, " ");
        click(edit, R.id.btn_save);
        assertEquals("请输入商品标题", lastToast());
        // The refused save must not reach the backend: id 31 keeps its title.
        assertEquals("海南香蕉", BackendServer.find("goods", "id", 31).get("title"));
    }
}
