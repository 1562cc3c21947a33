/*
 * Binds FreightTemplateDialog's title TextView and RecyclerView fields to views inside a given
 * root, and fails if either id is missing or has the wrong type. unbind clears both fields and its
 * own target, so a second unbind throws IllegalStateException.
 */
package com.dratavik.mcb.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class FreightTemplateDialog_ViewBinding implements Unbinder {
  private FreightTemplateDialog target;

  public FreightTemplateDialog_ViewBinding(FreightTemplateDialog target) {
    // With no root given, the search runs over the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FreightTemplateDialog_ViewBinding(FreightTemplateDialog target, View source) {
    this.target = target;

    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.rvFreightTemplateDialog = Utils.findRequiredViewAsType(source, R.id.rv_freight_template_dialog, "field 'rvFreightTemplateDialog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FreightTemplateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView23 = null;
    target.rvFreightTemplateDialog = null;
  }
}
