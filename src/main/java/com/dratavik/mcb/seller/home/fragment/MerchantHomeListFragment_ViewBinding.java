/*
 * Assigns the fragment's list field and refresh-layout field from the inflated view by id,
 * throwing if either view is missing or of another type, and sets both back to null on unbind.
 */
package com.dratavik.mcb.seller.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantHomeListFragment_ViewBinding implements Unbinder {
  private MerchantHomeListFragment target;

  public MerchantHomeListFragment_ViewBinding(MerchantHomeListFragment target, View source) {
    this.target = target;

    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantHomeListFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommon = null;
    target.smartRefresh = null;
  }
}
