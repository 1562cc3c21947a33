/*
 * Shows a paged list of merchant invoices filtered by the state passed to newInstance. initView
 * reads that state, registers with EventBus and sets up pull-to-refresh, load-more and the item
 * button. getData creates the MeModel and loads the first page. Each fetch asks for 20 rows and
 * replaces or appends them, with pageIndex tracking the next page. Confirming an invoice posts an
 * INVOICE_CHANGED event, and every registered instance, this one included, reloads from page 1 in
 * onEvent.
 */
package com.dratavik.mcb.common.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.me.adapter.MerchantInvoiceAdapter;
import com.dratavik.mcb.common.me.bean.MerchantInvoiceBean;
import com.dratavik.mcb.common.me.bean.MerchantInvoiceListBean;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.view.RecycleViewTopDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantInvoiceListFragment extends MyBaseLazyFragment {
    /**
     * Bundle key under which newInstance stores the state and initView reads it back.
     */
    public static final String STATE = "state";

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Stays 0 when the fragment has no arguments; sent unchanged as the "state" request parameter.
     */
    public int state;
    /**
     * The 1-based page asked for next; reset to 1 on refresh and advanced only after a non-empty
     * page.
     */
    private int pageIndex = 1;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;

    private MeModel meModel;
    private MerchantInvoiceAdapter merchantInvoiceAdapter;

    /**
     * Passing state through arguments rather than a field lets it survive the framework recreating
     * the fragment.
     */
    public static MerchantInvoiceListFragment newInstance(int state) {

        Bundle args = new Bundle();
        args.putInt(STATE, state);
        MerchantInvoiceListFragment fragment = new MerchantInvoiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            state = getArguments().getInt(STATE);
        }
        // Registered per view creation and unregistered in onDestroyView, so EventBus never sees
        // the same subscriber registered twice, which it rejects.
        EventBus.getDefault().register(this);
        initSmartRefresh();
        initRecycleView();
    }

    private void initSmartRefresh() {
        //下拉刷新
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {        //下拉刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 and replaces the list.
                getInvoiceData(true, true);
            }
        });
        // 加载更多
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {  //加载更多监听
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps pageIndex and appends the returned rows.
                getInvoiceData(false, false);
            }
        });
    }

    private void initRecycleView() {
        //发票列表
        rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a gap of 10 dp, converted to pixels for this screen, between list rows.
        rvCommon.addItemDecoration(new RecycleViewTopDivider(getContext(), LinearLayoutManager.VERTICAL,
                Kits.Dimens.dpToPxInt(getContext(), 10), 0));
        merchantInvoiceAdapter = new MerchantInvoiceAdapter(R.layout.invoice_merchant_item);
        rvCommon.setAdapter(merchantInvoiceAdapter);
        merchantInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        // Child clicks fire only for ids registered here, so btn_operate2 is the single child view
        // the listener below receives.
        merchantInvoiceAdapter.addChildClickViewIds(R.id.btn_operate2);
        merchantInvoiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read by adapter position, so the position must still match the
                // adapter's current data.
                MerchantInvoiceListBean item = merchantInvoiceAdapter.getData().get(position);
                if (view.getId() == R.id.btn_operate2) {

                    sureInvoice(item.getId());
                }
            }
        });

    }

    @Override
    protected void getData() {
        // meModel is set only here, which is why onEvent checks it before reloading.
        meModel = new MeModel();
        getInvoiceData(true, false);
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Worked case: page 1 returns 20 rows, so load-more stays on and pageIndex becomes 2. Page 2
     * returns 7 rows, which are appended, load-more turns off and pageIndex becomes 3. An empty
     * page leaves pageIndex unchanged.
     */
    private void getInvoiceData(final boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            pageIndex = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        map.put("state", state);
        map.put("token", getToken());
        meModel.selectPage(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // Unchecked cast: the listener assumes selectPage delivers a BaseResponse whose
                // data is a MerchantInvoiceBean.
                BaseResponse<MerchantInvoiceBean> response = (BaseResponse<MerchantInvoiceBean>) result;
                List<MerchantInvoiceListBean> list = response.getData().getList();
                if (isRefresh) {
                    merchantInvoiceAdapter.setList(list);
                } else {
                    merchantInvoiceAdapter.addData(list);
                }
                //显示空View
                if (merchantInvoiceAdapter.getItemCount() == 0) {
                    merchantInvoiceAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                // smartRefresh is null once the view binding is cleared, so a response after the
                // view is destroyed must not touch it.
                if (smartRefresh != null) {
                    // A page shorter than 20 is treated as the last one. A full final page leaves
                    // load-more on, and the next request returns an empty page.
                    smartRefresh.setEnableLoadMore(list.size() >= 20);
                }
                if (list.size() != 0) {
                    pageIndex++;
                }
                // Both outcomes stop the spinner; without this, a refresh or load-more gesture
                // would keep animating.
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                finishSmart();
            }
        });
    }

    /**
     * Both finish calls run because the caller does not track whether a refresh or a load-more
     * started the request.
     */
    private void finishSmart() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * 确认发票
     */
    private void sureInvoice(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        meModel.sureInvoice(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // Reaches every registered list fragment, including this one, so each reloads its
                // own state from page 1.
                EventBus.getDefault().post(new EventMessage("INVOICE_CHANGED", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On failure the list is left as is and only the server's message is shown.
                ToastUtils.showShort(responeThrowable.getMessage());

            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        // Shows the loading state, then rebuilds the MeModel and fetches page 1 again.
        showLoading();
        getData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView; leaving it out would deliver events to a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery is needed because the handler updates the adapter and refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage event) {
        // Before getData has run there is nothing to reload; getData loads page 1 itself.
        if ("INVOICE_CHANGED".equals(event.getCode()) && meModel != null) {
            getInvoiceData(true, false);
        }
    }
}
