/*
 * Opens the off-shelf 海南香蕉 (goods id 31) from the seller's home and edits its only spec's price
 * from 36.0 to 32.5 on the price screen. It pulls the detail screen to refresh so the new price
 * shows there, then shelves the product from the detail screen. The backend state and the on-sale
 * list are checked at the end.
 */
package com.dratavik.mcb.seller.goods;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.goods.activity.MerchantProductDetailActivity;
import com.dratavik.mcb.seller.goods.activity.SetPriceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 39 and 40: the seller's product detail; its price edited on the price screen, then shelved. */
public class MerchantProductDetailTest extends SellerGoodsTestSupport {

    @Test
    public void editedPriceShowsOnTheDetailAndTheProductIsShelvedFromIt() {
        MainActivity main = sellerHome();
        waitFor("the goods off shelf", () -> goods(main, 1).contains("海南香蕉"));
        tapRow(goodsPage(main, 1), R.id.rv_common, "海南香蕉");
        MerchantProductDetailActivity detail = next(main, MerchantProductDetailActivity.class);
        waitFor("the detail", () -> "￥36.00".equals(text(detail, R.id.tv_Price)));
        // The button names the action it performs: 上架 while the product is off shelf, 下架 once it
        // is on sale.
        assertEquals("上架", text(detail, R.id.mb_off_shelf));

        click(detail, R.id.ll_specification);
        SetPriceActivity price = next(detail, SetPriceActivity.class);
        waitFor("the specs", () -> visibleTexts(price.findViewById(R.id.rv_price)).contains("售价：36.0"));
        tapRow(price.getWindow().getDecorView(), R.id.rv_price, "售价：36.0");
        // Tapping the spec row opens its editor. The wait also needs et_price, so the tap's dialog
        // is the one used and not an earlier one.
        waitFor("the spec's editor", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_price) != null);
        Dialog editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.et_price)).setText("32.5");
        editor.findViewById(R.id.tv_confirm).performClick();
        waitFor("the new price", () -> visibleTexts(price.findViewById(R.id.rv_price)).contains("售价：32.5"));
        click(price, R.id.iv_back);

        ((SmartRefreshLayout) detail.findViewById(R.id.mainSmartRefresh)).autoRefresh();
        // The detail screen does not reload when the price screen closes, so it is pulled to
        // refresh above.
        waitFor("the new price on the detail", () -> "￥32.50".equals(text(detail, R.id.tv_Price)));
        click(detail, R.id.mb_off_shelf);
        waitFor("shelved", () -> "下架".equals(text(detail, R.id.mb_off_shelf)));
        // appState 1 means on sale, and the spec keeps its unit 箱 after the price edit.
        assertEquals("1|箱", BackendServer.find("goods", "id", 31).get("appState") + "|" + BackendServer.find("goodsSpecs", "id", 31).get("unit"));
        waitFor("the product on sale", () -> goods(main, 0).contains("海南香蕉"));
    }
}
