/*
 * Assigns BuyerManageActivity's view fields by resource id and routes clicks on the back icon and
 * the right-hand text to onViewClicked. The one-argument constructor uses the window's decor view
 * as the root, so it works only once the layout is in place. unbind reverses every assignment and
 * may run only once.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.github.brightyoyo.IndexBar;

public class BuyerManageActivity_ViewBinding implements Unbinder {
  private BuyerManageActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131362366;

  private View view2131363211;

  @UiThread
  public BuyerManageActivity_ViewBinding(BuyerManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerManageActivity_ViewBinding(final BuyerManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362366 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131363211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    target.srvBuyer = Utils.findRequiredViewAsType(source, R.id.srv_buyer, "field 'srvBuyer'", SwipeRecyclerView.class);
    target.mPreviewText = Utils.findRequiredViewAsType(source, R.id.previewText, "field 'mPreviewText'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerManageActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.etSearch = null;
    target.llSearch = null;
    target.indexBar = null;
    target.srvBuyer = null;
    target.mPreviewText = null;
    target.smartRefresh = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131362366.setOnClickListener(null);
    view2131362366 = null;
    view2131363211.setOnClickListener(null);
    view2131363211 = null;
  }
}
