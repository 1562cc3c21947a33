/*
 * Connects PocketBookActivity's annotated fields to views looked up in a source view, which is the
 * window's decor view when none is given. It routes clicks on back, the right text, the truck row
 * and the date row to onViewClicked through debounced listeners. Each lookup fails with an
 * exception if the id is missing or the view has the wrong type. unbind reverses all of this and
 * may run only once.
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

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PocketBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PocketBookActivity target;

  /**
   * Kept only for views that get click listeners, so unbind can detach those listeners.
   */
  private View ivBackViewRef;
  private View tvRightViewRef;
  private View llTrucksViewRef;
  private View llDateViewRef;

  public PocketBookActivity_ViewBinding(PocketBookActivity target) {
    // Looks up views in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PocketBookActivity_ViewBinding(final PocketBookActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackViewRef = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_trucks, "field 'llTrucks' and method 'onViewClicked'");
    target.llTrucks = Utils.castView(view, R.id.ll_trucks, "field 'llTrucks'", LinearLayout.class);
    llTrucksViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", RelativeLayout.class);
    target.rvPocketBook = Utils.findRequiredViewAsType(source, R.id.rv_pocket_book, "field 'rvPocketBook'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_carNo, "field 'tvCarNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PocketBookActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.llTrucks = null;
    target.llDate = null;
    target.llFilter = null;
    target.rvPocketBook = null;
    target.smartRefresh = null;
    target.tvCarNo = null;
    target.tvDate = null;

    // Detaching the listeners drops their references to the activity so the activity is not kept
    // alive through its views.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    tvRightViewRef.setOnClickListener(null);
    tvRightViewRef = null;
    llTrucksViewRef.setOnClickListener(null);
    llTrucksViewRef = null;
    llDateViewRef.setOnClickListener(null);
    llDateViewRef = null;
  }
}
