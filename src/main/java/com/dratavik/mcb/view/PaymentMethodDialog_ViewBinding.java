/*
 * Connects PaymentMethodDialog's annotated fields to views in its layout and routes clicks on the
 * close, cancel and OK views to onViewClicked. The constructor looks up each id under the source
 * view, casts the view and assigns it to the dialog's package-private field. It also keeps the
 * three clickable views so that unbind can detach their listeners and then clear every field.
 */
package com.dratavik.mcb.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class PaymentMethodDialog_ViewBinding implements Unbinder {
  private PaymentMethodDialog target;

  private View viewIvClose;
  private View viewBtnCancel;
  private View viewBtnOk;

  /**
   * Uses the dialog window's decor view as the root of every lookup, since it holds the content
   * set by setContentView.
   */
  public PaymentMethodDialog_ViewBinding(PaymentMethodDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentMethodDialog_ViewBinding(final PaymentMethodDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, so a view removed from
    // the layout while its field remains stops binding at construction.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops a click that arrives before the previous one's posted
    // re-enable has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click binding are only looked up and cast to the field's type; a view of the
    // wrong type also fails here.
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_payType, "field 'rvPayType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", LinearLayout.class);
    target.llSelectPayType = Utils.findRequiredViewAsType(source, R.id.ll_select_pay_type, "field 'llSelectPayType'", LinearLayout.class);
  }

  /**
   * A second call throws because target is cleared first. The fields are then nulled and the three
   * listeners removed, so the views no longer call into the dialog.
   */
  @Override
  public void unbind() {
    PaymentMethodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvPayType = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.rvImages = null;
    target.tvSubtitle = null;
    target.etPrice = null;
    target.textView14 = null;
    target.llSelectPayType = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
