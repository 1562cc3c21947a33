/*
 * Shows the buyer's credit-purchase contracts as two swipeable tabs, one
 * CreditBuyListChildFragment per purchase type. A title-bar action opens CreditBuyApplyActivity to
 * apply for a credit limit. initData builds the fragments, wraps them in a pager adapter and links
 * that pager to the sliding tab strip. setBar fills the title texts, and onViewClicked handles
 * back and the apply action.
 */
package com.dratavik.mcb.buyer.creditbuy.activity;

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
import com.dratavik.mcb.buyer.creditbuy.fragment.CreditBuyListChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同管理（买家赊购合同）
 */
public class CreditBuyManageActivity extends MyBaseActivity {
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
    @BindView(R.id.vp_credit1)
    ViewPager vpCredit1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_buy_manage;
    }

    /**
     * 每页是一种购买类型（purchaseType）：0先赊后欠，1现金支付
     */
    @Override
    protected void initData() {
        // Titles pair with the fragments below by index, so tabTitles[0] labels the page built
        // with newInstance(0). Adding a page means changing both together.
        String[] tabTitles = {"先赊后欠", "现金支付"};

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(CreditBuyListChildFragment.newInstance(0));
        fragmentList.add(CreditBuyListChildFragment.newInstance(1));

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is moved to the
        // resumed state; the other page stays started.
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
        vpCredit1.setAdapter(fragmentPagerAdapter);
        // The tab strip is given the pager only after setAdapter, because it reads the page count
        // from the pager's adapter and expects one title per page.
        tabLayout.setViewPager(vpCredit1, tabTitles);
        // Opens on the first tab, purchase type 0, without a scroll animation.
        vpCredit1.setCurrentItem(0, false);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        tvTitle.setText("合同管理");
        tvRight.setText("申请额度");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // 申请赊欠额度，在申请页里选择商户
                Intent intent = new Intent(this, CreditBuyApplyActivity.class);
                // CreditBuyApplyActivity receives TYPE as the string "all"; no other extra is
                // passed from here.
                intent.putExtra("TYPE", "all");
                startActivity(intent);
                break;
        }
    }
}
