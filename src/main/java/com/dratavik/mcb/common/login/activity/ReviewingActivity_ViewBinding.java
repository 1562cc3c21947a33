/*
 * Binds a ReviewingActivity to its views. It finds the title text view and sends back-view clicks
 * to onViewClicked, through a listener that drops rapid repeat clicks. unbind undoes both and may
 * run only once.
 */
package com.dratavik.mcb.common.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;

public class ReviewingActivity_ViewBinding implements Unbinder {
    private ReviewingActivity target;

    private View view7f0a023e;

    public ReviewingActivity_ViewBinding(ReviewingActivity target) {
        // The decor view is the search root, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    public ReviewingActivity_ViewBinding(final ReviewingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReviewingActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        view7f0a023e.setOnClickListener(null);
        view7f0a023e = null;
    }
}
