/*
 * Shows credit-purchase lists split across ViewPager pages, with a drop-down of shops that filters
 * every page. initView reads the TYPE argument and builds one CreditBuyListFragment per tab title.
 * The pager adapter hands back those same instances, so fragmentList stays the live set of pages.
 * Tapping the select row fetches this type's shops into a RecyclerView. Picking a shop writes its
 * name to the header, hides the list and pushes the shop id into every page.
 */
package com.dratavik.mcb.buyer.creditbuy.fragment;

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
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.buyer.creditbuy.model.CreditBuyModel;
import com.dratavik.mcb.seller.merchant.bean.MerchantBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreditBuyListChildFragment extends MyBaseLazyFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_credit2)
    ViewPager vpCredit2;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.rv_buyer_list)
    RecyclerView rvBuyerList;
    @BindView(R.id.ll_buyer_select)
    LinearLayout llBuyerSelect;

    /**
     * Purchase type from the TYPE argument, left at 0 when no arguments were set; it picks the tab
     * set and is sent as purchaseType when fetching shops.
     */
    private int type;

    /**
     * Backs the shop drop-down; each successful fetch replaces its data entirely.
     */
    private BaseQuickAdapter buyerListAdapter;
    /**
     * Pages in tab order: index i holds the page built with tab index i, and instantiateItem may
     * swap a restored instance into that slot.
     */
    private List<CreditBuyListFragment>  fragmentList=new ArrayList<>();
    private CreditBuyModel creditBuyModel;

    /**
     * Stores type under TYPE so initView can read it back, including after the fragment is
     * recreated from its arguments.
     */
    public static CreditBuyListChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        CreditBuyListChildFragment fragment = new CreditBuyListChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_credit_buy_child;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }

        creditBuyModel=new CreditBuyModel();
        rvBuyerList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBuyerList.setAdapter( buyerListAdapter=new BaseQuickAdapter<MerchantBean, BaseViewHolder>(R.layout.common_text_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MerchantBean item) {
                helper.setText(R.id.tv_text, item.getShopName());
            }
        });

        // position indexes the adapter's current data, and the adapter is only ever filled with
        // MerchantBean lists, so the cast holds.
        buyerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MerchantBean bean = (MerchantBean) adapter.getData().get(position);
                tvBuyerName.setText(bean.getShopName());
                // Collapses the drop-down after a pick; the guard makes this a no-op when it is
                // already hidden.
                if(rvBuyerList.getVisibility() == View.VISIBLE){
                    rvBuyerList.setVisibility(View.GONE);
                }
                loadSelectedShopData(bean.getId());
            }
        });
        // Clearing first means a repeated initView on the same instance rebuilds the pages instead
        // of appending a second set.
        fragmentList.clear();
        List<String> mTitles = new ArrayList<>();

        // Example: type 0 yields pages (0,0) through (0,3) under four titles with the tab strip
        // shown; type 2 yields the single page (2,0) and hides the strip.
        if(type == 0){
            mTitles.add("全部");
            mTitles.add("审核中");
            mTitles.add("进行中");
            mTitles.add("已拒绝");
            for(int i=0;i<mTitles.size();i++){
                fragmentList.add(CreditBuyListFragment.newInstance(type,i));
            }
            tabLayout.setVisibility(View.VISIBLE);
        }else{
            mTitles.add("全部");
            for(int i=0;i<mTitles.size();i++){
                fragmentList.add(CreditBuyListFragment.newInstance(type,i));
            }
            tabLayout.setVisibility(View.GONE);
        }
        FragmentPagerAdapter pagerAdapter=  new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The manager may hand back a restored page; keep the list pointing at it.
                CreditBuyListFragment fragment = (CreditBuyListFragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so loadSelectedShopData updates the same objects
                // the pager received.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size(); }
        };
        vpCredit2.setAdapter(pagerAdapter);
        // The titles array has the same length as fragmentList, so the strip gets exactly one tab
        // per pager page.
        tabLayout.setViewPager(vpCredit2, mTitles.toArray(new String[mTitles.size()]));
        vpCredit2.setCurrentItem(0, true);
    }

    // Passes the chosen shop id to every tab page so each reloads its list
    private void loadSelectedShopData(int shopId){
        // Every page in the list gets the id, including pages not yet shown, so all tabs apply the
        // same shop filter.
        for(CreditBuyListFragment fragment:fragmentList){
            fragment.updateArguments(shopId);
        }
    }

    /**
     * Requests the shops for this purchase type with the user's token, with the request tied to
     * the fragment's lifecycle; on success the drop-down shows the returned list.
     */
    private void getPurchaseShopList(){

        HashMap<String,Object> map=new HashMap<>();
        map.put("token",getToken());
        map.put("purchaseType",type);
        creditBuyModel.getPurchaseShopList(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Assumes the response data is a BaseList of MerchantBean; any other payload
                // throws ClassCastException here.
                BaseList<MerchantBean> list= (BaseList<MerchantBean>) ((BaseResponse)o).getData();
                buyerListAdapter.setNewInstance(list.getList());

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    @OnClick(R.id.ll_buyer_select)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_buyer_select:
                // Toggles the drop-down: opening always refetches so the list reflects current
                // shops, while closing keeps the last loaded data.
                if(rvBuyerList.getVisibility() == View.VISIBLE){
                    rvBuyerList.setVisibility(View.GONE);
                }else{
                    getPurchaseShopList();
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

    @Override
    protected void getData() {

    }

    @Override
    public void initImmersionBar() {
        // White status and navigation bars, with their icon colours switched automatically for
        // contrast.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
