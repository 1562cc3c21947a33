/*
 * Drives the buyer home screen. initView builds the category, goods and shop adapters and their
 * click routing, then getData loads the city, the home content and the pop-up ad. Home content
 * needs a city id, so when a token exists but no city is stored, the latest city is fetched first
 * and getHomePage runs from its callback on success or failure. Each getHomePage reply refills the
 * banner and the adapters and restarts the notice ticker, which shares noticeList and noticeIndex
 * with the scrollNotice runnable. Picking a city stores it in the application, saves it for a user
 * with a token and reloads the content.
 */
package com.dratavik.mcb.buyer.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dratavik.mcb.MainActivity;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.buyer.goods.activity.GoodsListActivity;
import com.dratavik.mcb.buyer.goods.activity.GoodsSearchActivity;
import com.dratavik.mcb.buyer.goods.activity.ProductDetailActivity;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.dratavik.mcb.buyer.home.adapter.ClassifyAdapter;
import com.dratavik.mcb.buyer.home.adapter.RecommendGoodsAdapter;
import com.dratavik.mcb.buyer.home.adapter.TopBannerAdapter;
import com.dratavik.mcb.buyer.home.bean.CityBean;
import com.dratavik.mcb.buyer.home.bean.ContentBean;
import com.dratavik.mcb.buyer.home.bean.DialogBannerBean;
import com.dratavik.mcb.buyer.home.model.HomeModel;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;
import com.dratavik.mcb.seller.merchant.adapter.MerchantAdapter;
import com.dratavik.mcb.seller.merchant.bean.MerchantBean;
import com.dratavik.mcb.view.AutoVerticalScrollTextView;
import com.dratavik.mcb.view.dialog.BannerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 买家首页：轮播、热门分类、推荐商品和商家、滚动公告、城市选择、首页弹窗广告和搜索入口
 */
