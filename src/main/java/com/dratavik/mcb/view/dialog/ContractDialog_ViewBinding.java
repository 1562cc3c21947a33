/*
 * Connects a ContractDialog's views to its fields and routes clicks on its two buttons to
 * onViewClicked, in Butter Knife's Unbinder form. Every view is required, so construction throws
 * if an id is missing or a view has the wrong type. The two button views are kept in fields of
 * their own so unbind() can remove the listeners added here before nulling everything. unbind()
 * works once per binding.
 */
package com.dratavik.mcb.view.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class ContractDialog_ViewBinding implements Unbinder {
    private ContractDialog target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View tvCancelView;
    private View tvConfirmView;

    public ContractDialog_ViewBinding(ContractDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below call back into it.
     */
    public ContractDialog_ViewBinding(final ContractDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        View view;
        // The message names both the field and the method, because this one view supplies the
        // field and the click hook.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", Button.class);
        tvCancelView = view;
        // The debouncing listener forwards each accepted tap as doClick. Both buttons share
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContractDialog target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webview = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.linearLayout5 = null;

        // Removing the listeners breaks the link from the views back to the dialog, which the
        // anonymous classes hold through target.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
