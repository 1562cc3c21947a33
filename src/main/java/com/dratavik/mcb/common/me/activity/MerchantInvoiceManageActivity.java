/*
 * Shows a shop's invoices in two swipeable pages under a sliding tab strip, one
 * MerchantInvoiceListFragment per invoice state. initData builds both fragments first, then hands
 * them to a FragmentPagerAdapter that returns them by position. It keeps every page attached and
 * finally links the tab strip to the pager. setBar titles the screen and colours the system bars,
 * and the back button closes the screen.
 */
package com.dratavik.mcb.common.me.activity;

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
import com.dratavik.mcb.common.me.fragment.MerchantInvoiceListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票管理（商家）：待开票 / 已开票 两页，每页是按 state 过滤的 MerchantInvoiceListFragment
 */
public class MerchantInvoiceManageActivity extends MyBaseActivity {
    /**
     * Back button; a click reaches onViewClicked, which finishes the activity.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_invoice)
    ViewPager vpInvoice;

    /**
     * The layout must contain every bound id (iv_back, tv_title, toolbar, tab_layout, vp_invoice),
     * or binding fails when the screen opens.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_invoice_manage;
    }

    @Override
    protected void initData() {
        //tab标题，顺序与 state 一致：0待开票，1已开票
        String[] tabTitles = {"待开票", "已开票"};
        // List index equals pager position equals tab title index, so the fragment at position 1
        // must be the state-1 list to sit under the second title.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MerchantInvoiceListFragment.newInstance(0));
        fragmentList.add(MerchantInvoiceListFragment.newInstance(1));

        //两页都会 resume、各自加载：确认开票后发的 INVOICE_CHANGED 两页都要能刷新
        vpInvoice.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Hands back the instance built in initData instead of creating one, so each
                // position always maps to the fragment with the matching state.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // The limit follows the list size, so adding a third page still keeps all pages attached
        // instead of dropping those two steps away from the visible one.
        vpInvoice.setOffscreenPageLimit(fragmentList.size());
        // Titles are paired with pages by index, so tabTitles and fragmentList must keep the same
        // length and order.
        tabLayout.setViewPager(vpInvoice, tabTitles);
    }

    @Override
    protected void setBar() {
        tvTitle.setText("开票管理");
        // White status and navigation bars with automatic dark icons, so the icons stay visible on
        // white; fitsSystemWindows keeps the content clear of the status bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true).init();
    }

    /**
     * Left empty because this activity sends no request of its own, so there is nothing to retry
     * at this level.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
