/*
 * On the seller's home tab, unshelves the on-sale 山东大白菜 (goods id 2) and checks the backend
 * records it as off shelf. It then deletes the product from the off-shelf page and checks the
 * backend row is gone. The off-shelf page is refreshed by hand in between, because it does not
 * reload after an action on the other page.
 */
package com.dratavik.mcb.seller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;

import org.junit.Test;

/** The seller's home tab lists goods on sale and off shelf; unshelve, delete. */
public class MerchantHomeTest extends SellerGoodsTestSupport {

    @Test
    public void unshelvingMovesGoodsToTheOffShelfListAndDeletingRemovesThem() {
        MainActivity main = sellerHome();
        waitFor("the goods on sale", () -> goods(main, 0).contains("山东大白菜") && goods(main, 0).contains("红富士苹果"));
        waitFor("the goods off shelf", () -> goods(main, 1).contains("海南香蕉"));

        tapInRow(goodsPage(main, 0), R.id.rv_common, "山东大白菜", R.id.tv_operate_2);
        waitFor("the goods gone from sale", () -> !goods(main, 0).contains("山东大白菜"));
        // The backend stores appState as a long, so it is compared with 0L; 0 means off shelf.
        assertEquals(0L, BackendServer.find("goods", "id", 2).get("appState"));

        refresh(main, 1);
        waitFor("the goods off shelf", () -> goods(main, 1).contains("山东大白菜"));

        tapInRow(goodsPage(main, 1), R.id.rv_common, "山东大白菜", R.id.tv_delete);
        inDialog("确定");
        waitFor("the goods deleted", () -> !goods(main, 1).contains("山东大白菜"));
        assertNull(BackendServer.find("goods", "id", 2));
        // Deleting removes only the one product: 海南香蕉 stays on the off-shelf page.
        assertFalse(goods(main, 1).isEmpty());
    }
}
