/*
 * Static screen that shows the activity_trading_rules layout under a title, with white status and
 * navigation bars; the back icon closes it.
 */
package com.dratavik.mcb.common.me.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;

public class TradingRulesActivity extends MyBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Runs after the views are bound, so tvTitle is available here; dark-mode icon colors are
     * chosen automatically against the white bars.
     */
    @Override
    protected void setBar() {
        tvTitle.setText("\u5e73\u53f0\u4ea4\u6613\u89c4\u5219");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_rules;
    }

    /**
     * Nothing to load here: all content comes from the layout itself.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onRetryBtnClick() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
