/*
 * Checks that the seller home's scrolling bulletin text opens the bulletin list, and that the
 * first row opens a dialog holding the bulletin's title, with its time and text on two lines.
 */
package com.dratavik.mcb.seller.tools;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.common.bulletin.activity.BulletinListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The seller home's bulletin ticker opens the bulletin list, a row its detail. */
public class BulletinTest extends SellerToolsTestSupport {

    @Test
    public void tickerOpensTheListAndADetail() {
        MainActivity main = sellerTab("首页");
        waitFor("the ticker", () -> texts(main).contains("新发地苹果到货充足，批发价平稳"));
        click(main, R.id.scrollTextView);
        BulletinListActivity list = next(main, BulletinListActivity.class);
        waitFor("the bulletins", () -> visibleTexts(list.findViewById(R.id.rv_bulletin)).contains("行情"));

        tapItem(list, R.id.rv_bulletin, 0);
        // The detail is a dialog, so the wait polls Robolectric's latest dialog until one exists
        // and is showing.
        waitFor("the detail", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("行情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The message joins the bulletin's time and content with a newline.
        assertEquals("2024-01-05 08:00:00\n新发地苹果到货充足，批发价平稳", ((TextView) detail.findViewById(R.id.tv_message)).getText().toString());
    }
}
