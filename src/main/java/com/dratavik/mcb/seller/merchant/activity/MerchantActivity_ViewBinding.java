// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.seller.merchant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds ten views of a MerchantActivity layout and stores them in its fields. Taps on the back
 * icon, the qualification text and the customer service row are routed to onViewClicked. unbind
 * clears both the fields and the listeners.
 */
public class MerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private MerchantActivity target;

  /**
   * There is one such field per clickable view, kept only so unbind can remove that view's
   * listener.
   */
  private View view7f0b0175;

  private View view7f0b0278;

  private View view7f0b0279;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Every id is looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws during binding, with this description in the error, instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // All three listeners forward the tapped view to onViewClicked. That method switches on the
    // view's id and ignores non-back taps until the shop details have loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Bound as a RoundedImageView, so a layout using another class for this id makes the typed
    // lookup fail.
    target.rivShopImg = Utils.findRequiredViewAsType(source, R.id.riv_shop_img, "field 'rivShopImg'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qualification, "field 'tvQualification' and method 'onViewClicked'");
    target.tvQualification = Utils.castView(view, R.id.tv_qualification, "field 'tvQualification'", TextView.class);
    view7f0b0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customService, "field 'llCustomService' and method 'onViewClicked'");
    target.llCustomService = Utils.castView(view, R.id.ll_customService, "field 'llCustomService'", LinearLayout.class);
    view7f0b0279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and the pager are only looked up here; MerchantActivity connects them after
    // the details load.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantActivity target = this.target;
    // A second call fails instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llContent = null;
    target.rivShopImg = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvQualification = null;
    target.llCustomService = null;
    target.tabLayout = null;
    target.vpGoods = null;

    // Detaching the listeners stops the three views from forwarding taps once the activity's
    // fields are cleared.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b0278.setOnClickListener(null);
    view7f0b0278 = null;
    view7f0b0279.setOnClickListener(null);
    view7f0b0279 = null;
  }
}
