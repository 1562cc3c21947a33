/*
 * Shows the user's own products as a paged list, filtered by a status passed in through
 * newInstance. getGoodsData asks GoodsModel.getMyGoodsList for 20 items per page: a refresh resets
 * to page 1 and replaces the adapter data, and a load-more appends the next page. Row buttons are
 * told apart by their text and take a product off or onto the shelf, delete it after a confirm
 * dialog, or open its detail screen; each successful status change or delete reloads page 1. An
 * EventBus message with code "product" also reloads page 1, and finishSmart stops the refresh
 * indicators after every response.
 */
package com.dratavik.mcb.seller.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.dratavik.mcb.seller.goods.activity.MerchantProductDetailActivity;
import com.dratavik.mcb.seller.merchant.adapter.MerchantGoodsAdapter;
import com.dratavik.mcb.view.RecycleViewDivider;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantHomeListFragment extends MyBaseFragment {

    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private GoodsModel goodsModel;
    /**
     * Next page to request: a refresh resets it to 1, and any response that returned at least one
     * item moves it on by one.
     */
    private int pageIndex = 1;
    private MerchantGoodsAdapter merchantGoodsAdapter;
    /**
     * Argument key written by newInstance and read back in getData; both must use the same key.
     */
    private static final String PRODUCT_STATUS = "status";
    /**
     * Status filter taken from the arguments in getData and sent as "state" with every list
     * request; it stays 0 when no arguments were set.
     */
    private int state;//商品状态


    /**
     * Keeps the status in the arguments bundle rather than in a field, so it is still there when
     * Android recreates the fragment; getData reads it back.
     */
    public static MerchantHomeListFragment newInstance(int status){
        Bundle bundle = new Bundle();
        bundle.putInt(PRODUCT_STATUS, status);
        MerchantHomeListFragment fragment = new MerchantHomeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView; the two calls must stay paired.
        EventBus.getDefault().register(this);
        initSmartRefresh();
        initRecyclerView();
    }

    private void initRecyclerView(){
        rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置分隔线
        rvCommon.addItemDecoration(new RecycleViewDivider(
                getContext(), 0, 1, Color.parseColor("#F2F2F2")));
        merchantGoodsAdapter = new MerchantGoodsAdapter(R.layout.merchant_home_item);
        rvCommon.setAdapter(merchantGoodsAdapter);
        //点击商品跳转到商品详情
        merchantGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds the ProductBean
                // items loaded by getGoodsData.
                ProductBean productBean = (ProductBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), MerchantProductDetailActivity.class);
                intent.putExtra("ID", productBean.getId());
                startActivity(intent);
            }
        });
        //商品上架、下架、删除、查看，按按钮文字区分操作
        merchantGoodsAdapter.addChildClickViewIds(R.id.tv_operate_1,R.id.tv_operate_2,R.id.tv_delete);
        merchantGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean productBean = (ProductBean)adapter.getData().get(position);
                TextView textView = (TextView)view;
                // The action is picked by the button's visible label, so these strings must match
                // exactly what MerchantGoodsAdapter writes into the buttons; a label that matches
                // no case makes the tap do nothing.
                switch (textView.getText().toString()) {
                    case "下架":
                        // Taking a product off the shelf sends state 0, and putting it on the
                        // shelf sends 1, both through upDateGoods.
                        upDateGoods(productBean.getId(), 0);
                        break;
                    case "上架":
                        upDateGoods(productBean.getId(), 1);
                        break;
                    case "删除":
                        CommonDialog dialog = new CommonDialog(getContext(), true, true, true);
                        dialog.setMessage("确定删除该商品吗？");
                        dialog.setCancelClickListener("取消", new CommonDialog.CancelClickListener() {
                            @Override
                            public void onClick() {

                            }
                        });
                        dialog.setConfirmClickListener("确定", new CommonDialog.ConfirmClickListener() {
                            @Override
                            public void onClick() {

                                // Deletion is requested only after the user confirms in the
                                // dialog.
                                deletetOutShelvesById(productBean.getId());
                            }
                        });
                        dialog.show();
                        break;
                    case "查看":
                        Intent intent = new Intent(getContext(), MerchantProductDetailActivity.class);
                        intent.putExtra("ID", productBean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down starts again from page 1 and replaces the list.
                getGoodsData(true, true);
            }
        });
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pulling up fetches the page at pageIndex and appends it.
                getGoodsData(false, false);
            }
        });
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void getData() {
        // The model is created here, before any request. Without arguments no first load is made
        // and state stays 0.
        goodsModel = new GoodsModel();
        if (getArguments() != null){
            state = getArguments().getInt(PRODUCT_STATUS);
            getGoodsData(true, false);
        }
    }

    /**
     * isRefresh decides both the page number and whether the result replaces or extends the list.
     * Example: a refresh sets pageIndex to 1, a full page of 20 comes back, the list is replaced
     * and pageIndex becomes 2, so the next load-more asks for page 2.
     */
    private void getGoodsData(boolean isRefresh, boolean lastPage) {
        if (isRefresh) {
            pageIndex = 1;
        }
        HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("pageNum", pageIndex);
        postMap.put("pageSize", 20);
        postMap.put("token", getToken());
        postMap.put("state", state );
        goodsModel.getMyGoodsList(getContext(), postMap, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object response) {
                BaseResponse<BaseList<ProductBean>> baseResponse = (BaseResponse<BaseList<ProductBean>>) response;
                List<ProductBean> productBeanList = baseResponse.getData().getList();
                if (isRefresh) {
                    merchantGoodsAdapter.setList(productBeanList);
                } else {
                    merchantGoodsAdapter.addData(productBeanList);
                }
                // Checks the merged list, so the empty view appears only when nothing at all is
                // loaded, not when a later page comes back empty.
                if (merchantGoodsAdapter.getData().size() == 0) {
                    merchantGoodsAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                // smartRefresh is set to null when the view binding is cleared, so a response that
                // arrives after the view is gone must not touch it.
                if (smartRefresh != null) {
                    // A page shorter than the page size means there is no next page: 20 items keep
                    // load-more on, and 7 items turn it off.
                    smartRefresh.setEnableLoadMore(productBeanList.size() >= 20);
                }
                // An empty page leaves pageIndex unchanged, so a later load-more asks for the same
                // page again.
                if (productBeanList.size() != 0) {
                    pageIndex ++;
                }
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // Errors still stop the indicators; the list and pageIndex stay as they were.
                finishSmart();
            }
        });

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 删除商品
     */
    private void deletetOutShelvesById(int goodsId){
        // Sends the product id and the token. On success, page 1 of the current status is
        // reloaded; on failure, nothing changes on screen.
        HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("goodsId", goodsId);
        postMap.put("token", getToken());
        goodsModel.deletetOutShelvesById(getContext(), postMap, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object response) {
                getGoodsData(true, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }
    /**
     * 更新商品上下架状态
     */
    private void upDateGoods(int id, int state) {
        // The request goes through GoodsModel.deleteGoods with id, state and token. The state
        // parameter hides the field of the same name, so the list filter is untouched. On success,
        // page 1 of the current filter is reloaded; on failure, a toast is shown.
        HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("id", id);
        postMap.put("state", state);
        postMap.put("token", getToken());
        goodsModel.deleteGoods(getContext(), postMap, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object response) {
                getGoodsData(true, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtils.showShort("操作失败");
            }
        });

    }




    private void finishSmart() {
        // Both indicators are stopped, whichever one started the request; the null check covers
        // calls made after the binding was cleared.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * EventBus 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage eventMessage) {
        // Only the "product" code reloads the list; other codes, such as "orderChanged", are
        // ignored here.
        String code = eventMessage.getCode();
        switch (code){
            case "product":
                getGoodsData(true, false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
