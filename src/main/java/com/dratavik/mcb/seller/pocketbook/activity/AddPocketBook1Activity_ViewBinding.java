/*
 * Connects AddPocketBook1Activity's annotated fields and click handler to views under a root view.
 * Each required view is found by id, cast to its field's type and stored. The back, next-step and
 * add-goods views get debouncing click listeners, and each of these listeners calls onViewClicked.
 * unbind clears the fields and listeners, and it can succeed only once.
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

public class AddPocketBook1Activity_ViewBinding implements Unbinder {
  private AddPocketBook1Activity target;

  /**
   * Views that carry click listeners are kept so that unbind can detach those listeners.
   */
  private View ivBackView;

  private View btnNextStepView;

  private View addGoodsView;

  public AddPocketBook1Activity_ViewBinding(AddPocketBook1Activity target) {
    // Without an explicit source, the search root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddPocketBook1Activity_ViewBinding(final AddPocketBook1Activity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method. findRequiredView uses it in the
    // exception it throws when no view has that id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive right after another click, so rapid taps
    // reach onViewClicked once.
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
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", MaterialButton.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // tv_add_goods has no field, only a listener. Like the other views, it must be found under the
    // source root.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClicked'");
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPocketBook1Activity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.llProgress = null;
    target.rvGoods = null;
    target.btnNextStep = null;
    target.relativeLayout2 = null;
    target.llContent = null;

    // Listeners are removed as well as references, so the views no longer call back into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
  }
}
