/*
 * Looks up each view field of MessageSysActivity, including the refresh layout and the
 * RecyclerView, from a root view, and connects the back button to onViewClicked. The one-argument
 * constructor searches the window's decor view, and each lookup fails with the quoted field name
 * if the id is missing or has the wrong type. unbind nulls every bound field and removes the
 * back-button listener. The null smartRefresh left behind is what finishSmart checks for.
 */
package com.dratavik.mcb.common.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageSysActivity_ViewBinding implements Unbinder {
    private MessageSysActivity target;

    /**
     * Held separately so unbind can clear the listener even after the target's ivBack field is
     * nulled.
     */
    private View ivBackView;

    public MessageSysActivity_ViewBinding(MessageSysActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageSysActivity_ViewBinding(final MessageSysActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rvMsgSys = Utils.findRequiredViewAsType(source, R.id.rv_msg_sys, "field 'rvMsgSys'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageSysActivity target = this.target;
        // A second unbind throws instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.smartRefresh = null;
        target.rvMsgSys = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
