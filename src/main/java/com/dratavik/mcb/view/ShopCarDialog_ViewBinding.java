/*
 * Binds ShopCarDialog's three view fields, textView23, ivClose and rvShopCarDialog, from a source
 * view and clears them again in unbind. Clicks on the close view pass through a debouncing
 * listener to the dialog's onViewClicked. The one-argument constructor searches the dialog
 * window's decor view. The dialog's own constructor binds against its inflated content view
 * instead.
 */
package com.dratavik.mcb.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class ShopCarDialog_ViewBinding implements Unbinder {
  private ShopCarDialog target;

  /**
   * Holds the close view so that unbind can detach the click listener set on it.
   */
  private View view7f0a0243;

  @UiThread
  public ShopCarDialog_ViewBinding(ShopCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarDialog_ViewBinding(final ShopCarDialog target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, so the layout must contain all three ids.
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a0243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvShopCarDialog = Utils.findRequiredViewAsType(source, R.id.rv_shopCar_dialog, "field 'rvShopCarDialog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarDialog target = this.target;
    // unbind throws on a second call, which is why ShopCarDialog.dismiss unbinds only while its
    // unbinder is non-null and then nulls it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView23 = null;
    target.ivClose = null;
    target.rvShopCarDialog = null;

    view7f0a0243.setOnClickListener(null);
    view7f0a0243 = null;
  }
}
