// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.seller.merchant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.google.android.material.button.MaterialButton;
import java.lang.IllegalStateException;
import java.lang.Override;
import per.wsj.library.AndRatingBar;

/**
 * Finds twelve views of an EvaluationReplyActivity layout and stores them in its fields, and sends
 * taps on the back icon and the submit button to onViewClicked. unbind undoes both.
 */
public class EvaluationReplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared.
   */
  private EvaluationReplyActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view7f0b0176;

  private View view7f0b0260;

  @UiThread
  public EvaluationReplyActivity_ViewBinding(EvaluationReplyActivity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationReplyActivity_ViewBinding(final EvaluationReplyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at binding time, and the error message includes this quoted description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0176 = view;
    // The debouncing listener drops a quick second tap and passes the tapped view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // tvRight is only stored as a field. Unlike the back icon and the submit button, it gets no
    // click listener.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.nestedScrollView3 = Utils.findRequiredViewAsType(source, R.id.nestedScrollView3, "field 'nestedScrollView3'", NestedScrollView.class);
    // The typed lookup checks the view's class, so binding fails if the layout uses a different
    // class for this id.
    target.andRatingBar = Utils.findRequiredViewAsType(source, R.id.andRatingBar, "field 'andRatingBar'", AndRatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tvTextNum'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.llBuyerEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_buyer_evaluate, "field 'llBuyerEvaluate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    view7f0b0260 = view;
    // The submit button shares the back icon's handler; each call receives the view that was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationReplyActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvRight = null;
    target.nestedScrollView3 = null;
    target.andRatingBar = null;
    target.tvContent = null;
    target.etInput = null;
    target.tvTextNum = null;
    target.rvImage = null;
    target.llBuyerEvaluate = null;
    target.btnSubmit = null;

    // Detaching the listeners stops both views from calling back into the released activity.
    view7f0b0176.setOnClickListener(null);
    view7f0b0176 = null;
    view7f0b0260.setOnClickListener(null);
    view7f0b0260 = null;
  }
}
