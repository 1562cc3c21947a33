/*
 * Drives the seller's 我的 page in MainActivity into EditMerchantInfoActivity and checks both the
 * screens and the in-memory tables of BackendServer. The first test checks that the seeded shop
 * fields appear on the management screen. The second renames the shop through EditActivity and
 * adds a payment code from the image list. It then waits until each change reaches the backend
 * row, the edit screen and the profile that MainActivity holds.
 */
package com.dratavik.mcb.seller.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.me.activity.EditActivity;
import com.dratavik.mcb.common.me.activity.EditMerchantInfoActivity;

import java.util.List;

import org.junit.Test;

/** Jobs 52 (the seller's "我的") and 53 (shop management). */
public class ShopInfoTest extends SellerToolsTestSupport {

    @Test
    public void mineShowsTheShopAndOpensItsManagement() {
        MainActivity main = mine();
        assertTrue(texts(main).contains("seller01"));
        click(main, R.id.rl_user_text_info);
        EditMerchantInfoActivity edit = next(main, EditMerchantInfoActivity.class);
        List<String> shown = texts(edit);
        // The mobile number appears masked, as 13*******02, and passing shown.toString() as the
        // message lists every text on screen when the check fails.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("店铺管理", "张记鲜果", "张记水果批发", "13*******02", "seller01@example.com", "产地直供，当日发货")));
    }

    @Test
    public void shopNameAndPaymentCodeAreSavedAndShown() {
        MainActivity main = mine();
        click(main, R.id.rl_user_text_info);
        EditMerchantInfoActivity edit = next(main, EditMerchantInfoActivity.class);
        click(edit, R.id.ll_nickName1);
        EditActivity name = next(edit, EditActivity.class);
        // EditActivity opens filled with the seeded shop name.
        assertEquals("张记水果批发", text(name, R.id.et_content));
        type(name, R.id.et_content, "张记果蔬行");
        click(name, R.id.tv_right);
        returnResult(edit, name);
        waitFor("the new shop name", () -> "张记果蔬行".equals(text(edit, R.id.tv_nickName1)));
        // The name is stored on the shops row with id 1, not on the user: updateUserInfo writes a
        // key to the shop whenever the shop row already has that column.
        assertEquals("张记果蔬行", BackendServer.find("shops", "id", 1).get("shopName"));
        // 我的 shows both names together, as 张记鲜果(张记果蔬行).
        waitFor("the new name on 我的", () -> texts(main).contains("张记鲜果(张记果蔬行)"));

        pickImageAt(edit, R.id.rv_images, 0);
        // updateUserInfo splits the comma-joined qrCodeCollection into qrCodeCollectionList, so
        // the list is non-empty only once the save has reached the server.
        waitFor("the saved code", () -> !((List<?>) BackendServer.find("users", "account", "seller01").get("qrCodeCollectionList")).isEmpty());
        String code = (String) ((List<?>) BackendServer.find("users", "account", "seller01").get("qrCodeCollectionList")).get(0);
        // The saved code must end in the key of the first file stored on the OSS host.
        assertTrue(code.endsWith(BackendServer.storedFiles().get(0)));
        RecyclerView codes = edit.findViewById(R.id.rv_images);
        // Two children means one cell for the saved code and one for adding another.
        waitFor("the code and the add slot", () -> codes.getChildCount() == 2);
        // A saved code's cell offers a delete button.
        assertTrue(codes.getChildAt(0).findViewById(R.id.iv_delete).isShown());
        // The new code must also reach the profile that MainActivity holds, not only the edit
        // screen.
        waitFor("the code in the profile", () -> main.getUserInfoBean().getEntity().getQrCodeCollectionList().contains(code));
    }
}
