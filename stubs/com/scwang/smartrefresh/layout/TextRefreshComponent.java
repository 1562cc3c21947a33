// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here: only the members this app calls.
// The served 2.x kernel ships no header or footer; this plain text one is what the 1.x layout uses
// unless the app sets its own (SmartRefreshLayout.setDefaultRefreshHeaderCreator / FooterCreator).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** A header (or footer) that shows the refresh / load-more state as a line of text. */
public class TextRefreshComponent extends SimpleComponent implements RefreshHeader, RefreshFooter {

    private final boolean header;
    private final TextView text;
    private boolean noMoreData;

    public TextRefreshComponent(Context context, boolean header) {
        super(context, null, 0);
        this.header = header;
        mSpinnerStyle = SpinnerStyle.Translate;
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(text, lp);
        int min = (int) (48 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(min);
        text.setText(header ? "下拉刷新" : "上拉加载更多");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (!header && noMoreData) {
            text.setText("没有更多数据了");
            return;
        }
        switch (newState) {
            case PullDownToRefresh:
                text.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                text.setText("释放立即刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                text.setText("正在刷新...");
                break;
            case PullUpToLoad:
                text.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                text.setText("释放立即加载");
                break;
            case Loading:
            case LoadReleased:
                text.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (!header) {
            text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        return true;
    }
}
