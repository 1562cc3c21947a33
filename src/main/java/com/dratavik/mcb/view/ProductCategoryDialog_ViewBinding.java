/*
 * Looks up each of the dialog's annotated views by id, either under the dialog's decor view or
 * under a given root, and assigns them to its fields, failing when a view is missing or has the
 * wrong type. Five of the views also get click listeners that forward to the dialog's
 * onViewClicked. unbind clears the dialog's fields and those listeners, and it can run only once
 * for each binding.
 */
package com.dratavik.mcb.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProductCategoryDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ProductCategoryDialog target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after it has set the
     * dialog's own fields to null.
     */
    private View ivCloseView;
    private View ivReduceView;
    private View tvBuyNumView;
    private View ivAddView;
    private View mbAddCarView;

    /**
     * Binds against the whole window. The dialog uses the two-argument form instead, passing its
     * inflated layout as the root.
     */
    public ProductCategoryDialog_ViewBinding(ProductCategoryDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductCategoryDialog_ViewBinding(final ProductCategoryDialog target, View source) {
        this.target = target;

        View view;
        // Throws with this description in the message if no view with the id exists under the
        // root.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // Debouncing drops further clicks until the current one has been handled, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in a single call.
        target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundedImageView.class);
        target.tvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remainingAmount, "field 'tvRemainingAmount'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.tvBuyNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_buyNumTitle, "field 'tvBuyNumTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
        target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        ivReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buyNum, "field 'tvBuyNum' and method 'onViewClicked'");
        target.tvBuyNum = Utils.castView(view, R.id.tv_buyNum, "field 'tvBuyNum'", TextView.class);
        tvBuyNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mb_addCar, "field 'mbAddCar' and method 'onViewClicked'");
        target.mbAddCar = Utils.castView(view, R.id.mb_addCar, "field 'mbAddCar'", MaterialButton.class);
        mbAddCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
        target.textView30 = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'textView30'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'tvProductPrice'", TextView.class);
        target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is cleared before the views, so any later call meets the null check and
        // throws.
        ProductCategoryDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // After this, the dialog's view fields are null, which is what the null check on rvType in
        // initView relies on.
        target.ivClose = null;
        target.rivImage = null;
        target.tvRemainingAmount = null;
        target.tvSpecification = null;
        target.rvType = null;
        target.tvBuyNumTitle = null;
        target.ivReduce = null;
        target.tvBuyNum = null;
        target.ivAdd = null;
        target.llNum = null;
        target.mbAddCar = null;
        target.content = null;
        target.textView30 = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.textView32 = null;

        // Listeners are removed through the saved references, so the views no longer point back to
        // the dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivReduceView.setOnClickListener(null);
        ivReduceView = null;
        tvBuyNumView.setOnClickListener(null);
        tvBuyNumView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        mbAddCarView.setOnClickListener(null);
        mbAddCarView = null;
    }
}
