/*
 * Shows one shop. It fetches the shop's details by the id passed in, then fills the header and
 * builds a tabbed pager of goods lists: one tab for all goods and one per category in the details.
 * shopDetailBean is the shared state. It stays null until the fetch succeeds, and until then taps
 * on the qualification and contact entries are ignored. Contacting the shop needs a login token.
 * With a token, the shop's chat id is fetched and the chat screen opens; without one, the login
 * screen starts.
 */
package com.dratavik.mcb.seller.merchant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.message.activity.ContactChatActivity;
import com.dratavik.mcb.common.message.bean.ContactUserIdBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.dratavik.mcb.seller.merchant.bean.ShopDetailBean;
import com.dratavik.mcb.seller.merchant.fragment.MerchantGoodsListFragment;
import com.dratavik.mcb.seller.merchant.model.MerchantModel;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 店铺主页（extra ID = 店铺id）：店铺信息、企业资质、联系商家，下面按分类分页列出店内商品，第一页为"全部"
 */
public class MerchantActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.riv_shop_img)
    RoundedImageView rivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_qualification)
    TextView tvQualification;
    @BindView(R.id.ll_customService)
    LinearLayout llCustomService;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;

    /**
     * Taken from the "ID" extra, 0 if absent. It is sent with the detail and chat-id requests and
     * passed to every goods page.
     */
    private int shopId;
    private MerchantModel merchantModel;
    private CommonModel commonModel;
    /**
     * Null until getShopDetails succeeds; onViewClicked relies on this to ignore early taps.
     */
    private ShopDetailBean shopDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant;
    }

    @Override
    protected void setBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        shopId = getIntent().getIntExtra("ID", 0);
        merchantModel = new MerchantModel();
        commonModel = new CommonModel();
        setLoadSir(llContent);
        getShopDetails();
    }

    private void getShopDetails() {
        // The loading state stays until the reply arrives. On failure, the retry path calls this
        // method again.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", shopId);
        merchantModel.getShopDetails(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The content state is shown first, and setData then fills the views in the same
                // callback.
                showContent();
                shopDetailBean = ((BaseResponse<ShopDetailBean>) o).getData();
                setData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The throwable is joined to the text by string conversion, so the message shows
                // its toString.
                showFailure("加载失败:" + e);
            }
        });
    }

    private void setData() {
        // The shop name appears both in the toolbar title and in the header.
        tvTitle.setText(shopDetailBean.getShopName());
        Glide.with(rivShopImg).load(shopDetailBean.getLogo()).into(rivShopImg);
        tvShopName.setText(shopDetailBean.getShopName());
        tvShopAddress.setText(shopDetailBean.getShopAddress());
        //店内商品分页：全部 + 店内商品的各个分类
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        titles.add("全部");
        // The "all" page gets category id 0. Example: with categories A (id 3) and B (id 5), the
        // tabs read 全部, A, B, and the pages get ids 0, 3 and 5, all with the same shopId.
        pages.add(MerchantGoodsListFragment.newInstance(0, shopId));
        for (GoodsClsBean cls : shopDetailBean.getGoodsClsList()) {
            titles.add(cls.getName());
            pages.add(MerchantGoodsListFragment.newInstance(cls.getId(), shopId));
        }
        // Every page fragment is created up front and kept in pages, and the adapter just returns
        // them by position. This behaviour flag lets only the visible page reach the resumed
        // state; the others stop at started.
        vpGoods.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // Titles are built in the same order as pages, so tab i labels page i.
        tabLayout.setViewPager(vpGoods, titles.toArray(new String[0]));
    }

    @OnClick({R.id.iv_back, R.id.tv_qualification, R.id.ll_customService})
    public void onViewClicked(View view) {
        //店铺信息加载前只能返回
        if (view.getId() != R.id.iv_back && shopDetailBean == null) {
            return;
        }
        // Example: a tap on the qualification text while the fetch is still running returns above,
        // but back works whether or not the details have loaded.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qualification:
                Intent intent = new Intent(this, EnterpriseQualificationActivity.class);
                // The license value from the details goes under the "DATA" key.
                intent.putExtra("DATA", shopDetailBean.getBusinessLicense());
                startActivity(intent);
                break;
            case R.id.ll_customService:
                // A null token counts as logged out. The user is sent to the login screen, and the
                // contact tap is not repeated afterwards.
                if (getToken() != null) {
                    contact();
                } else {
                    ToastUtils.showShort("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    //联系商家：取店铺的IM账号后打开聊天
    private void contact() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("shopId", shopId);
        // The lookup sends both the token and the shop id.
        commonModel.getImIdByShopId(this, map, true, true, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                ContactUserIdBean contactUserIdBean = ((BaseResponse<ContactUserIdBean>) data).getData();
                Intent intent = new Intent(MerchantActivity.this, ContactChatActivity.class);
                // The chat screen receives the whole id bean under "DATA".
                intent.putExtra("DATA", contactUserIdBean);
                startActivity(intent);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On failure, the error message is shown as a toast and the user stays on this
                // screen.
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reruns the full fetch, which rebuilds the header and the pager.
        getShopDetails();
    }
}
