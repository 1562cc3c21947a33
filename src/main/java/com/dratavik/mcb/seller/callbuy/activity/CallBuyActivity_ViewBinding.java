/*
 * Connects CallBuyActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up every view by id in the given root, casts it to the field's type and stores
 * it on the activity; five of them also get a click listener that forwards to onViewClicked.
 * References to those five views are kept here only so unbind can remove their listeners. unbind
 * clears all fields and listeners and may run once, a second call throws. ButterKnife.bind in the
 * activity finds this class by the activity's name plus the _ViewBinding suffix.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class CallBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CallBuyActivity target;

  /**
   * Views that carry click listeners, held so unbind can detach them; the other views need no
   * cleanup beyond clearing the activity's fields.
   */
  private View ivBackView;
  private View llSelectFreightTemplateView;
  private View llSelectUserView;
  private View llSelectPickupView;
  private View btnSelectGoodsView;

  public CallBuyActivity_ViewBinding(CallBuyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs, otherwise every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CallBuyActivity_ViewBinding(final CallBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a layout missing any id fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws with the same description when the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and each click passes the clicked view
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does lookup and type check in one call, used for fields that have no
    // click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_UserName, "field 'tvUserName'", TextView.class);
    target.tvUserCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_UserCarNumber, "field 'tvUserCarNumber'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvGoCheck = Utils.findRequiredViewAsType(source, R.id.tv_go_check, "field 'tvGoCheck'", TextView.class);
    target.tvGoCheck1 = Utils.findRequiredViewAsType(source, R.id.tv_go_check1, "field 'tvGoCheck1'", TextView.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location, "field 'tvPickupLocation'", TextView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", TextView.class);
    target.llPickupInfo = Utils.findRequiredViewAsType(source, R.id.ll_pickup_info, "field 'llPickupInfo'", LinearLayout.class);
    target.tvGoCheck2 = Utils.findRequiredViewAsType(source, R.id.tv_go_check2, "field 'tvGoCheck2'", TextView.class);
    // Same lookup, cast, keep and listen steps as the back button; the field name and its id must
    // match the activity's @BindView entry.
    view = Utils.findRequiredView(source, R.id.ll_select_freight_template, "field 'llSelectFreightTemplate' and method 'onViewClicked'");
    target.llSelectFreightTemplate = Utils.castView(view, R.id.ll_select_freight_template, "field 'llSelectFreightTemplate'", LinearLayout.class);
    llSelectFreightTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_user, "field 'llSelectUser' and method 'onViewClicked'");
    target.llSelectUser = Utils.castView(view, R.id.ll_select_user, "field 'llSelectUser'", LinearLayout.class);
    llSelectUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_pickup, "field 'llSelectPickup' and method 'onViewClicked'");
    target.llSelectPickup = Utils.castView(view, R.id.ll_select_pickup, "field 'llSelectPickup'", LinearLayout.class);
    llSelectPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_goods, "field 'btnSelectGoods' and method 'onViewClicked'");
    target.btnSelectGoods = Utils.castView(view, R.id.btn_select_goods, "field 'btnSelectGoods'", Button.class);
    btnSelectGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPickupCarType = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_type, "field 'tvPickupCarType'", TextView.class);
    target.tvPickupCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_number, "field 'tvPickupCarNumber'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
    target.rbMoney = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
    target.rbNoMoney = Utils.findRequiredViewAsType(source, R.id.rb_no_money, "field 'rbNoMoney'", RadioButton.class);
    // The radio group and both buttons are bound here, before the activity's initData can attach
    // its listener and check rbMoney.
    target.rgIfMoney = Utils.findRequiredViewAsType(source, R.id.rg_if_money, "field 'rgIfMoney'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CallBuyActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvUserName = null;
    target.tvUserCarNumber = null;
    target.llUser = null;
    target.tvGoCheck = null;
    target.tvGoCheck1 = null;
    target.tvPickupLocation = null;
    target.tvPickupTime = null;
    target.llPickupInfo = null;
    target.tvGoCheck2 = null;
    target.llSelectFreightTemplate = null;
    target.linearLayout4 = null;
    target.llSelectUser = null;
    target.llSelectPickup = null;
    target.btnSelectGoods = null;
    target.tvPickupCarType = null;
    target.tvPickupCarNumber = null;
    target.tvPickupName = null;
    target.tvPickupPhone = null;
    target.rbMoney = null;
    target.rbNoMoney = null;
    target.rgIfMoney = null;

    // Each anonymous listener captures target, so removing them means the views no longer hold the
    // activity once it is gone.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectFreightTemplateView.setOnClickListener(null);
    llSelectFreightTemplateView = null;
    llSelectUserView.setOnClickListener(null);
    llSelectUserView = null;
    llSelectPickupView.setOnClickListener(null);
    llSelectPickupView = null;
    btnSelectGoodsView.setOnClickListener(null);
    btnSelectGoodsView = null;
  }
}
