/*
 * Binds SelectBuyerActivity's eight view fields from its layout and wires the back arrow's
 * debounced click to the no-argument onViewClicked(), which finishes the activity. unbind() nulls
 * those fields and detaches the listener, and it may be called only once.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.github.brightyoyo.IndexBar;

public class SelectBuyerActivity_ViewBinding implements Unbinder {
  private SelectBuyerActivity target;

  /**
   * Own reference to the back arrow, so its listener can be removed after target.ivBack is nulled.
   */
  private View ivBackView;

  /**
   * Searches the window's decor view, so the activity's layout must be set before this constructor
   * runs.
   */
  public SelectBuyerActivity_ViewBinding(SelectBuyerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBuyerActivity_ViewBinding(final SelectBuyerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.mPreviewText = Utils.findRequiredViewAsType(source, R.id.previewText, "field 'mPreviewText'", TextView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectBuyerActivity target = this.target;
    // A cleared target means unbind() already ran. The field is nulled first so any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rvUser = null;
    target.mPreviewText = null;
    target.indexBar = null;
    target.smartRefresh = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
