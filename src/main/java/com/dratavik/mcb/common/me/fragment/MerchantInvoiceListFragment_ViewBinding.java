/*
 * Binds the invoice list fragment's RecyclerView and refresh layout to its fields when
 * constructed, failing on the first id the layout lacks. unbind() nulls both fields once and
 * throws if called again. With no click listeners, nothing else needs to be detached.
 */
package com.dratavik.mcb.common.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantInvoiceListFragment_ViewBinding implements Unbinder {
    private MerchantInvoiceListFragment target;

    public MerchantInvoiceListFragment_ViewBinding(MerchantInvoiceListFragment target, View source) {
        this.target = target;

        target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MerchantInvoiceListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind() hits the null check and throws.
        this.target = null;

        target.rvCommon = null;
        target.smartRefresh = null;
    }
}
