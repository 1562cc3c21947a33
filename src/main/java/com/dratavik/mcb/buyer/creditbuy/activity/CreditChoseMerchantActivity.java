/*
 * Lets the buyer pick a merchant from a searchable, paged list and hands the choice back to the
 * calling screen as an activity result. initData sets up the list and pull-to-refresh, then loads
 * page 1. getMerchantsData builds the search query, calls MerchantModel.searchShop, and either
 * replaces or appends rows, while pageIndex carries the next page between calls. A tap on a row
 * sets RESULT_OK with the merchant's ID and shopName and closes the screen, so the caller must
 * start this screen for a result to read them.
 */
package com.dratavik.mcb.buyer.creditbuy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.goods.bean.SearchBean;
import com.dratavik.mcb.seller.merchant.adapter.MerchantAdapter;
import com.dratavik.mcb.seller.merchant.bean.MerchantBean;
import com.dratavik.mcb.seller.merchant.model.MerchantModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请赊欠额度时选择商户：返回 ID（商户id）和 shopName
 */
public class CreditChoseMerchantActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_merchant)
    RecyclerView rvMerchant;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private MerchantAdapter merchantAdapter;
    private MerchantModel merchantModel;
    /**
     * Next page to request. Every refresh resets it to 1, and it advances only after a page that
     * returned rows.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_chose_merchant;
    }

    @Override
    protected void initData() {
        merchantModel = new MerchantModel();
        rvMerchant.setLayoutManager(new LinearLayoutManager(this));
        rvMerchant.setAdapter(merchantAdapter = new MerchantAdapter(R.layout.merchant_item));
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // adapter.getData() holds only MerchantBean rows, since getMerchantsData fills it
                // with nothing else.
                MerchantBean merchantBean = (MerchantBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("ID", merchantBean.getId());
                intent.putExtra("shopName", merchantBean.getShopName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Load-more starts off and is switched on only after a page comes back full.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> getMerchantsData(true));
        smartRefresh.setOnLoadMoreListener(refreshLayout -> getMerchantsData(false));
        getMerchantsData(true);
    }

    /**
     * 搜索商户，刷新时从第一页开始
     */
    private void getMerchantsData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        Map<String, Object> params = new HashMap<>();
        // Without a selected city, the query falls back to cityId 1.
        if (getCityBean() != null) {
            params.put("cityId", getCityBean().getId());
        } else {
            params.put("cityId", 1);
        }
        // clsId 0 and desc 0 are sent fixed on every call; only cityId, pageNum and search vary.
        params.put("clsId", 0);
        params.put("desc", 0);
        params.put("pageNum", pageIndex);
        params.put("pageSize", 20);
        // The search text is read at call time, so a load-more uses whatever is in the box now,
        // not the text that produced the first page.
        params.put("search", etSearch.getText().toString().trim());
        merchantModel.searchShop(this, params, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                List<MerchantBean> rows = ((BaseResponse<SearchBean<MerchantBean>>) o).getData().getList();
                if (isRefresh) {
                    // A refresh replaces the list and a load-more appends to it, which keeps the
                    // adapter in step with pageIndex.
                    merchantAdapter.setList(rows);
                } else {
                    merchantAdapter.addData(rows);
                }
                if (merchantAdapter.getData().size() == 0) {
                    merchantAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                // 是否可以加载更多数据
                smartRefresh.setEnableLoadMore(rows.size() >= 20);
                // Together with the load-more switch above: a full page of 20 rows turns load-more
                // on and moves pageIndex from 1 to 2. A page of 7 rows turns it off, since fewer
                // than 20 means no further page. An empty page leaves pageIndex unchanged.
                if (rows.size() != 0) {
                    pageIndex++;
                }
                // Success and error both end by stopping the refresh and load-more spinners, so
                // the spinner stops after either outcome.
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                finishSmart();
            }
        });
    }

    private void finishSmart() {
        // The null check lets this run even after the bound field has been cleared.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        tvTitle.setText("选择商户");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Searching restarts from page 1 and replaces the list.
                getMerchantsData(true);
                break;
        }
    }
}
