package com.dratavik.mcb.seller.callbuy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.buyer.order.OrderTestSupport;
import com.dratavik.mcb.common.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** The seller's buyers and call-buy (jobs 45, 46): the seeded seller, logged in on the login screen. */
public abstract class CallBuyTestSupport extends OrderTestSupport {

    /** Logs in on the login screen (seller or buyer) and opens MainActivity on the tab of that title. */
    protected static MainActivity loginOnTab(String account, boolean seller, String tab) {
        LoginActivity login = login(account, "123456", seller);
        waitFor("login", login::isFinishing);
        return openTab(tab);
    }

    /** The texts of the list's rows, each scrolled into view in turn. */
    protected static List<String> rows(Activity activity, int listId) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = activity.findViewById(listId);
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = scrolledTo(list, position);
            if (holder != null) {
                texts.addAll(visibleTexts(holder.itemView));
            }
        }
        return texts;
    }

    private static RecyclerView.ViewHolder scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Types into the search field and presses the keyboard's search key. */
    protected static void search(Activity activity, int fieldId, String text) {
        TextView field = activity.findViewById(fieldId);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list (under root) that shows the text, scrolled into view. */
    protected static View row(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = scrolledTo(list, position);
            if (holder != null && visibleTexts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row of the list that shows the text (its content, under a swipe row's menu). */
    protected static void tapRow(Activity activity, int listId, String text) {
        tap(find(row(activity.getWindow().getDecorView(), listId, text), v -> v.hasOnClickListeners() && visibleTexts(v).contains(text)));
    }

    /** Taps the view of that id in the row of the list that shows the text (it must be on screen). */
    protected static void tapIn(Activity activity, int listId, String text, int viewId) {
        View view = row(activity.getWindow().getDecorView(), listId, text).findViewById(viewId);
        if (!view.isShown()) {
            throw new AssertionError(activity.getResources().getResourceEntryName(viewId) + " is not shown in the row of " + text);
        }
        tap(view);
    }

    /** Types the value into the latest dialog's field and confirms it. */
    protected static void enter(int fieldId, String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(fieldId)).setText(value);
        tap(dialog.findViewById(com.dratavik.mcb.R.id.tv_confirm));
    }
}
