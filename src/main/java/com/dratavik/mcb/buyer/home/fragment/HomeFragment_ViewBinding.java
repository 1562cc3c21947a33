/*
 * Connects a HomeFragment to its layout: the constructor finds each view by id under source,
 * stores it in the fragment's field, and routes clicks on five of them to onViewClicked. The
 * binding also keeps those five clickable views so that unbind can detach their listeners. unbind
 * must be called only once, after the views are no longer needed; it nulls the fragment's fields
 * and throws on a second call.
 */
package com.dratavik.mcb.buyer.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.dratavik.mcb.view.AutoVerticalScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null while bound; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept here as well as in the fragment because unbind clears the
   * fragment's fields before removing the listeners.
   */
  private View llMoreGoodsView;

  private View llMoreMerchantView;

  private View llAddressView;

  private View llSearchView;

  private View ivMessageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has another type; the quoted text names the field in that message.
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", Banner.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.rvCenterBanner = Utils.findRequiredViewAsType(source, R.id.rv_center_banner, "field 'rvCenterBanner'", RecyclerView.class);
    // The raw view is fetched first and cast separately because the same view object also gets the
    // click listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_more_goods, "field 'llMoreGoods' and method 'onViewClicked'");
    target.llMoreGoods = Utils.castView(view, R.id.ll_more_goods, "field 'llMoreGoods'", LinearLayout.class);
    llMoreGoodsView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables on the next
    // main-thread post, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the five listeners passes the clicked view to the same onViewClicked.
        target.onViewClicked(v);
      }
    });
    target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_merchant, "field 'llMoreMerchant' and method 'onViewClicked'");
    target.llMoreMerchant = Utils.castView(view, R.id.ll_more_merchant, "field 'llMoreMerchant'", LinearLayout.class);
    llMoreMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRecommendMerchant = Utils.findRequiredViewAsType(source, R.id.rv_recommend_merchant, "field 'rvRecommendMerchant'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etSearch is bound as a TextView, so any TextView subclass at this id passes the type check.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollTextView, "field 'scrollTextView'", AutoVerticalScrollTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above.
    this.target = null;

    target.topBanner = null;
    target.rvClassify = null;
    target.rvCenterBanner = null;
    target.llMoreGoods = null;
    target.rvRecommendGoods = null;
    target.llMoreMerchant = null;
    target.rvRecommendMerchant = null;
    target.smartRefresh = null;
    target.tvLocation = null;
    target.llAddress = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ivMessage = null;
    target.toolbar = null;
    target.scrollTextView = null;

    // Each listener captures the fragment; removing it stops these views from keeping the fragment
    // reachable after unbind.
    llMoreGoodsView.setOnClickListener(null);
    llMoreGoodsView = null;
    llMoreMerchantView.setOnClickListener(null);
    llMoreMerchantView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
