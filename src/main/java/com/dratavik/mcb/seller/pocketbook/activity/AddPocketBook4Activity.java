/*
 * Final step of the add-record flow: it shows the PocketBookBean received under "DATA", computes
 * its profit or loss, and on the done button sends the record through PocketModel.addUserBook.
 * initData sets up the goods list view before loading data, because loadData fills the adapter
 * that initRecycleView creates. After a successful save, AppManager finishes every screen of the
 * flow and PocketDetailActivity, and a "pocketChanged" EventBus message is posted.
 */
package com.dratavik.mcb.seller.pocketbook.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.AppManager;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.seller.pocketbook.adapter.PocketBookGoods3Adapter;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookBean;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookGoodsBean;
import com.dratavik.mcb.seller.pocketbook.model.PocketModel;
import com.dratavik.mcb.view.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddPocketBook4Activity extends MyBaseActivity {
    /**
     * Whole record from step three. commit reads it without a null check, so the done button
     * assumes it was set in initData.
     */
    private PocketBookBean pocketBookBean;

    @BindView(R.id.btn_done)
    MaterialButton btnDone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.textView_30)
    TextView textView30;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //商品
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    //入门费
    @BindView(R.id.tv_enterDoorMoney)
    TextView tvEnterDoorMoney;
    //停车费
    @BindView(R.id.tv_stopCarMoney)
    TextView tvStopCarMoney;
    //佣金服务费（市场费）
    @BindView(R.id.tv_serviceMoney)
    TextView tvServiceMoney;
    //装卸费
    @BindView(R.id.tv_loadUnloadMoney)
    TextView tvLoadUnloadMoney;
    //路口费(分果费)
    @BindView(R.id.tv_crossRoadMoney)
    TextView tvCrossRoadMoney;

    @BindView(R.id.tv_profitLossMoney)
    TextView tvProfitLossMoney;

    /**
     * Created in initRecycleView and filled from the bean's goods list in loadData.
     */
    private PocketBookGoods3Adapter pocketBookGoodsAdapter;

    private PocketModel<Object> pocketModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pocket_book4;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initData() {
        // Created before anything else, so commit has a model whatever the intent carried.
        pocketModel = new PocketModel<>();
        // Must come before loadData, which calls setList on the adapter created here.
        initRecycleView();
        pocketBookBean = (PocketBookBean) getIntent().getSerializableExtra("DATA");
        if (pocketBookBean != null) {
            loadData();
        }
    }

    private void initRecycleView() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The 20 dp gap is converted to pixels for the current display before being passed to the
        // divider.
        rvGoods.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 20), Color.parseColor("#F7F7F7")));
        pocketBookGoodsAdapter = new PocketBookGoods3Adapter(R.layout.pocket_add_item_3);
        rvGoods.setAdapter(pocketBookGoodsAdapter);
    }

    private void loadData() {
        List<PocketBookGoodsBean> data = pocketBookBean.getBookKeepingDetailList();
        pocketBookGoodsAdapter.setList(data);

        tvEnterDoorMoney.setText(getMoney(pocketBookBean.getEnterDoorMoney()));
        tvStopCarMoney.setText(getMoney(pocketBookBean.getStopCarMoney()));
        tvServiceMoney.setText(getMoney(pocketBookBean.getServiceMoney()));
        tvLoadUnloadMoney.setText(getMoney(pocketBookBean.getLoadUnloadMoney()));
        tvCrossRoadMoney.setText(getMoney(pocketBookBean.getCrossRoadMoney()));

        // Profit sums each goods row's own profit or loss and then subtracts the five fees. For
        // rows of 300 and 200 with fees 20, 10, 30, 0 and 15, the result is 500 - 75 = 425, shown
        // as "425.0" because a double is concatenated into the text.
        double profitLossMoney = 0;
        for (PocketBookGoodsBean bean : data) {
            profitLossMoney += bean.getProfitLossMoney();
        }
        //计算运营损益
        double fee = pocketBookBean.getEnterDoorMoney() +
                pocketBookBean.getStopCarMoney() +
                pocketBookBean.getServiceMoney() +
                pocketBookBean.getLoadUnloadMoney() +
                pocketBookBean.getCrossRoadMoney();
        profitLossMoney = profitLossMoney - fee;

        tvProfitLossMoney.setText("" + profitLossMoney);
    }

    /**
     * Only positive amounts get the currency sign, so 12.5 gives "￥12.5". Zero shows "无",
     * including blanks that step three parsed as 0, and so do negative amounts.
     */
    private String getMoney(double money) {
        return money > 0 ? "￥" + money : "无";
    }

    @Override
    protected void setBar() {
        tvTitle.setText("添加记账");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated views and click handlers of this screen to its fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_done:
                //保存
                commit();
                break;
        }
    }

    private void commit() {
        Map<String, Object> params = new HashMap<>();
        params.put("carNo", pocketBookBean.getCarNo());
        params.put("crossRoadMoney", pocketBookBean.getCrossRoadMoney());
        params.put("enterDoorMoney", pocketBookBean.getEnterDoorMoney());
        // The fee amounts are sent as doubles, while the goods list is sent as one JSON string
        // built by Gson instead of a nested structure.
        params.put("goodList", GsonUtils.toJson(pocketBookBean.getBookKeepingDetailList()));
        params.put("loadUnloadMoney", pocketBookBean.getLoadUnloadMoney());
        params.put("serviceMoney", pocketBookBean.getServiceMoney());
        params.put("stopCarMoney", pocketBookBean.getStopCarMoney());
        params.put("token", getToken());

        // An id of 0 marks a new record, so the key is left out; a non-zero id, as carried by an
        // edited record, is sent with the request.
        if (pocketBookBean.getId() != 0) {
            params.put("id", pocketBookBean.getId());
        }
        // log without the token
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtils.d(logParams);

        // bindToLifecycle ties the request to this activity, so its result is dropped once the
        // activity is destroyed; the two flags are passed through to the model unchanged.
        pocketModel.addUserBook(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("保存成功");
                //finish
                AppManager.getInstance().finishActivity(AddPocketBook1Activity.class);
                AppManager.getInstance().finishActivity(AddPocketBook2Activity.class);
                AppManager.getInstance().finishActivity(AddPocketBook3Activity.class);
                AppManager.getInstance().finishActivity(AddPocketBook4Activity.class);
                AppManager.getInstance().finishActivity(PocketDetailActivity.class);
                // Posted after the screens are closed, so subscribers elsewhere learn that a
                // record was saved.
                EventBus.getDefault().post(new EventMessage("pocketChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responseThrowable) {

            }
        });
    }
}
