/*
 * Connects MerchantSearchListFragment's list and refresh-layout fields to views looked up by id
 * under the given root, failing when either is missing or mistyped. unbind then nulls both fields
 * and forgets the target, so unbinding twice throws.
 */
package com.dratavik.mcb.seller.merchant.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantSearchListFragment_ViewBinding implements Unbinder {
  private MerchantSearchListFragment target;

  public MerchantSearchListFragment_ViewBinding(MerchantSearchListFragment target, View source) {
    this.target = target;

    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantSearchListFragment target = this.target;
    // The target was already cleared by an earlier unbind, so this second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommon = null;
    target.smartRefresh = null;
  }
}
