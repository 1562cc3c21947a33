/*
 * Connects the category fragment's rvCommon and smartRefresh fields to the views with ids
 * rv_common and smartRefresh inside the given root. A missing view, or one of the wrong type,
 * throws an exception that names the field.
 */
package com.dratavik.mcb.buyer.goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GridGoodsListFragment_ViewBinding implements Unbinder {

    private GridGoodsListFragment target;

    public GridGoodsListFragment_ViewBinding(GridGoodsListFragment target, View source) {
        this.target = target;

        target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        GridGoodsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first means a repeated unbind throws IllegalStateException
        // instead of running again.
        this.target = null;

        target.rvCommon = null;
        target.smartRefresh = null;

    }
}
