/*
 * Smoke-walks MainActivity for one role. walk logs in as the seeded buyer or seller, opens
 * MainActivity and visits each tab of rg_tab. On each tab it collects the clickable views shown in
 * fl_content, taps each one and dismisses the latest dialog. Every activity of the app's own
 * package that a tap starts is opened and closed once, keyed by short class name. The set of names
 * reached is returned, and each test checks two screens of its role against it.
 */
package com.dratavik.mcb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavik.mcb.common.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A run through MainActivity's tabs of each role: every view a user can tap on a tab
 * (the first row of each list) is tapped, and every screen of the app it starts opens without an
 * exception.
 */
public class WalkTest extends TestSupport {

    @Test
    public void buyerTabsOpenTheirScreens() {
        // containsAll only requires these two screens to be reached; any other screens in the set
        // don't affect the result.
        assertTrue(walk(false).containsAll(Arrays.asList(".common.me.activity.SettingActivity", ".buyer.goods.activity.ProductDetailActivity")));
    }

    @Test
    public void sellerTabsOpenTheirScreens() {
        assertTrue(walk(true).containsAll(Arrays.asList(".seller.pocketbook.activity.PocketBookActivity", ".seller.goods.activity.AddNewProductActivity")));
    }

    private static Set<String> walk(boolean seller) {
        // The seller flag picks both the seeded account and, inside login, the seller login type.
        LoginActivity login = login(seller ? "seller01" : "buyer01", "123456", seller);
        // The login screen finishing is the signal that the login request succeeded.
        waitFor("login", login::isFinishing);
        MainActivity main = open(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        Set<String> opened = new TreeSet<>();
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            tabs.getChildAt(tab).performClick();
            settle();
            List<View> targets = new ArrayList<>();
            // The targets are gathered once per tab, before any tap, so views that appear only
            // after a tap are not walked.
            collect(main.findViewById(R.id.fl_content), targets);
            for (View target : targets) {
                // The tab is re-selected before every target because the previous tap may have
                // switched the content. Targets that are no longer shown are skipped.
                tabs.getChildAt(tab).performClick();
                settle();
                if (!target.isShown()) {
                    continue;
                }
                target.performClick();
                settle();
                // Closes the latest dialog if it is still showing, so it doesn't cover the next
                // target.
                for (Dialog dialog = ShadowDialog.getLatestDialog(); dialog != null && dialog.isShowing(); ) {
                    dialog.dismiss();
                }
                // Drains every intent started so far. opened.add returns false for a name already
                // seen, so each screen is opened at most once per walk, and screens outside the
                // app's package are ignored.
                for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
                    if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(main.getPackageName())
                            && opened.add(intent.getComponent().getShortClassName())) {
                        openAndClose(intent);
                    }
                }
            }
        }
        System.out.println("== " + (seller ? "seller" : "buyer") + " tabs opened: " + opened);
        return opened;
    }

    /** The shown, tappable views under root; of a list, its first rows. */
    private static void collect(View view, List<View> into) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // A view counts as a target only when it is clickable and has a listener. Clickable
        // containers without a listener are passed over, but their children are still searched.
        if (view.isClickable() && view.hasOnClickListeners()) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Inside a RecyclerView only the first 12 attached children are walked. With 20 rows
            // attached, rows 0 to 11 are visited.
            int count = view instanceof RecyclerView ? Math.min(12, group.getChildCount()) : group.getChildCount();
            for (int i = 0; i < count; i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void openAndClose(Intent intent) {
        try {
            // The class comes from the intent's component name. A name with no matching class
            // becomes an AssertionError that reports the component.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the screen through its start-up lifecycle, and any exception thrown there
            // fails the test. The controller is closed when the block ends.
            try (ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup()) {
                settle();
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no screen " + intent.getComponent(), e);
        }
    }
}
