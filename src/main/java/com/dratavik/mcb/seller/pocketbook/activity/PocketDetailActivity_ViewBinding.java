/*
 * Connects PocketDetailActivity's annotated fields to views found by id under a root view, casting
 * each view to the field's type. The four views handled in onViewClicked get debouncing click
 * listeners that forward to that method, and those views are also kept here. unbind clears every
 * field and listener, and a second call throws.
 */
package com.dratavik.mcb.seller.pocketbook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dratavik.mcb.R;

public class PocketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PocketDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View tvRightView;

  private View btnEditView;

  private View btnDeleteView;

  /**
   * The one-argument form searches the activity's window decor view for every id.
   */
  public PocketDetailActivity_ViewBinding(PocketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PocketDetailActivity_ViewBinding(final PocketDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source, and the description string is used
    // in that failure's message. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // This listener ignores repeated rapid clicks and forwards each accepted click to the
    // activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no extra reference
    // is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tvCarNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProfitLossMoney = Utils.findRequiredViewAsType(source, R.id.tv_profitLossMoney, "field 'tvProfitLossMoney'", TextView.class);
    target.tvEnterDoorMoney = Utils.findRequiredViewAsType(source, R.id.tv_enterDoorMoney, "field 'tvEnterDoorMoney'", TextView.class);
    target.tvStopCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_stopCarMoney, "field 'tvStopCarMoney'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_serviceMoney, "field 'tvServiceMoney'", TextView.class);
    target.tvLoadUnloadMoney = Utils.findRequiredViewAsType(source, R.id.tv_loadUnloadMoney, "field 'tvLoadUnloadMoney'", TextView.class);
    target.tvCrossRoadMoney = Utils.findRequiredViewAsType(source, R.id.tv_crossRoadMoney, "field 'tvCrossRoadMoney'", TextView.class);
    // The edit and delete buttons follow the same find, cast, store and listen sequence as the
    // back and menu views.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", MaterialButton.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", MaterialButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PocketDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.llTop = null;
    target.rvGoods = null;
    target.llGoods = null;
    target.tvCarNumber = null;
    target.tvTime = null;
    target.tvProfitLossMoney = null;
    target.tvEnterDoorMoney = null;
    target.tvStopCarMoney = null;
    target.tvServiceMoney = null;
    target.tvLoadUnloadMoney = null;
    target.tvCrossRoadMoney = null;
    target.btnEdit = null;
    target.btnDelete = null;

    // Removing the listeners breaks the link from each view back to the activity. The stored view
    // fields are cleared last.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
