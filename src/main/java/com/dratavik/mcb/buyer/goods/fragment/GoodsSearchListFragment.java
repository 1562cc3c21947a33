/*
 * Shows products matching a search string in a two-column grid, 20 per page. The first search text
 * comes from the "searchText" argument, and later ones come from sticky EventBus events with code
 * "searchText". Each event resets to page 1 and fetches again. Pull-to-refresh reloads page 1, and
 * load-more requests the page held in the shared pageIndex field. Tapping a product opens its
 * detail screen with the product id; tapping its ll_store area opens the merchant screen with the
 * shop id. The EventBus register call in initView is paired with unregister in onDestroyView.
 */
package com.dratavik.mcb.buyer.goods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.goods.activity.ProductDetailActivity;
import com.dratavik.mcb.buyer.goods.adapter.GridGoodsAdapter;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.dratavik.mcb.buyer.goods.bean.SearchBean;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description : 普通长列表
 */
public class GoodsSearchListFragment extends MyBaseFragment {

    public static final String CLS_ID = "clsId";

    @BindView(R.id.rv_common)
    RecyclerView rvCommon;

    /**
     * Sent as the search parameter; it stays empty until an argument or an event supplies text.
     */
    private String searchText = "";
    /**
     * Sent as the clsId parameter of every request made by this class.
     */
    private int clsId = 0;

    /**
     * One-based number of the next page to request; for example, after pages 1 and 2 both return
     * items, it is 3.
     */
    private int pageIndex = 1;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private GridGoodsAdapter goodsAdapter;


    private GoodsModel goodsModel;

    /**
     * The text is stored under the same "searchText" key that initView reads back.
     */
    public static GoodsSearchListFragment newInstance(String searchText) {
        Bundle args = new Bundle();
        args.putString("searchText", searchText);
        GoodsSearchListFragment fragment = new GoodsSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initView(View rootView) {
        // A sticky event delivered during registration can replace this value straight away.
        if (getArguments() != null) {
            searchText = getArguments().getString("searchText");
        }
        // Fields outlive the view, so the model made for an earlier view is reused.
        if (goodsModel == null) {
            goodsModel = new GoodsModel();
        }
        // goodsModel must exist before registering, because a sticky "searchText" event is
        // delivered during register and starts a request at once. The matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        initSmartRefresh();
        initRecycleView();

    }

    private void initRecycleView() {
        rvCommon.setLayoutManager(new GridLayoutManager(getContext(), 2));
        goodsAdapter = new GridGoodsAdapter(R.layout.goods_item_grid);
        rvCommon.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's data directly; the cast relies on the adapter
                // holding only ProductBean items.
                ProductBean productBean = (ProductBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("ID",productBean.getId());
                startActivity(intent);
            }
        });
        // Registering ll_store sends taps on it to the child listener below rather than to the
        // item listener.
        goodsAdapter.addChildClickViewIds(R.id.ll_store);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean productBean = (ProductBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), MerchantActivity.class);
                intent.putExtra("ID",productBean.getShopId());
                startActivity(intent);
            }
        });
    }

    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets to page 1 and replaces the list.
                getGoodsData(true, true);
            }
        });
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current pageIndex and appends the results.
                getGoodsData(false, false);
            }
        });
    }

    /**
     * Builds the query map, calls searchGoods, and in the callback either replaces or appends the
     * list depending on isRefresh. Both callback paths end the refresh and load-more animations.
     */
    private void getGoodsData(boolean isRefresh, boolean needDialog) {
        if (goodsModel == null) {
            goodsModel = new GoodsModel();
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Falls back to city id 1 when no city is chosen.
        if (getCityBean() != null) {
            map.put("cityId", getCityBean().getId());
        } else {
            map.put("cityId", 1);
        }
        map.put("clsId", clsId);
        map.put("desc", 0);
        map.put("pageNum", pageIndex);
        // This page size must match the 20 used in the load-more check in onSuccess.
        map.put("pageSize", 20);
        map.put("search", searchText);

        goodsModel.searchGoods(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<SearchBean> response = (BaseResponse<SearchBean>) o;
                List<ProductBean> list = response.getData().getList();
                if (isRefresh) {
                    goodsAdapter.setList(list);
                } else {
                    goodsAdapter.addData(list);
                }
                // The empty view is set only when the adapter holds no items at all after this
                // page is applied.
                if (goodsAdapter.getData().size() == 0) {
                    goodsAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                if (smartRefresh != null) {
                    // Load-more stays on only after a full page; for example, 13 items means the
                    // last page, so it turns off.
                    smartRefresh.setEnableLoadMore(list.size() >= 20);
                }
                // An empty page leaves pageIndex alone, so the next load-more asks for the same
                // page number.
                if (list.size() != 0) {
                    pageIndex++;
                }
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                finishSmart();
            }
        });
    }

    /**
     * Both animations are ended because this runs after either a refresh or a load-more. The null
     * check covers a view that is already gone.
     */
    private void finishSmart() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * 必须在主线程才能更新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage eventMessage) {
        // Only the "searchText" code is handled; any other code is ignored. Because the
        // subscription is sticky, the last posted event is also delivered on registration.
        switch (eventMessage.getCode()) {
            case "searchText":
                searchText = (String) eventMessage.getData();
                LogUtils.d("搜索内容为："+ searchText);
                // Passing true resets pageIndex to 1, so a new term never continues the paging of
                // an old one.
                getGoodsData(true, false);
                break;
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void onRetryBtnClick() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register call in initView; the next initView registers
        // again and receives the sticky event once more.
        EventBus.getDefault().unregister(this);
    }


}
