// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.common.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects InvoiceManageActivity to its views and gives the back image, the right-hand text and
 * the save button click handlers.
 */
public class InvoiceManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, so a repeated unbind throws.
   */
  private InvoiceManageActivity target;

  /**
   * view7f0b0175, view7f0b0177 and view7f0b01be hold the three clickable views so that unbind can
   * detach their listeners.
   */
  private View view7f0b0175;

  private View view7f0b0177;

  private View view7f0b01be;

  /**
   * Uses the window's decor view as the search root, so every id below must be in the activity's
   * content.
   */
  @UiThread
  public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceManageActivity_ViewBinding(final InvoiceManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if iv_back is missing, naming both the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0175 = view;
    // All three clickable views forward the clicked view to onViewClicked(View), which chooses the
    // action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0b0177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The add form's container and its two text boxes are bound here, and showForm and saveInvoice
    // read them.
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_duty_paragraph, "field 'etDutyParagraph'", EditText.class);
    // Throws if btn_save is missing or is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0b01be = view;
    // A tap on save reaches saveInvoice through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    // Throws if smartRefresh is missing or is not a SmartRefreshLayout.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceManageActivity target = this.target;
    // Fails on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, callbacks that arrive later find no views, which is why
    // getData's callbacks check smartRefresh before using it.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.llAdd = null;
    target.etTitle = null;
    target.etDutyParagraph = null;
    target.btnSave = null;
    target.rvInvoice = null;
    target.smartRefresh = null;

    // Each listener captures the activity, so removing all three stops these views from keeping it
    // reachable.
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
    view7f0b0177.setOnClickListener(null);
    view7f0b0177 = null;
    view7f0b01be.setOnClickListener(null);
    view7f0b01be = null;
  }
}
