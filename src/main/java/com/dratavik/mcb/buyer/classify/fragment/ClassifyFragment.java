/*
 * Shows goods by top-level category as swipeable pages under a sliding tab strip. Once the view
 * exists, a change of the visibility hint reads a category id from the arguments, and getTopTabs
 * fetches the level-one list. It puts a "全部" entry with id 0 first, builds one
 * GridGoodsListFragment per entry and opens the page whose id matches. Tab and page listeners
 * write the current id back into the arguments under "DATA", so the next fetch reopens that
 * category. A failed fetch shows the failure view, and retry shows loading and fetches again.
 */
package com.dratavik.mcb.buyer.classify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;
import com.dratavik.mcb.buyer.classify.model.ClassifyModel;
import com.dratavik.mcb.buyer.goods.activity.GoodsSearchActivity;
import com.dratavik.mcb.buyer.goods.fragment.GridGoodsListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassifyFragment extends MyBaseLazyFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_classify)
    ViewPager vpClassify;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * -1 means no category was requested; it is also the value read when "DATA" is missing from
     * the arguments, and then the first tab opens.
     */
    private int topClsId = -1;
    private String[] mTitles = {};
    private List<GoodsClsBean> tabList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private ClassifyModel classifyModel;

    private FragmentPagerAdapter fragmentPagerAdapter;
    private ArrayList<Object> fragmentList = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once isViewCreated is set, so the views used by getTopTabs exist; it fetches
        // whether the hint turns true or false, and only when arguments exist.
        if (isViewCreated){
            Bundle bundle = getArguments();
            if (bundle != null) {
                topClsId = bundle.getInt("DATA",-1);
                getData();
            }
        }
    }

    @Override
    protected void initView(View view) {
        classifyModel = new ClassifyModel();
        // Set up here, before any fetch, because the fetch callbacks call showContent or
        // showFailure.
        setLoadSir(vpClassify);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions index tabList directly, since titles and pages are built from it
                // in the same order.
                topClsId = tabList.get(position).getId();
                if (getArguments()!=null){
                    getArguments().putInt("DATA",topClsId);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpClassify.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager passes the index of the leftmost visible page here, so during a drag
                // the id can still be the previous page's until the scroll settles.
                topClsId = tabList.get(position).getId();
                if (getArguments()!=null){
                    getArguments().putInt("DATA",topClsId);
                }
            }

            @Override
            public void onPageSelected(int position) {
                topClsId = tabList.get(position).getId();
                if (getArguments()!=null){
                    getArguments().putInt("DATA",topClsId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void getData() {
        getTopTabs();
    }

    @Override
    protected void onRetryBtnClick() {
        // Puts the loading view back before fetching again, so the failure view does not stay
        // while the request runs.
        showLoading();
        getData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_classify;
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), GoodsSearchActivity.class));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .init();
    }

    /**
     * Rebuilds the whole tab set on each call. Titles are cleared first so a second fetch does not
     * append duplicates, and a new adapter with new fragments replaces the pager's old one.
     */
    private void getTopTabs() {
        HashMap<String,String> params = new HashMap<>();
        classifyModel.getLevel01GoodsClsList(getContext(), params, true, false, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                BaseResponse baseResponse = (BaseResponse) data ;
                tabList = ((BaseList)baseResponse.getData()).getList();
                GoodsClsBean goodsClsBean = new GoodsClsBean();
                goodsClsBean.setId(0);
                goodsClsBean.setName("全部");
                // Index 0 is "全部" with id 0, so server entries shift one place; e.g. a reply [A id
                // 5, B id 8] gives tabs [全部, A, B] at 0, 1 and 2.
                tabList.add(0,goodsClsBean);

                titleList.clear();

                for (int i = 0; i < tabList.size(); i++) {
                    titleList.add(tabList.get(i).getName());
                }
                List<Fragment> fragmentList =new ArrayList<>();
                for (int i = 0; i < tabList.size(); i++) {
                    fragmentList.add(GridGoodsListFragment.newInstance(tabList.get(i).getId()));
                }
                // With this behavior only the shown page's fragment reaches the resumed state; the
                // others stop at started.
                FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragmentList.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragmentList.size();
                    }
                };

                // toArray is given a new empty array, so it returns a new array sized to
                // titleList.
                mTitles = titleList.toArray(new String[0]);

                vpClassify.setAdapter(fragmentPagerAdapter);
                // Titles and pages both come from tabList, so their counts match.
                tabLayout.setViewPager(vpClassify, mTitles);
                //进入首页传过来的参数
                int selectedIndex = 0;
                // When no id matches, selectedIndex stays 0 and "全部" opens. An id of 0 also matches "全部".
                // If an id appears twice, the last match wins.
                if (topClsId!=-1){
                    // Example: topClsId 8 with tabs [全部 0, A 5, B 8] sets selectedIndex to 2.
                    for (int i = 0; i < tabList.size(); i++) {
                        if (topClsId == tabList.get(i).getId()){
                            selectedIndex = i;
                        }
                    }
                }
                // Smooth-scrolls to the chosen page, and then the content view replaces the
                // loading one.
                vpClassify.setCurrentItem(selectedIndex,true);
                showContent();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Shows the failure view with the error's message; a retry comes back through
                // onRetryBtnClick.
                showFailure(responeThrowable.getMessage());
            }
        });
    }

    private void initSearchListener() {
        //输入完成后监听键盘搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even with an empty keyword, so nothing else
                // handles it; other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        Intent intent = new Intent(getContext(), GoodsSearchActivity.class);
                        intent.putExtra("DATA", keyword);
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



}
