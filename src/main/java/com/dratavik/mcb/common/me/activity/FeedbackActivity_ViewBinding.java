// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.google.android.material.button.MaterialButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects FeedbackActivity to its back image, title, text box and submit button, and disconnects
 * them again in unbind.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it, so calling unbind a second time throws.
   */
  private FeedbackActivity target;

  /**
   * view7f0b0175 holds the back image and view7f0b0259 holds the submit button, so unbind can
   * detach their listeners.
   */
  private View view7f0b0175;

  private View view7f0b0259;

  /**
   * Uses the activity window's decor view as the root that every id lookup below searches.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if iv_back is absent from the layout, so
    // the error names the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // Both clickable views forward to the same onViewClicked(View), which chooses the back or
    // submit action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if et_content is missing or is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    view7f0b0259 = view;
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
    FeedbackActivity target = this.target;
    // Guards against a double unbind, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b0259.setOnClickListener(null);
    view7f0b0259 = null;
  }
}
