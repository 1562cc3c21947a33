/*
 * Shows a paged list of comments for one goods item whose id arrives as the int extra "ID".
 * initData wires the list and the refresh layout, then loads the first page; pull-to-refresh
 * reloads page 1 without the loading view, and load-more fetches the next page. Every request goes
 * through getData, which shares pageIndex with its response callback: the callback replaces or
 * appends rows, switches between the empty and content views, and advances the page.
 */
package com.dratavik.mcb.common.evaluation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.evaluation.adapter.EvaluationAdapter;
import com.dratavik.mcb.common.evaluation.bean.EvaluationBean;
import com.dratavik.mcb.common.evaluation.bean.EvaluationListBean;
import com.dratavik.mcb.common.evaluation.model.EvaluationModel;
import com.dratavik.mcb.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 评价列表
 */
public class EvaluationActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;

    private EvaluationModel evaluationModel;
    private EvaluationAdapter evaluationAdapter;
    /**
     * Next page to request, counted from 1; reset to 1 by any refresh and raised only after a
     * non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Stays -1 when the extra is missing, and then initData sends no request.
     */
    private int goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        evaluationModel = new EvaluationModel();
        goodsId = getIntent().getIntExtra("ID", -1);
        initRecycleView();
        initSmartRefresh();
        setLoadSir(smartRefresh);
        // Even with no id, the list and refresh listeners are already set up, so a pull or
        // load-more still calls getData with goodsId -1.
        if (goodsId != -1) {
            getData(true, false);
        } else {
            ToastUtils.showShort("系统异常");
        }
    }

    /**
     * @Description: RecycleView相关
     */
    private void initRecycleView() {
        rvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        rvEvaluation.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#ECECEC")));
        evaluationAdapter = new EvaluationAdapter(R.layout.evaluation_item) ;
        rvEvaluation.setAdapter(evaluationAdapter);
    }

    /**
     * @Description: smartRefresh相关
     */
    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true, true);
            }
        });
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false, false);
            }
        });
    }

    /**
     * isRefresh restarts from page 1 and replaces the rows instead of appending them; silent skips
     * showLoading, as the pull-to-refresh path does.
     */
    private void getData(boolean isRefresh, boolean silent) {
        if (isRefresh) {
            pageIndex = 1;
        }
        if (!silent) {
            showLoading();
        }
        HashMap hashMap = new HashMap<String, Object>();
        hashMap.put("goodsId", goodsId);
        hashMap.put("pageNum", pageIndex);
        // Fixed page size of 20; the success branch compares against the same number to detect the
        // last page.
        hashMap.put("pageSize", 20);
        evaluationModel.getGoodsCommentList(this, hashMap, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object t) {
                BaseResponse<EvaluationListBean> baseResponse = (BaseResponse<EvaluationListBean>) t;
                List<EvaluationBean> list = baseResponse.getData().getList();
                if (isRefresh) {
                    evaluationAdapter.setList(list);
                }else {
                    evaluationAdapter.addData(list);
                }
                // The empty view depends on all rows the adapter holds, so an empty later page
                // keeps the earlier rows on screen.
                if (evaluationAdapter.getData().size() == 0){
                    showEmpty();
                } else {
                    showContent();
                }

                if (smartRefresh != null){
                    // A short page means no more data: 20 rows keeps load-more on, 7 rows turns it
                    // off until a later full page turns it back on.
                    smartRefresh.setEnableLoadMore(!(list.size() < 20));
                }
                if (list.size() != 0){
                    // Not advancing on an empty page makes the next load-more ask for the same
                    // page again.
                    pageIndex = pageIndex + 1;
                }
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // On failure the rows and pageIndex are left as they were, so the next load-more
                // asks for the same page, and the refresh animations are still ended.
                showContent();
                finishSmart();
            }
        });
    }

    /**
     * Ends whichever of the two animations is running; the null check guards against the view
     * field having been cleared.
     */
    private void finishSmart() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        tvTitle.setText("评价列表");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
