// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.buyer.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  private View view7f0b0175;

  private View view7f0b0261;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_search_history, "field 'ivDeleteSearchHistory' and method 'onViewClicked'");
    target.ivDeleteSearchHistory = Utils.castView(view, R.id.iv_delete_search_history, "field 'ivDeleteSearchHistory'", ImageView.class);
    view7f0b0261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.rlSearchHistory = null;
    target.ivDeleteSearchHistory = null;
    target.rvHistory = null;
    target.llResult = null;
    target.tabLayout = null;
    target.vpSearch = null;

    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b0261.setOnClickListener(null);
    view7f0b0261 = null;
  }
}
