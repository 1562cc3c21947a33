/*
 * Fills the seven bound view fields of a FinishMoneyDialog from a root view and clears them again,
 * as the Butter Knife Unbinder for that dialog. Each lookup is required, so a missing id or a view
 * of the wrong type throws during construction. unbind() can run once.
 */
package com.dratavik.mcb.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class FinishMoneyDialog_ViewBinding implements Unbinder {
    private FinishMoneyDialog target;

    public FinishMoneyDialog_ViewBinding(FinishMoneyDialog target) {
        // Searches the whole window, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FinishMoneyDialog_ViewBinding(FinishMoneyDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        // etPrice must be an EditText, since the dialog reads its text on confirm.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        // textView14 must be a LinearLayout in the layout.
        target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", Button.class);
        target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FinishMoneyDialog target = this.target;
        // target is cleared before the fields, so a repeated call throws instead of touching a
        // released dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubtitle = null;
        target.etPrice = null;
        target.textView14 = null;
        target.tvConfirm = null;
        target.tvCancel = null;
        target.linearLayout5 = null;
    }
}
