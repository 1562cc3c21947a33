/*
 * Assigns ModifyCreditDialog's thirteen view fields from the views with matching ids in the given
 * hierarchy, and nulls them all on unbind. It sets no listeners; the dialog wires its buttons in
 * initEvent. The dialog reads the bound fields in bindView right after binding. Every id here must
 * therefore exist in the inflated layout, or construction fails.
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

public class ModifyCreditDialog_ViewBinding implements Unbinder {
  private ModifyCreditDialog target;

  public ModifyCreditDialog_ViewBinding(ModifyCreditDialog target) {
    // Searches the dialog's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyCreditDialog_ViewBinding(ModifyCreditDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is absent or its view
    // is not of the requested class. The classes passed here must match the field types declared
    // in the dialog.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_originPrice, "field 'tvOriginPrice'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.etNewPrice = Utils.findRequiredViewAsType(source, R.id.et_newPrice, "field 'etNewPrice'", EditText.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", Button.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
    target.allPurchase = Utils.findRequiredViewAsType(source, R.id.allPurchase, "field 'allPurchase'", TextView.class);
    target.tvAllPurchase = Utils.findRequiredViewAsType(source, R.id.tv_allPurchase, "field 'tvAllPurchase'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyCreditDialog target = this.target;
    // Clearing twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, getters such as getTvTitle on the dialog return null.
    target.tvTitle = null;
    target.textView3 = null;
    target.tvOriginPrice = null;
    target.textView4 = null;
    target.etNewPrice = null;
    target.textView14 = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.linearLayout5 = null;
    target.allPurchase = null;
    target.tvAllPurchase = null;
    target.totalMoney = null;
    target.tvTotalMoney = null;
  }
}
