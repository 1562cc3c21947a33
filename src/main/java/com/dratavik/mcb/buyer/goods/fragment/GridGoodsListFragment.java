/*
 * Shows products of one category, clsId, in a two-column grid, 20 per page. The page is fetched
 * lazily. getData creates the GoodsModel and loads page 1. Refresh and load-more reuse that model,
 * so getData must run before either of them. Tapping a product opens its detail screen, and
 * tapping its ll_store area opens the merchant screen. The root view is kept so that onDestroyView
 * can detach it from its parent.
 */
package com.dratavik.mcb.buyer.goods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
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

/**
 * @description : 网格商品列表
 */
public class GridGoodsListFragment extends MyBaseLazyFragment {

    public static final String CLS_ID = "clsId";

    @BindView(R.id.rv_common)
    RecyclerView rvCommon;

    /**
     * Read from the arguments and sent as the clsId filter on every request.
     */
    private int clsId = 0;

    /**
     * One-based number of the next page to request; it is reset on refresh and advanced after each
     * non-empty page.
     */
    private int pageIndex = 1;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private GridGoodsAdapter gridGoodsAdapter;

    private GoodsModel goodsModel;
    private View mVRoot;

    /**
     * The id is stored under the "clsId" key that initView reads.
     */
    public static GridGoodsListFragment newInstance(int clsId) {
        Bundle args = new Bundle();
        args.putInt("clsId", clsId);
        GridGoodsListFragment fragment = new GridGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initView(View rootView) {
        mVRoot = rootView;
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing.
            clsId = getArguments().getInt("clsId");
        }

        initSmartRefresh();
        initRecycleView();

    }

    private void initRecycleView() {
        rvCommon.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Items are ProductBean objects, which the click handlers below cast back from the
        // adapter's data.
        gridGoodsAdapter = new GridGoodsAdapter(R.layout.goods_item_grid);
        rvCommon.setAdapter(gridGoodsAdapter);
        gridGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProductBean productBean = (ProductBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("ID",productBean.getId());
                startActivity(intent);
            }
        });
        // Taps on ll_store go to the child listener, not to the item listener.
        gridGoodsAdapter.addChildClickViewIds(R.id.ll_store);
        gridGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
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
                // Load-more appends the page at the current pageIndex.
                getGoodsData(false, false);
            }
        });
    }

    @Override
    protected void getData() {
        // getGoodsData has no null check of its own, so this assignment must come before any
        // refresh or load-more.
        goodsModel = new GoodsModel();
        getGoodsData(true, false);
    }

    /**
     * The query sends cityId, clsId, desc, pageNum and pageSize, with no search key. The isRefresh
     * flag chooses between replacing and appending the results in the callback.
     */
    private void getGoodsData(boolean isRefresh, boolean needDialog) {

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
        map.put("pageSize", 20);

        goodsModel.searchGoods(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<SearchBean> response = (BaseResponse<SearchBean>) o;
                List<ProductBean> list = response.getData().getList();
                if (isRefresh) {
                    gridGoodsAdapter.setList(list);
                } else {
                    gridGoodsAdapter.addData(list);
                }
                // The empty view is set only when the adapter holds no items after this page is
                // applied.
                if (gridGoodsAdapter.getData().size() == 0) {
                    gridGoodsAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                if (smartRefresh != null) {
                    // Load-more stays on only after a full page of 20; for example, 7 items marks
                    // the last page and turns it off.
                    smartRefresh.setEnableLoadMore(list.size() >= 20);
                }

                // An empty page leaves pageIndex unchanged, so the same page is asked for again on
                // the next load-more.
                if (list.size() != 0) {
                    pageIndex++;
                }
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Ending the animations on error stops the spinner from staying visible.
                finishSmart();
            }
        });
    }

    private void finishSmart() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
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
        // getParent returns null once the view is detached. Either outcome is logged.
        if (mVRoot != null) {
            //获取父容器 有可能为空
            ViewGroup parentViewGroup = (ViewGroup) mVRoot.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(mVRoot);
                LogUtils.d("onDestroyView  mVRoot  parentView 不为空,onDestroyView里面  走了移除逻辑");
            } else {
                LogUtils.d("onDestroyView  mVRoot  parentView 为空");
            }
        }
    }
}
