/*
 * Shows a swipeable, pull-to-refresh list of accounts fetched through LoginModel.accountList.
 * initData loads the stored UserInfoBean first, because initRecycleView reads its child flag to
 * decide whether rows get a right-side delete menu and whether the add button stays visible.
 * Deleting a row and receiving an "editAccount" EventBus message both call getData again, so the
 * list is always rebuilt from the server rather than patched locally. Adding and editing both open
 * AccountAddActivity: adding passes no extras, while editing passes the tapped row's AccountBean.
 */
package com.dratavik.mcb.common.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.login.model.LoginModel;
import com.dratavik.mcb.common.me.adapter.AccountAdapter;
import com.dratavik.mcb.common.me.bean.AccountBean;
import com.dratavik.mcb.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManageActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.srv_account)
    SwipeRecyclerView srvAccount;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created lazily by whichever of getData or deleteAccount runs first, then reused by both.
     */
    private LoginModel loginModel;
    private AccountAdapter accountAdapter;
    /**
     * Read once in initData and never refreshed while this screen is alive.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initData() {
        tvRight.setVisibility(View.VISIBLE);
        // Has to be loaded before initRecycleView, which dereferences it to read the child flag.
        userInfoBean = (UserInfoBean) SharedPreferencesUtil.getBean(this, "userInfoBean", null);
        initRecycleView();
        // The check keeps EventBus from throwing on a second register call for the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecycleView();
        initSmartRefresh();
        setLoadSir(smartRefresh);
        getData(false);
    }

    /***
     * 左滑进行删除
     */
    private void initRecycleView() {
        // Clearing the adapter, and adding the spacing decoration only when none exists, let this
        // method run more than once (initData calls it twice) without stacking spacing or reusing
        // the old adapter.
        srvAccount.setAdapter(null);
        srvAccount.setLayoutManager(new LinearLayoutManager(this));
        if (srvAccount.getItemDecorationCount() == 0) {
            srvAccount.addItemDecoration(new SpaceItemDecoration(15, 1));
        }
        // The swipe delete menu is installed only for accounts whose entity is not a child.
        if (!userInfoBean.getEntity().isChild()) {
            SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(AccountManageActivity.this);
                    deleteItem.setText("删除");
                    deleteItem.setTextColorResource(R.color.white);
                    deleteItem.setBackgroundColorResource(R.color.red_f8);
                    int width = (int) Kits.Dimens.dpToPx(AccountManageActivity.this, 70);
                    deleteItem.setWidth(width);
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
                }
            };
            srvAccount.setSwipeMenuCreator(mSwipeMenuCreator);
            srvAccount.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                    // Closes the menu before the request, so the row slides back whether or not
                    // the delete succeeds.
                    menuBridge.closeMenu();
                    // adapterPosition indexes straight into the adapter's data list, and only the
                    // row's id is sent to the server.
                    AccountBean accountBean = accountAdapter.getData().get(adapterPosition);
                    deleteAccount(accountBean.getId());
                }
            });
        } else {
            // Child accounts get no swipe menu and no add button, so they can only edit rows
            // through the adapter's edit button.
            tvRight.setVisibility(View.GONE);
        }
        // The adapter is replaced on every call, and the field is reassigned here, so the delete
        // listener always reads the current adapter's data.
        srvAccount.setAdapter(accountAdapter = new AccountAdapter(R.layout.account_manage_item));
        accountAdapter.setChild(userInfoBean.getEntity().isChild());
        // Only taps on tv_edit reach the child-click listener below; other taps inside a row are
        // ignored.
        accountAdapter.addChildClickViewIds(R.id.tv_edit);
        accountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AccountBean accountBean = (AccountBean) adapter.getData().get(position);
            editAccount(accountBean);
        });
    }

    private void editAccount(AccountBean accountBean) {
        Intent intent = new Intent(AccountManageActivity.this, AccountAddActivity.class);
        Bundle bundle = new Bundle();
        // The edit screen receives the whole bean under "DATA"; the add button in onViewClicked
        // starts the same screen with no extras.
        bundle.putSerializable("DATA", accountBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        // Pull-to-refresh passes true, so getData skips the loading page and relies on the pull
        // indicator instead.
        smartRefresh.setOnRefreshListener(refreshLayout -> getData(true));
        // No paging parameters are sent to accountList, so load-more stays off.
        smartRefresh.setEnableLoadMore(false);
    }

    /**
     * 获取账号列表
     *
     * @param isRefresh
     */
    private void getData(boolean isRefresh) {
        if (loginModel == null) {
            loginModel = new LoginModel<>();
        }
        if (!isRefresh) {
            showLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", getToken());
        loginModel.accountList(this, params, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The server response is unwrapped twice, first getData() and then getEntity(), to
                // reach the account list.
                List<AccountBean> data = ((BaseResponse<BaseEntity<List<AccountBean>>>) o).getData().getEntity();
                accountAdapter.setList(data);
                // An empty result switches to the empty page instead of showing a blank list.
                if (accountAdapter.getData().size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
                // The null check covers a response arriving after unbind has cleared the bound
                // views.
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
     * 删除账号
     */
    private void deleteAccount(int id) {
        if (loginModel == null) {
            loginModel = new LoginModel<>();
        }
        // Object values are needed here because id is put as an int alongside the string token.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        loginModel.deleteAccount(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("删除成功！");
                // A successful delete reloads the whole list with the loading page shown, instead
                // of removing the row locally.
                getData(false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    @Override
    protected void setBar() {
        tvTitle.setText("账号管理");
        tvRight.setText("添加账号");
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true).autoStatusBarDarkModeEnable(true).init();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, AccountAddActivity.class));
                break;
            default:
                break;
        }
    }

    /***
     *  接收eventBus事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage event) {
        String code = event.getCode();
        // Any other event code is ignored; with sticky=false, events posted before this screen
        // registered are never delivered.
        if ("editAccount".equals(code)) {
            getData(false);
        }
    }
}
