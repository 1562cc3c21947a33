/*
 * Main tab screen: builds the bottom RadioGroup and its fragments for the current role, and swaps
 * the whole tab set when the role changes. titles and pages are parallel lists: index i maps to
 * RadioButton id i+1 and to fragment tag "tab"+i. A page is created from its factory the first
 * time it is selected, then shown and hidden. Login and logout events rebuild the tabs and refresh
 * the profile.
 */
package com.dratavik.mcb;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.BarUtils;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.classify.fragment.ClassifyFragment;
import com.dratavik.mcb.buyer.home.fragment.HomeFragment;
import com.dratavik.mcb.buyer.shopcar.ShopCarFragment;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.me.fragment.MerchantCenterFragment;
import com.dratavik.mcb.common.me.fragment.UserCenterFragment;
import com.dratavik.mcb.common.message.fragment.MessageFragment;
import com.dratavik.mcb.common.order.fragment.MerchantOrderFragment;
import com.dratavik.mcb.seller.home.fragment.MerchantHomeFragment;
import com.dratavik.mcb.common.me.model.MeModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.BindView;

/**
 * 首页：按当前身份显示底部标签（未登录按买家）。买家：首页、分类、消息、购物车、我的；
 * 卖家：首页、订单、消息、我的。
 */
public class MainActivity extends MyBaseActivity {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    private final List<String> titles = new ArrayList<>();
    private final List<Callable<Fragment>> pages = new ArrayList<>();
    /**
     * -1 matches no role, so the first showTabs always builds the tabs.
     */
    private int role = -1;
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setBar() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void initData() {
        // Shows the last cached profile before the server replies. This is null on first start or
        // when the entry can't be read.
        userInfoBean = (UserInfoBean) SharedPreferencesUtil.getBean(this, "userInfoBean", null);
        // A pending sticky UPDATEUSER/LOGOUT event may be handled inside this call and build the
        // tabs. The following showTabs then returns early because the role already matches.
        EventBus.getDefault().register(this);
        showTabs();
        getUserInfo();
    }

    /**
     * 已登录时取用户资料（登录失效时服务器返回502，回到登录页）
     */
    private void getUserInfo() {
        if (getToken() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // Called from initData, the binding ends the request at ON_DESTROY. Triggered by an event
        // while resumed, it ends at ON_PAUSE. Errors are ignored, so the cached profile stays.
        new MeModel<>().getUserInfo(this, params, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                setUserInfoBean(((BaseResponse<UserInfoBean>) o).getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * 当前身份：0买家（含未登录），1卖家
     */
    private int currentRole() {
        return getUserBean() != null && getUserBean().getUserType() == 1 ? 1 : 0;
    }

    private void showTabs() {
        // An unchanged role keeps the existing tabs and pages, so a profile update for the same
        // role doesn't reset the selected tab.
        if (role == currentRole()) {
            return;
        }
        role = currentRole();
        titles.clear();
        pages.clear();
        if (role == 0) {
            addTab("首页", HomeFragment::new);
            addTab("分类", () -> {
                // Given an empty Bundle so that showClassify can later put DATA into its
                // arguments.
                ClassifyFragment classifyFragment = new ClassifyFragment();
                classifyFragment.setArguments(new Bundle());
                return classifyFragment;
            });
            addTab("消息", MessageFragment::new);
            addTab("购物车", ShopCarFragment::new);
            addTab("我的", UserCenterFragment::new);
        } else {
            addTab("首页", MerchantHomeFragment::new);
            addTab("订单", MerchantOrderFragment::new);
            addTab("消息", MessageFragment::new);
            addTab("我的", MerchantCenterFragment::new);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Drops every fragment of the old tab set immediately, so the tags "tab0" onward can be
        // reused by the new set.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitNowAllowingStateLoss();
        // The listener is removed first so that clearing and rebuilding the buttons fires no
        // selectTab with an old index.
        rgTab.setOnCheckedChangeListener(null);
        rgTab.clearCheck();
        rgTab.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            RadioButton button = new RadioButton(this);
            // Example: the third tab, index 2, gets id 3, and the listener below subtracts 1 to
            // get the index back.
            button.setId(i + 1);
            button.setText(titles.get(i));
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.parseColor("#666666"));
            rgTab.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
        }
        rgTab.setOnCheckedChangeListener((group, checkedId) -> selectTab(checkedId - 1));
        rgTab.check(1);
    }

    private void addTab(String title, Callable<Fragment> page) {
        titles.add(title);
        pages.add(page);
    }

    /**
     * 切换标签：页面只创建一次，之后显示/隐藏；只有当前页处于resumed
     */
    public void selectTab(int index) {
        for (int i = 0; i < rgTab.getChildCount(); i++) {
            ((RadioButton) rgTab.getChildAt(i)).setTextColor(i == index ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#666666"));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Hidden pages are capped at STARTED, so only the shown page reaches onResume; a lazy
            // page's onResume then means it is visible.
            transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        Fragment current = getSupportFragmentManager().findFragmentByTag("tab" + index);
        if (current == null && pages.get(index) != null) {
            try {
                // The factory runs once per tag, and a checked exception from it is rethrown
                // unchecked.
                current = pages.get(index).call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            transaction.add(R.id.fl_content, current, "tab" + index);
        }
        if (current != null) {
            transaction.show(current).setMaxLifecycle(current, Lifecycle.State.RESUMED);
        }
        // Runs synchronously, so findFragmentByTag sees the new page right afterwards, as
        // showClassify needs.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 切到标题为title的标签（首页的消息按钮等）
     */
    public void showTab(String title) {
        // title must be one of the current tabs. For example, "消息" is index 2, so button 3 is
        // checked and the listener runs selectTab(2).
        rgTab.check(titles.indexOf(title) + 1);
    }

    /**
     * 首页分类图标：切到分类标签并打开该分类（ClassifyFragment在setUserVisibleHint时读参数DATA）
     */
    public void showClassify(int clsId) {
        showTab("分类");
        // Only the buyer set has 分类. The lookup finds the page because showTab committed
        // synchronously.
        Fragment classify = getSupportFragmentManager().findFragmentByTag("tab" + titles.indexOf("分类"));
        classify.getArguments().putInt("DATA", clsId);
        classify.setUserVisibleHint(true);
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        // Persisted under "userInfoBean" so the next start shows it before getUserInfo returns.
        SharedPreferencesUtil.putBean(this, "userInfoBean", userInfoBean);
    }

    /**
     * 登录、资料变更（UPDATEUSER）和退出（LOGOUT）后按身份刷新标签
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if ("UPDATEUSER".equals(eventMessage.getCode()) || "LOGOUT".equals(eventMessage.getCode())) {
            // Removing the sticky event keeps it from being replayed when MainActivity registers
            // again.
            EventBus.getDefault().removeStickyEvent(eventMessage);
            showTabs();
            getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
