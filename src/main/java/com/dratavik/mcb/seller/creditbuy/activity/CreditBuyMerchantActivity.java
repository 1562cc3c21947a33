/*
 * Shows merchant credit-purchase contracts in two swipeable tabs, each a
 * CreditBuyMerchantListChildFragment built with a purchase-type number. initData creates both
 * fragments up front, serves them through a FragmentPagerAdapter and binds the SlidingTabLayout to
 * the pager with a title array. Titles and fragments are paired by index, so the two must be kept
 * in the same order.
 */
package com.dratavik.mcb.seller.creditbuy.activity;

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
import com.dratavik.mcb.seller.creditbuy.fragment.CreditBuyMerchantListChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 赊购合同（商家）
 */
public class CreditBuyMerchantActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_credit1)
    ViewPager vpCredit1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_buy_merchant;
    }

    /**
     * 每页是一种购买类型（purchaseType）：0先赊后欠，1现金支付
     */
    @Override
    protected void initData() {
        String[] tabTitles = {"先赊后欠", "现金支付"};

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(CreditBuyMerchantListChildFragment.newInstance(0));
        fragmentList.add(CreditBuyMerchantListChildFragment.newInstance(1));

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed
        // while the other stays started, so work tied to onResume runs on each tab switch.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance at that index; position 1 gives the fragment
                // created with purchase type 1.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vpCredit1.setAdapter(fragmentPagerAdapter);
        tabLayout.setViewPager(vpCredit1, tabTitles);
        // Opens on the first tab, type 0, without a scroll animation.
        vpCredit1.setCurrentItem(0, false);
    }

    /**
     * Left empty: this screen makes no request of its own to retry.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        tvTitle.setText("赊购合同");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
