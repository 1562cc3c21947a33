// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.seller.creditbuy.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the fragment's list and refresh fields from views found under the given root; it binds no
 * clicks, so unbind only nulls the two fields.
 */
public class CreditBuyMerchantListFragment_ViewBinding implements Unbinder {
  private CreditBuyMerchantListFragment target;

  /**
   * There is no one-argument constructor, so the caller must pass the fragment's inflated view as
   * source.
   */
  @UiThread
  public CreditBuyMerchantListFragment_ViewBinding(CreditBuyMerchantListFragment target,
      View source) {
    this.target = target;

    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditBuyMerchantListFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the fields that the fragment's asynchronous callbacks null-check before ending the
    // refresh.
    target.rvCommon = null;
    target.smartRefresh = null;
  }
}
