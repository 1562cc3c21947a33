/*
 * Shows a fixed review-in-progress screen whose only behavior is setting the title and closing on
 * back; it loads no data and its retry does nothing.
 */
package com.dratavik.mcb.common.login.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;

/**
 * 资料审核中
 */
public class ReviewingActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reviewing;
    }

    @Override
    protected void initData() {
        tvTitle.setText("资料审核");
    }

    @Override
    protected void setBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Only finishes this screen, so whatever sits beneath it on the back stack is shown again.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
