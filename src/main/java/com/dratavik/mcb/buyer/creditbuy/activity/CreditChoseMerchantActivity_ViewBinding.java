// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.buyer.creditbuy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binds seven views of CreditChoseMerchantActivity and routes clicks on iv_back and tv_search to
 * onViewClicked.
 */
public class CreditChoseMerchantActivity_ViewBinding implements Unbinder {
  private CreditChoseMerchantActivity target;

  /**
   * view7f0b0175 and view7f0b0231 are held only so unbind can remove the click listeners set on
   * them.
   */
  private View view7f0b0175;

  private View view7f0b0231;

  @UiThread
  public CreditChoseMerchantActivity_ViewBinding(CreditChoseMerchantActivity target) {
    // The decor view is the root for all lookups, so views anywhere in the window's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditChoseMerchantActivity_ViewBinding(final CreditChoseMerchantActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is what the thrown error names when iv_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // etSearch is bound by type only; the activity reads its text on each search.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0b0231 = view;
    // Debounced: repeat taps on search are dropped until the listener re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMerchant = Utils.findRequiredViewAsType(source, R.id.rv_merchant, "field 'rvMerchant'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditChoseMerchantActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvMerchant = null;
    target.smartRefresh = null;

    // The held views still reference their listeners until this point; removing them releases the
    // anonymous classes that capture target.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b0231.setOnClickListener(null);
    view7f0b0231 = null;
  }
}
