/*
 * Fills the activity's view fields by id from its window and wires the back arrow to
 * onViewClicked, then clears both on unbind.
 */
package com.dratavik.mcb.seller.merchant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class EnterpriseQualificationActivity_ViewBinding implements Unbinder {
  private EnterpriseQualificationActivity target;

  private View ivBackView;

  public EnterpriseQualificationActivity_ViewBinding(EnterpriseQualificationActivity target) {
    // Without an explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseQualificationActivity_ViewBinding(final EnterpriseQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the text names both so that a
    // missing view gives a clear error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach the listener from this exact view.
    ivBackView = view;
    // The debouncing listener drops a repeat tap that lands before the first one has been handled,
    // so a double tap closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_businessLicense, "field 'ivBusinessLicense'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseQualificationActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.textView = null;
    target.tvRight = null;
    target.ivBusinessLicense = null;
    target.llContent = null;

    // Removing the listener ends the view's reference to the activity through the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
