/*
 * Shows one bookkeeping record: the record id comes from the launching intent, the record is
 * fetched through PocketModel, and its car number, time, money fields and goods list are filled
 * in. pocketBookBean stays null until that fetch succeeds, so the edit and delete handlers check
 * it before using it. Edit opens AddPocketBook1Activity with the record's id. Delete asks for
 * confirmation, calls the server, then closes this screen and posts a "pocketChanged" EventBus
 * message so subscribers elsewhere can react.
 */
package com.dratavik.mcb.seller.pocketbook.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.seller.pocketbook.adapter.PocketBookGoods3Adapter;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookBean;
import com.dratavik.mcb.seller.pocketbook.model.PocketModel;
import com.dratavik.mcb.view.RecycleViewDivider;
import com.dratavik.mcb.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 账本详情
 */
public class PocketDetailActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_carNumber)
    TextView tvCarNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_profitLossMoney)
    TextView tvProfitLossMoney;
    @BindView(R.id.tv_enterDoorMoney)
    TextView tvEnterDoorMoney;
    @BindView(R.id.tv_stopCarMoney)
    TextView tvStopCarMoney;
    @BindView(R.id.tv_serviceMoney)
    TextView tvServiceMoney;
    @BindView(R.id.tv_loadUnloadMoney)
    TextView tvLoadUnloadMoney;
    @BindView(R.id.tv_crossRoadMoney)
    TextView tvCrossRoadMoney;
    @BindView(R.id.btn_edit)
    MaterialButton btnEdit;
    @BindView(R.id.btn_delete)
    MaterialButton btnDelete;

    /**
     * Created in initData; every network call here goes through it, so it must exist before
     * getData or deleteBookById runs.
     */
    private PocketModel pocketModel;

    /**
     * -1 means the intent carried no "ID" extra.
     */
    private int pocketBookId;
    /**
     * Null until getData succeeds; loadData reads it and the edit and delete handlers check it.
     */
    private PocketBookBean pocketBookBean;
    private PocketBookGoods3Adapter pocketBookGoodsAdapter;

    private List<PocketBookBean> pocketBookBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pocket_detail;
    }

    @Override
    protected void initData() {
        // Without an "ID" extra the id is -1, no request is made and the views keep their layout
        // defaults.
        pocketBookId = getIntent().getIntExtra("ID", -1);
        pocketModel = new PocketModel();
        // The adapter must be attached before getData, because loadData pushes the goods list
        // straight into it.
        initRecycleView();
        if (pocketBookId != -1) {
            getData();
        }
    }

    private void initRecycleView() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this) {
            //列表自身不纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Adds a 20dp light-grey divider between goods rows.
        rvGoods.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 20), Color.parseColor("#F7F7F7")));
        pocketBookGoodsAdapter = new PocketBookGoods3Adapter(R.layout.pocket_add_item_3);
        rvGoods.setAdapter(pocketBookGoodsAdapter);
    }

    private void getData() {
        // Request body: the record id plus the session token from getToken().
        Map map = new HashMap();
        map.put("id", pocketBookId);
        map.put("token", getToken());

        pocketModel.getBookKeepingDetail(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to the expected wrapper, so a different response
                // shape fails here with a ClassCastException.
                BaseResponse<BaseEntity<PocketBookBean>> baseResponse = (BaseResponse<BaseEntity<PocketBookBean>>) data;
                pocketBookBean = baseResponse.getData().getEntity();
                loadData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
                // A failed fetch only shows a short toast; the screen keeps its empty layout and
                // pocketBookBean stays null.
                ToastUtils.showShort("加载失败");
            }
        });
    }

    /**
     * Runs only from getData's success callback, after pocketBookBean has been set.
     */
    private void loadData() {
        tvCarNumber.setText(pocketBookBean.getCarNo());
        tvTime.setText(pocketBookBean.getCreateTime());
        // Profit/loss is always prefixed with "￥", even when it is zero or negative, while the
        // cost fields below go through getMoney.
        tvProfitLossMoney.setText("￥" + pocketBookBean.getProfitLossMoney());
        tvEnterDoorMoney.setText(getMoney(pocketBookBean.getEnterDoorMoney()));
        tvStopCarMoney.setText(getMoney(pocketBookBean.getStopCarMoney()));
        tvServiceMoney.setText(getMoney(pocketBookBean.getServiceMoney()));
        tvLoadUnloadMoney.setText(getMoney(pocketBookBean.getLoadUnloadMoney()));
        tvCrossRoadMoney.setText(getMoney(pocketBookBean.getCrossRoadMoney()));

        // Replaces the adapter's whole list with the record's detail items.
        pocketBookGoodsAdapter.setList(pocketBookBean.getBookKeepingDetailList());
    }

    /**
     * Formats a cost amount. A positive value gets the currency prefix by plain double
     * concatenation, so 12.5 gives "￥12.5" and 12 gives "￥12.0". Zero or any negative value gives
     * the placeholder "无".
     */
    private String getMoney(double money) {
        String s = "";
        if (money > 0) {
            s = "￥" + money;
        } else {
            s = "无";
        }
        return s;
    }

    private void showMenuPop() {
        PopupWindow popupWindow = new PopupWindow(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null, false);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(Kits.Dimens.dpToPxInt(this, 135));
        popupWindow.setHeight(Kits.Dimens.dpToPxInt(this, 150));
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Each menu item shows a toast and then dismisses the popup.
        popView.findViewById(R.id.ll_print).setOnClickListener(v -> {
            ToastUtils.showShort("打印");
            popupWindow.dismiss();
        });
        popView.findViewById(R.id.ll_download).setOnClickListener(v -> {
            ToastUtils.showShort("下载");
            popupWindow.dismiss();
        });
        popView.findViewById(R.id.ll_shareWeChat).setOnClickListener(v -> {
            ToastUtils.showShort("微信分享");
            popupWindow.dismiss();
        });
        // Anchors below tvRight and shifts the popup 112dp to the left.
        popupWindow.showAsDropDown(tvRight, Kits.Dimens.dpToPxInt(this, -112), 0);
    }

    /**
     * Deletes the record with this id on the server, sending the same id-plus-token body that
     * getData uses.
     */
    private void deleteBookById(int id) {
        Map map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());

        pocketModel.deleteById(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // Closes this screen first, then posts the change event.
                finish();
                EventBus.getDefault().post(new EventMessage("pocketChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {

            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        tvTitle.setText("账本详情");
        tvRight.setBackground(getResources().getDrawable(R.drawable.ic_1102));
        // The menu button is hidden here, so showMenuPop runs only if tvRight is made visible
        // again.
        tvRight.setVisibility(View.GONE);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Shared click handler for all four clickable views, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_edit, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                showMenuPop();
                break;

            case R.id.btn_edit:
                if (pocketBookBean == null) {
                    break;
                }
                Intent intent = new Intent(this, AddPocketBook1Activity.class);
                // Passes the id returned by the server for the loaded record, not the pocketBookId
                // read from the intent.
                intent.putExtra("ID", pocketBookBean.getId());
                startActivity(intent);
                break;

            case R.id.btn_delete:
                // The delete request is sent only from the dialog's confirm button; cancel does
                // nothing beyond the dialog's own handling.
                CommonDialog dialog = new CommonDialog(this, true, true, true);
                dialog.setMessage("确定删除该条账单吗？");
                dialog.setCancelClickListener("取消", new CommonDialog.CancelClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
                dialog.setConfirmClickListener("确定", new CommonDialog.ConfirmClickListener() {
                    @Override
                    public void onClick() {
                        // If the detail never loaded, there is no id to delete, so confirming does
                        // nothing.
                        if (pocketBookBean == null) {
                            return;
                        }
                        deleteBookById(pocketBookBean.getId());
                    }
                });
                dialog.show();
                break;
        }
    }
}