public class HomeFragment extends MyBaseLazyFragment {
    @BindView(R.id.top_banner)
    Banner topBanner;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.rv_center_banner)
    RecyclerView rvCenterBanner;
    @BindView(R.id.ll_more_goods)
    LinearLayout llMoreGoods;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView rvRecommendGoods;
    @BindView(R.id.ll_more_merchant)
    LinearLayout llMoreMerchant;
    @BindView(R.id.rv_recommend_merchant)
    RecyclerView rvRecommendMerchant;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.scrollTextView)
    AutoVerticalScrollTextView scrollTextView;

    private HomeModel homeModel;
    private ClassifyAdapter classifyAdapter;
    private RecommendGoodsAdapter recommendGoodsAdapter;
    private MerchantAdapter merchantAdapter;
    /**
     * The runnable reads this list on every tick, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<String> noticeList = new ArrayList<>();
    /**
     * Counts ticks and is reduced modulo the list size on use; with 3 notices the ticks give 1, 2,
     * 3, which show notices 1, 2 and 0.
     */
    private int noticeIndex;
    //公告每3秒滚动一条
    private final Runnable scrollNotice = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the view is gone or fewer than two notices exist, so a
            // single notice stays still.
            if (scrollTextView != null && noticeList.size() > 1) {
                noticeIndex++;
                scrollTextView.next();
                scrollTextView.setText(noticeList.get(noticeIndex % noticeList.size()));
                // Reposting itself keeps one tick every 3000 ms until a check above fails or the
                // callbacks are removed.
                scrollTextView.postDelayed(this, 3000);
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        homeModel = new HomeModel();
        // Five category icons per row.
        rvClassify.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvClassify.setAdapter(classifyAdapter = new ClassifyAdapter(R.layout.home_classify_item));
        //分类图标：切到分类标签并打开这个分类
        classifyAdapter.setOnItemClickListener((adapter, v, position) ->
                ((MainActivity) getActivity()).showClassify(classifyAdapter.getData().get(position).getId()));

        rvRecommendGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvRecommendGoods.setAdapter(recommendGoodsAdapter = new RecommendGoodsAdapter(R.layout.goods_item_grid));
        // Opens the product detail screen, passing the tapped product's id as the "ID" extra.
        recommendGoodsAdapter.setOnItemClickListener((adapter, v, position) -> {
            Intent intent = new Intent(getContext(), ProductDetailActivity.class);
            intent.putExtra("ID", ((ProductBean) adapter.getData().get(position)).getId());
            startActivity(intent);
        });
        // Registers the shop area inside each goods card, so a tap there opens the shop instead of
        // the product.
        recommendGoodsAdapter.addChildClickViewIds(R.id.ll_store);
        recommendGoodsAdapter.setOnItemChildClickListener((adapter, v, position) ->
                openMerchant(((ProductBean) adapter.getData().get(position)).getShopId()));

        rvRecommendMerchant.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecommendMerchant.setAdapter(merchantAdapter = new MerchantAdapter(R.layout.merchant_item));
        merchantAdapter.setOnItemClickListener((adapter, v, position) ->
                openMerchant(((MerchantBean) adapter.getData().get(position)).getId()));

        // The home page arrives in one reply, so load-more is off; pull-to-refresh reloads it with
        // the current city.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> getHomePage());
    }

    /**
     * getCenterAdv runs in both branches, alongside the city and content requests.
     */
    @Override
    protected void getData() {
        // 已登录且还没有城市时先取用户最近的城市，首页内容按城市加载
        if (getCityBean() == null && getToken() != null) {
            // getHomePage is called from this request's callbacks, so the content waits for the
            // city.
            getLatelyCity();
        } else {
            showCity();
            getHomePage();
        }
        getCenterAdv();
    }

    /**
     * Shared by the shop area of goods cards and the shop list; the shop id goes to
     * MerchantActivity as the "ID" extra.
     */
    private void openMerchant(int shopId) {
        Intent intent = new Intent(getContext(), MerchantActivity.class);
        intent.putExtra("ID", shopId);
        startActivity(intent);
    }

    /**
     * Falls back to 1 when no city is stored, so every home page request and user city save
     * carries a cityId.
     */
    private int cityId() {
        return getCityBean() != null ? getCityBean().getId() : 1;
    }

    /**
     * Leaves the label unchanged when there is no city.
     */
    private void showCity() {
        if (getCityBean() != null) {
            tvLocation.setText(getCityBean().getName());
        }
    }

    private void getLatelyCity() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        homeModel.getLatelyCity(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // If the entity is null, the city stays unset, showCity leaves the label alone and
                // getHomePage falls back to city 1.
                BaseResponse<BaseEntity<CityBean>> response = (BaseResponse<BaseEntity<CityBean>>) o;
                MyBaseApplication.getInstance().setCityBean(response.getData().getEntity());
                showCity();
                getHomePage();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // A failed lookup still loads the content, with cityId falling back to 1 when no
                // city is stored.
                getHomePage();
            }
        });
    }

    private void getHomePage() {
        HashMap<String, Object> map = new HashMap<>();
        // Read when the call is made, so a refresh after picking a city uses the new city.
        map.put("cityId", cityId());
        homeModel.getHomePage(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ContentBean content = ((BaseResponse<ContentBean>) o).getData();
                // A new TopBannerAdapter is built for each reply; setIndicator is chained on the
                // Banner that setAdapter returns.
                topBanner.setAdapter(new TopBannerAdapter(content.getTopBannerList()))
                        .setIndicator(new CircleIndicator(getContext()));
                classifyAdapter.setList(content.getHotGoodsClsList());
                recommendGoodsAdapter.setList(content.getRecommendGoodsList());
                merchantAdapter.setList(content.getRecommendShopList());
                initScrollText(content.getNoticeList());
                // finishRefresh is called in both callbacks, so the spinner stops whether the
                // request succeeds or fails.
                smartRefresh.finishRefresh();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                smartRefresh.finishRefresh();
            }
        });
    }

    private void initScrollText(List<String> notices) {
        // Removing the pending tick first keeps a reload from running two tickers at once.
        scrollTextView.removeCallbacks(scrollNotice);
        noticeList.clear();
        if (notices != null) {
            noticeList.addAll(notices);
        }
        // With no notices the ticker stays stopped and the text shown before remains.
        if (noticeList.size() == 0) {
            return;
        }
        // Starts again at the first notice; with two notices the text is 0, then 1 after 3 s, then
        // 0 again.
        noticeIndex = 0;
        scrollTextView.setText(noticeList.get(0));
        scrollTextView.postDelayed(scrollNotice, 3000);
    }

    //首页弹窗广告，图片加载好后弹出
    private void getCenterAdv() {
        homeModel.getCenterAdv(getContext(), false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                DialogBannerBean bean = ((BaseResponse<DialogBannerBean>) o).getData();
                // The dialog is built only when the reply holds at least one ad, and errors are
                // ignored, so the home page works without it.
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    new BannerDialog(getContext()).setImage(bean);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    //选择城市：已登录时保存到用户，然后按新城市刷新首页
    private void chooseCity() {
        // The city list is fetched on every tap, so the picker shows the list as the reply gives
        // it each time.
        homeModel.getCityList(getContext(), true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                List<CityBean> cities = ((BaseResponse<BaseEntity<List<CityBean>>>) o).getData().getEntity();
                List<String> names = new ArrayList<>();
                // names keeps the order of cities, so the picker index options1 maps straight back
                // to cities.get(options1).
                for (CityBean city : cities) {
                    names.add(city.getName());
                }
                OptionsPickerView<String> picker = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                    // The city is stored before setUserCity and getHomePage run, so both read its
                    // id through cityId().
                    MyBaseApplication.getInstance().setCityBean(cities.get(options1));
                    showCity();
                    setUserCity();
                    getHomePage();
                }).setTitleText("选择城市").build();
                picker.setPicker(names);
                picker.show();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    private void setUserCity() {
        // Without a token the choice stays in the application and no request is sent.
        if (getToken() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("cityId", cityId());
        // Both callbacks are empty; the stored city is kept whether the save succeeds or fails.
        homeModel.setUserCity(getContext(), map, false, true, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    @OnClick({R.id.ll_more_goods, R.id.ll_more_merchant, R.id.ll_address, R.id.ll_search, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more_goods:
                startActivity(new Intent(getContext(), GoodsListActivity.class));
                break;
            case R.id.ll_more_merchant:
                //商家页签，搜全部商家
                Intent intent = new Intent(getContext(), GoodsSearchActivity.class);
                // The search screen receives an empty DATA string and TYPE 1 here, while ll_search
                // opens it with neither extra.
                intent.putExtra("DATA", "");
                intent.putExtra("TYPE", 1);
                startActivity(intent);
                break;
            case R.id.ll_address:
                chooseCity();
                break;
            case R.id.ll_search:
                startActivity(new Intent(getContext(), GoodsSearchActivity.class));
                break;
            // getActivity() is cast to MainActivity, as in the category click, and showTab is
            // given the tab title.
            case R.id.iv_message:
                ((MainActivity) getActivity()).showTab("消息");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the runnable before the views are released keeps a queued tick from reaching a
        // destroyed view.
        scrollTextView.removeCallbacks(scrollNotice);
        super.onDestroyView();
    }

    /**
     * Left empty, so a retry tap does nothing on this screen.
     */
    @Override
    protected void onRetryBtnClick() {
    }
}
