// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.seller.goods.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the merchant product detail screen's fields from views found under a root and sends clicks
 * from six views (back, share, specification, evaluation, off-shelf and edit) to one onViewClicked
 * handler; unbind undoes both.
 */
public class MerchantProductDetailActivity_ViewBinding implements Unbinder {
  private MerchantProductDetailActivity target;

  /**
   * The six view fields below hold the clickable views in the order they are bound, kept only so
   * unbind can clear their listeners.
   */
  private View view7f0b0176;

  private View view7f0b02c6;

  private View view7f0b02c0;

  private View view7f0b02af;

  private View view7f0b02c7;

  private View view7f0b02c8;

  @UiThread
  public MerchantProductDetailActivity_ViewBinding(MerchantProductDetailActivity target) {
    // The decor view is the root, so every id below must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantProductDetailActivity_ViewBinding(final MerchantProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon is bound as an ImageView and goes to the same handler as the back button.
    view = Utils.findRequiredView(source, R.id.iv_share_product, "field 'ivShareProduct' and method 'onViewClicked'");
    target.ivShareProduct = Utils.castView(view, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
    view7f0b02c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed, such as the toolbar and product title, are bound with no
    // listener.
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_productTitle, "field 'tvProductTitle'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    // webView1 is typed as the WebView from com.tencent.smtt.sdk, so the layout must declare that
    // class or the type check fails.
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    // The specification row is clickable, while tvSpecification, bound just above it, is not.
    view = Utils.findRequiredView(source, R.id.ll_specification, "field 'llSpecification' and method 'onViewClicked'");
    target.llSpecification = Utils.castView(view, R.id.ll_specification, "field 'llSpecification'", LinearLayout.class);
    view7f0b02c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluationCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluationCount, "field 'tvEvaluationCount'", TextView.class);
    // The evaluation row shares the single click handler with the other five views.
    view = Utils.findRequiredView(source, R.id.ll_evaluation, "field 'llEvaluation' and method 'onViewClicked'");
    target.llEvaluation = Utils.castView(view, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    view7f0b02af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mainSmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
    target.clPrice = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_originPrice, "field 'tvOriginPrice'", TextView.class);
    target.tvPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.tv_placeOfOrigin, "field 'tvPlaceOfOrigin'", TextView.class);
    // banner and rivShopImg use the Banner and RoundedImageView library classes, so the layout
    // must declare those exact types.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rivShopImg = Utils.findRequiredViewAsType(source, R.id.riv_shop_img, "field 'rivShopImg'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // llBottom is cast to ConstraintLayout, so the view with this id must be a ConstraintLayout.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ConstraintLayout.class);
    // The off-shelf and edit buttons must be Buttons and both route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mb_off_shelf, "field 'mbOffShelf' and method 'onViewClicked'");
    target.mbOffShelf = Utils.castView(view, R.id.mb_off_shelf, "field 'mbOffShelf'", Button.class);
    view7f0b02c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_edit, "field 'mbEdit' and method 'onViewClicked'");
    target.mbEdit = Utils.castView(view, R.id.mb_edit, "field 'mbEdit'", Button.class);
    view7f0b02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPositivePercentage = Utils.findRequiredViewAsType(source, R.id.tv_positivePercentage, "field 'tvPositivePercentage'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantProductDetailActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops referring to its views once unbound.
    target.ivBack = null;
    target.ivShareProduct = null;
    target.llToolbar = null;
    target.tvProductTitle = null;
    target.linearLayout = null;
    target.tvPrice = null;
    target.webView1 = null;
    target.llStore = null;
    target.tvSpecification = null;
    target.llSpecification = null;
    target.tvEvaluationCount = null;
    target.llEvaluation = null;
    target.mainSmartRefresh = null;
    target.clPrice = null;
    target.tvSaleNum = null;
    target.tvOriginPrice = null;
    target.tvPlaceOfOrigin = null;
    target.banner = null;
    target.rivShopImg = null;
    target.tvShopName = null;
    target.llBottom = null;
    target.mbOffShelf = null;
    target.mbEdit = null;
    target.tvPositivePercentage = null;
    target.tvStock = null;
    target.nestedScrollView = null;

    // Listeners are removed from the kept views, which releases the anonymous listeners that hold
    // the activity.
    view7f0b0176.setOnClickListener(null);
    view7f0b0176 = null;
    view7f0b02c6.setOnClickListener(null);
    view7f0b02c6 = null;
    view7f0b02c0.setOnClickListener(null);
    view7f0b02c0 = null;
    view7f0b02af.setOnClickListener(null);
    view7f0b02af = null;
    view7f0b02c7.setOnClickListener(null);
    view7f0b02c7 = null;
    view7f0b02c8.setOnClickListener(null);
    view7f0b02c8 = null;
  }
}
