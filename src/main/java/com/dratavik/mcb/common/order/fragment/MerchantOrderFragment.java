/*
 * Top-level merchant order screen with three tabs, each a MerchantOrderChildFragment for order
 * type 0, 1 or 2, paged by a ViewPager tied to a SlidingTabLayout. A page-change listener recolors
 * the selected tab text for each page. onPageSelected uses the new page, while scroll-state
 * changes use the position last reported during scrolling. The right toolbar text opens
 * CallBuyActivity.
 */
package com.dratavik.mcb.common.order.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.seller.callbuy.activity.CallBuyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class MerchantOrderFragment extends MyBaseLazyFragment {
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
     * This is the last position reported by onPageScrolled; during a drag it is the left page of
     * the visible pair, so it can trail the page finally selected.
     */
    private int scrolledPosition;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_merchant_order;
    }

    @Override
    protected void initView(View view) {

        //订单类型的条目
        final String tabStr[] = {"现金订单", "赊欠订单", "电话订单"};
        // The list index equals the order type given to each child, and the same index picks the
        // tab color in tabTextColorChange.
        final List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(MerchantOrderChildFragment.newInstance(0));
        fragmentList.add(MerchantOrderChildFragment.newInstance(1));
        fragmentList.add(MerchantOrderChildFragment.newInstance(2));

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        };
        vpOrder1.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every child alive, so each keeps its view and buyer
        // list across tab switches.
        vpOrder1.setOffscreenPageLimit(3);
        tabLayout.setViewPager(vpOrder1, tabStr);
        vpOrder1.setCurrentItem(0, true);
        // The listener is added after setCurrentItem, so the first selection sends no callback
        // here.
        vpOrder1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrolledPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                tabTextColorChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When dragging from page 0 toward page 1, for example, the reported position is
                // 0, so colorAccent stays until onPageSelected(1) switches it to red_e020.
                tabTextColorChange(scrolledPosition);
            }
        });
    }

    /**
     * Any position other than 0, 1 or 2 leaves the current select color as it is.
     */
    private void tabTextColorChange(int position) {
        if (position == 0) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.colorAccent));
        } else if (position == 1) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.red_e020));
        } else if (position == 2) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.yellow_e5));
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // CallBuyActivity is started from this fragment's context and gets no extras.
        startActivity(new Intent(getContext(),CallBuyActivity.class));
    }

}
