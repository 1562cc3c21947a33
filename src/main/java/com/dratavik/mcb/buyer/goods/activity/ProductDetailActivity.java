/*
 * Shows one product's details and lets the user buy it, add it to the cart, contact the shop or
 * share a poster. initData reads the product id from the "ID" extra and requests the goods
 * details. On success, setData fills the banner, shop row, price, HTML description and sales text
 * from productDetailBean. Most actions that read productDetailBean return early while it is still
 * null. The spec dialog's callbacks either add to the cart, open order settlement, or store
 * selectTypePosition and reprice through setSelectType. EventBus registration in initData is
 * paired with unregistration in onDestroy.
 */
package com.dratavik.mcb.buyer.goods.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.AntiShake;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.goods.adapter.MultipleTypesAdapter;
import com.dratavik.mcb.buyer.goods.bean.ProductDetailBean;
import com.dratavik.mcb.buyer.goods.holder.VideoHolder;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.dratavik.mcb.buyer.shopcar.ShopCarModel;
import com.dratavik.mcb.buyer.shopcar.activity.ShopCarActivity;
import com.dratavik.mcb.common.evaluation.activity.EvaluationActivity;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.message.activity.ContactChatActivity;
import com.dratavik.mcb.common.message.bean.ContactUserIdBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.dratavik.mcb.common.order.activity.OrderSettlementActivity;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.dratavik.mcb.common.ui.bean.IconBean;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;
import com.dratavik.mcb.utils.BitmapUtils;
import com.dratavik.mcb.utils.Util;
import com.dratavik.mcb.view.ProductCategoryDialog;
import com.dratavik.mcb.view.ShareGoodsDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 产品详情
 */
