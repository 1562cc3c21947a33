// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.me.activity;

import android.view.View;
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
 * Connects FundsManageActivity to its views; only the back image gets a click handler.
 */
public class FundsManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a second unbind call then throws.
   */
  private FundsManageActivity target;

  /**
   * Holds the back image so unbind can remove its click listener.
   */
  private View view7f0b0175;

  /**
   * Uses the window's decor view, so the ids below must be part of the activity's content.
   */
  @UiThread
  public FundsManageActivity_ViewBinding(FundsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundsManageActivity_ViewBinding(final FundsManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if iv_back is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // Calls the no-argument onViewClicked, so the clicked view is not passed on; the activity only
    // uses this click to finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // Throws if smartRefresh is missing or is not a SmartRefreshLayout.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvFunds = Utils.findRequiredViewAsType(source, R.id.rv_funds, "field 'rvFunds'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundsManageActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    // Once this is null, a late network callback would find no SmartRefreshLayout, which is why
    // finishSmart checks for null.
    target.smartRefresh = null;
    target.rvFunds = null;
    target.tvBalance = null;

    // Detaching the listener releases the anonymous class that captured the activity.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
  }
}
