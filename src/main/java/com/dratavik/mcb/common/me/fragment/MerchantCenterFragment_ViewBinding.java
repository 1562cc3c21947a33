/*
 * Binds the merchant center layout's views to the fragment's fields and routes clicks from six of
 * them to the fragment's single onViewClicked handler. The constructor runs the lookups in order
 * and fails on the first required id the layout lacks. unbind() reverses everything once: it
 * clears the fragment's fields, detaches every click listener, and refuses a second call.
 */
package com.dratavik.mcb.common.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantCenterFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind(); null afterwards marks the bindings as cleared.
     */
    private MerchantCenterFragment target;

    /**
     * Each clickable view is kept here so unbind() can remove its listener. All six views call
     * the same onViewClicked, which must tell them apart by view id.
     */
    private View view13c5;
    private View viewe372;
    private View view9bb1;
    private View viewf298;
    private View view8595;
    private View tvPleaseLoginView;

    public MerchantCenterFragment_ViewBinding(final MerchantCenterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the layout
        // has no riv_avatar view.
        view = Utils.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar' and method 'onViewClicked'");
        // castView checks the found view's class and throws if it is not a RoundedImageView.
        target.rivAvatar = Utils.castView(view, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
        view13c5 = view;
        // The debouncing listener drops a repeat click that arrives before Butter Knife re-enables
        // clicks on the next main-thread pass, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These views only get a field and no listener, so no view reference is kept for them.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
        target.ivModifyInfo = Utils.findRequiredViewAsType(source, R.id.iv_modify_info, "field 'ivModifyInfo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_user_text_info, "field 'rlUserTextInfo' and method 'onViewClicked'");
        target.rlUserTextInfo = Utils.castView(view, R.id.rl_user_text_info, "field 'rlUserTextInfo'", RelativeLayout.class);
        viewe372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_please_login, "field 'tvPleaseLogin' and method 'onViewClicked'");
        target.tvPleaseLogin = Utils.castView(view, R.id.tv_please_login, "field 'tvPleaseLogin'", TextView.class);
        // Same role as the viewXXXX fields, just named after its view; unbind() clears it last.
        tvPleaseLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_allOrder, "field 'llAllOrder' and method 'onViewClicked'");
        target.llAllOrder = Utils.castView(view, R.id.ll_allOrder, "field 'llAllOrder'", LinearLayout.class);
        view9bb1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the class check in one call.
        target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_myOrder, "field 'rvMyOrder'", RecyclerView.class);
        target.rvOtherManage = Utils.findRequiredViewAsType(source, R.id.rv_other_manage, "field 'rvOtherManage'", RecyclerView.class);
        target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mainSmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.card_pocket_book, "field 'cardPocketBook' and method 'onViewClicked'");
        target.cardPocketBook = Utils.castView(view, R.id.card_pocket_book, "field 'cardPocketBook'", CardView.class);
        viewf298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_credit_buy_contract, "field 'cardCreditBuyContract' and method 'onViewClicked'");
        target.cardCreditBuyContract = Utils.castView(view, R.id.card_credit_buy_contract, "field 'cardCreditBuyContract'", CardView.class);
        view8595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last lookup; a layout missing iv_level still fails here after the earlier listeners
        // were attached.
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    }

    @Override
    public void unbind() {
        MerchantCenterFragment target = this.target;
        // Calling unbind() twice throws, since the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so unbind() cannot run twice for this binding.
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view hierarchy is
        // destroyed.
        target.rivAvatar = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.ivModifyInfo = null;
        target.rlUserTextInfo = null;
        target.tvPleaseLogin = null;
        target.llAllOrder = null;
        target.rvMyOrder = null;
        target.rvOtherManage = null;
        target.mainSmartRefresh = null;
        target.cardPocketBook = null;
        target.cardCreditBuyContract = null;
        target.ivLevel = null;

        // Each anonymous listener captures the fragment, so removing it stops the views from
        // keeping the fragment reachable.
        view13c5.setOnClickListener(null);
        view13c5 = null;
        viewe372.setOnClickListener(null);
        viewe372 = null;
        view9bb1.setOnClickListener(null);
        view9bb1 = null;
        viewf298.setOnClickListener(null);
        viewf298 = null;
        view8595.setOnClickListener(null);
        view8595 = null;
        tvPleaseLoginView.setOnClickListener(null);
        tvPleaseLoginView = null;
    }
}
