/*
 * Shows the buyer's orders in two tabs, cash orders and credit orders, each a fragment paged by a
 * ViewPager and labelled by a SlidingTabLayout. initData reads the TYPE extra to pick the starting
 * tab and then builds the pager; setBar sets the title and system-bar colours, and the back button
 * only finishes the activity.
 */
package com.dratavik.mcb.common.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.common.order.fragment.OrderCashFragment;
import com.dratavik.mcb.common.order.fragment.OrderCreditFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单（买家）
 */
public class OrderManageActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order1)
    ViewPager vpOrder1;
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    /**
     * TYPE: 0现金订单
     *       1赊欠订单
     * 没有TYPE时（全部订单）打开现金订单
     */
    @Override
    protected void initData() {
        // A value outside 0..1 goes straight to setCurrentItem, which ViewPager clamps, e.g. 5
        // opens the credit tab and -1 the cash tab.
        type = getIntent().getIntExtra("TYPE", 0);
        initView();
    }

    private void initView() {
        //tab标题
        String[] tabTitles = {"现金订单", "赊欠订单"};

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new OrderCashFragment());
        fragmentList.add(new OrderCreditFragment());

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen fragment at STARTED, so only
        // the visible tab reaches onResume.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vpOrder1.setAdapter(fragmentPagerAdapter);
        // Titles pair with the fragment list by index, so adding a tab means adding to both.
        tabLayout.setViewPager(vpOrder1, tabTitles);
        // false skips the scroll animation, so the chosen tab shows at once.
        vpOrder1.setCurrentItem(type, false);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        tvTitle.setText("我的订单");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
