/*
 * Binds the views of a ShareGoodsDialog to its fields and keeps them until unbind is called. The
 * two-argument constructor looks up each required view by id in the source view and assigns it to
 * the matching dialog field. It routes clicks on the close view to the dialog's onViewClicked.
 * unbind nulls every field and detaches that click listener, and may run only once per binding.
 */
package com.dratavik.mcb.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShareGoodsDialog_ViewBinding implements Unbinder {
  private ShareGoodsDialog target;

  /**
   * Holds the close view so that unbind can remove the click listener set on it.
   */
  private View view7f0a0243;

  @UiThread
  public ShareGoodsDialog_ViewBinding(ShareGoodsDialog target) {
    // The dialog window's decor view is the search root, so the dialog's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareGoodsDialog_ViewBinding(final ShareGoodsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another type,
    // so a layout lacking any of these views fails here at bind time rather than later.
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a0243 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the click to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvShopCarDialog = Utils.findRequiredViewAsType(source, R.id.rv_shopCar_dialog, "field 'rvShopCarDialog'", RecyclerView.class);
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundedImageView.class);
    target.rivShopImg = Utils.findRequiredViewAsType(source, R.id.riv_shop_img, "field 'rivShopImg'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.tvPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.tv_placeOfOrigin, "field 'tvPlaceOfOrigin'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_productTitle, "field 'tvProductTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.clShareCard = Utils.findRequiredViewAsType(source, R.id.cl_share_card, "field 'clShareCard'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGoodsDialog target = this.target;
    // A second unbind throws because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that this binding no longer refers to the dialog.
    this.target = null;

    target.textView23 = null;
    target.ivClose = null;
    target.rvShopCarDialog = null;
    target.rivImage = null;
    target.rivShopImg = null;
    target.tvShopName = null;
    target.llStore = null;
    target.tvPlaceOfOrigin = null;
    target.textView2 = null;
    target.tvProductTitle = null;
    target.tvPrice = null;
    target.qrCode = null;
    target.clShareCard = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    view7f0a0243.setOnClickListener(null);
    view7f0a0243 = null;
  }
}
