/*
 * Connects EvaluationAddActivity's @BindView fields and its two click targets to views found under
 * a root view, and undoes the wiring in unbind. The back arrow and the submit button both forward
 * to the same onViewClicked(View), which tells them apart by id, and each is kept in its own field
 * so unbind can detach its listener. Required lookups fail at construction when an id is missing
 * or a view has the wrong type. unbind can run once; a second call throws.
 */
package com.dratavik.mcb.common.evaluation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dratavik.mcb.R;

import per.wsj.library.AndRatingBar;

public class EvaluationAddActivity_ViewBinding implements Unbinder {
  private EvaluationAddActivity target;

  private View ivBackView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public EvaluationAddActivity_ViewBinding(EvaluationAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationAddActivity_ViewBinding(final EvaluationAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The clicked view is passed on so onViewClicked can switch on its id;
    // DebouncingOnClickListener screens the click before that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    // Same handler as the back arrow; the view id is what makes submit run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tvTextNum'", TextView.class);
    target.andRatingBar = Utils.findRequiredViewAsType(source, R.id.andRatingBar, "field 'andRatingBar'", AndRatingBar.class);
  }

  @Override
  public void unbind() {
    EvaluationAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rvImages = null;
    target.btnSubmit = null;
    target.etInput = null;
    target.tvTextNum = null;
    target.andRatingBar = null;

    // Listeners come off the kept views, because the target's fields were set to null just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
