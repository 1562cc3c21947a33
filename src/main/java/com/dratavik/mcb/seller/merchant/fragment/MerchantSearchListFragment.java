/*
 * Lists the shops that match a search text in a vertical list, fetched 20 per page, with
 * pull-to-refresh and load-more. The text is first read from the "searchText" argument in
 * initView. It is then replaced by each EventBus message coded "searchText", and each such message
 * reloads from page 1. getData is empty, so requests start only from such events, from refresh or
 * from load-more. All three paths share pageIndex through getMerchantsData. Tapping a shop opens
 * MerchantActivity with that shop's id.
 */
package com.dratavik.mcb.seller.merchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.goods.bean.SearchBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;
import com.dratavik.mcb.seller.merchant.adapter.MerchantAdapter;
import com.dratavik.mcb.seller.merchant.bean.MerchantBean;
import com.dratavik.mcb.seller.merchant.model.MerchantModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能介绍：商家搜索列表fragment
 */
public class MerchantSearchListFragment extends MyBaseFragment {
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Sent as the "search" parameter. It starts out empty, and getString returns null if the
     * argument key is absent.
     */
    private String searchText="";

    //clsid
    public static final String CLS_ID = "clsId";

    private MerchantModel merchantModel;
    private MerchantAdapter merchantAdapter;
    private CommonModel commonModel;

    /**
     * Sent as clsId on every request, starting at 0.
     */
    private int clsId=0;
    /**
     * One-based number of the next page to fetch. Refresh and search events reset it to 1, and it
     * moves up only after a page that had rows.
     */
    private int pageIndex=1;

    public static MerchantSearchListFragment newInstance(String searchText) {
        Bundle args = new Bundle();

        args.putString("searchText",searchText);

        MerchantSearchListFragment fragment = new MerchantSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            searchText=getArguments().getString("searchText");
        }
        // The model is created before register, because a sticky event delivered during
        // registration goes straight into getMerchantsData.
        if(merchantModel==null){
            merchantModel=new MerchantModel();
        }
        // The subscriber is sticky, so the last "searchText" event posted before this call is
        // delivered on registering and starts a load. This pairs with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        initRecycleView();
        initSmartRefresh();
    }

    private void initRecycleView() {
        rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        merchantAdapter=new MerchantAdapter(R.layout.merchant_item);
        rvCommon.setAdapter(merchantAdapter);

        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's data holds the MerchantBean rows from the shop search responses.
                MerchantBean merchantBean= (MerchantBean) adapter.getData().get(position);
                Intent intent=new Intent(getContext(),MerchantActivity.class);
                intent.putExtra("ID",merchantBean.getId());
                startActivity(intent);
            }
        });
    }


    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current searchText.
                getMerchantsData(true, true);
            }
        });
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends the page named by pageIndex.
                getMerchantsData(false, false);
            }
        });
    }

    private void getMerchantsData(boolean isRefresh, boolean showLoading) {
        // This is a lazy guard, since onEvent can call this method whether or not initView has
        // created the model.
        if(merchantModel==null){
            merchantModel=new MerchantModel();
        }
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


        params.put("clsId",clsId);
        params.put("desc",0);
        params.put("pageNum",pageIndex);
        // This must stay equal to the 20 in the load-more check below.
        params.put("pageSize",20);
        params.put("search",searchText);

        merchantModel.searchShop(getContext(), params, false, false,
                bindToLifecycle(),new ObserverResponseListener(){
                    @Override
                    public void onSuccess(Object response) {
                        BaseResponse<SearchBean> baseResponse = (BaseResponse<SearchBean>) response;
                        List rows = baseResponse.getData().getList();

                        // A refresh or a new search replaces all rows, while load-more appends.
                        if (isRefresh) {
                            merchantAdapter.setList(rows);
                        } else {
                            merchantAdapter.addData(rows);
                        }

                        // The empty layout is set only when the whole list is empty.
                        if (merchantAdapter.getData().size() == 0) {
                            merchantAdapter.setEmptyView(R.layout.base_layout_empty);
                        }

                        // 是否可以加载更多数据
                        if (smartRefresh != null) {
                            // For example, 20 rows keep load-more on and 5 rows turn it off. After
                            // a full last page, the next request returns 0 rows and turns it off.
                            smartRefresh.setEnableLoadMore(rows.size() >= 20);
                        }

                        // An empty page leaves pageIndex unchanged.
                        if(rows.size()!=0){
                            pageIndex++;
                        }

                        finishSmart();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // On error, the rows and pageIndex stay as they were, and only the
                        // animations are stopped.
                        finishSmart();
                    }
                });
    }
    private void finishSmart(){
        // smartRefresh is null after unbind, and a late response can still reach this method.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * EventBus接送提醒
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage message) {
        // A null code would make this String switch throw a NullPointerException.
        String code = message.getCode();
        switch (code) {
            case "searchText":
                // The event data is cast to String, so any other type throws a ClassCastException.
                searchText=(String)message.getData();
                LogUtils.d("搜索内容为："+searchText);
                // Each new search text starts again from page 1 and replaces the list.
                getMerchantsData(true,false);

                break;
            // Messages with any other code are ignored.
            default:
                break;
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This ends event delivery when the view goes away, so later events cannot reach the
        // unbound views.
        EventBus.getDefault().unregister(this);
    }
}
