/*
 * Connects an AccountAddActivity to its layout. Each annotated field is looked up by id and
 * checked for type. The back view, submit button and password row send clicks to
 * onViewClicked(View) through listeners that drop rapid repeats. The three clickable views are
 * also held in fields of their own, so unbind can remove their listeners after nulling every view
 * field in the activity. unbind may run only once.
 */
package com.dratavik.mcb.common.me.activity;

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

public class AccountAddActivity_ViewBinding implements Unbinder {
    private AccountAddActivity target;

    /**
     * These three fields keep the clickable views only so unbind can detach their listeners. The
     * activity's own fields are nulled separately.
     */
    private View view7f0a023e;
    private View view7f0a0095;
    private View view7f0a02cc;

    public AccountAddActivity_ViewBinding(AccountAddActivity target) {
        // The decor view is the search root, so the layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AccountAddActivity_ViewBinding(final AccountAddActivity target, View source) {
        this.target = target;

        View view;
        // For a clickable view the lookup happens once and castView then types it, so the field
        // and the listener use the same instance.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on because onViewClicked picks its branch from the
                // view's id.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_account, "field 'btnAddAccount' and method 'onViewClicked'");
        target.btnAddAccount = Utils.castView(view, R.id.btn_add_account, "field 'btnAddAccount'", MaterialButton.class);
        view7f0a0095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
        target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewClicked'");
        target.llPassword = Utils.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        view7f0a02cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountAddActivity target = this.target;
        // A null target means unbind already ran, so it throws here instead of repeating the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.toolbar = null;
        target.etAccount = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.llInput = null;
        target.btnAddAccount = null;
        target.etNickName = null;
        target.ivPassword = null;
        target.llPassword = null;

        // Listeners are cleared after the activity fields are nulled. The views are reached
        // through this class's own references, which still hold them at this point.
        view7f0a023e.setOnClickListener(null);
        view7f0a023e = null;
        view7f0a0095.setOnClickListener(null);
        view7f0a0095 = null;
        view7f0a02cc.setOnClickListener(null);
        view7f0a02cc = null;
    }
}
