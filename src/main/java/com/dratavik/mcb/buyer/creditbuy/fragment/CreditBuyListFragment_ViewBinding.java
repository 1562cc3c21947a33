/*
 * Looks up the list fragment's recycler view and refresh layout inside a supplied root view,
 * stores them in the fragment's fields, and clears them again on unbind. Both lookups are
 * required, so a missing id or a wrong view type fails in the constructor.
 */
package com.dratavik.mcb.buyer.creditbuy.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditBuyListFragment_ViewBinding implements Unbinder {
  private CreditBuyListFragment target;

  @UiThread
  public CreditBuyListFragment_ViewBinding(CreditBuyListFragment target, View source) {
    this.target = target;

    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CreditBuyListFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommon = null;
    target.smartRefresh = null;
  }
}
