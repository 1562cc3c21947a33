/*
 * Fetches the cars of the buyer passed in DATA and returns the one the user marks when tv_right is
 * pressed. initData reads the buyer, wires the list and calls getData, which asks
 * CallBuyModel.getCustomerCarList for the buyer's id. The selection is held in carAdapter as a
 * position, where -1 means none: item taps only move it, each load resets it, and the confirm
 * button reads it to send back that PickerBean with RESULT_OK.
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

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.seller.callbuy.adapter.CarAdapter;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.dratavik.mcb.seller.callbuy.model.CallBuyModel;

import java.util.HashMap;

/**
 * 选择车辆：列出买家(DATA)的车辆，选中后确定，以 DATA 返回 PickerBean
 */
public class SelectCarActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;

    /**
     * Required: getData reads its id, so the screen must be started with a CallBuyBuyerBean under
     * DATA.
     */
    private CallBuyBuyerBean buyerBean;
    private CallBuyModel<Object> callBuyModel;
    private CarAdapter carAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car;
    }

    @Override
    protected void initData() {
        buyerBean = (CallBuyBuyerBean) getIntent().getSerializableExtra("DATA");
        callBuyModel = new CallBuyModel<>();
        rvCar.setLayoutManager(new LinearLayoutManager(this));
        rvCar.setAdapter(carAdapter = new CarAdapter(R.layout.select_car_item));
        // A tap only records the position; notifyDataSetChanged rebinds every row so both the old
        // and the new selected rows are redrawn.
        carAdapter.setOnItemClickListener((adapter, view, position) -> {
            carAdapter.setSelectPosition(position);
            carAdapter.notifyDataSetChanged();
        });
        setLoadSir(rvCar);
        getData();
    }

    /**
     * 获取买家的车辆列表
     */
    private void getData() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("userId", buyerBean.getId());
        callBuyModel.getCustomerCarList(this, params, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<BaseList<PickerBean>> response = (BaseResponse<BaseList<PickerBean>>) o;
                // Reset before the new list lands so a position from an earlier load cannot index
                // the new one; e.g. a selection at 4 followed by a retry returning 3 cars would
                // otherwise point past the end.
                carAdapter.setSelectPosition(-1);
                carAdapter.setList(response.getData().getList());
                // The check reads the adapter's data after setList rather than the response, so it
                // reflects what is actually displayed.
                if (carAdapter.getData().size() == 0) {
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
        tvTitle.setText("选择车辆");
        tvRight.setText("确定");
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
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // -1 means nothing was tapped since the last load; the toast asks the user to pick
                // a car and the screen stays open.
                if (carAdapter.getSelectPosition() == -1) {
                    ToastUtils.showShort("请选择车辆");
                    return;
                }
                Intent intent = new Intent();
                // The PickerBean at the selected position goes back under the same DATA key the
                // buyer arrived in.
                intent.putExtra("DATA", carAdapter.getData().get(carAdapter.getSelectPosition()));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
