/*
 * Hosts a pager of CreditBuyMerchantListFragment pages for one purchase type, together with a
 * drop-down buyer picker. initView registers with EventBus, builds the buyer list adapter and
 * reads TYPE. It then creates four tabbed pages for type 0, or one page with the tabs hidden for
 * any other type. Tapping the selector loads buyers through CreditBuyModel and opens the list.
 * Choosing a buyer shows the buyer's name, closes the list and pushes the buyer id into every
 * page. A "DEBTMONEY" event rewrites the debt amount text.
 */
package com.dratavik.mcb.seller.creditbuy.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.buyer.creditbuy.model.CreditBuyModel;
import com.dratavik.mcb.common.me.bean.BuyerBean;
import com.dratavik.mcb.utils.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreditBuyMerchantListChildFragment extends MyBaseLazyFragment {


    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_credit2)
    ViewPager vpCredit2;
    @BindView(R.id.ll_buyer_select)
    LinearLayout llBuyerSelect;
    @BindView(R.id.tv_debt_money)
    TextView tvDebtMoney;
    @BindView(R.id.ll_debt)
    LinearLayout llDebt;
    @BindView(R.id.rv_buyer_list)
    RecyclerView rvBuyerList;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;

    /**
     * Holds the pages in tab order, so each index equals the pager position. instantiateItem
     * overwrites entries with the instances the pager actually shows, so loadSelectBuyerData
     * reaches live pages.
     */
    private List<CreditBuyMerchantListFragment> fragmentList = new ArrayList<>();
    /**
     * Is 0 when no arguments were set. It decides the page count and whether the debt row may
     * appear, and it is sent as purchaseType in the buyer request.
     */
    private int type;
    private BaseQuickAdapter buyerListAdapter;
    private CreditBuyModel creditBuyModel;

    /**
     * Stores the type under "TYPE", the key initView reads back.
     */
    public static CreditBuyMerchantListChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        CreditBuyMerchantListChildFragment fragment = new CreditBuyMerchantListChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_credit_buy_merchant_child;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again for a rebuilt view.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        creditBuyModel = new CreditBuyModel();
        rvBuyerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click listener reads type when it is clicked, which is after the assignment further
        // down has run.
        rvBuyerList.setAdapter(buyerListAdapter = new BaseQuickAdapter<BuyerBean, BaseViewHolder>(R.layout.common_text_item) {
            @Override
            protected void convert(BaseViewHolder helper, BuyerBean item) {
                helper.setText(R.id.tv_text, item.getNickName());
            }
        });
        buyerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                BuyerBean item = (BuyerBean) baseQuickAdapter.getData().get(i);
                tvBuyerName.setText(item.getNickName());
                if (rvBuyerList.getVisibility() == View.VISIBLE) {
                    rvBuyerList.setVisibility(View.GONE);
                }
                // The debt row is revealed only for type 0, and only once a buyer has been picked.
                if (type == 0 && llDebt.getVisibility() == View.GONE) {
                    llDebt.setVisibility(View.VISIBLE);
                }
                loadSelectBuyerData(item.getId());
            }
        });
        // type must be set before the titles are built, because it decides how many pages exist.
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }
        // Cleared so that a rebuilt view does not append pages after those from an earlier view.
        fragmentList.clear();
        List<String> titles = new ArrayList<>();
        if (type == 0) {
            titles.add("全部");
            titles.add("待签署");
            titles.add("进行中");
            titles.add("已拒绝");
            for (int i = 0; i < titles.size(); i++) {
                fragmentList.add(CreditBuyMerchantListFragment.newInstance(type, i));
            }
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            titles.add("全部");
            for (int i = 0; i < titles.size(); i++) {
                fragmentList.add(CreditBuyMerchantListFragment.newInstance(type, i));
            }
            tabLayout.setVisibility(View.GONE);
        }
        //初始化视图适配器
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The manager may hand back a page kept from an earlier view; keep the list pointing at it.
                CreditBuyMerchantListFragment fragment = (CreditBuyMerchantListFragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            // Called only when the fragment manager holds no saved page for this position, and
            // returns the matching list entry.
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, every attached page stays resumed, and visibility
        // is signalled only through setUserVisibleHint.
        vpCredit2.setAdapter(fragmentAdapter);
        // Titles and pages come from the same loop, so their counts match. For types other than 0
        // the tabs are still bound to the pager, only hidden.
        tabLayout.setViewPager(vpCredit2, titles.toArray(new String[titles.size()]));
        vpCredit2.setCurrentItem(0, true);
    }


    @Override
    protected void getData() {

    }

    /**
     * Each page receives the same buyer id. How a page uses it is decided by its updateArguments.
     */
    private void loadSelectBuyerData(int id) {
        for (CreditBuyMerchantListFragment f : fragmentList) {
            f.updateArguments(id);
        }
    }


    /**
     * Sends the token and the current type as purchaseType. On success the returned list replaces
     * the adapter data. On error nothing changes, so the picker keeps its previous entries.
     */
    private void getBuyerList() {
        HashMap<String, Object> p = new HashMap<>();
        p.put("token", getToken());
        p.put("purchaseType", type);
        creditBuyModel.shopGetPurchaseUserList(getContext(), p, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onSuccess(Object o) {
                // The unchecked cast assumes the model delivers a BaseEntity that wraps a list of
                // BuyerBean.
                BaseResponse<BaseEntity<List<BuyerBean>>> response = (BaseResponse<BaseEntity<List<BuyerBean>>>) o;
                List<BuyerBean> buyerBeans = response.getData().getEntity();
                buyerListAdapter.setNewInstance(buyerBeans);
            }
        });
    }

    /**
     * 更新欠款金额
     *
     * @param eventMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(final EventMessage eventMessage) {
        // Events arrive on the main thread, so the view can be updated directly. Only the
        // "DEBTMONEY" code is handled. Its payload is turned to text and parsed as a double, so a
        // non-numeric payload throws NumberFormatException.
        switch (eventMessage.getCode()) {
            case "DEBTMONEY":
                double money = Double.parseDouble(eventMessage.getData().toString());
                tvDebtMoney.setText(ValueUtils.showM2(money) + "元");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        // Sets white status and navigation bars, with icon colour switching to dark automatically,
        // and fits content below the system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .init();
    }

    @OnClick({R.id.ll_buyer_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_buyer_select:
                // Each opening starts a fresh request. The list is made visible before the
                // response arrives, so it may briefly show the entries from the last load.
                if (rvBuyerList.getVisibility() == View.VISIBLE) {
                    rvBuyerList.setVisibility(View.GONE);
                } else {
                    getBuyerList();
                    rvBuyerList.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        getData();
    }
}
