/*
 * Shows the shop's balance and a paged list of its fund records, with pull-to-refresh and
 * load-more. initData wires the RecyclerView and SmartRefreshLayout, then starts two separate
 * requests: getBalance fills tvBalance once, and getData(true, false) loads page 1 behind the
 * loading page. Paging state lives in pageIndex, which getData resets on refresh and advances
 * after each non-empty page. The first load, pull-to-refresh, load-more and retry paths differ
 * only in the two flags they pass to getData.
 */
package com.dratavik.mcb.common.me.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.common.me.adapter.FundsAdapter;
import com.dratavik.mcb.common.me.bean.FundBean;
import com.dratavik.mcb.common.me.bean.FundListBean;
import com.dratavik.mcb.common.me.model.MeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 资金管理：商家流水账单，下拉刷新、上拉加载（每页20条）
 */
public class FundsManageActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_funds)
    RecyclerView rvFunds;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Created in initData and used by both requests, so getBalance and getData must not run before
     * initData has assigned it.
     */
    private MeModel<Object> meModel;
    private FundsAdapter fundsAdapter;
    //下一次请求的页码
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_funds_manage;
    }

    @Override
    protected void initData() {
        meModel = new MeModel<>();
        rvFunds.setLayoutManager(new LinearLayoutManager(this));
        rvFunds.setAdapter(fundsAdapter = new FundsAdapter(R.layout.funds_item));

        smartRefresh.setEnableRefresh(true);
        // Pull-to-refresh passes isUpdate=true, so page 1 reloads without the loading page
        // covering the list; load-more passes (false, false) to append the next page.
        smartRefresh.setOnRefreshListener(refreshLayout -> getData(true, true));
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(refreshLayout -> getData(false, false));

        setLoadSir(smartRefresh);
        getBalance();
        getData(true, false);
    }

    /**
     * 店铺余额
     */
    private void getBalance() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        meModel.getShopMoney(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                FundBean fundBean = ((BaseResponse<FundBean>) o).getData();
                // Formats the amount to two decimals; for example, a money value of 12.5 is shown
                // as ￥12.50.
                tvBalance.setText(String.format("￥%.2f", fundBean.getMoney()));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * 获取流水账单
     *
     * @param isRefresh 从第一页重新加载
     * @param isUpdate  下拉刷新，不显示加载页
     */
    private void getData(boolean isRefresh, boolean isUpdate) {
        // A refresh always restarts from page 1, and only a non-update refresh shows the loading
        // page.
        if (isRefresh) {
            pageIndex = 1;
            if (!isUpdate) {
                showLoading();
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        map.put("token", getToken());
        meModel.getShopOrderList(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // A refresh replaces the whole list, while load-more appends and skips a null
                // list.
                List<FundListBean> list = ((BaseResponse<BaseList<FundListBean>>) o).getData().getList();
                if (isRefresh) {
                    fundsAdapter.setList(list);
                } else if (list != null) {
                    fundsAdapter.addData(list);
                }
                // The empty state depends on the adapter's total rather than on this page, so an
                // empty later page still leaves the earlier rows visible.
                if (fundsAdapter.getData().size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
                // For example, a full page of 20 keeps load-more enabled and moves pageIndex from
                // 1 to 2. A page of 7 still advances pageIndex but turns load-more off. An empty
                // page turns load-more off and does not advance pageIndex.
                int size = list == null ? 0 : list.size();
                smartRefresh.setEnableLoadMore(size >= 20);
                if (size != 0) {
                    pageIndex++;
                }
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // pageIndex is not advanced on failure; the retry button then restarts from page 1
                // through onRetryBtnClick.
                showFailure(e.getMessage());
                finishSmart();
            }
        });
    }

    /**
     * Ends both gestures, because the getData callbacks do not record which one started the
     * request. smartRefresh is null-checked because unbind sets it to null, and a reply can arrive
     * after that.
     */
    private void finishSmart() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void setBar() {
        // The page title is set here rather than in initData.
        tvTitle.setText("资金管理");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true).init();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reloads from page 1 and shows the loading page while it does.
        getData(true, false);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
