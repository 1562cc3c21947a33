/*
 * Shows three order lists as pages of a ViewPager, with a SlidingTabLayout above it for the three
 * titles. Page indexes, the fragment arguments passed to newInstance and the TYPE intent extra all
 * use the same numbering, 0 to 2. The starting page comes from TYPE. A page-change listener
 * recolours the selected tab text for the current page. The toolbar's back control closes the
 * screen, and its right-hand text opens CallBuyActivity.
 */
package com.dratavik.mcb.common.order.activity;

import android.content.Intent;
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
import com.dratavik.mcb.common.order.fragment.MerchantOrderChildFragment;
import com.dratavik.mcb.seller.callbuy.activity.CallBuyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class MerchantOrderActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order1)
    ViewPager vpOrder1;
    /**
     * This holds the last position reported by onPageScrolled, so onPageScrollStateChanged can
     * recolour the tab without a position of its own.
     */
    private int scrolledPosition;
    /**
     * Defaults to 0 and is overwritten from the intent in initData before initView reads it.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_order;
    }

    /**
     * TYPE: 0现金订单
     *       1赊欠订单
     *       2电话订单
     */
    @Override
    protected void initData() {
        // If the extra is missing, getIntExtra returns 0, so the first page is shown.
        type = getIntent().getIntExtra("TYPE", 0);
        initView();
    }

    private void initView() {
        //tab标题
        String[] tabTitles = {"现金订单", "赊欠订单", "电话订单"};

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        // List order must match tabTitles, because the adapter and the tab layout both index pages
        // by position.
        fragmentList.add(MerchantOrderChildFragment.newInstance(0));
        fragmentList.add(MerchantOrderChildFragment.newInstance(1));
        fragmentList.add(MerchantOrderChildFragment.newInstance(2));

        // With this behaviour, only the page on screen is moved to the resumed state, and the
        // other pages stop at started.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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

        // With three pages, a limit of 3 keeps every page attached instead of destroying the
        // off-screen ones.
        vpOrder1.setOffscreenPageLimit(3);

        // The titles are matched to pages by index, so tabTitles[1] labels the fragment built with
        // 1.
        tabLayout.setViewPager(vpOrder1, tabTitles);
        // The listener is added after this call, so the first tab colour is not set by
        // tabTextColorChange here.
        vpOrder1.setCurrentItem(type, true);
        vpOrder1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page at the left edge, for example 0 while moving
                // from page 0 toward page 1.
                scrolledPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                tabTextColorChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // This runs on every state change (dragging, settling, idle), so the colour
                // follows the last scrolled position even after a drag that returns to the same
                // page.
                tabTextColorChange(scrolledPosition);
            }
        });
    }

    /**
     * Positions 0, 1 and 2 each map to one colour, and any other value leaves the current colour
     * as it is.
     */
    private void tabTextColorChange(int position) {
        switch (position) {
            case 0:
                tabLayout.setTextSelectColor(getResources().getColor(R.color.colorAccent));
                break;
            case 1:
                tabLayout.setTextSelectColor(getResources().getColor(R.color.red_e020));
                break;
            case 2:
                tabLayout.setTextSelectColor(getResources().getColor(R.color.yellow_e5));
                break;
        }
    }

    /**
     * Left empty, so a retry request does nothing on this screen.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * The right-hand text is hidden by default in the layout and is made visible here with its
     * label and colour.
     */
    @Override
    protected void setBar() {
        tvTitle.setText("订单管理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("帮买家下单");
        tvRight.setTextColor(getResources().getColor(R.color.yellow_e5));
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();

    }

    /**
     * Both ids are routed here, and the switch on getId chooses the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                /**
                 * 帮买家下单
                 */
                startActivity(new Intent(this, CallBuyActivity.class));
                break;
        }
    }
}
