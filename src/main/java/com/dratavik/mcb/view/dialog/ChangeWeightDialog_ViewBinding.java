/*
 * Wires the views of a ChangeWeightDialog to its fields and clears them again, as the Butter Knife
 * Unbinder for that dialog. The one-argument constructor looks views up in the dialog window's
 * decor view, and the two-argument one looks them up under any root it is given. Every lookup is
 * required, so the dialog must already have its content view. unbind() nulls the same eleven
 * fields and works once per binding.
 */
package com.dratavik.mcb.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class ChangeWeightDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields get filled. It becomes null after unbind, which is how a second unbind
     * is detected.
     */
    private ChangeWeightDialog target;

    public ChangeWeightDialog_ViewBinding(ChangeWeightDialog target) {
        // Searches the whole window tree, so the content view must already be set or every lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeWeightDialog_ViewBinding(ChangeWeightDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent under
        // source or the view has another type. A changed layout therefore fails here instead of
        // leaving a null field behind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_originPrice, "field 'tvOriginPrice'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        target.etNewPrice = Utils.findRequiredViewAsType(source, R.id.et_newPrice, "field 'etNewPrice'", EditText.class);
        // textView14 is bound as a LinearLayout, so the layout must declare that id on a
        // LinearLayout.
        target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", Button.class);
        target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
        target.tvOfflinePayVoucher = Utils.findRequiredViewAsType(source, R.id.tv_offlinePayVoucher, "field 'tvOfflinePayVoucher'", TextView.class);
        target.ivOfflinePayVoucher = Utils.findRequiredViewAsType(source, R.id.iv_offlinePayVoucher, "field 'ivOfflinePayVoucher'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangeWeightDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the dialog from holding its views once the binding is
        // released.
        target.tvTitle = null;
        target.textView3 = null;
        target.tvOriginPrice = null;
        target.textView4 = null;
        target.etNewPrice = null;
        target.textView14 = null;
        target.tvConfirm = null;
        target.tvCancel = null;
        target.linearLayout5 = null;
        target.tvOfflinePayVoucher = null;
        target.ivOfflinePayVoucher = null;
    }
}
