/*
 * Shows orders in four swipeable tabs, each an OrderListFragment built with first argument 1, plus
 * a shop drop-down filled from OrderModel.customerGetShopList with orderType "1". initView builds
 * the shop list and the pager. getData creates the model and does the first fetch. Choosing a shop
 * sets the name label, hides the drop-down and passes the shop id to every tab through
 * updateArguments. fragmentList is shared by the pager adapter and the shop-pick handler, and
 * instantiateItem keeps it pointing at the pages the fragment manager really holds.
 */
package com.dratavik.mcb.common.order.fragment;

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
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.seller.merchant.bean.MerchantBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderCreditFragment extends MyBaseLazyFragment {
    @BindView(R.id.ll_shop_select)
    LinearLayout llShopSelect;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order2)
    ViewPager vpOrder2;
    @BindView(R.id.rv_seller_list)
    RecyclerView rvSellerList;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    /**
     * Page list in title order, kept in step with the manager's live instances by instantiateItem.
     */
    private ArrayList<OrderListFragment> fragmentList;
    private BaseQuickAdapter sellerListAdapter;
    private OrderModel orderModel;

    @Override
    protected void initView(View view) {
        rvSellerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows only the shop name in the common_text_item layout.
        sellerListAdapter = new BaseQuickAdapter<MerchantBean, BaseViewHolder>(R.layout.common_text_item) {
            @Override
            protected void convert(BaseViewHolder holder, MerchantBean bean) {
                holder.setText(R.id.tv_text, bean.getShopName());
            }
        };
        rvSellerList.setAdapter(sellerListAdapter);
        sellerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the data from the most recent successful shop fetch.
                MerchantBean bean = (MerchantBean) adapter.getData().get(position);
                tvSellerName.setText(bean.getShopName());
                if (rvSellerList.getVisibility() == View.VISIBLE) {
                    rvSellerList.setVisibility(View.GONE);
                }
                loadSelectedShopData(bean.getId());
            }
        });
        fragmentList = new ArrayList<>();
        // Four titles; the loop below runs over this array, so adding a title also adds a page.
        String[] mtitles = new String[]{"全部", "待发货", "待取货", "已完成"};
        // The mapping gives tab 0 state 0, then tab 1 state 2, tab 2 state 3 and tab 3 state 4.
        for (int i = 0; i < mtitles.length; i++) {
            // no pending-payment tab here, so order states after the first skip index 1
            fragmentList.add(OrderListFragment.newInstance(1,
                    i + (i >= 1 ? 1 : 0), 0));
        }
        // Only the visible page is resumed; neighbouring pages are created but kept below the
        // resumed state.
        FragmentPagerAdapter vpAdapter = new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The manager may hand back a restored page; keep the list pointing at it.
                OrderListFragment fragment = (OrderListFragment) super.instantiateItem(container, position);
                // Without this, after recreation the shop id would go to list entries the pager
                // never shows.
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public Fragment getItem(int position) {
                // Called only when the manager has nothing for this position, so the prebuilt
                // instance is used.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vpOrder2.setAdapter(vpAdapter);
        // Titles map to pages by index, so mtitles and fragmentList must stay in the same order.
        tabLayout.setViewPager(vpOrder2, mtitles);
        vpOrder2.setCurrentItem(0, true);
    }

    @Override
    protected void getData() {
        // The drop-down click also calls getSellerList, so orderModel must be set here before any
        // such click.
        orderModel = new OrderModel();
        getSellerList();
    }

    private void loadSelectedShopData(int shopId) {
        // Every page is updated, visible or not, so switching tabs later shows data for the chosen
        // shop.
        for (OrderListFragment listFragment : fragmentList) {
            listFragment.updateArguments(shopId);
        }
    }

    private void getSellerList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        // The cash screen sends "0" here; this screen always sends "1".
        map.put("orderType", "1");
        orderModel.customerGetShopList(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Casts the success payload to a BaseList of MerchantBean; setList replaces all
                // existing rows.
                BaseResponse<BaseList<MerchantBean>> response = (BaseResponse) o;
                List<MerchantBean> shopList = response.getData().getList();
                sellerListAdapter.setList(shopList);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_credit;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reruns getData, which makes a new OrderModel and fetches the shops again.
        showLoading();
        getData();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)   //自动状态栏字体和图标颜色（黑白切换）
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true) //自动导航栏字体和图标颜色（黑白切换）
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_shop_select})
    public void onViewClicked(View view) {
        // Opening the drop-down always refetches the shops before showing them; closing only hides
        // it.
        switch (view.getId()) {
            case R.id.ll_shop_select:
                if (rvSellerList.getVisibility() == View.VISIBLE) {
                    rvSellerList.setVisibility(View.GONE);
                } else {
                    getSellerList();
                    rvSellerList.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
