// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here: only the members this app calls.
// It hands on to the served 2.x kernel (io.github.scwang90:refresh-layout-kernel, package com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The 2.x layout under its 1.x name. setEnableRefresh, setEnableLoadMore, finishRefresh,
 * finishLoadMore and autoRefresh are the 2.x ones. The 1.x listener setters below take the 1.x
 * listeners (more specific than the 2.x overloads, so a lambda gets the 1.x type) and hand them
 * to the 2.x setters.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        // The 2.x kernel has no header/footer of its own: use the plain text one unless the app set one.
        if (sHeaderCreator == null) {
            setDefaultRefreshHeaderCreator((context, layout) -> new TextRefreshComponent(context, true));
        }
        if (sFooterCreator == null) {
            setDefaultRefreshFooterCreator((context, layout) -> new TextRefreshComponent(context, false));
        }
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener);
        return this;
    }
}
