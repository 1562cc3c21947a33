/*
 * Shows the signed-in user's profile (avatar, level image, name, account) above two icon grids,
 * one for order lists and one for service screens, and opens the matching screen for each tapped
 * item. The profile is drawn first from the bean cached on MainActivity in getData. It is then
 * fetched again in getUserInfo, which runs on every fragment resume, on pull-to-refresh and on an
 * UPDATEUSER event. A successful fetch writes the bean back to MainActivity, the application and
 * shared preferences, then redraws the header through loadUserInfo. A null token means logged out
 * throughout: the header shows a login prompt and service items redirect to login.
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
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.creditbuy.activity.CreditBuyManageActivity;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.me.activity.AccountManageActivity;
import com.dratavik.mcb.common.me.activity.EditUserInfoActivity;
import com.dratavik.mcb.common.me.activity.InvoiceManageActivity;
import com.dratavik.mcb.common.me.activity.PickUpManageActivity;
import com.dratavik.mcb.common.me.activity.SettingActivity;
import com.dratavik.mcb.common.me.activity.WebInfoActivity;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.common.message.activity.ContactChatActivity;
import com.dratavik.mcb.common.message.bean.ContactUserIdBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.dratavik.mcb.common.order.activity.OrderManageActivity;
import com.dratavik.mcb.common.ui.adapter.IconAdapter;
import com.dratavik.mcb.common.ui.bean.IconBean;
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

public class UserCenterFragment extends MyBaseLazyFragment {
    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.rl_user_text_info)
    RelativeLayout rlUserTextInfo;
    @BindView(R.id.tv_please_login)
    TextView tvPleaseLogin;
    @BindView(R.id.ll_allOrder)
    LinearLayout llAllOrder;
    @BindView(R.id.rv_myOrder)
    RecyclerView rvMyOrder;
    @BindView(R.id.rv_allService)
    RecyclerView rvAllService;
    @BindView(R.id.mainSmartRefresh)
    SmartRefreshLayout mainSmartRefresh;
    @BindView(R.id.iv_modify_info)
    ImageView ivModifyInfo;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    /**
     * Parallel arrays: the loop runs over orderIcon.length and indexes orderTitle with the same i,
     * so orderTitle must be at least as long or initRecyclerView throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] orderIcon = new int[]{R.drawable.ic_1043, R.drawable.ic_1044};
    private String[] orderTitle = new String[]{"现金订单", "赊欠订单"};
    private IconAdapter orderAdapter;
    private List<IconBean> orderList;

    /**
     * Indexed together with serviceTitle, and each index is also the case number in the service
     * click listener, so reordering an entry means reordering that switch too.
     */
    private int[] serviceIcon = new int[]{R.drawable.ic_1045, R.drawable.ic_1046, R.drawable.ic_1047, R.drawable.ic_1048, R.drawable.ic_1049, R.drawable.ic_1050, R.drawable.ic_1051};
    private String[] serviceTitle = new String[]{"提货管理", "账号管理", "开票管理", "合同管理", "平台交易规则", "平台客服", "设置"};
    private IconAdapter serviceAdapter;
    private List<IconBean> serviceList;

    private IconAdapter distributionOrderAdapter;
    private List<IconBean> distributionOrderList;

    private IconAdapter distributionGoodsAdapter;
    private List<IconBean> distributionGoodsList;
    private MeModel model;
    /**
     * Latest profile, set from MainActivity in getData or from the network in getUserInfo; while
     * both leave it null, loadUserInfo draws nothing and the edit screen receives null.
     */
    private UserInfoBean userInfoBean;
    private MainActivity mainActivity;
    private CommonModel commonModel;

    @Override
    protected void initView(View view) {
        // Models are created before any request can run; the isRegistered check keeps a second
        // register call off the same instance, which EventBus rejects with an exception.
        model = new MeModel();
        mainActivity = (MainActivity) getActivity();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        commonModel = new CommonModel();
        initRecyclerView();
        initSmartRefresh();
    }

    @Override
    public void onFragmentResume() {
        // Refetching on each resume picks up changes made in other screens; while logged out this
        // shows getUserInfo's login toast every time.
        super.onFragmentResume();
        getUserInfo();
    }

    @Override
    protected void getData() {
        // Logged out: default avatar and the login prompt in place of the name and phone block.
        if (getToken() == null) {//未登录
            Glide.with(rivAvatar).load(R.drawable.ic_1056).into(rivAvatar);
            rlUserTextInfo.setVisibility(View.GONE);
            tvPleaseLogin.setVisibility(View.VISIBLE);
        } else {
            // The cached copy is shared with MainActivity and replaced by each successful
            // getUserInfo; if it is still null the header is left unchanged until that fetch
            // returns.
            userInfoBean = mainActivity.getUserInfoBean();
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // A null bean returns without touching any view, so calling this before the first fetch
        // leaves the header as it was.
        if (userInfoBean != null) {

            rlUserTextInfo.setVisibility(View.VISIBLE);
            tvPleaseLogin.setVisibility(View.GONE);
            // Placeholder, error and fallback all use the default avatar, so a pending load, a
            // failed load and a null head image URL each show it; RESOURCE caches the decoded
            // image rather than the source data.
            Glide.with(rivAvatar).load(userInfoBean.getEntity().getHeadImage()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.HIGH).error(R.drawable.ic_1056).placeholder(R.drawable.ic_1056).fallback(R.drawable.ic_1056).into(rivAvatar);
            // The user level value is loaded as an image source into ivLevel.
            Glide.with(getContext()).load(userInfoBean.getEntity().getUserLevel()).into(ivLevel);
            tvUserName.setText(userInfoBean.getEntity().getNickName());
            tvUserPhone.setText(userInfoBean.getEntity().getAccount());
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true) //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .fitsSystemWindows(true).init();
    }

    private void initSmartRefresh() {
        mainSmartRefresh.setEnableRefresh(true);
        // Pull-to-refresh refetches the profile; when logged out no request runs that would call
        // finishRefresh, so the animation is ended here at once.
        mainSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (getToken() != null) {
                    getUserInfo();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Fills both grids. With 4 columns, the 2 order items take half of one row and the 7 service
     * items take two rows, 4 then 3.
     */
    private void initRecyclerView() {
        orderList = new ArrayList<>();
        for (int i = 0; i < orderIcon.length; i++) {
            IconBean iconBean = new IconBean();
            iconBean.setIcon(orderIcon[i]);
            iconBean.setTitle(orderTitle[i]);
            // Badges start at 0; nothing in this class changes them later.
            iconBean.setBadgeNum(0);
            orderList.add(iconBean);
        }
        rvMyOrder.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMyOrder.setAdapter(orderAdapter = new IconAdapter(R.layout.icon_item));
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the order list with TYPE 0 and position 1 with TYPE 1, matching
                // the order of orderIcon and orderTitle.
                switch (position) {
                    case 0:
                        Intent cashOrderIntent = new Intent(getContext(),OrderManageActivity.class);
                        cashOrderIntent.putExtra("TYPE",0);
                        startActivity(cashOrderIntent);
                        break;
                    case 1:
                        Intent creditOrderIntent = new Intent(getContext(),OrderManageActivity.class);
                        creditOrderIntent.putExtra("TYPE",1);
                        startActivity(creditOrderIntent);
                        break;
                }
            }
        });
        orderAdapter.setList(orderList);

        serviceList = new ArrayList<>();
        for (int i = 0; i < serviceIcon.length; i++) {
            IconBean iconBean = new IconBean();
            iconBean.setIcon(serviceIcon[i]);
            iconBean.setTitle(serviceTitle[i]);
            serviceList.add(iconBean);
        }
        rvAllService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvAllService.setAdapter(serviceAdapter = new IconAdapter(R.layout.icon_item));
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every service item requires a token; without one the user is sent to login and
                // no service screen opens.
                if (getToken() == null) {
                    ToastUtils.showShort("请登录");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), PickUpManageActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), AccountManageActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), InvoiceManageActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), CreditBuyManageActivity.class));
                        break;
                    case 4:
                        Intent intentTrading = new Intent(getContext(), WebInfoActivity.class);
                        intentTrading.putExtra("ID", 6);
                        startActivity(intentTrading);
                        break;
                    case 5:
                        // The chat screen needs a contact looked up over the network first, so it
                        // is opened from that request's callback.
                        StartContact();
                        break;
                    case 6:
                        Intent intentSetting = new Intent(getContext(), SettingActivity.class);
                        if (userInfoBean != null) {
                            // Any exception while reading the Ali account, such as from a null
                            // detail, is caught, so settings still open, just without the DATA
                            // extra.
                            try {
                                intentSetting.putExtra("DATA", userInfoBean.getDetail().getAliAccount());
                            } catch (Exception e) {

                            }
                        }
                        startActivity(intentSetting);
                        break;
                }
            }
        });
        serviceAdapter.setList(serviceList);


    }

    /**
     * Requests the customer-service contact with an empty parameter map and opens the chat screen
     * with the returned bean as DATA; on failure the error message is shown as a toast and nothing
     * opens. bindToLifecycle ties the request to this fragment's lifecycle.
     */
    private void StartContact() {
        commonModel.getCustomerService(getContext(), new HashMap<String, String>(), true, true, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<ContactUserIdBean> baseResponse = (BaseResponse<ContactUserIdBean>) o;
                ContactUserIdBean contactUserIdBean = baseResponse.getData();
                Intent intentContact = new Intent(getContext(), ContactChatActivity.class);
                intentContact.putExtra("DATA", contactUserIdBean);
                startActivity(intentContact);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }


    private void setData() {

    }

    /**
     * Requests the profile with the token as the only parameter. On success it updates, in order,
     * the field, MainActivity's copy, the header, and the state on the stored UserBean in both the
     * application and shared preferences; success and error both end the refresh animation.
     */
    private void getUserInfo() {
        if (getToken() == null) {
            ToastUtils.showShort("请先登录");
            return;
        }
        HashMap<String, String> parMap = new HashMap<>();
        parMap.put("token", getToken());
        model.getUserInfo(getContext(), parMap, false, false, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<UserInfoBean> baseResponse = (BaseResponse<UserInfoBean>) o;
                userInfoBean = baseResponse.getData();
                mainActivity.setUserInfoBean(userInfoBean);
                loadUserInfo();
                // Only the state is copied from the fresh profile into the stored login bean; its
                // other fields keep their values.
                UserBean userBean = getUserBean();
                userBean.setState(userInfoBean.getEntity().getState());
                MyBaseApplication.getInstance().setUserBean(userBean);
                SharedPreferencesUtil.remove(getContext(), "USERBEAN");
                SharedPreferencesUtil.putBean(getContext(), "USERBEAN", userBean);
                // unbind nulls this field and the response can arrive after that, so it is checked
                // before use.
                if (mainSmartRefresh != null)
                    mainSmartRefresh.finishRefresh();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (mainSmartRefresh != null)
                    mainSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Runs on the main thread because getUserInfo shows toasts and its callbacks touch views;
     * UPDATEUSER is the only code that triggers work.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getCode().equals("UPDATEUSER")) {
            getUserInfo();
        } else if (eventMessage.getCode().equals("LOGOUT")) {

        }
    }

    private void call(String phoneNumber) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus stops holding and calling this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @OnClick({R.id.riv_avatar, R.id.rl_user_text_info, R.id.tv_please_login})
    public void onViewClicked(View view) {
        // With a token, the avatar case has no break and falls into the rl_user_text_info case, so
        // both open the edit screen. Without a token the avatar opens login, while the text block
        // only shows a toast.
        switch (view.getId()) {
            case R.id.riv_avatar:
                if (getToken() == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
            case R.id.rl_user_text_info:
                if (getToken() == null) {
                    ToastUtils.showShort("请先登录");
                    return;
                }
                Intent intent = new Intent(getContext(), EditUserInfoActivity.class);
                Bundle bundle = new Bundle();
                // userInfoBean is passed as it is, which is null if no profile has loaded yet.
                bundle.putSerializable("DATA", userInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.tv_please_login:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }

    @OnClick(R.id.ll_allOrder)
    public void onViewClicked() {
        // Opens the order list without a TYPE extra, unlike the grid items, which pass 0 or 1.
        startActivity(new Intent(getContext(), OrderManageActivity.class));
    }
}
