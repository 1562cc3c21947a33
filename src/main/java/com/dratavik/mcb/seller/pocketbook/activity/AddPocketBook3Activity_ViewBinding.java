/*
 * Wires AddPocketBook3Activity's fields to the views in its layout and routes clicks on the back
 * icon and the next-step button to the activity's onViewClicked. The constructor looks up every
 * view by id under one root view and assigns it straight into the activity's package-private
 * fields. unbind reverses exactly those assignments and listeners, so it must come after
 * construction and run only once.
 */
package com.dratavik.mcb.seller.pocketbook.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dratavik.mcb.R;

public class AddPocketBook3Activity_ViewBinding implements Unbinder {
  private AddPocketBook3Activity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View backClickView;
  private View nextStepClickView;

  public AddPocketBook3Activity_ViewBinding(AddPocketBook3Activity target) {
    // With only the activity given, the window's decor view is the search root, so every id must
    // already be present in the activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddPocketBook3Activity_ViewBinding(final AddPocketBook3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing; the text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat clicks, which helps keep a double tap from
    // starting step four twice. Both listeners call the same onViewClicked, which tells them apart
    // by view id.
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
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", MaterialButton.class);
    nextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.etEnterDoorMoney = Utils.findRequiredViewAsType(source, R.id.et_enterDoorMoney, "field 'etEnterDoorMoney'", EditText.class);
    target.etStopCarMoney = Utils.findRequiredViewAsType(source, R.id.et_stopCarMoney, "field 'etStopCarMoney'", EditText.class);
    target.etServiceMoney = Utils.findRequiredViewAsType(source, R.id.et_serviceMoney, "field 'etServiceMoney'", EditText.class);
    target.etLoadUnloadMoney = Utils.findRequiredViewAsType(source, R.id.et_loadUnloadMoney, "field 'etLoadUnloadMoney'", EditText.class);
    target.etCrossRoadMoney = Utils.findRequiredViewAsType(source, R.id.et_crossRoadMoney, "field 'etCrossRoadMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    AddPocketBook3Activity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.llProgress = null;
    target.btnNextStep = null;
    target.relativeLayout2 = null;
    target.etEnterDoorMoney = null;
    target.etStopCarMoney = null;
    target.etServiceMoney = null;
    target.etLoadUnloadMoney = null;
    target.etCrossRoadMoney = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    backClickView.setOnClickListener(null);
    backClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
  }
}
