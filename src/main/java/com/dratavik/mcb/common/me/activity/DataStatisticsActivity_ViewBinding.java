// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects DataStatisticsActivity's fields to views in its layout and sends the clicks of four
 * views to a single onViewClicked.
 */
public class DataStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; it must still be non-null for unbind to
   * succeed.
   */
  private DataStatisticsActivity target;

  /**
   * Holds the back button so unbind can detach its listener; the next three fields do the same for
   * the date, sales and sale rows.
   */
  private View view7f0b0175;

  private View view7f0b0239;

  private View view7f0b0241;

  private View view7f0b0243;

  /**
   * Binds against the window's decor view, so the layout must already be inflated into the window.
   */
  @UiThread
  public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a wrong view type throws at once with the field
   * name, so a layout edit that drops or retypes one of these views breaks the screen on start-up.
   */
  @UiThread
  public DataStatisticsActivity_ViewBinding(final DataStatisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // Each debounced listener hands the clicked view to onViewClicked, which must branch on its id
    // to tell back, date, sales and sale apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These assignments write straight into the activity's fields from this class, so those fields
    // cannot be private.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // The toolbar is bound as a RelativeLayout, so the layout element with this id must be one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvYearSaleroom = Utils.findRequiredViewAsType(source, R.id.tv_year_saleroom, "field 'tvYearSaleroom'", TextView.class);
    target.tvMonthSaleroom = Utils.findRequiredViewAsType(source, R.id.tv_month_saleroom, "field 'tvMonthSaleroom'", TextView.class);
    target.tvDaySaleroom = Utils.findRequiredViewAsType(source, R.id.tv_day_saleroom, "field 'tvDaySaleroom'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    // This class only locates the RecyclerView and SmartRefreshLayout; it sets no adapter and no
    // refresh listener on them.
    target.rvStatistics = Utils.findRequiredViewAsType(source, R.id.rv_statistics, "field 'rvStatistics'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view7f0b0239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sales and ll_sale are distinct ids bound to different fields, llSales and llSale, each
    // paired with its own icon, ivSales and ivSale; keep each pair matched when editing.
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    view7f0b0241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onViewClicked'");
    target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    view7f0b0243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    // llFilter has no click handler, so it is only looked up.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataStatisticsActivity target = this.target;
    // Calling unbind twice throws, since target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any field bound in
    // the constructor must be cleared here too.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.toolbar = null;
    target.tvYearSaleroom = null;
    target.tvMonthSaleroom = null;
    target.tvDaySaleroom = null;
    target.llTotal = null;
    target.tvYear = null;
    target.llYear = null;
    target.tvMonth = null;
    target.llMonth = null;
    target.tvDay = null;
    target.llDay = null;
    target.rvStatistics = null;
    target.smartRefresh = null;
    target.llDate = null;
    target.llSales = null;
    target.ivSales = null;
    target.llSale = null;
    target.ivSale = null;
    target.llFilter = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b0239.setOnClickListener(null);
    view7f0b0239 = null;
    view7f0b0241.setOnClickListener(null);
    view7f0b0241 = null;
    view7f0b0243.setOnClickListener(null);
    view7f0b0243 = null;
  }
}
