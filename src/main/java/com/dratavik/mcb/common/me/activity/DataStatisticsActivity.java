/*
 * Shows year, month and day sales totals plus a per-day list for one chosen date, and the list can
 * be sorted by two fields. queryTime, sort and desc are shared state: the date picker changes
 * queryTime and reloads both the totals and the list, while the sort headers change sort and desc
 * and reload only the list. Each request snapshots the values it was sent with and drops its
 * response if they have changed since, so a late reply never overwrites newer data. initDate has
 * to run before the first requests, because they compare the snapshot with equals.
 */
package com.dratavik.mcb.common.me.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.common.me.adapter.StatisticsAdapter;
import com.dratavik.mcb.common.me.bean.StatisticsBean;
import com.dratavik.mcb.common.me.bean.StatisticsListBean;
import com.dratavik.mcb.common.me.model.MeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DataStatisticsActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_year_saleroom)
    TextView tvYearSaleroom;
    @BindView(R.id.tv_month_saleroom)
    TextView tvMonthSaleroom;
    @BindView(R.id.tv_day_saleroom)
    TextView tvDaySaleroom;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.rv_statistics)
    RecyclerView rvStatistics;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.iv_sale)
    ImageView ivSale;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    private StatisticsBean statisticsBean;
    private StatisticsAdapter statisticsAdapter;
    private TimePickerView pvTime;
    private MeModel meModel;
    /**
     * Only 0 or 1 are used; the sort headers set it to 1 and flip it with XOR.
     */
    private int desc = 0;// 排序方式
    /**
     * Empty until a sort header is tapped, so the first list request sends no sort field.
     */
    private String sort = "";// 排序字段
    /**
     * Always formatted as yyyy-MM-dd; it is compared by value to spot stale responses.
     */
    private String queryTime;// 查询日期
    private Calendar currentDate;// 当前的时间
    /**
     * Formats totals with two decimals and at least one integer digit, e.g. 0.5 becomes "0.50" and
     * 1234 becomes "1234.00".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initData() {
        // The model must exist before the two requests below; initDate must also run first,
        // because a null queryTime snapshot would throw on equals.
        meModel = new MeModel<>();
        initRecycleView();
        initSmartRefresh();
        initDate();
        getDayOfDataStatisticsTotalMoney(false);
        getDataStatisticsTotalMoney(false);
    }

    private void initRecycleView() {
        rvStatistics.setLayoutManager(new LinearLayoutManager(this));
        rvStatistics.setAdapter(statisticsAdapter = new StatisticsAdapter(R.layout.statistics_item));
    }

    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // The indicator is closed at once, before either request returns, and true is passed
            // so both requests use the refresh variant of the model flag.
            smartRefresh.finishRefresh();
            getDayOfDataStatisticsTotalMoney(true);
            getDataStatisticsTotalMoney(true);
        });
        smartRefresh.setEnableLoadMore(false);
    }

    /***
     * 获取日数据列表
     * @param isRefresh
     */
    private void getDayOfDataStatisticsTotalMoney(boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("queryTime", queryTime);
        params.put("desc", desc);
        params.put("sort", sort);
        // These snapshots let the callbacks compare against the live fields. For example, if sort
        // changes from "money" to "sales" while this request is pending, the reply sees "money"
        // differs from "sales" and is discarded.
        final String requestTime = queryTime;
        final int requestDesc = desc;
        final String requestSort = sort;
        meModel.getDayOfDataStatisticsTotalMoney(this, params, !isRefresh, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                if (!requestTime.equals(queryTime) || requestDesc != desc || !requestSort.equals(sort)) {
                    return;
                }
                BaseList baseList = ((BaseResponse<BaseList>) o).getData();
                List<StatisticsListBean> data = baseList.getList();
                statisticsAdapter.setList(data);
                if (statisticsAdapter.getData().size() == 0) {
                    // With rows present the open picker is dismissed; with an empty list the
                    // picker stays open and the empty view is shown.
                    statisticsAdapter.setEmptyView(R.layout.base_layout_empty);
                } else if (pvTime != null) {
                    pvTime.dismiss();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (!requestTime.equals(queryTime) || requestDesc != desc || !requestSort.equals(sort)) {
                    return;
                }
                // On error the list is cleared and the empty view shown, so rows from an earlier
                // date do not remain.
                statisticsAdapter.setList(new ArrayList<>());
                statisticsAdapter.setEmptyView(R.layout.base_layout_empty);
            }
        });
    }

    /***
     * 获取统计数据
     * @param isRefresh
     */
    private void getDataStatisticsTotalMoney(boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("queryTime", queryTime);
        // Totals do not depend on sorting, so only the date is snapshotted and checked.
        final String requestTime = queryTime;
        meModel.getDataStatisticsTotalMoney(this, params, !isRefresh, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                if (!requestTime.equals(queryTime)) {
                    return;
                }
                BaseResponse baseResponse = (BaseResponse) o;
                // The payload is cast to StatisticsBean and kept in the field that loadData reads.
                statisticsBean = (StatisticsBean) baseResponse.getData();
                loadData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (!requestTime.equals(queryTime)) {
                    return;
                }
                // Failure blanks all three totals instead of leaving figures from another date.
                tvYearSaleroom.setText("");
                tvMonthSaleroom.setText("");
                tvDaySaleroom.setText("");
            }
        });
    }

    private void loadData() {
        // For example, a year amount of 12 is shown as "12.00".
        tvYearSaleroom.setText(df.format(statisticsBean.getYearAmount()));
        tvMonthSaleroom.setText(df.format(statisticsBean.getMonthAmount()));
        tvDaySaleroom.setText(df.format(statisticsBean.getDayAmount()));
    }

    private void initDate() {
        Date date = TimeUtils.getNowDate();
        queryTime = TimeUtils.date2String(date, "yyyy-MM-dd");
        // currentDate follows every picker change. The picker therefore reopens at the last chosen
        // date.
        currentDate = Calendar.getInstance();
        setDate(date);
    }

    /**
     * Splits the date into year, month and day strings, parses them to int, and re-pads them
     * through add0. For example, "05" becomes 5 and is shown as "05" followed by the month suffix.
     */
    private void setDate(Date date) {
        String year = TimeUtils.date2String(date, "yyyy");
        String month = TimeUtils.date2String(date, "MM");
        String day = TimeUtils.date2String(date, "dd");

        int year_int = Integer.parseInt(year);
        int month_int = Integer.parseInt(month);
        int day_int = Integer.parseInt(day);
        tvYear.setText(add0(year_int) + "年");
        tvMonth.setText(add0(month_int) + "月");
        tvDay.setText(add0(day_int) + "日");
    }

    /**
     * Pads only 1 to 9 with a leading zero, e.g. 7 becomes "07"; 0, negatives and values of 10 or
     * more are returned unchanged, e.g. 12 stays "12".
     */
    private String add0(int date) {
        if (date < 10 && date > 0) {
            return "0" + date;
        } else {
            return String.valueOf(date);
        }
    }

    @Override
    protected void setBar() {
        tvTitle.setText("数据统计");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.iv_back, R.id.ll_date, R.id.ll_sale, R.id.ll_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.ll_sale:
                // A first tap on a different field switches sort to it, sets desc to 1 and resets
                // the other header's icon; tapping the same field again flips desc, e.g. 1^1 gives
                // 0, and swaps this header's icon.
                if (!"money".equals(sort)) {
                    sort = "money";
                    desc = 1;
                    ivSales.setImageResource(R.drawable.ic_1091);
                    ivSale.setImageResource(R.drawable.ic_1092);
                } else {
                    desc ^= 1;
                    if (desc == 1) {
                        ivSale.setImageResource(R.drawable.ic_1092);
                    } else {
                        ivSale.setImageResource(R.drawable.ic_1091);
                    }
                }
                // Only the list is reloaded, since the totals do not depend on sort order.
                getDayOfDataStatisticsTotalMoney(false);
                break;
            case R.id.ll_sales:
                // Mirrors the money case, with the two icons' roles swapped.
                if (!"sales".equals(sort)) {
                    sort = "sales";
                    desc = 1;
                    ivSale.setImageResource(R.drawable.ic_1091);
                    ivSales.setImageResource(R.drawable.ic_1092);
                } else {
                    desc ^= 1;
                    if (desc == 1) {
                        ivSales.setImageResource(R.drawable.ic_1092);
                    } else {
                        ivSales.setImageResource(R.drawable.ic_1091);
                    }
                }
                getDayOfDataStatisticsTotalMoney(false);
                break;
            default:
                break;
        }
    }

    /**
     * A new picker is built on every open, and pvTime keeps the latest one so the list callback
     * can dismiss it.
     */
    private void showDatePicker() {
        Date date = TimeUtils.getNowDate();
        String year = TimeUtils.date2String(date, "yyyy");
        String month = TimeUtils.date2String(date, "MM");
        String day = TimeUtils.date2String(date, "dd");
        int year_int = Integer.parseInt(year);
        int month_int = Integer.parseInt(month);
        int day_int = Integer.parseInt(day);

        Calendar start = Calendar.getInstance();
        start.set(2019, 0, 1);

        Calendar end = Calendar.getInstance();
        // Calendar months are zero-based, so a parsed month of 3 is set as 2. This makes today the
        // latest selectable day.
        end.set(year_int, month_int - 1, day_int);

        // The confirm callback is empty; dates are applied in the change listener, so each wheel
        // change fires both requests, and the stale-response checks keep only the newest date's
        // results.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                String queryDate = TimeUtils.date2String(date, "yyyy-MM-dd");
                setDate(date);
                queryTime = queryDate;
                currentDate.setTime(date);
                getDayOfDataStatisticsTotalMoney(false);
                getDataStatisticsTotalMoney(false);
            }
        }).setRangDate(start, end).setDate(currentDate).isDialog(true).build();
        // The picker's rv_topbar view is hidden.
        pvTime.findViewById(R.id.rv_topbar).setVisibility(View.GONE);
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Places the picker just below the toolbar and the date row; it uses measured heights,
            // which are zero until layout has run.
            params.topMargin = llDate.getMeasuredHeight() + toolbar.getMeasuredHeight();
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            // Window gravity TOP matches the container's Gravity.TOP, so the picker drops down
            // from the top of the screen instead of the dialog's default position.
            dialogWindow.setGravity(Gravity.TOP);
        }
        pvTime.show();
    }
}
