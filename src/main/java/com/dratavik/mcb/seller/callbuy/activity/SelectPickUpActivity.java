/*
 * Loads the system pick-up entries through OrderModel.getSysCarList and hands the tapped
 * PickUpBean back as DATA with RESULT_OK. initData reads no extras, so every caller gets the same
 * list, and the request sends only the token. There is no selection state or confirm step: one
 * item tap both sets the result and finishes, and the back button finishes with no result set.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.content.Intent;
import android.view.View;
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
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.seller.merchant.adapter.PickUpInfoAdapter;

import java.util.HashMap;

/**
 * 选择提货信息：列出系统提货点/车辆，点击一条以 DATA 返回 PickUpBean
 * （TYPE 16 代客下单、17 确认订单，两处列表相同）
 */
public class SelectPickUpActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_pick_up)
    RecyclerView rvPickUp;

    /**
     * Created once in initData and reused by every retry.
     */
    private OrderModel<Object> orderModel;
    private PickUpInfoAdapter pickUpInfoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pick_up;
    }

    @Override
    protected void initData() {
        orderModel = new OrderModel<>();
        rvPickUp.setLayoutManager(new LinearLayoutManager(this));
        rvPickUp.setAdapter(pickUpInfoAdapter = new PickUpInfoAdapter(R.layout.select_pick_up_item));
        // The tapped position indexes the adapter's current data, which getData replaced on the
        // last successful load.
        pickUpInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("DATA", pickUpInfoAdapter.getData().get(position));
            // setResult runs before finish so the caller receives RESULT_OK with the bean; backing
            // out instead leaves the default canceled result.
            setResult(RESULT_OK, intent);
            finish();
        });
        setLoadSir(rvPickUp);
        getData();
    }

    /**
     * 获取系统提货点/车辆列表
     */
    private void getData() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Only the token is sent; the list does not depend on any buyer or order.
        params.put("token", getToken());
        orderModel.getSysCarList(this, params, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<BaseList<PickUpBean>> response = (BaseResponse<BaseList<PickUpBean>>) o;
                pickUpInfoAdapter.setList(response.getData().getList());
                // Judged from the adapter's data after setList, so the page state matches what the
                // list shows.
                if (pickUpInfoAdapter.getData().size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                showFailure(responeThrowable.getMessage());
            }
        });
    }

    @Override
    protected void setBar() {
        tvTitle.setText("选择提货信息");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reruns the full request, starting from the loading state.
        getData();
    }

    /**
     * Takes no View argument, since it handles only iv_back; the binding calls it without one.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
