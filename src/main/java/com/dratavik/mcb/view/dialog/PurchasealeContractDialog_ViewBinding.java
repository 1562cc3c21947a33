// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the contract dialog's views and click handlers, and releases both in unbind.
 */
public class PurchasealeContractDialog_ViewBinding implements Unbinder {
  private PurchasealeContractDialog target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0b0363;

  private View view7f0b0228;

  @UiThread
  public PurchasealeContractDialog_ViewBinding(PurchasealeContractDialog target) {
    // The dialog window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasealeContractDialog_ViewBinding(final PurchasealeContractDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", Button.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
    // Both clickable layouts call the same onViewClicked and pass the clicked view, so one method
    // serves both.
    view = Utils.findRequiredView(source, R.id.ll_chose_user, "field 'llChoseUser' and method 'onViewClicked'");
    target.llChoseUser = Utils.castView(view, R.id.ll_chose_user, "field 'llChoseUser'", LinearLayout.class);
    view7f0b0363 = view;
    // The debouncing listener drops clicks that come too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_validity, "field 'llValidity' and method 'onViewClicked'");
    target.llValidity = Utils.castView(view, R.id.ll_validity, "field 'llValidity'", LinearLayout.class);
    view7f0b0228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasealeContractDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.tvTitle = null;
    target.tvUser = null;
    target.tvValidity = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.linearLayout5 = null;
    target.llChoseUser = null;
    target.llValidity = null;

    // Removing the listeners stops the views from holding the dialog through them.
    view7f0b0363.setOnClickListener(null);
    view7f0b0363 = null;
    view7f0b0228.setOnClickListener(null);
    view7f0b0228 = null;
  }
}