public class ProductDetailActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_evaluationCount)
    TextView tvEvaluationCount;
    @BindView(R.id.tv_positivePercentage)
    TextView tvPositivePercentage;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.tv_saleNum)
    TextView tvSaleNum;
    @BindView(R.id.tv_productTitle)
    TextView tvProductTitle;
    @BindView(R.id.tv_originPrice)
    TextView tvOriginPrice;
    @BindView(R.id.ll_specification)
    LinearLayout llSpecification;
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.ll_bottom)
    ConstraintLayout llBottom;
    @BindView(R.id.ll_customService)
    LinearLayout llCustomService;
    @BindView(R.id.ll_shopCar)
    LinearLayout llShopCar;
    @BindView(R.id.mb_detail_addCar)
    Button mbDetailAddCar;
    @BindView(R.id.mb_buy)
    Button mbBuy;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.riv_shop_img)
    RoundedImageView rivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_placeOfOrigin)
    TextView tvPlaceOfOrigin;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.mainSmartRefresh)
    SmartRefreshLayout mainSmartRefresh;
    @BindView(R.id.iv_share_product)
    ImageView ivShareProduct;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.cl_price)
    ConstraintLayout clPrice;
    /**
     * Page number for the recommendation query; getRecommendGoods(true) resets it to 1 before it
     * is sent as pageNum.
     */
    private int pageIndex = 1;
    private boolean isGroup;
    /**
     * Index into getGoodsSpecsList of the chosen spec. It starts at 0 to match the first spec that
     * setData shows. It is passed to each new ProductCategoryDialog so the dialog reopens on the
     * last choice.
     */
    private int selectTypePosition = 0;
    //网络请求对象
    private GoodsModel goodsModel;
    /**
     * Used only by contact() to look up the chat identity for the product's shop.
     */
    private CommonModel commonModel;
    /**
     * Read from the "ID" extra, defaulting to 0 when the extra is absent. It is sent as goodsId
     * and forwarded to the evaluation screen and the spec dialog.
     */
    private int productId;
    /**
     * Null until the first successful detail response, and replaced on every refresh or retry, so
     * the views always reflect the latest response.
     */
    private ProductDetailBean productDetailBean;//商品详情
    /**
     * The pattern keeps at least one integer digit and exactly two decimals, so 5 formats as
     * "5.00" and 0.5 as "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    //通信对接
    private IWXAPI api;
    /**
     * Width and height in pixels of the square thumbnail attached to a shared image.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Never reassigned in this class, so every share targets the same scene.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private ShopCarModel shopCarModel;
    /**
     * Video player taken lazily from the banner's VideoHolder by the page listener. It is cleared
     * in initBanner so that a rebuilt adapter's holder is picked up again.
     */
    private StandardGSYVideoPlayer player;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initData() {
        // Each model is created before getProductDetail runs, because that method uses goodsModel
        // right away.
        commonModel = new CommonModel<>();
        // Registering here delivers any sticky ADDCAR event posted earlier straight to onEvent.
        EventBus.getDefault().register(this);
        this.goodsModel = new GoodsModel();
        shopCarModel = new ShopCarModel();
        this.productId = getIntent().getIntExtra("ID", 0);
        initSmartRefresh();
        // setLoadSir is given the refresh layout before the first request, which begins with
        // showLoading.
        setLoadSir(mainSmartRefresh);
        getProductDetail();
        getCarNum();
        getRecommendGoods(true);
    }


    @Override
    protected void setBar() {
        // titleBar(llToolbar) keeps the toolbar clear of the transparent status bar. The dark-mode
        // flags switch the status and navigation icon colours to suit the background.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .titleBar(llToolbar)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {
        // A retry repeats only the detail request; recommendation and cart data are not requested
        // again.
        getProductDetail();
    }

    private void initSmartRefresh() {
        mainSmartRefresh.setEnableRefresh(true);
        // Pull-to-refresh re-requests details and cart data. finishRefresh is called straight
        // after the requests are issued, so the spinner ends without waiting for the responses.
        mainSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getProductDetail();
                getCarNum();
                // The layout field is checked for null before use.
                if (mainSmartRefresh != null)
                    mainSmartRefresh.finishRefresh();
            }
        });
    }

    private void initBanner() {
        // Cleared so the page listener captures the player from the new adapter, not one left over
        // from an earlier setData.
        player = null;
        // The adapter is rebuilt from getGoodsBannerList on every setData call, so a refresh
        // replaces all banner pages.
        banner.setAdapter(new MultipleTypesAdapter(this, productDetailBean.getGoodsBannerList()))
                .setIndicator(new RectangleIndicator(this))
                .setIndicatorSelectedColor(Color.WHITE)
                .setIndicatorNormalColor(getResources().getColor(R.color.white_40))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {

                        // The photo viewer gets every banner URL joined by commas under "DATA" and
                        // the tapped index under "POSITION". For example, images a, b and c tapped
                        // at page 1 give "a,b,c" and 1.
                        Intent intent = new Intent(ProductDetailActivity.this, PhotoViewActivity.class);
                        ArrayList<String> pictures = new ArrayList<>();

                        List<ProductDetailBean.GoodsBannerListBean> imgList = productDetailBean.getGoodsBannerList();
                        for (int i = 0; i < imgList.size(); i++) {
                            pictures.add(imgList.get(i).getImageUrl());
                        }
                        intent.putExtra("DATA", String.join(",",pictures));
                        intent.putExtra("POSITION", position);
                        startActivity(intent);
                    }
                }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While no player is held, a callback only tries to capture one from a VideoHolder
                // and then returns without resetting anything.
                if (player == null) {
                    if (banner.getAdapter().getViewHolder() instanceof VideoHolder) {
                        VideoHolder holder = (VideoHolder) banner.getAdapter().getViewHolder();
                        player = holder.player;
                    }
                    return;
                }
                // Both callbacks treat position 0 as the page of the captured player. A scroll
                // reporting position 0 resets it here, and selecting any other page resets it in
                // onPageSelected, so playback stops once the user moves away.
                if (position == 0) {
                    player.onVideoReset();
                }
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("--", "position:" + position);
                if (player == null) {
                    if (banner.getAdapter().getViewHolder() instanceof VideoHolder) {
                        VideoHolder holder = (VideoHolder) banner.getAdapter().getViewHolder();
                        player = holder.player;
                    }
                    return;
                }
                if (position != 0) {
                    player.onVideoReset();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The token is added only when present, so guests can still load the details; goodsId is
     * always productId.
     */
    private void getProductDetail() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        if (getToken() != null)
            map.put("token", getToken());
        map.put("goodsId", productId);
        goodsModel.getGoodsDetails(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // The content view is shown before setData fills it.
                showContent();
                // The unchecked cast relies on the response being a BaseResponse that wraps a
                // ProductDetailBean.
                BaseResponse<ProductDetailBean> baseResponse = (BaseResponse) data;
                productDetailBean = baseResponse.getData();
                setData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                showFailure("加载失败:" + responeThrowable);
            }
        });
    }

    /**
     * Requires getShopDetails, getGoodsDetails and getGoodsSpecsList to be non-null; initBanner
     * runs first, so the banner is rebuilt before the text fields.
     */
    private void setData() {
        initBanner();
        Glide.with(rivShopImg)
                .load(productDetailBean.getShopDetails().getLogo())
                .into(rivShopImg);
        // Concatenating with an empty string lets setText accept non-String values such as
        // numbers.
        tvShopName.setText("" + productDetailBean.getShopDetails().getShopName());
        tvPlaceOfOrigin.setText("" + productDetailBean.getGoodsDetails().getPlaceOfOrigin());
        tvProductTitle.setText("" + productDetailBean.getGoodsDetails().getTitle());//商品名
        // Price, original price, stock and unit are set only when at least one spec exists. Spec 0
        // is shown first, matching the initial selectTypePosition.
        if (productDetailBean.getGoodsSpecsList().size() >= 1) {
            // The discount price is first rounded to two places by df, then split into a large
            // integer part and a small two-digit fraction. For 12.5 the text is "12.50",
            // integerPrice is "12" and cents is 50; cents below ten are padded, so 12.0 shows
            // "00" and 12.05 shows "05".
            Double productPrice = Double.valueOf(df.format(productDetailBean.getGoodsSpecsList().get(0).getDiscountPrice()));
            // intValue truncates toward zero, so 12.99 gives the large part "12".
            String integerPrice = String.valueOf(productPrice.intValue());
            //保留两位小数
            int cents = (int) (Math.round(productPrice * 100) % 100);
            String decimalPrice = cents < 10 ? "0" + cents : String.valueOf(cents);
            // With SpanUtils, style calls apply to the segment appended just before them. Only the
            // currency sign is coloured, and the integer part is 30 dp against 18 dp for the sign
            // and cents.
            SpanUtils.with(tvPrice)
                    .append("￥").setForegroundColor(Color.parseColor("#F86F57")).setFontSize(18, true)
                    .append(integerPrice).setFontSize(30, true)
                    .append("." + decimalPrice).setFontSize(18, true)
                    .create();

            // The struck-through price comes from the goods record rather than a spec, so
            // selecting another spec does not change it.
            tvOriginPrice.setText("￥" + df.format(productDetailBean.getGoodsDetails().getPrice()));
            // setFlags replaces all paint flags with anti-aliasing plus strike-through.
            tvOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//设置中间横线
            // Initial stock comes from the goods' skuNum; after a spec is chosen, setSelectType
            // shows that spec's getAllStock instead.
            tvStock.setText("" + productDetailBean.getGoodsDetails().getSkuNum());//库存
            tvSpecification.setText(productDetailBean.getGoodsSpecsList().get(0).getUnit());//单位
        }

        // The HTML string is rendered with a null base URL, so relative links in it have no page
        // to resolve against.
        webView1.loadDataWithBaseURL(null, productDetailBean.getBriefWebContent(), "text/html", "utf-8", null);


        // Package type 1 appends the sale weight in brackets. saleNum 10, unit "箱" and weight 50
        // give "销量：10箱(50斤)".
        if (productDetailBean.getGoodsDetails().getPackageType() == 1)//1是斤
            tvSaleNum.setText("销量：" + productDetailBean.getGoodsDetails().getSaleNum() + productDetailBean.getGoodsDetails().getGoodsSpecUnit() + "(" + productDetailBean.getGoodsDetails().getSaleWeight() + "斤)");
        else
            tvSaleNum.setText("销量：" + productDetailBean.getGoodsDetails().getSaleNum() + productDetailBean.getGoodsDetails().getGoodsSpecUnit());

        // commentNum 8 shows "共8人" and highPraise 95 shows "好评度95%".
        tvEvaluationCount.setText("共" + productDetailBean.getGoodsDetails().getCommentNum() + "人");
        tvPositivePercentage.setText("好评度" + productDetailBean.getGoodsDetails().getHighPraise() + "%");
    }

    private void initRecyclerView() {

    }

    private void setAddress() {

    }

    private void setLike() {

    }

    //加载商品推荐
    private void getRecommendGoods(boolean isInit) {
        if (isInit) {
            pageIndex = 1;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("pageSize", 20);
        map.put("pageNum", pageIndex);
    }

    //收藏商品
    private void collectProduct(int states) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("state", states);
        map.put("goodsId", productId);

    }


    //添加到购物车
    private void addShopCar(int specificationId, int num) {
        // Guests are sent to the login screen without any request being made.
        if (getToken() == null) {
            ToastUtils.showShort("请先登录");
            startActivity(new Intent(ProductDetailActivity.this, LoginActivity.class));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("goodsSpecsId", specificationId);
        map.put("num", num);
        shopCarModel.addGoodsToShopCar(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("加入成功");
                // Posted as sticky, so onEvent here refreshes the cart count, and a subscriber
                // that registers later still receives the last ADDCAR event.
                EventBus.getDefault().postSticky(new EventMessage("ADDCAR", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Failures are shown as a toast only; the current screen stays as it is.
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    private void getSellerMobileByShopId() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());

    }

    private void getCarNum() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());

    }

    private void call(String mobile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Expects position to index getGoodsSpecsList. It updates unit, discount price and stock from
     * that spec, using the same integer and cents split as setData, and leaves the original price
     * unchanged.
     */
    private void setSelectType(int position) {
        if (productDetailBean.getGoodsSpecsList().size() != 0) {
            tvSpecification.setText(productDetailBean.getGoodsSpecsList().get(position).getUnit());//单位

            Double productPrice = Double.valueOf(df.format(productDetailBean.getGoodsSpecsList().get(position).getDiscountPrice()));
            String integerPrice = String.valueOf(productPrice.intValue());
            //保留两位小数
            int cents = (int) (Math.round(productPrice * 100) % 100);
            String decimalPrice = cents < 10 ? "0" + cents : String.valueOf(cents);
            SpanUtils.with(tvPrice)
                    .append("￥").setForegroundColor(Color.parseColor("#F86F57")).setFontSize(18, true)
                    .append(integerPrice).setFontSize(30, true)
                    .append("." + decimalPrice).setFontSize(18, true)
                    .create();

            tvStock.setText(productDetailBean.getGoodsSpecsList().get(position).getAllStock() + "");
        }
    }

    /**
     * All nine view ids share this handler; the switch dispatches on the clicked id.
     */
    @OnClick({R.id.iv_back, R.id.mb_buy, R.id.ll_evaluation, R.id.ll_customService, R.id.ll_shopCar, R.id.mb_detail_addCar, R.id.ll_store, R.id.iv_share_product, R.id.ll_specification})
    public void onViewClicked(View view) {
        // A click for which AntiShake.check returns true is ignored entirely.
        if (!AntiShake.check(view.getId())) {    //判断是否多次点击
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.mb_buy:

                    if (productDetailBean == null) return;
                    // The label is both the dialog's button text and the key its addCar callback
                    // switches on.
                    dialog("立即购买");
                    break;
                case R.id.ll_evaluation:
                    // Needs only productId, so it works before the details have loaded.
                    Intent evaluationIntent = new Intent(ProductDetailActivity.this, EvaluationActivity.class);
                    evaluationIntent.putExtra("ID", productId);
                    startActivity(evaluationIntent);
                    break;
                case R.id.ll_customService:
                    // Needs the loaded details for the shop id and a login token; a guest is sent
                    // to login instead.
                    if (productDetailBean == null) return;
                    if (getToken() != null) {
                        contact();
                    } else {
                        ToastUtils.showShort("请先登录");
                        startActivity(new Intent(ProductDetailActivity.this, LoginActivity.class));
                    }
                    break;
                case R.id.ll_shopCar:
                    if (getToken() != null) {
                        startActivity(new Intent(ProductDetailActivity.this, ShopCarActivity.class));
                    } else {
                        ToastUtils.showShort("请先登录");
                        startActivity(new Intent(ProductDetailActivity.this, LoginActivity.class));
                    }
                    break;
                case R.id.mb_detail_addCar:

                    // The add-to-cart button and the specification row both open the dialog in
                    // add-to-cart mode.
                    if (productDetailBean == null) return;
                    dialog("加入购物车");
                    break;
                case R.id.ll_store:
                    if (productDetailBean == null) return;
                    // The merchant screen receives the shop id and TYPE 0.
                    Intent shopIntent = new Intent(ProductDetailActivity.this, MerchantActivity.class);
                    shopIntent.putExtra("ID", productDetailBean.getShopDetails().getId());
                    shopIntent.putExtra("TYPE", 0);
                    startActivity(shopIntent);
                    break;
                case R.id.ll_specification:
                    if (productDetailBean == null) return;
                    dialog("加入购物车");
                    break;
                case R.id.iv_share_product:
                    if (productDetailBean == null) return;
                    shareDialog();
                    break;
            }
        }
    }

    private void contact() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("shopId", productDetailBean.getShopDetails().getId());
        // On success, the ContactUserIdBean is passed whole as the "DATA" extra, which putExtra
        // accepts only for Serializable or Parcelable types.
        commonModel.getImIdByShopId(this, map, true, true, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<ContactUserIdBean> baseResponse = (BaseResponse) data;
                ContactUserIdBean contactUserIdBean = baseResponse.getData();
                Intent intent = new Intent(ProductDetailActivity.this, ContactChatActivity.class);
                intent.putExtra("DATA", contactUserIdBean);
                startActivity(intent);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    /**
     * Builds a new dialog on each call. The text must exactly match a case in the switch below,
     * otherwise confirming does nothing. For "立即购买", settlement receives TYPE 1, NUM, GOODSSPECSID
     * and PRODUCTID, where PRODUCTID is the goodsId reported by the dialog.
     */
    private void dialog(String text) {
        ProductCategoryDialog productCategoryDialog = new ProductCategoryDialog(ProductDetailActivity.this, bindToLifecycle(), productId, selectTypePosition);
        productCategoryDialog.getMbAddCar().setText(text);
        productCategoryDialog.setOperateListener(new ProductCategoryDialog.OperateListener() {
            @Override
            public void addCar(int position, int goodsId, int goodsSpecsId, int num) {
                // A guest can open the dialog, so login is checked again before any action is
                // taken.
                if (getToken() == null) {
                    ToastUtils.showShort("请先登录");
                    startActivity(new Intent(ProductDetailActivity.this, LoginActivity.class));
                    return;
                }
                switch (text) {
                    case "加入购物车":
                        addShopCar(goodsSpecsId, num);
                        break;
                    case "立即购买":
                        Intent intent = new Intent(ProductDetailActivity.this, OrderSettlementActivity.class);
                        intent.putExtra("TYPE", 1);
                        intent.putExtra("NUM", num);
                        intent.putExtra("GOODSSPECSID", goodsSpecsId);
                        intent.putExtra("PRODUCTID", goodsId);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void selected(int position, int goodsSpecsId) {
                // Stored so the next dialog opens on this spec, then the price, unit and stock
                // views are updated.
                selectTypePosition = position;

                setSelectType(selectTypePosition);
            }
        });
        productCategoryDialog.show();
    }

    private void shareDialog() {
        // The dialog receives the loaded details; click handling rejects taps while
        // productDetailBean is null.
        ShareGoodsDialog shareGoodsDialog = new ShareGoodsDialog(ProductDetailActivity.this, bindToLifecycle(), productDetailBean);
        shareGoodsDialog.setOperateListener(new ShareGoodsDialog.OperateListener() {
            @Override
            public void onActionClick(int position, IconBean iconBean, View view) {
                // The poster view is captured before the switch. Titles other than the two cases
                // below leave the dialog open and do nothing with the bitmap.
                Bitmap bitmap = BitmapUtils.getBitmapView(view);
                switch (iconBean.getTitle()) {
                    case "微信":
                        ToastUtils.showShort(iconBean.getTitle());
                        regToWx(bitmap);
                        shareGoodsDialog.dismiss();
                        break;
                    case "保存海报图片":
                        // The app-specific pictures directory on external storage, so the path is
                        // private to this app.
                        String filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                        // The name embeds the current time in milliseconds, for example
                        // "/IMG12345.png". The leading slash joins it to the directory path.
                        String fileName = "/IMG" + TimeUtils.getNowMills() + ".png";
                        BitmapUtils.saveViewImgAsBitmap(ProductDetailActivity.this, bitmap, filePath, fileName);
                        ToastUtils.showShort("已保存！");
                        shareGoodsDialog.dismiss();
                        break;
                }
            }
        });
        shareGoodsDialog.show();
    }

    //开始加入微信
    private void regToWx(Bitmap bitmap) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, MyBaseApplication.WECHAT_APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(MyBaseApplication.WECHAT_APP_ID);
        //动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {
            // On ACTION_REFRESH_WXAPP the receiver registers the app id again through the api
            // field, so it uses whichever instance the latest regToWx call created.
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(MyBaseApplication.WECHAT_APP_ID);
            }
        }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));

        // Sharing runs after api is created and registered, which shareToWeChat relies on.
        shareToWeChat(bitmap);
    }

    //开始分享到微信
    private void shareToWeChat(Bitmap bitmap) {

        // The image object and the scaled thumbnail are both built from bitmap before it is
        // recycled, because a recycled bitmap can no longer be read.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //压缩图片
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        // thumbData carries the 150 by 150 thumbnail bytes, separate from the full image in
        // mediaObject.
        msg.thumbData = Util.bmpToByteArray(thumbBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" followed by the current milliseconds, for example
        // "img12345".
        req.transaction = buildTransaction("img");
        req.message = msg;
        // WXSceneSession is the chat-session scene value in the WeChat SDK.
        req.scene = mTargetScene;
        api.sendReq(req);
    }


    /**
     * A null type gives the bare millisecond count; otherwise the type is prefixed.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Sticky and on the main thread, so an ADDCAR event posted before registration still arrives
     * once initData registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Any other event code is ignored.
        if ("ADDCAR".equals(msg.getCode())) {
            getCarNum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 reloads the details; code 0 and any other code do nothing.
        switch (requestCode) {
            case 0:
                break;
            case 1:
                getProductDetail();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null-checked because onDestroy clears the field.
        if (webView1 != null) {
            webView1.onPause();
            webView1.reload();
            webView1.getSettings().setLightTouchEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the activity while it is being torn down.
        EventBus.getDefault().unregister(this);
        if (webView1 != null) {
            // Loading is stopped and child views removed before destroy. The field is then cleared
            // so the null check in onPause skips it.
            webView1.stopLoading();

            webView1.removeAllViewsInLayout();
            webView1.removeAllViews();
            webView1.destroy();
            webView1 = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
