/*
 * Connects the settlement screen's layout to CallBuySettlementActivity. The constructor looks up
 * every view the activity needs by resource id and stores each one in the matching activity field.
 * It also gives seven of them (back arrow, user, pickup, freight template, add goods, confirm
 * button, credit row) a debounced click listener that passes the clicked view to the activity's
 * onViewClicked(View). The binding keeps its own references to those seven views, because unbind()
 * nulls the activity's fields first and then still has to detach their listeners. It must be built
 * once the activity's layout is in place, and unbound at most once.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view reference and click
 * listener with a single unbind() call.
 */
public class CallBuySettlementActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views are written into. unbind() sets it to null, and that is how a second
   * unbind() call is detected.
   */
  private CallBuySettlementActivity target;

  /**
   * Private copy of the back-arrow view, so its listener can still be removed after target.ivBack
   * is nulled; the six fields below do the same for the other clickable views.
   */
  private View ivBackView;

  private View llSelectUserView;

  private View llSelectPickupView;

  private View llSelectFreightTemplateView;

  private View llAddGoodsView;

  private View btnConfirmSettlementView;

  private View llCreditView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set; otherwise the required lookups below fail for the missing ids.
   */
  public CallBuySettlementActivity_ViewBinding(CallBuySettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches under source by id. The quoted description names the field and handler
   * and is used only to build the error when a view is absent or of the wrong type.
   */
  public CallBuySettlementActivity_ViewBinding(final CallBuySettlementActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the same View instance is stored on
    // the activity, kept in ivBackView and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the reset
    // it posts to the main thread has run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the single find-and-cast helper and need no extra reference,
    // since unbind() only has to null their fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_UserName, "field 'tvUserName'", TextView.class);
    target.tvUserCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_UserCarNumber, "field 'tvUserCarNumber'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvGoCheck = Utils.findRequiredViewAsType(source, R.id.tv_go_check, "field 'tvGoCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_user, "field 'llSelectUser' and method 'onViewClicked'");
    target.llSelectUser = Utils.castView(view, R.id.ll_select_user, "field 'llSelectUser'", LinearLayout.class);
    llSelectUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoCheck1 = Utils.findRequiredViewAsType(source, R.id.tv_go_check1, "field 'tvGoCheck1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_pickup, "field 'llSelectPickup' and method 'onViewClicked'");
    target.llSelectPickup = Utils.castView(view, R.id.ll_select_pickup, "field 'llSelectPickup'", LinearLayout.class);
    llSelectPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location, "field 'tvPickupLocation'", TextView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", TextView.class);
    target.llPickupInfo = Utils.findRequiredViewAsType(source, R.id.ll_pickup_info, "field 'llPickupInfo'", LinearLayout.class);
    target.tvGoCheck2 = Utils.findRequiredViewAsType(source, R.id.tv_go_check2, "field 'tvGoCheck2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_freight_template, "field 'llSelectFreightTemplate' and method 'onViewClicked'");
    target.llSelectFreightTemplate = Utils.castView(view, R.id.ll_select_freight_template, "field 'llSelectFreightTemplate'", LinearLayout.class);
    llSelectFreightTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbMoney = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
    target.rbNoMoney = Utils.findRequiredViewAsType(source, R.id.rb_no_money, "field 'rbNoMoney'", RadioButton.class);
    target.tvGoCheck3 = Utils.findRequiredViewAsType(source, R.id.tv_go_check3, "field 'tvGoCheck3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods' and method 'onViewClicked'");
    target.llAddGoods = Utils.castView(view, R.id.ll_add_goods, "field 'llAddGoods'", LinearLayout.class);
    llAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSettlementGoods = Utils.findRequiredViewAsType(source, R.id.rv_settlement_goods, "field 'rvSettlementGoods'", RecyclerView.class);
    // The confirm button is bound as a Button, so the element with this id must be a Button or a
    // subclass, or the cast fails with this field description in the message.
    view = Utils.findRequiredView(source, R.id.btn_confirm_settlement, "field 'btnConfirmSettlement' and method 'onViewClicked'");
    target.btnConfirmSettlement = Utils.castView(view, R.id.btn_confirm_settlement, "field 'btnConfirmSettlement'", Button.class);
    btnConfirmSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", RelativeLayout.class);
    target.rgIfMoney = Utils.findRequiredViewAsType(source, R.id.rg_if_money, "field 'rgIfMoney'", RadioGroup.class);
    target.tvPickupCarType = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_type, "field 'tvPickupCarType'", TextView.class);
    target.tvPickupCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_pickup_car_number, "field 'tvPickupCarNumber'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_credit, "field 'llCredit' and method 'onViewClicked'");
    target.llCredit = Utils.castView(view, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
    llCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCredit = Utils.findRequiredViewAsType(source, R.id.iv_credit, "field 'ivCredit'", ImageView.class);
  }

  @Override
  public void unbind() {
    CallBuySettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is set back to null, 33 in all, so the activity
    // no longer holds the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvUserName = null;
    target.tvUserCarNumber = null;
    target.llUser = null;
    target.tvGoCheck = null;
    target.llSelectUser = null;
    target.tvGoCheck1 = null;
    target.llSelectPickup = null;
    target.tvPickupLocation = null;
    target.tvPickupTime = null;
    target.llPickupInfo = null;
    target.tvGoCheck2 = null;
    target.llSelectFreightTemplate = null;
    target.rbMoney = null;
    target.rbNoMoney = null;
    target.tvGoCheck3 = null;
    target.llAddGoods = null;
    target.rvSettlementGoods = null;
    target.btnConfirmSettlement = null;
    target.linearLayout4 = null;
    target.rgIfMoney = null;
    target.tvPickupCarType = null;
    target.tvPickupCarNumber = null;
    target.tvPickupName = null;
    target.tvPickupPhone = null;
    target.tvTotalPrice = null;
    target.tvFreight = null;
    target.rlPrice = null;
    target.llCredit = null;
    target.ivCredit = null;

    // Listeners are removed after the activity fields are cleared, using the binding's own
    // references. Each anonymous listener captures target, so leaving it attached would keep the
    // activity reachable through the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectUserView.setOnClickListener(null);
    llSelectUserView = null;
    llSelectPickupView.setOnClickListener(null);
    llSelectPickupView = null;
    llSelectFreightTemplateView.setOnClickListener(null);
    llSelectFreightTemplateView = null;
    llAddGoodsView.setOnClickListener(null);
    llAddGoodsView = null;
    btnConfirmSettlementView.setOnClickListener(null);
    btnConfirmSettlementView = null;
    llCreditView.setOnClickListener(null);
    llCreditView = null;
  }
}
