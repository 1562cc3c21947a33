/*
 * Butter Knife binding for MerchantOrderListFragment: the constructor looks up the recycler and
 * the smart-refresh layout under the given root view and stores them in the fragment's fields, and
 * unbind() nulls those fields again.
 */
package com.dratavik.mcb.common.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantOrderListFragment_ViewBinding implements Unbinder {
  private MerchantOrderListFragment target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, so the layout must
   * contain both views.
   */
  public MerchantOrderListFragment_ViewBinding(MerchantOrderListFragment target, View source) {
    this.target = target;

    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantOrderListFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommon = null;
    target.smartRefresh = null;
  }
}
