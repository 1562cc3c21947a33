/*
 * Shows one shop's goods from one category as a two-column grid, fetched 20 per page, with
 * pull-to-refresh and load-more. newInstance stores the category and shop ids as arguments, and
 * getData reads them back and requests the first page. The refresh and load-more listeners both
 * call getGoodsData, which shares pageIndex across calls. Each successful response either replaces
 * or extends the adapter list, then decides whether load-more stays on. initView must run before
 * any request, because getGoodsData uses the model and adapter that it creates.
 */
package com.dratavik.mcb.seller.merchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.goods.activity.ProductDetailActivity;
import com.dratavik.mcb.buyer.goods.adapter.MerchantGridGoodsAdapter;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.dratavik.mcb.buyer.goods.bean.SearchBean;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantGoodsListFragment extends MyBaseLazyFragment {
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    //clsid
    public static final String CLS_ID = "clsId";
    private static final String SHOP_ID = "shopId";


    private GoodsModel goodsModel;
    private MerchantGridGoodsAdapter merchantGoodsAdapter;

    private int clsId;
    private int shopId;
    /**
     * One-based number of the next page to fetch, sent as pageNum. Refresh resets it to 1, and it
     * moves up only after a page that had rows.
     */
    private int pageIndex = 1;

    /**
     * The ids go into the arguments Bundle, so Android restores them if it recreates the fragment.
     */
    public static MerchantGoodsListFragment newInstance(int clsId,int shopId) {
        Bundle args = new Bundle();

        args.putInt(CLS_ID, clsId);
        args.putInt(SHOP_ID, shopId);

        MerchantGoodsListFragment fragment = new MerchantGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // getGoodsData dereferences this model, so no request may start before initView has run.
        goodsModel = new GoodsModel();
        initSmartRefresh();
        initRecycleView();
    }

    private void initRecycleView() {
        rvCommon.setLayoutManager(new GridLayoutManager(getContext(), 2));
        merchantGoodsAdapter = new MerchantGridGoodsAdapter(R.layout.goods_item_merchant);
        rvCommon.setAdapter(merchantGoodsAdapter);

        merchantGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's data holds the ProductBean rows from the search responses, and
                // position indexes straight into that list.
                ProductBean productBean= (ProductBean) adapter.getData().get(position);
                Intent intent=new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("ID",productBean.getId());
                startActivity(intent);
            }
        });
    }

    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 and replaces the whole list.
                getGoodsData(true, true);
            }
        });
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current pageIndex and appends the rows it gets back.
                getGoodsData(false, false);
            }
        });

    }

    @Override
    protected void getData() {
        // If there are no arguments, no request is made. A missing key reads as 0, because that is
        // Bundle.getInt's default.
        if (getArguments() != null) {
            clsId = getArguments().getInt(CLS_ID);
            shopId = getArguments().getInt(SHOP_ID);
            getGoodsData(true, false);
        }

    }

    /**
     * When isRefresh is set, the list is restarted from page 1. Otherwise the page named by
     * pageIndex is fetched and appended.
     */
    private void getGoodsData(boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            pageIndex=1;
        }
        Map<String,Object> params = new HashMap<>();
        // When no city is available, city id 1 is sent instead.
        if(getCityBean()!=null){
            params.put("cityId",getCityBean().getId());
        }else{
            params.put("cityId",1);
        }
        params.put("shopId",shopId);
        params.put("clsId",clsId);
        params.put("desc",0);
        params.put("pageNum",pageIndex);
        // This page size must stay equal to the 20 used in the load-more check below.
        params.put("pageSize",20);

        goodsModel.searchGoods(getContext(), params, false, false,
                bindToLifecycle(),new ObserverResponseListener(){
                    @Override
                    public void onSuccess(Object response) {
                        BaseResponse<SearchBean> baseResponse = (BaseResponse<SearchBean>) response;
                        List rows = baseResponse.getData().getList();

                        // A refresh replaces all rows, while load-more appends to what is already
                        // shown.
                        if (isRefresh) {
                            merchantGoodsAdapter.setList(rows);
                        } else {
                            merchantGoodsAdapter.addData(rows);
                        }

                        // The empty layout is set only when the combined list is empty, not when
                        // just the latest page is.
                        if (merchantGoodsAdapter.getData().size() == 0) {
                            merchantGoodsAdapter.setEmptyView(R.layout.base_layout_empty);
                        }

                        // 是否可以加载更多数据
                        if (smartRefresh != null) {
                            // For example, a page of 20 rows keeps load-more on and a page of 7
                            // turns it off. A full last page costs one extra request, which
                            // returns 0 rows and then turns load-more off.
                            smartRefresh.setEnableLoadMore(rows.size() >= 20);
                        }

                        // An empty page leaves pageIndex as it is, so the next load-more asks for
                        // the same page again.
                        if(rows.size()!=0){
                            pageIndex++;
                        }

                        // Both refresh and load-more animations are stopped, because either
                        // listener could have started this request.
                        finishSmart();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // On error, the list and pageIndex stay unchanged, so a later load-more
                        // retries the same page.
                        finishSmart();
                    }
                });
    }

    private void finishSmart(){
        // The check is needed because unbinding the views sets smartRefresh to null, and a
        // response can arrive after that.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reloads from page 1 with the same ids.
        getGoodsData(true, false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    public void initImmersionBar() {

    }
}
