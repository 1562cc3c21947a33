/*
 * Shows orders in five swipeable tabs, each an OrderListFragment built with first argument 0 and
 * its tab index as the second, plus a drop-down of shops fetched through
 * OrderModel.customerGetShopList with orderType "0". initView sets up the shop list and the pager.
 * getData creates the model before the first shop fetch. Picking a shop sets the name label, hides
 * the drop-down and pushes the shop id into every tab through updateArguments. fragmentList is
 * shared by the pager adapter and loadSelectedShopData, and it stays in step with the pages the
 * fragment manager actually holds.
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

public class OrderCashFragment extends MyBaseLazyFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order2)
    ViewPager vpOrder2;
    @BindView(R.id.ll_shop_select)
    LinearLayout llShopSelect;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.rv_seller_list)
    RecyclerView rvSellerList;
    /**
     * One page per tab, in title order; instantiateItem swaps in restored instances so these
     * entries are the live pages.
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
                // The position indexes the adapter's current data, which the latest successful
                // shop fetch replaced.
                MerchantBean bean = (MerchantBean) adapter.getData().get(position);
                tvSellerName.setText(bean.getShopName());
                if (rvSellerList.getVisibility() == View.VISIBLE) {
                    rvSellerList.setVisibility(View.GONE);
                }
                loadSelectedShopData(bean.getId());
            }
        });
        fragmentList = new ArrayList<>();
        // The loop below builds exactly five pages, so this array and the loop count must change
        // together or the tabs and pages will disagree.
        String[] mtitles = new String[]{"全部", "待付款", "待发货", "待取货", "已完成"};
        for (int i = 0; i < 5; i++) {
            // The tab index doubles as the second argument, e.g. the third tab (i = 2) gets 2.
            fragmentList.add(OrderListFragment.newInstance(0,
                    i, 0));
        }
        // With this behavior only the visible page is resumed; pages beside it are created but
        // held below the resumed state.
        FragmentPagerAdapter vpAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The manager may hand back a restored page; keep the list pointing at it.
                OrderListFragment fragment = (OrderListFragment) super.instantiateItem(container, position);
                // Without this, a page restored after recreation would not be in the list, and a
                // shop pick would update a fragment that never reached the screen.
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public Fragment getItem(int position) {
                // Called only when the manager has no fragment for this position yet, so it hands
                // over the prebuilt instance.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vpOrder2.setAdapter(vpAdapter);
        // The tab strip takes its titles from mtitles by position, matching fragmentList order.
        tabLayout.setViewPager(vpOrder2 ,mtitles);
        vpOrder2.setCurrentItem(0 ,true);
    }

    @Override
    protected void getData() {
        // getSellerList dereferences orderModel, so this assignment must come before any shop
        // fetch, including the one from the drop-down click.
        orderModel = new OrderModel();
        getSellerList();
    }

    /**
     * Every page gets the id, including pages that are not on screen.
     */
    private void loadSelectedShopData(int shopId) {
        for (OrderListFragment listFragment : fragmentList) {
            listFragment.updateArguments(shopId);
        }
    }

    private void getSellerList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        // The credit screen sends "1" here; this screen always sends "0".
        map.put("orderType", "0");
        orderModel.customerGetShopList(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Assumes the success payload is a BaseResponse wrapping a BaseList of
                // MerchantBean; setList then replaces all rows.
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
        return R.layout.fragment_order_cash;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retrying runs getData again, which builds a fresh OrderModel and refetches the shops.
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
        // The click toggles the drop-down: closing only hides it, while opening refetches shops
        // first and shows the list right away.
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
