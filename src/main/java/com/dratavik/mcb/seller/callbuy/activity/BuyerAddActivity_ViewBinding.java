/*
 * Fills BuyerAddActivity's view fields from a root view and sends clicks on four views (back, add,
 * clear search, result card) to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses everything: it nulls the fields, removes the
 * four click listeners, and throws if called a second time.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyerAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A second unbind sees that null and throws.
   */
  private BuyerAddActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View btnBuyerAddView;

  private View llSearchResultView;

  private View ivSearchClearView;

  @UiThread
  public BuyerAddActivity_ViewBinding(BuyerAddActivity target) {
    // Searching from the decor view finds any id in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerAddActivity_ViewBinding(final BuyerAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and checks it is of the given class, failing with the field name if not.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvBuyerStatus = Utils.findRequiredViewAsType(source, R.id.tv_buyer_status, "field 'tvBuyerStatus'", TextView.class);
    // Same pattern as the back icon: the add button is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_buyer_add, "field 'btnBuyerAdd' and method 'onViewClicked'");
    target.btnBuyerAdd = Utils.castView(view, R.id.btn_buyer_add, "field 'btnBuyerAdd'", Button.class);
    btnBuyerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result card is bound as a ConstraintLayout, which must match its tag in the layout.
    view = Utils.findRequiredView(source, R.id.ll_search_result, "field 'llSearchResult' and method 'onViewClicked'");
    target.llSearchResult = Utils.castView(view, R.id.ll_search_result, "field 'llSearchResult'", ConstraintLayout.class);
    llSearchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    // The clear icon also sends its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    ivSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBuyer = Utils.findRequiredViewAsType(source, R.id.rv_buyer, "field 'rvBuyer'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The order of these lookups does not matter: each field depends only on its own id.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyerAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call fails at the check above instead of running these
    // steps again.
    this.target = null;

    // After these assignments, callbacks arriving late see null fields, and the activity's null
    // check on smartRefresh relies on that.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rivAvatar = null;
    target.tvBuyerName = null;
    target.ivLocation = null;
    target.tvBuyerStatus = null;
    target.btnBuyerAdd = null;
    target.llSearchResult = null;
    target.textView24 = null;
    target.ivSearchClear = null;
    target.rvBuyer = null;
    target.smartRefresh = null;
    target.tvLocation = null;
    target.ivLevel = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnBuyerAddView.setOnClickListener(null);
    btnBuyerAddView = null;
    llSearchResultView.setOnClickListener(null);
    llSearchResultView = null;
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
  }
}
