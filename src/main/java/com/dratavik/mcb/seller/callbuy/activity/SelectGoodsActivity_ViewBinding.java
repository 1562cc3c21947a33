// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.seller.callbuy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelectGoodsActivity's nineteen view fields and attaches click listeners to six views,
 * every one of which calls onViewClicked(View) with the clicked view, so that method must branch
 * on view id. Each listener-carrying view is kept in its own private View field so unbind can
 * detach it.
 */
public class SelectGoodsActivity_ViewBinding implements Unbinder {
  private SelectGoodsActivity target;

  private View view7f0b0176;

  private View view7f0b0304;

  private View view7f0b02ec;

  private View view7f0b0306;

  private View view7f0b02f9;

  private View view7f0a00f0;

  @UiThread
  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsActivity_ViewBinding(final SelectGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here throws if the id is missing or the view has another type, so the layout
    // must contain all of these ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0176 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box, its container and textView23 get fields only, with no listener attached
    // here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    // iv_close, btn_settlement, iv_shop_car and ll_shopCar repeat the pattern: fetch the view,
    // cast it into its field, keep it for unbind and attach a click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0b0304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two list fields are bound without listeners; item clicks are not wired by this class.
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onViewClicked'");
    target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
    view7f0b02ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ConstraintLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is bound as a field but, unlike iv_back, gets no click listener.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    view7f0b0306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", TextView.class);
    target.tvSelectFirst = Utils.findRequiredViewAsType(source, R.id.tv_select_first, "field 'tvSelectFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shopCar, "field 'llShopCar' and method 'onViewClicked'");
    target.llShopCar = Utils.castView(view, R.id.ll_shopCar, "field 'llShopCar'", LinearLayout.class);
    view7f0b02f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvShopCar = Utils.findRequiredViewAsType(source, R.id.rv_shopCar, "field 'rvShopCar'", RecyclerView.class);
    // cl_shopCar is looked up twice, once typed into clShopCar and once on the next line as a
    // plain View for the click listener; both lookups return the same view, so clShopCar and
    // view7f0a00f0 refer to one object.
    target.clShopCar = Utils.findRequiredViewAsType(source, R.id.cl_shopCar, "field 'clShopCar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_shopCar, "method 'onViewClicked'");
    view7f0a00f0 = view;
    // A click on the cl_shopCar container itself also goes to onViewClicked, giving that method a
    // sixth id to handle.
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
    SelectGoodsActivity target = this.target;
    // Throws on a second unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all nineteen fields, clShopCar included, leaves the activity with no view references
    // once unbound.
    target.ivBack = null;
    target.etSearch = null;
    target.llSearch = null;
    target.textView23 = null;
    target.ivClose = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.btnSettlement = null;
    target.llBottom = null;
    target.smartRefresh = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivShopCar = null;
    target.tvBadge = null;
    target.tvSelectFirst = null;
    target.llShopCar = null;
    target.rvShopCar = null;
    target.clShopCar = null;

    // Each of the six kept views has its listener removed before its reference is dropped, so no
    // view keeps the activity reachable through a listener.
    view7f0b0176.setOnClickListener(null);
    view7f0b0176 = null;
    view7f0b0304.setOnClickListener(null);
    view7f0b0304 = null;
    view7f0b02ec.setOnClickListener(null);
    view7f0b02ec = null;
    view7f0b0306.setOnClickListener(null);
    view7f0b0306 = null;
    view7f0b02f9.setOnClickListener(null);
    view7f0b02f9 = null;
    // view7f0a00f0 is cleared separately from clShopCar even though both name the same view.
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
  }
}
