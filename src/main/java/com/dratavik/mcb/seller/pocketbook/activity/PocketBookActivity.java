/*
 * Shows a paged list of ledger entries fetched through PocketBookModel twenty at a time, filtered
 * by a car number picked in a TruckPop and a day picked in a time picker. initData creates the
 * model, registers with EventBus and starts the first load. Pull-to-refresh, load-more, retry,
 * filter changes, deletions and "pocketChanged" events all go through getData, which either resets
 * or advances pageIndex. The carNo and queryTime fields hold the current filters, shared between
 * the pickers and getData. Tapping an item opens the detail screen, while both edit and the
 * toolbar's right button open AddPocketBook1Activity.
 */
package com.dratavik.mcb.seller.pocketbook.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.seller.pocketbook.adapter.PocketBookAdapter;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookListBean;
import com.dratavik.mcb.seller.pocketbook.model.PocketModel;
import com.dratavik.mcb.utils.DensityUtil;
import com.dratavik.mcb.view.RecycleViewTopDivider;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.dratavik.mcb.view.pop.TruckPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 记账本
 */
public class PocketBookActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_trucks)
    LinearLayout llTrucks;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_filter)
    RelativeLayout llFilter;
    @BindView(R.id.rv_pocket_book)
    RecyclerView rvPocketBook;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_carNo)
    TextView tvCarNo;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Position of the last chosen entry in the truck popup, passed back in so the popup reopens
     * with that entry selected.
     */
    private int truckSelectIndex = 0;
    /**
     * 1-based page number for the next request; reset to 1 on refresh and increased only after a
     * non-empty page arrives.
     */
    private int pageIndex = 1;
    private PocketModel pocketModel;
    private PocketBookAdapter pocketBookAdapter;
    /**
     * Empty means no filter: carNo is emptied when "全部" is picked, and queryTime stays empty until
     * a date is chosen.
     */
    private String carNo = "", queryTime = "";
    /**
     * Recreated as "now" each time the picker opens, so the picker always starts on today rather
     * than on the last chosen day.
     */
    private Calendar currentDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pocket_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the conditional register in initData, so unregister is only attempted for a
        // registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setBar() {
        tvTitle.setText("记账本");
        tvRight.setText("添加记账");
        tvRight.setVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        pocketModel = new PocketModel();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecycleView();
        initSmartRefresh();
        setLoadSir(smartRefresh);
        // First load passes isLoadFromSmart false, so the loading state is shown.
        getData(true, false);
    }

    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        // isLoadFromSmart true skips showLoading, since the refresh header already shows progress.
        smartRefresh.setOnRefreshListener(layout -> {
            getData(true, true);
        });
        smartRefresh.setEnableLoadMore(true);
        // Appends the page at the current pageIndex; with isLoadFromSmart false this also calls
        // showLoading.
        smartRefresh.setOnLoadMoreListener(layout -> {
            getData(false, false);
        });
    }

    private void initRecycleView() {
        rvPocketBook.setLayoutManager(new LinearLayoutManager(this));
        // Inserts a 10dp light grey gap between items.
        rvPocketBook.addItemDecoration(new RecycleViewTopDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 10), Color.parseColor("#F7F7F7")));
        rvPocketBook.setAdapter(pocketBookAdapter = new PocketBookAdapter(R.layout.pocket_book_item));
        pocketBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            PocketBookListBean pocketBookListBean = (PocketBookListBean) adapter.getItem(position);
            Intent intent = new Intent(this, PocketDetailActivity.class);
            // The entry id travels under the "ID" extra, the same key the edit action uses.
            intent.putExtra("ID", pocketBookListBean.getId());
            startActivity(intent);
        });
        // Only these two child views deliver onItemChildClick; taps elsewhere in the row go to the
        // item click listener.
        pocketBookAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_delete);
        pocketBookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PocketBookListBean pocketBookListBean = (PocketBookListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Deletion needs confirmation; the cancel listener does nothing, so
                        // cancelling leaves the list as it is.
                        CommonDialog commonDialog = new CommonDialog(PocketBookActivity.this, true, true, true);
                        commonDialog.setMessage("确定删除该条账单吗？");
                        commonDialog.setCancelClickListener("取消", new CommonDialog.CancelClickListener() {
                            @Override
                            public void onClick() {

                            }
                        });
                        commonDialog.setConfirmClickListener("确定", new CommonDialog.ConfirmClickListener() {
                            @Override
                            public void onClick() {
                                deleteBookById(pocketBookListBean.getId());
                            }
                        });
                        commonDialog.show();
                        break;
                    case R.id.tv_edit:
                        // Edit opens the add screen carrying the entry id, whereas the toolbar
                        // button opens the same screen without one.
                        Intent intent = new Intent(PocketBookActivity.this, AddPocketBook1Activity.class);
                        intent.putExtra("ID", pocketBookListBean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Sends the id and token; on success it reloads from page 1 with the loading state, and an
     * error leaves the list unchanged.
     */
    private void deleteBookById(int id) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("token", getToken());
        pocketModel.deleteById(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object model) {
                getData(true, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * isRefresh resets to page 1 and replaces the list, otherwise the page is appended;
     * isLoadFromSmart suppresses showLoading when the pull header already shows progress.
     */
    private void getData(boolean isRefresh, boolean isLoadFromSmart) {
        if (isRefresh) pageIndex = 1;
        if (!isLoadFromSmart) showLoading();
        Map map = new HashMap();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        map.put("carNo", carNo);
        map.put("queryTime", queryTime);
        map.put("token", getToken());
        // Captures the date filter used by this request. A reply is applied only if the filter
        // still matches, so a slower reply for an earlier date cannot overwrite the list for the
        // date now chosen.
        final String requestTime = queryTime;
        pocketModel.selectBookPage(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object model) {
                if (!requestTime.equals(queryTime)) {
                    return;
                }
                // Unchecked cast; selectBookPage's success model is expected to be a response
                // wrapping a page of entries.
                BaseResponse<BaseList<PocketBookListBean>> baseResponse = (BaseResponse<BaseList<PocketBookListBean>>) model;
                BaseList<PocketBookListBean> baseList = baseResponse.getData();
                List<PocketBookListBean> list = baseList.getList();
                if (isRefresh) {
                    pocketBookAdapter.setList(list);
                } else {
                    pocketBookAdapter.addData(list);
                }
                // Emptiness is judged on the adapter total after merging, so an empty later page
                // keeps the existing content visible.
                if (pocketBookAdapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
                if (smartRefresh != null)
                    smartRefresh.setEnableLoadMore(list.size() >= 20);
                // Only a non-empty page moves the cursor: after a first page of 20, pageIndex
                // becomes 2, and an empty reply leaves it there.
                if (list.size() != 0) {
                    pageIndex++;
                }
                // Stops both the header and the footer, because this one callback serves both
                // refresh and load-more.
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Stale errors are ignored as well. Otherwise it returns to the content view
                // rather than an error page and stops both spinners.
                if (!requestTime.equals(queryTime)) {
                    return;
                }
                showContent();
                finishSmart();
            }
        });
    }

    private void finishSmart() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {
        // Retrying starts over from page 1.
        getData(true, false);
    }

    private void showTruckPop() {
        // Fills the screen below the filter row: for example, 2000 window minus 60 status bar, 150
        // toolbar and 120 filter gives 1670 px.
        int height = DensityUtil.getWindowHeight(this) - DensityUtil.getStatusBarHeight(this) - toolbar.getMeasuredHeight() - llFilter.getMeasuredHeight();
        TruckPop truckPop = new TruckPop(this, height, truckSelectIndex);
        truckPop.setOnSelectedListener(new TruckPop.OnSelectedListener() {
            @Override
            public void onSelect(String carChoose, int selectIndex) {
                truckSelectIndex = selectIndex;
                tvCarNo.setText(carChoose);
                // "全部" means all trucks, so it maps to an empty carNo, which sends no car filter.
                carNo = "全部".equals(carChoose) ? "" : carChoose;
                truckPop.dismiss();
                getData(true, false);
            }
        });
        // Drops the popup directly beneath the filter row.
        PopupWindowCompat.showAsDropDown(truckPop, llFilter, 0, 0, Gravity.BOTTOM);
    }

    private void showDatePicker() {
        // Today's year, month and day are formatted and parsed back to ints to build endDate; the
        // month is 1-based here, hence the month - 1 below.
        Date date = TimeUtils.getNowDate();
        String currentYear = TimeUtils.date2String(date, "yyyy");
        String currentMonth = TimeUtils.date2String(date, "MM");
        String currentDay = TimeUtils.date2String(date, "dd");
        int year = Integer.parseInt(currentYear);
        int month = Integer.parseInt(currentMonth);
        int day = Integer.parseInt(currentDay);
        currentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Selectable range runs from 1 January 2019 to today.
        startDate.set(2019, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month - 1, day);
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Every wheel movement sets the label and queryTime and then reloads, so
                        // fast scrolling sends several requests, and only the reply matching the
                        // latest queryTime is applied.
                        String time = TimeUtils.date2String(date, "yyyy-MM-dd");
                        tvDate.setText(time);
                        queryTime = time;
                        currentDate.setTime(date);
                        getData(true, false);
                    }
                })
                .setRangDate(startDate, endDate)
                .setDate(currentDate)
                .isDialog(true)
                .build();
        // Hides the picker's top bar, leaving only the wheels.
        RelativeLayout rlTop = (RelativeLayout) pvCustomTime.findViewById(R.id.rv_topbar);
        rlTop.setVisibility(View.GONE);
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // Places the wheels just under the filter row; for example, a 150 px toolbar plus a
            // 120 px filter bar gives a 270 px top margin.
            params.topMargin = llFilter.getMeasuredHeight() + toolbar.getMeasuredHeight();
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            // Top gravity makes the top margin count from the top of the window rather than from a
            // centred position.
            mDialog.getWindow().setGravity(Gravity.TOP);
        }
        pvCustomTime.show();
    }

    /**
     * Back closes the screen, the right text opens a new entry, and the two filter rows open their
     * pickers.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_trucks, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, AddPocketBook1Activity.class));
                break;
            case R.id.ll_trucks:
                showTruckPop();
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
        }
    }

    /**
     * Any event with code "pocketChanged" reloads from page 1 on the main thread; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case "pocketChanged":
                getData(true, false);
                break;
        }
    }
}
