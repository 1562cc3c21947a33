/*
 * Connects AddPocketBook4Activity's fields to the views of its layout and sends clicks on the back
 * icon and the done button to the activity's onViewClicked. The constructor looks up each view
 * under one root view and writes it into the activity's package-private fields. unbind clears the
 * same set of fields and listeners, so it must follow construction and run only once.
 */
package com.dratavik.mcb.seller.pocketbook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dratavik.mcb.R;

public class AddPocketBook4Activity_ViewBinding implements Unbinder {
  private AddPocketBook4Activity target;

  /**
   * Kept so unbind can detach their listeners after the activity's view fields have been cleared.
   */
  private View backClickView;
  private View doneClickView;

  public AddPocketBook4Activity_ViewBinding(AddPocketBook4Activity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public AddPocketBook4Activity_ViewBinding(final AddPocketBook4Activity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail instead of returning null; the description text
    // goes into that failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.textView30 = Utils.findRequiredViewAsType(source, R.id.textView_30, "field 'textView30'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", MaterialButton.class);
    doneClickView = view;
    // Debouncing drops rapid repeat taps, which helps keep a double tap on done from sending the
    // save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    // The view is only found and cast here; its layout manager, divider and adapter are set later
    // in initRecycleView.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvEnterDoorMoney = Utils.findRequiredViewAsType(source, R.id.tv_enterDoorMoney, "field 'tvEnterDoorMoney'", TextView.class);
    target.tvStopCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_stopCarMoney, "field 'tvStopCarMoney'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_serviceMoney, "field 'tvServiceMoney'", TextView.class);
    target.tvLoadUnloadMoney = Utils.findRequiredViewAsType(source, R.id.tv_loadUnloadMoney, "field 'tvLoadUnloadMoney'", TextView.class);
    target.tvCrossRoadMoney = Utils.findRequiredViewAsType(source, R.id.tv_crossRoadMoney, "field 'tvCrossRoadMoney'", TextView.class);
    // Each of the sixteen views bound by the activity is assigned in this constructor and cleared
    // again in unbind.
    target.tvProfitLossMoney = Utils.findRequiredViewAsType(source, R.id.tv_profitLossMoney, "field 'tvProfitLossMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPocketBook4Activity target = this.target;
    // A second call sees null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.llProgress = null;
    target.textView30 = null;
    target.btnDone = null;
    target.relativeLayout2 = null;
    target.rvGoods = null;
    target.llGoods = null;
    target.tvEnterDoorMoney = null;
    target.tvStopCarMoney = null;
    target.tvServiceMoney = null;
    target.tvLoadUnloadMoney = null;
    target.tvCrossRoadMoney = null;
    target.tvProfitLossMoney = null;

    // Clearing the listeners drops the reference to the activity that the anonymous listener
    // classes hold.
    backClickView.setOnClickListener(null);
    backClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
