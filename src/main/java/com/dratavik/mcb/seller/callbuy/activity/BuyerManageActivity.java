/*
 * Shows the seller's buyers, fetched through CallBuyModel.getUserList and sorted by pinyin, with
 * an A–Z index bar that scrolls to the first buyer under a letter. Rows can be swiped to delete,
 * and tapping a row opens BuyerDetailActivity. A mobile-number search, pull-to-refresh, the retry
 * button, a successful delete and a "modifyBuyer" EventBus message all reload through getData.
 * Each successful load rewrites buyerBeanList and then rebuilds mSections from the sorted order,
 * so the index-bar positions match the list. initRecycleView must run before initIndex and
 * getData, because it creates the layout manager, scroller and adapter they use.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dratavik.mcb.seller.callbuy.adapter.BuyerManageAdapter;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.dratavik.mcb.seller.callbuy.model.CallBuyModel;
import com.dratavik.mcb.seller.callbuy.widget.GroupDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.github.brightyoyo.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家管理
 */
public class BuyerManageActivity extends MyBaseActivity {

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
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.srv_buyer)
    SwipeRecyclerView srvBuyer;
    @BindView(R.id.previewText)
    TextView mPreviewText;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private CallBuyModel callBuyModel;
    /**
     * Handed to the adapter; getData's success callback clears and refills it, and handlePinYin
     * sorts it in place.
     */
    List<CallBuyBuyerBean> buyerBeanList = new ArrayList<>();
    private BuyerManageAdapter buyerManageAdapter;
    /**
     * Current search filter; when null or empty, getData sends no mobile parameter and the full
     * list is requested.
     */
    private String mobile;
    /**
     * Maps the upper-cased first pinyin letter to the index of its first buyer in the sorted list,
     * e.g. sorted pinyins "chen", "li", "liu" give C→0 and L→1.
     */
    private Map<String, Integer> mSections = new HashMap<>();
    /**
     * Created in initRecycleView and reused on every index-bar touch to scroll layoutManager.
     */
    private LinearSmoothScroller smoothScroller;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer_manage;
    }

    @Override
    protected void initData() {
        callBuyModel = new CallBuyModel();
        // Registration lets onEvent receive "modifyBuyer" messages; onDestroy unregisters.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().register(this);
        }
        initSearchListener();
        initRecycleView();
        initSmartLayout();
        setLoadSir(smartRefresh);
        initIndex();
        getData();
    }


    private void initRecycleView() {
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;//具体见源码注释
            }
        };
        srvBuyer.setLayoutManager(layoutManager=new LinearLayoutManager(this));
        GroupDecoration decoration = new GroupDecoration(this)
                .setItemGap(Color.parseColor("#F7F7F7"), 15)
                .setItemHeaderPaint(Color.parseColor("#F7F7F7"))
                .setItemHeaderTextPaint(Color.parseColor("#333333"), 14, 20);
        srvBuyer.addItemDecoration(decoration);
        // Every row gets one right-side delete item, 70dp wide and as tall as the row.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                // 2. 指定具体的高，比如80;
                // 3. WRAP_CONTENT，自身高度，不推荐;
                SwipeMenuItem deleteItem = new SwipeMenuItem(BuyerManageActivity.this);
                deleteItem.setText("删除");
                deleteItem.setTextColorResource(R.color.white);
                deleteItem.setBackgroundColorResource(R.color.red_f8);
                deleteItem.setWidth((int) Kits.Dimens.dpToPx(BuyerManageActivity.this,70));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                rightMenu.addMenuItem(deleteItem);
            }
        };
        srvBuyer.setSwipeMenuCreator(mSwipeMenuCreator);
        srvBuyer.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed first; the buyer is then looked up by adapter position in the
                // current data and deleted by id.
                menuBridge.closeMenu();
                CallBuyBuyerBean buyerBean = buyerManageAdapter.getData().get(adapterPosition);
                deleteBuyer(buyerBean.getId());
            }
        });
        srvBuyer.setAdapter(buyerManageAdapter = new BuyerManageAdapter(R.layout.buyer_manage_item, buyerBeanList));
        buyerManageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The buyer id is passed under the "ID" extra for BuyerDetailActivity to read.
                CallBuyBuyerBean buyerBean = (CallBuyBuyerBean) adapter.getData().get(position);
                Intent intent = new Intent(BuyerManageActivity.this, BuyerDetailActivity.class);
                intent.putExtra("ID", buyerBean.getId());
                startActivity(intent);
            }
        });
    }


    private void initSearchListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String mobileNum = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(mobileNum)) {
                        // Non-empty input must be 1 followed by exactly ten digits: "13800000000"
                        // triggers a search, while "1380000" only shows a toast and leaves the
                        // previous filter and list unchanged.
                        if (!RegexUtils.isMatch("^1\\d{10}$",mobileNum)) {
                            ToastUtils.showShort("请填写正确手机号");
                        } else {
                            mobile = mobileNum;
                            getData();
                        }
                    } else {
                        // Empty input clears the filter: mobile becomes "", so getData omits the
                        // parameter and reloads the full list.
                        mobile = mobileNum;
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initSmartLayout() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads with whatever mobile filter is currently set.
                getData();
            }
        });
    }

    private void initIndex() {
        indexBar.setSections(alphabets());
        indexBar.setIndexBarFilter(new IndexBar.IIndexBarFilter() {
                    @Override
                    public void filterList(float indexBarHeight, int y, String item) {
                        // A letter with no buyer has no entry in mSections, so the preview is
                        // hidden and no scroll happens.
                        Integer position = mSections.get(item);
                        if (position != null) {
                            mPreviewText.setVisibility(View.VISIBLE);
                            mPreviewText.setText(item);
                            //设置目标项为显示的第一个
                            smoothScroller.setTargetPosition(position);
                            //执行滚动
                            layoutManager.startSmoothScroll(smoothScroller);
                        } else {
                            mPreviewText.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Builds "A" through "Z" by incrementing the char once per slot.
     */
    private String[] alphabets() {
        String[] alphabet = new String[26];
        char letter = 'A';
        for (int i = 0; i < 26; i++) {
            alphabet[i] = String.valueOf(letter);
            letter++;
        }
        return alphabet;
    }

    private void getData() {
        // The token is always sent; the callback then switches the page to content, empty or
        // failure.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }

        callBuyModel.getUserList(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                BaseResponse bean = (BaseResponse) data;
                // Clearing before addAll replaces the previous result instead of appending to it.
                buyerBeanList.clear();
                buyerBeanList.addAll(((BaseList<CallBuyBuyerBean>) bean.getData()).getList());
                // A non-empty result goes through handlePinYin, which sorts, notifies the adapter
                // and rebuilds mSections. An empty result notifies the adapter and clears
                // mSections, so the index bar cannot jump to positions from an earlier list.
                if (buyerBeanList.size() > 0) {
                    handlePinYin();
                    showContent();
                } else {
                    buyerManageAdapter.notifyDataSetChanged();
                    mSections.clear();
                    showEmpty();
                }
                // Called on both success and error, so the pull indicator stops whether or not a
                // pull started this load.
                if (smartRefresh!=null){
                    smartRefresh.finishRefresh();//结束刷新
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                showFailure(e.getMessage());
                if (smartRefresh!=null){
                    smartRefresh.finishRefresh();//结束刷新
                }
            }
        });
    }

    private void deleteBuyer(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        // The id comes from the row whose swipe menu was tapped.
        map.put("userId", id);
        callBuyModel.deleteShopUser(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("操作成功！");
                // Reloading rebuilds both the list and mSections after the removal.
                getData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Pinyin is initialised for every bean before sorting, because the comparator reads getPinyin;
     * the order is case-insensitive.
     */
    private void handlePinYin() {
        for (CallBuyBuyerBean callBuyBuyerBean : buyerBeanList) {
            callBuyBuyerBean.initPinyin();
        }
        //排序
        Collections.sort(buyerBeanList, new Comparator<CallBuyBuyerBean>() {
            @Override
            public int compare(CallBuyBuyerBean o1, CallBuyBuyerBean o2) {
                return o1.getPinyin().compareToIgnoreCase(o2.getPinyin());
            }
        });
        buyerManageAdapter.notifyDataSetChanged();
        mSections.clear();
        // Because the list is sorted, the first index seen for a letter is its earliest row, and
        // containsKey keeps that one. In "an", "bo", "bu" the B entry stays at 1, not 2.
        for (int i = 0; i < buyerBeanList.size(); i++) {
            // A blank nickname gives an empty pinyin, which has no section letter.
            String pinyin = buyerBeanList.get(i).getPinyin();
            if (pinyin.isEmpty()) continue;
            // Upper-casing matches the bar's A–Z sections. A pinyin starting with a digit, such as
            // "1", produces a key the bar never requests.
            String section = pinyin.substring(0, 1).toUpperCase();
            if (!mSections.containsKey(section)) {
                mSections.put(section, i);
            }
        }
    }

    @Override
    protected void setBar() {
        tvTitle.setText("买家管理");
        // Tapping this text opens BuyerAddActivity through onViewClicked.
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        ImmersionBar.with(BuyerManageActivity.this).statusBarColor(R.color.white)
                .fitsSystemWindows(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true).init();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reruns the request with the current mobile filter.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, BuyerAddActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage eventMessage) {
        // Only the "modifyBuyer" code triggers a reload; other codes are ignored. Delivery happens
        // on the main thread.
        switch (eventMessage.getCode()) {
            case "modifyBuyer":
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the destroyed activity stops receiving
        // events.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
    }
}
