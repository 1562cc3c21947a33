// Generated code from Butter Knife. Do not modify!
package com.dratavik.mcb.seller.goods.activity;

import android.view.View;
import android.widget.Button;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the product-editing screen's fields from views found under a root and sends the clicks of
 * seven views to the single onViewClicked handler. Each clickable view is also kept in a field so
 * that unbind can remove its listener.
 */
public class AddNewProductActivity_ViewBinding implements Unbinder {
  private AddNewProductActivity target;

  /**
   * The seven view fields below hold the back, classify, freight template, loading fee, place of
   * origin, price and save views, in that order, each kept only so unbind can clear its listener.
   */
  private View view7f0b0176;

  private View view7f0b01b2;

  private View view7f0b01b4;

  private View view7f0b01b6;

  private View view7f0b01b8;

  private View view7f0b01ba;

  private View view7f0b01bf;

  @UiThread
  public AddNewProductActivity_ViewBinding(AddNewProductActivity target) {
    // Uses the window's decor view as the root, so every id below must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewProductActivity_ViewBinding(final AddNewProductActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast; castView fails with the quoted field name if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0176 = view;
    // Every listener in this class calls the same onViewClicked, which has to tell the views
    // apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and right-hand text are bound without any click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Each clickable row is bound and given a listener first; the TextView that follows it is
    // bound separately and has no listener.
    view = Utils.findRequiredView(source, R.id.ll_set_classify, "field 'llSetClassify' and method 'onViewClicked'");
    target.llSetClassify = Utils.castView(view, R.id.ll_set_classify, "field 'llSetClassify'", LinearLayout.class);
    view7f0b01b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_freight_template, "field 'llSetFreightTemplate' and method 'onViewClicked'");
    target.llSetFreightTemplate = Utils.castView(view, R.id.ll_set_freight_template, "field 'llSetFreightTemplate'", LinearLayout.class);
    view7f0b01b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tvFreightName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_loading_fee, "field 'llLoadingFee' and method 'onViewClicked'");
    target.llLoadingFee = Utils.castView(view, R.id.ll_loading_fee, "field 'llLoadingFee'", LinearLayout.class);
    view7f0b01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoadingFee = Utils.findRequiredViewAsType(source, R.id.tv_loading_fee, "field 'tvLoadingFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_place_origin, "field 'llSetPlaceOrigin' and method 'onViewClicked'");
    target.llSetPlaceOrigin = Utils.castView(view, R.id.ll_set_place_origin, "field 'llSetPlaceOrigin'", LinearLayout.class);
    view7f0b01b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.tv_placeOfOrigin, "field 'tvPlaceOfOrigin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_price, "field 'llSetPrice' and method 'onViewClicked'");
    target.llSetPrice = Utils.castView(view, R.id.ll_set_price, "field 'llSetPrice'", LinearLayout.class);
    view7f0b01ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // btnSave must be a Button, and its click goes to the same handler as the rows.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0b01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only looked up; findRequiredViewAsType fails if an id is missing or
    // its view is of another type.
    target.rvTopImages = Utils.findRequiredViewAsType(source, R.id.rv_top_images, "field 'rvTopImages'", RecyclerView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etTextContent = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'etTextContent'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.nestedScrollView2 = Utils.findRequiredViewAsType(source, R.id.nestedScrollView2, "field 'nestedScrollView2'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewProductActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to these views; listeners are
    // cleared separately below.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llSetClassify = null;
    target.tvClassify = null;
    target.llSetFreightTemplate = null;
    target.tvFreightName = null;
    target.llLoadingFee = null;
    target.tvLoadingFee = null;
    target.llSetPlaceOrigin = null;
    target.tvPlaceOfOrigin = null;
    target.llSetPrice = null;
    target.tvPrice = null;
    target.btnSave = null;
    target.rvTopImages = null;
    target.rvImages = null;
    target.etTitle = null;
    target.etTextContent = null;
    target.toolbar = null;
    target.nestedScrollView2 = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity as
    // target.
    view7f0b0176.setOnClickListener(null);
    view7f0b0176 = null;
    view7f0b01b2.setOnClickListener(null);
    view7f0b01b2 = null;
    view7f0b01b4.setOnClickListener(null);
    view7f0b01b4 = null;
    view7f0b01b6.setOnClickListener(null);
    view7f0b01b6 = null;
    view7f0b01b8.setOnClickListener(null);
    view7f0b01b8 = null;
    view7f0b01ba.setOnClickListener(null);
    view7f0b01ba = null;
    view7f0b01bf.setOnClickListener(null);
    view7f0b01bf = null;
  }
}
