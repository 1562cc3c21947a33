/*
 * Lets the user pick one top-level goods category from a list and posts the choice over EventBus.
 * initData sets up the adapter, whose item clicks only move the selected position, then getData
 * loads the level-one list, resets the selection to -1 and switches between the empty and content
 * states. Tapping the right-hand toolbar text posts the selected GoodsClsBean under "classify" and
 * closes the screen; if nothing is selected it shows a toast instead.
 */
package com.dratavik.mcb.seller.goods.activity;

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
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;
import com.dratavik.mcb.buyer.classify.model.ClassifyModel;
import com.dratavik.mcb.seller.goods.adapter.GoodsClassifySelectAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择商品分类：选中一个一级分类，确定后以 EventBus "classify" 发回给发布商品页
 */
public class SelectClassifyActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;

    private ClassifyModel<Object> classifyModel;
    private GoodsClassifySelectAdapter classifyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_classify;
    }

    @Override
    protected void initData() {
        classifyModel = new ClassifyModel<>();
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        rvClassify.setAdapter(classifyAdapter = new GoodsClassifySelectAdapter(R.layout.classify_select_item));
        // A tap only records the position and redraws all rows; nothing is sent until the confirm
        // text is tapped.
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            classifyAdapter.setSelectPosition(position);
            classifyAdapter.notifyDataSetChanged();
        });
        // Registered before getData, whose first step is showLoading.
        setLoadSir(rvClassify);
        getData();
    }

    /**
     * 获取一级分类
     */
    private void getData() {
        showLoading();
        // The request sends an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        classifyModel.getLevel01GoodsClsList(this, params, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<BaseList<GoodsClsBean>> response = (BaseResponse<BaseList<GoodsClsBean>>) o;
                // The selection is reset before the new data arrives, so a position chosen in an
                // earlier load cannot point into the new list.
                classifyAdapter.setSelectPosition(-1);
                classifyAdapter.setList(response.getData().getList());
                if (classifyAdapter.getData().size() == 0) {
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
        tvTitle.setText("选择分类");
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
        // Retrying runs getData again, which shows the loading state itself.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // -1 is the no-selection value that every load sets, so confirming before any tap
                // only shows the toast.
                if (classifyAdapter.getSelectPosition() == -1) {
                    ToastUtils.showShort("请选择商品分类");
                    return;
                }
                // 发布商品页收到后记下分类 id 和名称
                EventBus.getDefault().post(new EventMessage<>("classify", classifyAdapter.getData().get(classifyAdapter.getSelectPosition())));
                // The screen closes only after the event has been posted.
                finish();
                break;
        }
    }
}
