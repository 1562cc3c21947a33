/*
 * Screen that lists buyers from getLast30DayUserList, looks up one buyer by mobile number, and
 * adds buyers through addShopUser. initData registers with EventBus, creates the model, wires the
 * search box, list and pull-to-refresh, then makes the first load. A successful search stores its
 * first match in searchResultBuyerBean, and loadSearchData and the card's click handlers read it
 * from there. A successful add posts a "modifyBuyer" event, which this activity's own onEvent
 * receives and answers by reloading the list, so the list and the bus registration work as one
 * loop.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.seller.callbuy.adapter.BuyerAddAdapter;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.dratavik.mcb.seller.callbuy.model.CallBuyModel;
import com.dratavik.mcb.view.RecycleViewTopDivider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyerAddActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_buyer_status)
    TextView tvBuyerStatus;
    @BindView(R.id.btn_buyer_add)
    Button btnBuyerAdd;
    @BindView(R.id.ll_search_result)
    ConstraintLayout llSearchResult;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.rv_buyer)
    RecyclerView rvBuyer;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    /**
     * Created in initData, so each request method runs only after that.
     */
    private CallBuyModel callBuyModel;
    private BuyerAddAdapter buyAddAdapter;
    /**
     * Set only by a search that returns at least one match. An empty search and the clear icon
     * both hide the card but leave this field as it was.
     */
    private CallBuyBuyerBean searchResultBuyerBean;

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroy. Without it onEvent never
        // receives "modifyBuyer" and the list would not reload after an add.
        if (EventBus.getDefault() != null)
            EventBus.getDefault().register(this);
        callBuyModel = new CallBuyModel();
        initSearchListener();
        // Runs before getData, because the load callback writes into buyAddAdapter and that
        // adapter only exists once this has run.
        initRecycleView();
        initSmartLayout();
        getData();
    }

    private void initRecycleView() {
        rvBuyer.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets a 10dp divider, converted to pixels for this screen's density and drawn in
        // #F7F7F7.
        rvBuyer.addItemDecoration(new RecycleViewTopDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this,10), Color.parseColor("#F7F7F7")));
        // Assigns the field inside the call, so the listener setup below and every later setList
        // use this same adapter.
        rvBuyer.setAdapter(buyAddAdapter = new BuyerAddAdapter(R.layout.buyer_add_item));
        buyAddAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row tap opens BuyerDetailActivity and passes that row's id under the "ID" key.
                CallBuyBuyerBean callBuyBuyerBean = (CallBuyBuyerBean) adapter.getData().get(position);
                Intent intent = new Intent(BuyerAddActivity.this, BuyerDetailActivity.class);
                intent.putExtra("ID", callBuyBuyerBean.getId());
                startActivity(intent);
            }
        });
        // Registers btn_buyer_add inside each row as a child click target, which the child click
        // listener needs before it reports clicks on that button.
        buyAddAdapter.addChildClickViewIds(R.id.btn_buyer_add);
        buyAddAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CallBuyBuyerBean callBuyBuyerBean = (CallBuyBuyerBean) adapter.getData().get(position);
                // The row's own add button adds that row's user, separate from the button on the
                // search card.
                addBuyer(callBuyBuyerBean.getId());
            }
        });
    }

    private void initSmartLayout(){
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reruns the same full load. Both callbacks in getData end the refresh, so
                // the spinner stops on success and on error.
                getData();
            }
        });
    }

    private void initSearchListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false and
                // fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String mobile = etSearch.getText().toString();
                    // Accepts exactly 11 digits starting with 1: "12345678901" passes, while
                    // "1234567890" (10 digits) or "22345678901" shows the toast and sends no
                    // request.
                    if (!RegexUtils.isMatch("^1\\d{10}$", mobile)) {
                        ToastUtils.showShort("请填写正确手机号");
                        // Returning true marks the action as handled even when the number is
                        // rejected.
                        return true;
                    }
                    searchBuyer(mobile);
                    return true;
                }
                return false;
            }
        });
    }

    private void getData() {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("token", getToken());
        callBuyModel.getLast30DayUserList(this, stringMap, true, false,
                bindToLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object t) {
                        BaseResponse response = (BaseResponse) t;
                        // Unchecked cast: the response data is assumed to be a BaseList of
                        // CallBuyBuyerBean.
                        BaseList<CallBuyBuyerBean> baseList = (BaseList<CallBuyBuyerBean>) response.getData();
                        List<CallBuyBuyerBean> buyerList = baseList.getList();
                        // setList replaces every row. An empty result clears the rows and sets the
                        // empty view.
                        if (buyerList.size() > 0) {
                            buyAddAdapter.setList(buyerList);
                        } else {
                            buyAddAdapter.setList(buyerList);
                            buyAddAdapter.setEmptyView(R.layout.base_layout_empty);
                        }
                        // Checked for null because the view binding's unbind sets smartRefresh to
                        // null.
                        if (smartRefresh != null)
                            smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // On error the rows are left as they were and only the refresh indicator
                        // is stopped.
                        if (smartRefresh != null)
                            smartRefresh.finishRefresh();
                    }
                });
    }

    private void searchBuyer(String mobile) {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("token", getToken());
        // The search sends the session token and the mobile number entered by the user.
        stringMap.put("mobile", mobile);
        callBuyModel.getShopUserByMobile(this, stringMap, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object t) {
                BaseResponse response = (BaseResponse) t;
                BaseList<CallBuyBuyerBean> baseList = (BaseList<CallBuyBuyerBean>) response.getData();
                List<CallBuyBuyerBean> buyerList = baseList.getList();
                // With no match the card is hidden and a short toast is shown.
                // searchResultBuyerBean keeps any earlier match.
                if (buyerList.size() == 0) {
                    ToastUtils.showShort("未查询到数据");
                    llSearchResult.setVisibility(View.GONE);
                    return;
                }
                llSearchResult.setVisibility(View.VISIBLE);
                // Only the first match is kept and shown. Any further matches are ignored.
                searchResultBuyerBean = buyerList.get(0);
                loadSearchData();
            }

            // Errors leave the search card and the stored match unchanged.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    private void addBuyer(int userId) {
        // A raw map is used because its values mix types: the token is a String and userId is an
        // int.
        HashMap params = new HashMap<>();
        params.put("token", getToken());
        params.put("userId", userId);
        callBuyModel.addShopUser(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object t) {
                // The "modifyBuyer" event that follows also reaches this activity's onEvent, which
                // calls getData. The search card's added status is not updated here.
                ToastUtils.showShort("操作成功！");
                //刷新买家列表
                EventBus.getDefault().post(new EventMessage("modifyBuyer", true));
            }

            // A failed add posts no event, so the list is not reloaded.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    private void loadSearchData() {
        if (searchResultBuyerBean != null) {
            // The same drawable serves as placeholder, error and fallback image, so the avatar
            // shows it while loading, on failure, or when the image URL is null.
            Glide.with(rivAvatar).load(searchResultBuyerBean.getHeadImage()).error(R.drawable.ic_1056).placeholder(R.drawable.ic_1056).fallback(R.drawable.ic_1056).into(rivAvatar);
            // Whatever getUserLevel returns is passed to Glide as the image source for ivLevel.
            Glide.with(this).load(searchResultBuyerBean.getUserLevel()).into(ivLevel);
            tvBuyerName.setText(searchResultBuyerBean.getName());
            tvLocation.setText(searchResultBuyerBean.getCityName());
            // Exactly one of the status text and the add button is visible: the status text when
            // the user is already added, the button otherwise.
            if (searchResultBuyerBean.isAdd()) {
                tvBuyerStatus.setVisibility(View.VISIBLE);
                btnBuyerAdd.setVisibility(View.GONE);
            } else {
                tvBuyerStatus.setVisibility(View.GONE);
                btnBuyerAdd.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.btn_buyer_add, R.id.iv_search_clear, R.id.ll_search_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_buyer_add:
                // Before any successful search the field is null, so this tap does nothing.
                if (this.searchResultBuyerBean != null) {
                    addBuyer(this.searchResultBuyerBean.getId());
                }
                break;
            case R.id.iv_search_clear:
                // Clearing happens only when there is text, and it also hides the result card if
                // that card is showing.
                if (etSearch.getText().toString().length() > 0) {
                    etSearch.setText("");
                    if (llSearchResult.getVisibility() == View.VISIBLE)
                        llSearchResult.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_search_result:
                // Opens the detail screen for the match on the card, using the same "ID" extra as
                // a row tap.
                Intent intent = new Intent(this, BuyerDetailActivity.class);
                intent.putExtra("ID", this.searchResultBuyerBean.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread, so getData can touch views directly. Event codes other than
     * "modifyBuyer" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case "modifyBuyer":
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in initData, so this activity receives no more events once
        // destroyed.
        if (EventBus.getDefault() != null)
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through BuyerAddActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void setBar() {
        // Sets the title and makes the status and navigation bars white, with icon darkness
        // adjusted to match.
        tvTitle.setText("添加买家");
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

    }
}
