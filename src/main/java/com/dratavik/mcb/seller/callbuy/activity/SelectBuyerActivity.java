/*
 * Lets the user pick a buyer from a list fetched through CallBuyModel, sorted by pinyin and
 * grouped by first letter, with an A–Z index bar that scrolls to the first buyer of the touched
 * letter. getData fills buyerBeanList, the same list the BuyerAdapter displays, and handlePinYin
 * sorts it and rebuilds mSections, the letter-to-position map the index bar reads. Tapping a buyer
 * either returns it at once as "DATA2", or, when enterType is 0, first opens SelectCarActivity and
 * returns that screen's choice as "DATA" together with the buyer. Pull-to-refresh and the retry
 * button reload the list.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.seller.callbuy.adapter.BuyerAdapter;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.dratavik.mcb.seller.callbuy.model.CallBuyModel;
import com.dratavik.mcb.seller.callbuy.widget.GroupDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.github.brightyoyo.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择买家
 */
public class SelectBuyerActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.previewText)
    TextView mPreviewText;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Last tapped buyer, kept while SelectCarActivity is open so onActivityResult can return it
     * with the chosen car.
     */
    private CallBuyBuyerBean buyerBean;
    private LinearLayoutManager layoutManager;
    private LinearSmoothScroller smoothScroller;
    /**
     * Read from the "enterType" extra and defaults to 0 when the extra is absent. A value of 0
     * selects the two-step buyer-then-car flow; any other value returns the buyer directly.
     */
    private int enterType;
    private BuyerAdapter buyerAdapter;
    /**
     * Handed to BuyerAdapter as its data, so this instance must never be replaced. It is cleared,
     * refilled and sorted in place, and the adapter is then notified.
     */
    private List<CallBuyBuyerBean> buyerBeanList = new ArrayList<>();
    private CallBuyModel callBuyModel;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_buyer;
    }

    @Override
    protected void initData() {
        enterType = getIntent().getIntExtra("enterType", 0);
        callBuyModel = new CallBuyModel();
        // The views are set up before the first load because the success callback uses
        // buyerAdapter, and the index bar's filter uses the scroller and layout manager created
        // here.
        initRecycleView();
        initSmartLayout();
        initIndexBar();
        getData(false);
    }

    private void initSmartLayout() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                getData(true);
            }
        });
    }

    /**
     * Passes the inverse of isHoldPageData to getUserList: the pull-to-refresh call sends false,
     * while the initial load and retry send true. On success the list is replaced either way.
     */
    private void getData(boolean isHoldPageData) {
        showLoading();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        callBuyModel.getUserList(this, paramMap, !isHoldPageData, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<BaseList<CallBuyBuyerBean>> response = (BaseResponse<BaseList<CallBuyBuyerBean>>) o;
                buyerBeanList.clear();
                buyerBeanList.addAll(response.getData().getList());
                // A non-empty list is sorted, indexed and notified by handlePinYin. An empty one
                // is notified here and the section map is cleared, so the index bar cannot scroll
                // to positions that no longer exist.
                if (buyerBeanList.size() > 0) {
                    handlePinYin();
                    showContent();
                } else {
                    buyerAdapter.notifyDataSetChanged();
                    mSections.clear();
                    showEmpty();
                }
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                showFailure(responeThrowable.getMessage());
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Keys are the uppercase first letters of each buyer's pinyin, and values are the index of the
     * first buyer with that letter in the sorted list; e.g. sorted pinyins "an", "bai", "bo" give
     * A→0 and B→1. The map is valid only until buyerBeanList changes again.
     */
    private Map<String, Integer> mSections = new HashMap<>();//存储每个索引s第一次出现的位置用于跳转，存储在map中
    /**
     * 数据处理
     **/
    private void handlePinYin() {
        //初始化拼音
        for (CallBuyBuyerBean buyer : buyerBeanList) {
            // Pinyin must be computed for every buyer before sorting, because the comparator reads
            // getPinyin.
            buyer.initPinyin();
        }
        //按照拼音排序
        Collections.sort(buyerBeanList, new Comparator<CallBuyBuyerBean>() {
            @Override
            public int compare(CallBuyBuyerBean o1, CallBuyBuyerBean o2) {
                // Case-insensitive order keeps all names with the same first letter next to each
                // other, so the first index found for a letter is the start of its group.
                return o1.getPinyin().compareToIgnoreCase(o2.getPinyin());
            }
        });
        buyerAdapter.notifyDataSetChanged();
        mSections.clear();
        //获取索引s第一次出现的位置并存入 mSections
        for (int i = 0; i < buyerBeanList.size(); i++) {
            String pinyin = buyerBeanList.get(i).getPinyin();
            // An empty pinyin would make substring(0, 1) throw. Such buyers sort to the front and
            // belong to no section.
            if (pinyin.isEmpty()) continue;
            // A first character outside A–Z still gets a key, but the bar only offers A to Z, so
            // that group cannot be jumped to.
            String pinyinCode = pinyin.substring(0, 1).toUpperCase();
            if (!mSections.containsKey(pinyinCode)) {
                mSections.put(pinyinCode, i);
            }
        }

    }

    private void initIndexBar() {
        indexBar.setSections(alphabets());
        indexBar.setIndexBarFilter(new IndexBar.IIndexBarFilter(){
            @Override public void filterList(float x, int index, String section)
            {
                // Letters with no buyer map to null, which hides the preview and leaves the list
                // where it is.
                Integer position = mSections.get(section);
                if (position != null) {
                    mPreviewText.setVisibility(View.VISIBLE);
                    mPreviewText.setText(section);
                    //滚动RecyclerView到索引位置
                    smoothScroller.setTargetPosition(mSections.get(section));
                    layoutManager.startSmoothScroll(smoothScroller);
                }else {
                    mPreviewText.setVisibility(View.GONE);
                }
            }
        });
    }

    private  String[] alphabets()
    {
        String[] index = new String[26];
        char c = 'A';
        for (int i = 0; i < 26; i++)
        {
            index[i] = String.valueOf(c++);
        }
        return index;
    }

    private void initRecycleView() {
        smoothScroller = new LinearSmoothScroller(this){
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START puts the section's first buyer at the top of the list instead of
                // only scrolling it into view.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        layoutManager = new LinearLayoutManager(this);
        rvUser.setLayoutManager(layoutManager);
        GroupDecoration decoration = new GroupDecoration(this)
                .setItemGap(Color.parseColor("#F7F7F7"), 15)
                .setItemHeaderPaint(Color.parseColor("#F7F7F7"))
                .setItemHeaderTextPaint(Color.parseColor("#333333"), 14, 20);
        rvUser.addItemDecoration(decoration);
        buyerAdapter = new BuyerAdapter(R.layout.buyer_item, buyerBeanList);
        rvUser.setAdapter(buyerAdapter);
        buyerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                buyerBean = (CallBuyBuyerBean) adapter.getData().get(position);
                if (enterType == 0){
                    // Request code 12 is the one onActivityResult checks for the car selection
                    // result.
                    startActivityForResult(new Intent(SelectBuyerActivity.this,SelectCarActivity.class)
                            .putExtra("DATA", buyerBean), 12);
                }else {
                    Intent intent = new Intent();
                    // The direct path returns only the buyer, under the same "DATA2" key the
                    // two-step path uses.
                    intent.putExtra("DATA2",buyerBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void setBar() {
        tvTitle.setText("选择买家");
        //白底黑字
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
        getData(false);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If car selection is cancelled, nothing is returned and this screen stays open, so
        // another buyer can be chosen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12:
                    // Forwards the car screen's PickerBean under the same "DATA" key. If it or the
                    // stored buyer is missing, no result is set and the activity stays open.
                    PickerBean pickerBean = (PickerBean) data.getSerializableExtra("DATA");
                    if (pickerBean != null && buyerBean != null){
                        Intent intent = new Intent();
                        intent.putExtra("DATA",pickerBean);
                        intent.putExtra("DATA2",buyerBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    }
}
