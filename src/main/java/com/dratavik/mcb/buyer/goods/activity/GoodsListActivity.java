/*
 * Shows a two-column grid of products for the category id passed in the intent, loaded page by
 * page through GoodsModel.searchGoods. initData sets up the pull-to-refresh layout, the grid and
 * its click handlers, and the load-state wrapper, then requests page one and finally attaches the
 * search listeners. Every load goes through getGoodsData, which shares pageIndex, searchText and
 * clsId with the listeners: refresh and search restart at page one, and load-more continues from
 * pageIndex. Tapping a product opens its detail screen, and tapping its store area opens the
 * merchant screen.
 */
package com.dratavik.mcb.buyer.goods.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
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
 * 商品列表
 */
public class GoodsListActivity extends MyBaseActivity {

    /**
     * Intent extra key read in initData; a caller that omits it gets category 0.
     */
    public static final String CLS_ID="clsId";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private GoodsModel goodsModel;
    private GridGoodsAdapter goodsAdapter;

    private String searchText="";
    /**
     * Sent as clsId with every search. It is read from the CLS_ID extra and defaults to 0.
     */
    private int clsId=0;
    /**
     * The next page to request. It is reset to 1 by each refresh and advanced only after a
     * non-empty page arrives.
     */
    private int pageIndex = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void setBar() {
        tvTitle.setText("商品列表");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .autoStatusBarDarkModeEnable(true)    //自动状态栏字体变色，必须指定状态栏颜色才可以自动变色哦
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)//自动导航栏字体变色，必须指定导航栏颜色才可以自动变色哦
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    protected void initData() {
        clsId = getIntent().getIntExtra(CLS_ID, 0);
        initSmartRefresh();
        initRecycleView();
        setLoadSir(smartRefresh);
        // The first load is a non-silent refresh, so showLoading runs and pageIndex starts at 1.
        getGoodsData(true, false);
        initSearchListener();
    }

    private void initRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvCommon.setLayoutManager(manager);
        goodsAdapter = new GridGoodsAdapter(R.layout.goods_item_grid);
        rvCommon.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductBean bean= (ProductBean) adapter.getData().get(position);
                Intent intent=new Intent(GoodsListActivity.this,ProductDetailActivity.class);
                intent.putExtra("ID",bean.getId());
                startActivity(intent);
            }
        });
        // Registering ll_store is what makes the child-click listener below fire for that view;
        // other child views of an item do not trigger it.
        goodsAdapter.addChildClickViewIds(R.id.ll_store);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ProductBean bean= (ProductBean) adapter.getData().get(position);
                Intent intent=new Intent(GoodsListActivity.this, MerchantActivity.class);
                intent.putExtra("ID",bean.getShopId());
                startActivity(intent);
            }
        });
    }

    private void initSmartRefresh() {
        //刷新
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes isSilent as true, so showLoading is skipped and only the
                // refresh header shows progress.
                getGoodsData(true, true);
            }
        });
        //加载
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves pageIndex as it is, so it requests the page after the last
                // non-empty one.
                getGoodsData(false, false);
            }
        });
    }

    private void initSearchListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText=etSearch.getText().toString();
                    getGoodsData(true,false);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change also starts a page-one search, so pressing search afterwards
                // repeats the request for the same text.
                searchText=s.toString();
                getGoodsData(true,false);
            }
        });
    }

    ////////获取商品数据//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void getGoodsData(boolean isRefresh, boolean isSilent) {
        if (goodsModel == null) {
            goodsModel = new GoodsModel();
        }
        if(isRefresh){
            pageIndex=1;
            if (!isSilent) {
                showLoading();
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        if(getCityBean()!=null){
            map.put("cityId",getCityBean().getId());
        }else {
            map.put("cityId", 1);   ///未选择城市时默认传1
        }
        map.put("clsId", clsId);
        map.put("desc", 0);
        map.put("pageNum", pageIndex);
        // Page size 20 must match the threshold in onSuccess that decides whether more pages
        // exist.
        map.put("pageSize", 20);
        map.put("search",searchText);
        // Both dialog flags are false because progress is shown through showLoading instead;
        // bindToLifecycle() ties the request to this activity's lifecycle.
        goodsModel.searchGoods(this, map, false, false,bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object response) {
                BaseResponse<SearchBean> resp = (BaseResponse<SearchBean>) response;
                SearchBean bean=resp.getData();
                List<ProductBean> list=bean.getList();
                if(isRefresh){
                    goodsAdapter.setList(list);
                }else {
                    goodsAdapter.addData(list);
                }
                // The empty layout is set only when no items remain after the update, for example
                // when a search finds no matches on page one.
                if(goodsAdapter.getData().size()==0){
                    goodsAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                showContent();
                // A page shorter than pageSize turns off load-more. Example with 45 matches: the
                // first two pages of 20 leave it on and move pageIndex to 2 and then 3; the third
                // page returns 5, so load-more is disabled and pageIndex becomes 4.
                smartRefresh.setEnableLoadMore(list.size()>=20);
                // An empty page does not advance pageIndex, and load-more is already off from the
                // check above.
                if(list.size()!=0){
                    pageIndex++;
                }
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On failure pageIndex does not change, so the next load-more or retry asks for
                // the same page.
                showFailure("加载失败:" + responeThrowable);
                finishSmart();
            }
        });
    }
    /**
     * Ends both the refresh and the load-more animations, since either one may have started this
     * request. The null check covers a callback that arrives after the views were unbound.
     */
    private void finishSmart(){
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry restarts from page one with the loading view, keeping the current search text and
        // category.
        getGoodsData(true, false);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
