/*
 * Shows one order type's orders in five status tabs, with a drop-down list of buyers that filters
 * them. initView reads the order type from the arguments, builds the buyer adapter and creates
 * five MerchantOrderListFragment pages, each made with that type and its tab index. getData
 * creates the OrderModel and fetches the buyer list for this type, so getOrderCustomerList relies
 * on getData having run first. Choosing a buyer shows its nickname, hides the list and passes the
 * buyer id to every page. Tapping the shop selector toggles the list and fetches buyers again each
 * time it opens.
 */
package com.dratavik.mcb.common.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.dratavik.mcb.common.me.bean.BuyerBean;
import com.dratavik.mcb.common.order.model.OrderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单
 */
public class MerchantOrderChildFragment extends MyBaseLazyFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order2)
    ViewPager vpOrder2;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.rv_seller_list)
    RecyclerView rvSellerList;

    private OrderModel orderModel;
    private int type;
    private BaseQuickAdapter buyerListAdapter;

    private ArrayList<MerchantOrderListFragment> fragmentList;

    /**
     * The type is stored under the "TYPE" key that initView reads back; MerchantOrderFragment
     * passes 0, 1 or 2.
     */
    public static MerchantOrderChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);

        MerchantOrderChildFragment fragment = new MerchantOrderChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_merchant_order_child;
    }

    @Override
    protected void initView(View view) {

        // Without arguments, type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }

        //买家列表
        rvSellerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows only the buyer's nickname; the rows come from getOrderCustomerList
        // through setList.
        buyerListAdapter = new BaseQuickAdapter<BuyerBean, BaseViewHolder>(R.layout.common_text_item) {
            @Override
            protected void convert(BaseViewHolder holder, BuyerBean item) {
                holder.setText(R.id.tv_text, item.getNickName());
            }
        };
        rvSellerList.setAdapter(buyerListAdapter);
        buyerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the buyer list fetched
                // most recently.
                BuyerBean buyer = (BuyerBean)adapter.getData().get(position);
                tvSellerName.setText(buyer.getNickName());
                if (rvSellerList.getVisibility() == View.VISIBLE) {
                    rvSellerList.setVisibility(View.GONE);
                }

                LoadSelectBuyerData(buyer.getId());
            }
        });

        fragmentList=new ArrayList<>();
        //订单状态的条目
        final String tabStr[] = {"全部", "已付款", "待取货", "已取货", "已取消"};

        // Page i gets status index i, matching tabStr[i], so status 0 is the first tab; the loop
        // bound has to stay equal to the number of titles.
        for (int i = 0; i < 5; i++) {
            fragmentList.add(MerchantOrderListFragment.newInstance(type, i));
        }
        // getItem hands back the instances built above, so LoadSelectBuyerData reaches the same
        // objects the pager shows; with this behavior only the visible page is resumed.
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
        vpOrder2.setAdapter(mAdapter);
        // The titles are passed as an array, so their count must equal getCount, which is five
        // here.
        tabLayout.setViewPager(vpOrder2, tabStr);
        vpOrder2.setCurrentItem(0, true);
    }

    @Override
    protected void getData() {
        // orderModel is assigned only here, and both the buyer fetch and the selector click use
        // it.
        orderModel = new OrderModel();

        getOrderCustomerList();
    }

    /**
     * 刷新 订单列表
     * @param buyerId
     */
    private void LoadSelectBuyerData(int buyerId) {
        // Every status page receives the same buyer id, not only the visible one.
        for (MerchantOrderListFragment fragment : fragmentList) {
            fragment.updateArguments(buyerId);
        }
    }

    /**
     * 获取客户列表
     */
    private void getOrderCustomerList() {
        // The request carries the session token and the order type this page was built for.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("orderType", type);

        orderModel.shopGetOrderCustomerList(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // The payload is cast to a BaseList of BuyerBean, and setList replaces the
                // adapter's whole data instead of appending to it.
                BaseList<BuyerBean> list = (BaseList<BuyerBean>) ((BaseResponse) data).getData();
                List<BuyerBean> dataList = list.getList();

                buyerListAdapter.setList(dataList);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        // A retry shows the loading state and then runs getData again, which creates a new model
        // and reloads the buyers.
        showLoading();
        getData();
    }

    @Override
    public void initImmersionBar() {
        // Both the status bar and the navigation bar are white, with dark-mode icons switched on
        // automatically.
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

    @OnClick(R.id.ll_shop_select)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_select:
                // This toggles the list: an open list closes without a request, and a closed list
                // opens at once while the buyers are fetched again.
                if (rvSellerList.getVisibility() == View.VISIBLE) {
                    rvSellerList.setVisibility(View.GONE);
                } else {
                    getOrderCustomerList();
                    rvSellerList.setVisibility(View.VISIBLE);
                }
                break;
            default://do nothing
        }
    }
}
