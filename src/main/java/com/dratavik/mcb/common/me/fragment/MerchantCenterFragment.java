/*
 * Drives the merchant's personal center screen: a header with avatar, level, name and account, two
 * icon grids that open order and service screens, pull-to-refresh, and a customer-service chat
 * entry. initView registers this fragment with EventBus, takes the cached user info from the
 * hosting MainActivity and builds the grids. getData then renders that cache, or a login prompt
 * when there is no token. onResume, pull-to-refresh with a token, the retry button and UPDATEUSER
 * events all call getUserInfo, which fetches fresh info with the stored token. On success it
 * writes the result back to MainActivity, updates the persisted account state and redraws the
 * header through loadUserInfo.
 */
package com.dratavik.mcb.common.me.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.MyBaseFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.me.activity.AccountManageActivity;
import com.dratavik.mcb.common.me.activity.DataStatisticsActivity;
import com.dratavik.mcb.common.me.activity.EditMerchantInfoActivity;
import com.dratavik.mcb.common.me.activity.FundsManageActivity;
import com.dratavik.mcb.common.me.activity.MerchantInvoiceManageActivity;
import com.dratavik.mcb.common.me.activity.SettingActivity;
import com.dratavik.mcb.common.me.activity.WebInfoActivity;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.common.message.activity.ContactChatActivity;
import com.dratavik.mcb.common.message.bean.ContactUserIdBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.dratavik.mcb.common.order.activity.MerchantOrderActivity;
import com.dratavik.mcb.common.ui.adapter.IconAdapter;
import com.dratavik.mcb.common.ui.bean.IconBean;
import com.dratavik.mcb.seller.callbuy.activity.BuyerManageActivity;
import com.dratavik.mcb.seller.creditbuy.activity.CreditBuyMerchantActivity;
import com.dratavik.mcb.seller.pocketbook.activity.PocketBookActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家-我的
 */
public class MerchantCenterFragment extends MyBaseFragment {

