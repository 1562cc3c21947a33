/*
 * Builds the merchant home screen: a two-tab pager of product lists, a search bar, a publish
 * button and a bulletin line. initView sets up the pager and requests the newest
 * agricultural-product bulletins. A successful reply fills verticalTextList and starts a Handler
 * loop that changes the bulletin text every 3 seconds. The loop shares number and verticalTextList
 * with initScrollText. onDestroyView cancels pending ticks and clears isRunning so that a rebuilt
 * view can start the loop again.
 */
package com.dratavik.mcb.seller.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.common.bulletin.activity.BulletinListActivity;
import com.dratavik.mcb.common.bulletin.bean.AgriculturalProductsListBean;
import com.dratavik.mcb.common.message.model.MessageModel;
import com.dratavik.mcb.seller.goods.activity.AddNewProductActivity;
import com.dratavik.mcb.seller.merchant.activity.MerchantSearchActivity;
import com.dratavik.mcb.view.AutoVerticalScrollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：首页
 */
public class MerchantHomeFragment extends MyBaseLazyFragment {
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_home_list)
    ViewPager vpHomeList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_load_product)
    ImageView ivLoadProduct;
    @BindView(R.id.scrollTextView)
    AutoVerticalScrollTextView scrollTextView;
    /**
     * Holds the bulletin texts from the latest reply. It is cleared and refilled on each
     * successful fetch, and the handler reads it by index.
     */
    private ArrayList<String> verticalTextList = new ArrayList<>();
    /**
     * Counts rotation ticks and is never reset, so the shown index is number modulo the list size;
     * 7 with 3 texts gives index 1.
     */
    private int number = 0;
    private static final int MSG_SCROLLER_TEXT = 1100;
    /**
     * Stops a second tick chain from being posted when bulletins load again while ticks are still
     * pending.
     */
    private boolean isRunning = false;//线程是否启动
    private MessageModel messageModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_merchant_home;
    }

    @Override
    protected void initView(View view) {
        messageModel = new MessageModel();
        initViewPager();
        getBulletinData();
    }

    private void getBulletinData() {
        messageModel.selectNewAgriculturalProducts(getContext(), false, false,
                bindToLifecycle(), new ObserverResponseListener() {
                    // Errors are ignored, so the bulletin line keeps what its layout shows and no
                    // rotation starts.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The untyped result is cast to a paged bulletin list, and its entries are
                        // passed to initScrollText.
                        BaseResponse<BaseList<AgriculturalProductsListBean>> response = (BaseResponse<BaseList<AgriculturalProductsListBean>>) o;
                        initScrollText(response.getData().getList());
                    }
                });
    }

    private void initViewPager() {
        String[] tabTitle = new String[]{"出售中", "已下架"};
        List<Fragment> fragmentList = new ArrayList<>();
        // Page 0 gets argument 1 and page 1 gets argument 0, matching the tab order: on sale, then
        // taken down.
        fragmentList.add(MerchantHomeListFragment.newInstance(1));
        fragmentList.add(MerchantHomeListFragment.newInstance(0));

        // With BEHAVIOR_SET_USER_VISIBLE_HINT, the pager calls setUserVisibleHint on each page as
        // it becomes current.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        vpHomeList.setAdapter(adapter);
        // setViewPager needs the adapter to be set first and one title per page.
        tabLayout.setViewPager(vpHomeList, tabTitle);

        vpHomeList.setCurrentItem(0, true);
        vpHomeList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page. Dragging from tab 1 back
                // toward tab 0 switches to the accent color at once, while dragging away from tab
                // 0 keeps the accent color until page 1 settles.
                if (position == 0) {
                    tabLayout.setTextSelectColor(getResources().getColor(R.color.colorAccent));
                    tabLayout.setIndicatorColor(getResources().getColor(R.color.colorAccent));
                } else {
                    tabLayout.setTextSelectColor(getResources().getColor(R.color.red_e020));
                    tabLayout.setIndicatorColor(getResources().getColor(R.color.red_e020));
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tabLayout.setTextSelectColor(getResources().getColor(R.color.colorAccent));
                    tabLayout.setIndicatorColor(getResources().getColor(R.color.colorAccent));
                } else {
                    tabLayout.setTextSelectColor(getResources().getColor(R.color.red_e020));
                    tabLayout.setIndicatorColor(getResources().getColor(R.color.red_e020));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initScrollText(List<AgriculturalProductsListBean> data) {
        // Clearing first keeps texts from an earlier reply out of the rotation.
        verticalTextList.clear();
        for (AgriculturalProductsListBean agriculturalProductsListBean : data) {
            verticalTextList.add(agriculturalProductsListBean.getContent());
        }

        LogUtils.d(verticalTextList);
        // An empty reply changes nothing shown and starts no rotation.
        if (verticalTextList.size() == 0) {
            return;
        }
        //显示第一条数据
        scrollTextView.setText(verticalTextList.get(0));
        //轮播
        if (!isRunning) {
            isRunning = true;
            // Each tick posts the next one 3 s on; the ticks stop with the view (onDestroyView).
            handler.sendEmptyMessageDelayed(MSG_SCROLLER_TEXT, 3000);
        }
        // The listener is set again on each non-empty reply, and each set replaces the previous
        // one; a tap opens the bulletin list.
        scrollTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BulletinListActivity.class));
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCROLLER_TEXT:
                    // After unbind the view is null, so the tick neither updates the text nor
                    // posts the next one, and the loop ends.
                    if (scrollTextView != null) {
                        scrollTextView.next();
                        // number is advanced before the read, which skips index 0 on the first
                        // tick because initScrollText already shows it. With 3 texts the ticks
                        // show 1, 2, 0, 1.
                        number++;
                        scrollTextView.setText(verticalTextList.get(number % verticalTextList.size()));
                        handler.sendEmptyMessageDelayed(MSG_SCROLLER_TEXT, 3000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing pending ticks and clearing isRunning lets the next initScrollText start a fresh
        // chain. number is kept, so the rotation resumes partway through the list.
        handler.removeMessages(MSG_SCROLLER_TEXT);
        isRunning = false;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void initImmersionBar() {
        // Sets white status and navigation bars whose icon tint is chosen automatically;
        // fitsSystemWindows keeps content clear of the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .init();
    }

    @OnClick({R.id.ll_search, R.id.iv_load_product})
    public void onViewClicked(View view) {
        // Both bound views route here, and the view id decides which screen opens.
        switch (view.getId()) {
            case R.id.ll_search:
                //搜索
                startActivity(new Intent(getContext(), MerchantSearchActivity.class));
                break;
            case R.id.iv_load_product:
                //发布产品
                startActivity(new Intent(getContext(), AddNewProductActivity.class));
                break;
        }
    }
}
