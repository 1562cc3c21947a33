/*
 * Looks up each view field of MessageDetailActivity from a root view and connects the back button
 * to onViewClicked, then clears all of them again in unbind. The one-argument constructor searches
 * the activity window's decor view. Each lookup fails if the id is missing or has the wrong view
 * type, and the quoted text names the field in that error. Clicks on the back button go through
 * DebouncingOnClickListener before reaching onViewClicked. unbind nulls every bound field and
 * removes the listener, and a second call throws.
 */
package com.dratavik.mcb.common.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's own ivBack field has been
     * nulled.
     */
    private View ivBackView;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // Only this view carries both a field and a click method, so it is found once and then
        // cast, instead of going through findRequiredViewAsType.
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
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
        target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
        target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.toolbar = null;
        target.tvMsgTitle = null;
        target.tvMsgTime = null;
        target.tvMsgContent = null;
        target.llContent = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