    /**
     * ButterKnife binds each of these fields to the view with that id, and a required binding
     * whose id is missing from fragment_merchant_center fails at bind time, so renaming a layout
     * id needs a matching change here.
     */
    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.rl_user_text_info)
    RelativeLayout rlUserTextInfo;
    @BindView(R.id.iv_modify_info)
    ImageView ivModifyInfo;
    @BindView(R.id.tv_please_login)
    TextView tvPleaseLogin;
    @BindView(R.id.ll_allOrder)
    LinearLayout llAllOrder;
    @BindView(R.id.rv_myOrder)
    RecyclerView rvMyOrder;
    @BindView(R.id.card_credit_buy_contract)
    CardView cardCreditBuyContract;
    @BindView(R.id.rv_other_manage)
    RecyclerView rvOtherManage;
    @BindView(R.id.card_pocket_book)
    CardView cardPocketBook;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.mainSmartRefresh)
    SmartRefreshLayout mainSmartRefresh;


    private MeModel model;
    private MainActivity mainActivity;
    /**
     * Holds the latest user info shown in the header; after a successful fetch the same instance
     * is also stored in MainActivity.
     */
    private UserInfoBean userInfoBean;
    private CommonModel commonModel;//获取客服信息

    private IconAdapter distributionGoodsAdapter;
    private List<IconBean> distributionGoodsList;
    private IconAdapter distributionOrderAdapter;
    private List<IconBean> distributionOrderList;

    @Override
    protected void initView(View view) {
        model = new MeModel();
        // The cast means this fragment works only inside MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from crashing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Seeds the header data from the activity's cache so it can be drawn before the network
        // fetch returns.
        userInfoBean = mainActivity.getUserInfoBean();
        commonModel = new CommonModel();

        initRecyclerView();
        initSmartRefresh();

    }

    /**
     * Refetches on every resume, so changes made on screens opened from here, such as the profile
     * editor, appear when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_merchant_center;
    }



    private void setData() {
    }

    /**
     * 初始化下拉刷新函数
     */
    private void initSmartRefresh() {
        mainSmartRefresh.setEnableRefresh(true);
        mainSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a token, getUserInfo only shows a toast and never reaches a callback
                // that stops the spinner, so the refresh is finished directly here.
                if (getToken() != null) {
                    getUserInfo();
                } else {
                    refreshLayout.finishRefresh();
                }

            }
        });
    }

    /**
     * orderIcon and orderTitle are parallel arrays read by the same index. The loop runs over
     * orderIcon.length, so a shorter title array throws ArrayIndexOutOfBoundsException, and the
     * click switch below assumes this exact order.
     */
    private int[] orderIcon = {R.drawable.ic_1043, R.drawable.ic_1044,R.drawable.ic_1083};
    private String[] orderTitle = {"现金订单", "赊欠订单", "电话订单"};
    private List<IconBean> orderList;
    private IconAdapter orderAdapter;

    /**
     * The same parallel-array rule holds for the eight service entries. Their positions 0 to 7 are
     * hard-wired in the service click switch, so reordering or inserting an entry here means
     * changing the switch cases too.
     */
    private int[] serviceIcon = {R.drawable.ic_1078, R.drawable.ic_1079,R.drawable.ic_1080, R.drawable.ic_1046, R.drawable.ic_1047, R.drawable.ic_1049, R.drawable.ic_1050, R.drawable.ic_1051};
    private String[] serviceTitle = {"数据统计", "资金管理", "买家管理", "账号管理", "开票管理", "平台规则", "平台客服", "设置"};
    private List<IconBean> serviceList;
    private IconAdapter serviceAdapter;

    private void initRecyclerView() {
        //------------------------订单------------------------------
        orderList = new ArrayList<>();
        for (int i = 0; i < orderIcon.length; i++) {
            IconBean iconBean = new IconBean();
            iconBean.setIcon(orderIcon[i]);
            iconBean.setTitle(orderTitle[i]);
            // Order entries start with a zero badge count; the service loop below does not set
            // one.
            iconBean.setBadgeNum(0);
            orderList.add(iconBean);
        }
        // Three columns fit the three order entries in a single row.
        rvMyOrder.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMyOrder.setAdapter(orderAdapter = new IconAdapter(R.layout.icon_item));
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), MerchantOrderActivity.class);
                // The TYPE extra equals the tapped position in orderTitle order, so the first
                // entry sends 0 and the third sends 2. A position outside 0 to 2 would start the
                // screen with no TYPE extra.
                switch (position) {
                    case 0:
                        intent.putExtra("TYPE", 0);
                        break;
                    case 1:
                        intent.putExtra("TYPE", 1);
                        break;
                    case 2:
                        intent.putExtra("TYPE", 2);//电话订单
                        break;
                }
                startActivity(intent);
            }
        });
        orderAdapter.setNewData(orderList);

        //------------------------其他服务------------------------------
        serviceList = new ArrayList<>();
        for (int i = 0; i < serviceIcon.length; i++) {
            IconBean iconBean = new IconBean();
            iconBean.setIcon(serviceIcon[i]);
            iconBean.setTitle(serviceTitle[i]);
            serviceList.add(iconBean);
        }
        // Four columns lay the eight service entries out as two rows of four.
        rvOtherManage.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvOtherManage.setAdapter(serviceAdapter = new IconAdapter(R.layout.icon_item));
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0://数据统计
                        startActivity(new Intent(getContext(), DataStatisticsActivity.class));
                        break;
                    case 1://资金管理
                        startActivity(new Intent(getContext(), FundsManageActivity.class));
                        break;
                    case 2://买家管理
                        startActivity(new Intent(getContext(), BuyerManageActivity.class));
                        break;
                    case 3://账号管理
                        startActivity(new Intent(getContext(), AccountManageActivity.class));
                        break;
                    case 4://开票管理
                        startActivity(new Intent(getContext(), MerchantInvoiceManageActivity.class));
                        break;
                    case 5://平台规则
                        Intent rulesIntent = new Intent(getContext(), WebInfoActivity.class);
                        // This is the only service entry that sends an extra; it passes a fixed ID
                        // of 6 to WebInfoActivity.
                        rulesIntent.putExtra("ID", 6);
                        startActivity(rulesIntent);
                        break;
                    case 6://平台客服
                        // Customer service opens only after a network call returns the contact to
                        // chat with, while the other entries start their screen at once.
                        StartContact();
                        break;
                    case 7://设置
                        startActivity(new Intent(getContext(), SettingActivity.class));
                        break;
                }
            }
        });
        serviceAdapter.setNewData(serviceList);
    }

    /**
     * 创建与客服的会话
     */
    private void StartContact() {
        // The request sends no parameters; unlike getUserInfo, it does not add the token.
        HashMap<String, String> map = new HashMap<>();
        commonModel.getCustomerService(getContext(), map, true, true, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The response data is cast to ContactUserIdBean and passed to the chat screen as
                // the DATA extra.
                ContactUserIdBean contactUserIdBean = (ContactUserIdBean) ((BaseResponse) o).getData();
                Intent intent = new Intent(getContext(), ContactChatActivity.class);
                intent.putExtra("DATA", contactUserIdBean);
                startActivity(intent);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On failure the user sees only the error message and stays on this screen.
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }


    /**
     * 显示当前用户信息，未登录时显示登录提示
     */
    @Override
    protected void getData() {
        // With no token, the header is reset to the default avatar and the login prompt; the order
        // and service grids stay usable either way.
        if (getToken() == null) {
            Glide.with(rivAvatar).load(R.drawable.ic_1056).into(rivAvatar);
            rlUserTextInfo.setVisibility(View.GONE);
            tvPleaseLogin.setVisibility(View.VISIBLE);
        } else {
            // Rereads the activity's cache, which getUserInfo keeps current, instead of fetching
            // again.
            userInfoBean = mainActivity.getUserInfoBean();
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // A null bean skips rendering entirely and leaves the views in their previous state.
        if (userInfoBean != null) {
            rlUserTextInfo.setVisibility(View.VISIBLE);
            tvPleaseLogin.setVisibility(View.GONE);
            // RESOURCE disk caching stores the decoded result rather than the original download.
            // The ic_1056 default shows while loading, on a load error and when the head image URL
            // is null.
            Glide.with(rivAvatar)
                    .load(userInfoBean.getEntity().getHeadImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(Priority.HIGH)
                    .error(R.drawable.ic_1056)//加载错误显示为默认图片
                    .placeholder(R.drawable.ic_1056)//加载前为默认图片
                    .fallback(R.drawable.ic_1056)   //url为空的时候,显示的图片
                    .into(rivAvatar);
            Glide.with(getContext())
                    .load(userInfoBean.getEntity().getUserLevel())
                    .into(ivLevel);
            // The name line joins both names; for example, nick name abc and shop name Depot give
            // abc(Depot).
            tvUserName.setText(userInfoBean.getEntity().getNickName() + "(" + userInfoBean.getShop().getShopName() + ")");
            tvUserPhone.setText(userInfoBean.getEntity().getAccount());
        }
    }

    /**
     * 请求网络时，当出错重试时调用
     */
    @Override
    protected void onRetryBtnClick() {
        // Retry goes straight to the network fetch instead of getData, so with no token it shows
        // the login toast.
        getUserInfo();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)//状态栏颜色
                .autoStatusBarDarkModeEnable(true)//自动设置状态栏字体颜色
                .navigationBarColor(R.color.white)//设置导航栏颜色
                .autoNavigationBarDarkModeEnable(true)//自动设置导航栏字体颜色
                .fitsSystemWindows(true)//设置内容不占状态栏
                .init();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        if (getToken() == null) {
            // Any caller without a token gets this toast and no request, and that includes
            // onResume, so a logged-out user sees it each time the screen resumes.
            ToastUtils.showShort("请先登录");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", getToken());

            // The two flags are false here, while StartContact passes true for both; the lifecycle
            // binding goes along with the callback.
            model.getUserInfo(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    userInfoBean = (UserInfoBean) ((BaseResponse) o).getData();
                    // Storing the bean in MainActivity lets the later rereads in getData see the
                    // fresh info.
                    mainActivity.setUserInfoBean(userInfoBean);
                    // Ends a pull-to-refresh spinner if one is running; fetches started by
                    // onResume, retry or events pass through here as well.
                    if (mainSmartRefresh != null) {
                        mainSmartRefresh.finishRefresh();
                    }
                    loadUserInfo();
                    //将账户最新的状态存入本地存储
                    UserBean userBean = getUserBean();
                    userBean.setState(userInfoBean.getEntity().getState());
                    MyBaseApplication.getInstance().setUserBean(userBean);
                    // The USERBEAN entry is removed and then rewritten, so local storage matches
                    // the bean just set on the application.
                    SharedPreferencesUtil.remove(getContext(), "USERBEAN");
                    SharedPreferencesUtil.putBean(getContext(), "USERBEAN", userBean);

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // On error only the spinner stops; the header keeps the last loaded info and
                    // no message is shown.
                    if (mainSmartRefresh != null) {
                        mainSmartRefresh.finishRefresh();
                    }
                }
            });
        }

    }

    /**
     * 接收事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage eventMessage) {
        // An UPDATEUSER code forces a refetch. Delivery is on the main thread, so the fetch and
        // the view updates start on the UI thread, and any other code changes nothing.
        if ("UPDATEUSER".equals(eventMessage.getCode())) {
            getUserInfo();
        } else {
            eventMessage.getCode();
        }
    }


    /**
     * 通过跳转到拨号页面方式,根据电话号码拨号(使用系统拨号器)
     */

    private void call(String phoneNum) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);//跳转到拨号界面，然后包含电话号码
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops holding and calling this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * One handler serves all header and card clicks; an id listed here with no case below does
     * nothing when clicked.
     */
    @OnClick({R.id.card_credit_buy_contract, R.id.riv_avatar, R.id.ll_allOrder, R.id.card_pocket_book, R.id.rl_user_text_info, R.id.tv_please_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_avatar:
                // A logged-out avatar tap opens login and stops. A logged-in tap continues into
                // the next case, which checks the token again before opening the editor.
                if (getToken() == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    break;
                }
                // 已登录时与点击用户信息区域相同
            case R.id.rl_user_text_info:
                if (getToken() == null)
                    ToastUtils.showShort("请先登录");
                else {
                    Intent intent = new Intent(getContext(), EditMerchantInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // Hands the editor the current userInfoBean as a Serializable extra, which is
                    // whatever was last fetched or read from MainActivity.
                    bundle.putSerializable("DATA", userInfoBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_please_login:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.ll_allOrder:
                // Unlike the order grid, this entry sends no TYPE extra and leaves the choice to
                // how MerchantOrderActivity handles a missing extra.
                startActivity(new Intent(getContext(), MerchantOrderActivity.class));
                break;
            case R.id.card_credit_buy_contract:
                startActivity(new Intent(getContext(), CreditBuyMerchantActivity.class));
                break;
            case R.id.card_pocket_book:
                startActivity(new Intent(getContext(), PocketBookActivity.class));
                break;
        }
    }
}
