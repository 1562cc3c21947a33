/*
 * Connects `BuyerDetailActivity`'s annotated fields to views in its layout and wires the back
 * arrow, right-hand toolbar text and add-buyer button to `onViewClicked`. The constructor looks up
 * each view by id and casts it to the field's type, with a description string used in the error if
 * a view is absent or of the wrong type. `unbind` reverses this by nulling every field and
 * detaching the three click listeners. It can be called only once per binding.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class BuyerDetailActivity_ViewBinding implements Unbinder {
  private BuyerDetailActivity target;

  /**
   * These three views are kept only so that `unbind` can remove their click listeners.
   */
  private View ivBackClickView;

  private View tvRightClickView;

  private View btnBuyerAddClickView;

  @UiThread
  public BuyerDetailActivity_ViewBinding(BuyerDetailActivity target) {
    // Uses the window's decor view as the root, so ids are looked up anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerDetailActivity_ViewBinding(final BuyerDetailActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails if the id is not in the layout. The text names the field and the
    // method, and appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // `DebouncingOnClickListener` suppresses rapid repeat taps before forwarding the view to
    // `onViewClicked`, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
    target.tvBuyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_buyer_phone, "field 'tvBuyerPhone'", TextView.class);
    target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
    target.tvBuyerStatus = Utils.findRequiredViewAsType(source, R.id.tv_buyer_status, "field 'tvBuyerStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buyer_add, "field 'btnBuyerAdd' and method 'onViewClicked'");
    target.btnBuyerAdd = Utils.castView(view, R.id.btn_buyer_add, "field 'btnBuyerAdd'", Button.class);
    btnBuyerAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tvCarNumber'", TextView.class);
    target.tvTransactionTimes = Utils.findRequiredViewAsType(source, R.id.tv_transaction_times, "field 'tvTransactionTimes'", TextView.class);
    target.tvWithoutPay = Utils.findRequiredViewAsType(source, R.id.tv_without_pay, "field 'tvWithoutPay'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvPickerLocation = Utils.findRequiredViewAsType(source, R.id.tv_picker_location, "field 'tvPickerLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerDetailActivity target = this.target;
    // A second call fails fast, because the target reference was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rivAvatar = null;
    target.tvBuyerName = null;
    target.textView26 = null;
    target.tvBuyerPhone = null;
    target.textView27 = null;
    target.tvBuyerStatus = null;
    target.btnBuyerAdd = null;
    target.clTop = null;
    target.tvCarNumber = null;
    target.tvTransactionTimes = null;
    target.tvWithoutPay = null;
    target.llCenter = null;
    target.rvOrder = null;
    target.tvPickerLocation = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // lambdas.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    btnBuyerAddClickView.setOnClickListener(null);
    btnBuyerAddClickView = null;
  }
}
