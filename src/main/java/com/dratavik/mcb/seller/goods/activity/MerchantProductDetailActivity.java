/*
 * Shows a seller's view of one product and lets the seller share it, edit it and put it on or take
 * it off the shelf. The product id arrives in the launching intent, and getProductDetail fetches
 * the details through GoodsModel. Each successful response replaces productDetailBean, and setData
 * then rebuilds the banner, shop info, price, stock, sales, ratings and the HTML description.
 * Pull-to-refresh, the retry button and a successful shelf change all run that same fetch again.
 * The share dialog turns a view into a bitmap and either sends it to WeChat or saves it as a PNG
 * in the app's pictures directory.
 */
package com.dratavik.mcb.seller.goods.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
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
import com.dratavik.mcb.common.evaluation.activity.EvaluationActivity;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.common.model.CommonModel;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.dratavik.mcb.common.ui.bean.IconBean;
import com.dratavik.mcb.utils.BitmapUtils;
import com.dratavik.mcb.utils.Util;
import com.dratavik.mcb.view.ShareGoodsDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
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

/**
 * 商家端商品详情
 */
public class MerchantProductDetailActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share_product)
    ImageView ivShareProduct;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.tv_productTitle)
    TextView tvProductTitle;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.ll_specification)
    LinearLayout llSpecification;
    @BindView(R.id.tv_evaluationCount)
    TextView tvEvaluationCount;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.mainSmartRefresh)
    SmartRefreshLayout mainSmartRefresh;
    @BindView(R.id.cl_price)
    ConstraintLayout clPrice;
    @BindView(R.id.tv_saleNum)
    TextView tvSaleNum;
    @BindView(R.id.tv_originPrice)
    TextView tvOriginPrice;
    @BindView(R.id.tv_placeOfOrigin)
    TextView tvPlaceOfOrigin;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.riv_shop_img)
    RoundedImageView rivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_bottom)
    ConstraintLayout llBottom;
    @BindView(R.id.mb_off_shelf)
    Button mbOffShelf;
    @BindView(R.id.mb_edit)
    Button mbEdit;
    @BindView(R.id.tv_positivePercentage)
    TextView tvPositivePercentage;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Defaults to -1 when the intent has no "ID" extra. The detail request is still sent with that
     * value.
     */
    private int goodsId; //商品id
    private GoodsModel goodsModel;
    private CommonModel commonModel;
    private MeModel meModel;
    private ProductDetailBean productDetailBean;
    /**
     * Formats to at least one integer digit and exactly two decimals. setData uses it to round the
     * discount price before splitting it into yuan and cents.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Holds the video player taken from the banner's current VideoHolder. initBanner resets it to
     * null, so a rebuilt banner picks up the player from its own new holder.
     */
    private StandardGSYVideoPlayer player;

    private int selectTypePosition = 0;
    /**
     * Edge length in pixels of the square thumbnail attached to a WeChat image share.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Sent as the scene of every WeChat request. Nothing in this class changes it from 0.
     */
    private int mTargetScene = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_product_detail;
    }

    @Override
    protected void initData() {
        commonModel = new CommonModel();
        goodsModel = new GoodsModel();
        meModel = new MeModel();
        Intent intent = getIntent();
        goodsId = intent.getIntExtra("ID", -1);
        setLoadSir(mainSmartRefresh);
        initSmartRefresh();
        getProductDetail();

    }

    /**
     * 初始化RefreshLayout
     */
    private void initSmartRefresh() {
        mainSmartRefresh.setEnableRefresh(true);
        mainSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is asynchronous, so the pull indicator closes straight away instead
                // of waiting for the response. The null check guards a view that may already be
                // unbound.
                getProductDetail();
                if (mainSmartRefresh != null) {
                    mainSmartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 轮播图
     */
    private void initBanner() {
        // Clearing the cached player makes the page listener read it again from the new adapter's
        // holder.
        player = null;
        banner.setAdapter(new MultipleTypesAdapter(this, productDetailBean.getGoodsBannerList()))
                .setIndicator(new RectangleIndicator(this))
                .setIndicatorSelectedColor(Color.WHITE)
                .setIndicatorNormalColor(getResources().getColor(R.color.white_40))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setOnBannerListener(new OnBannerListener() {
                    /**
                     * 轮播点击事件
                     *
                     * @param data      点击对应实体类
                     * @param position  点击顺序
                     */
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Passes every banner URL as one comma-joined string plus the tapped
                        // index. For example, banners a, b and c with the second one tapped send
                        // DATA "a,b,c" and POSITION 1.
                        Intent intent = new Intent(MerchantProductDetailActivity.this, PhotoViewActivity.class);
                        //所有轮播图片地址，以逗号拼接
                        List<String> list = new ArrayList<>();
                        List<ProductDetailBean.GoodsBannerListBean> bannerList = productDetailBean.getGoodsBannerList();
                        for (int i = 0; i < bannerList.size(); i++) {
                            list.add(bannerList.get(i).getImageUrl());
                        }
                        intent.putExtra("DATA", String.join(",", list));
                        //点击哪个图片就传哪个图片的位置
                        intent.putExtra("POSITION", position);
                        startActivity(intent);

                    }
                }).addOnPageChangeListener(new OnPageChangeListener() {
            /**
             * 视频轮播商品页面详情时需监听
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first callback after a rebuild only tries to capture the player and then
                // returns without resetting anything. If the current holder is not a VideoHolder,
                // player stays null and the next callback tries again.
                if (player == null) {
                    RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
                    if (viewHolder instanceof VideoHolder) {
                        VideoHolder videoHolder = (VideoHolder) viewHolder;
                        player = videoHolder.player;
                    }
                    return;
                }

                // Works with onPageSelected below: a scroll callback that reports page 0 resets
                // the captured player.
                if (position == 0) {
                    player.onVideoReset();
                }
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("--", "position:" + position);
                if (player == null) {
                    RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
                    if (viewHolder instanceof VideoHolder) {
                        VideoHolder videoHolder = (VideoHolder) viewHolder;
                        player = videoHolder.player;
                    }
                    return;
                }

                // Selecting any page other than 0 resets the captured player, so moving off the
                // first slide resets the video.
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
     * 获取商品详情
     */
    private void getProductDetail() {
        // Each fetch shows the loading state first. The success path calls showContent and the
        // failure path calls showFailure with the throwable's text.
        showLoading();

        HashMap<String, Object> map = new HashMap<>();
        // A token is added only when one exists, so the request can also go out without it.
        if (getToken() != null) {
            map.put("token", getToken());
        }
        map.put("goodsId", goodsId);
        goodsModel.getGoodsDetails(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                showContent();
                BaseResponse response = (BaseResponse) o;
                // The response data is cast to ProductDetailBean and replaces the previous bean
                // before the whole page is filled again.
                productDetailBean = (ProductDetailBean) response.getData();
                setData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                showFailure("加载失败:" + responeThrowable);
            }
        });

    }


    /**
     * 上架/下架
     */
    private void upDateGoods(int productId, int state) {
        // State 0 takes the product off the shelf and 1 puts it on. onViewClicked picks the state
        // from the button's current label.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", productId);
        map.put("state", state);
        map.put("token", getToken());
        goodsModel.deleteGoods(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("操作成功");
                // Fetching again updates appState, so setData flips the button label to match the
                // new shelf state. The EventBus message with key "product" and value true is
                // posted for any subscribers outside this screen.
                getProductDetail();
                EventBus.getDefault().post(new EventMessage("product", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort("操作失败");
            }
        });
    }

    /**
     * 设置页面布局
     */
    private void setData() {
        //轮播图
        initBanner();
        //店铺头像
        Glide.with(rivShopImg).load(productDetailBean.getShopDetails().getLogo()).into(rivShopImg);
        // The empty-string concatenation turns the value into a String before setText.
        tvShopName.setText(productDetailBean.getShopDetails().getShopName() + "");

        //产地
        tvPlaceOfOrigin.setText(productDetailBean.getGoodsDetails().getPlaceOfOrigin() + "");
        //商品描述
        tvProductTitle.setText(productDetailBean.getGoodsDetails().getTitle() + "");

        //商品优惠价格
        if (productDetailBean.getGoodsSpecsList().size() >= 1) {
            // Only the first spec's discount price is shown. When the spec list is empty, price
            // and stock are left as they were. Example: 3.05 formats to "3.05", the integer part
            // is "3", and round(305) % 100 gives 5.
            Double price = Double.valueOf(df.format(productDetailBean.getGoodsSpecsList().get(0).getDiscountPrice()));
            String integerPart = String.valueOf(price.intValue());
            //分位补足两位
            int cents = (int) (Math.round(price * 100) % 100);
            String centPart = cents < 10 ? "0" + cents : String.valueOf(cents);
            // The currency sign and the fraction use 18sp and the integer part uses 30sp. Only the
            // sign gets the accent colour.
            SpanUtils.with(tvPrice)
                    .append("￥").setForegroundColor(Color.parseColor("#F86F57")).setFontSize(18, true)
                    .append(integerPart).setFontSize(30, true)
                    .append("." + centPart).setFontSize(18, true)
                    .create();
            // If the SKU count is numeric, concatenating it with "" makes setText show it as text
            // instead of reading it as a resource id.
            tvStock.setText(productDetailBean.getGoodsDetails().getSkuNum() + "");
        }

        // Renders the description HTML from the response with no base URL.
        webView1.loadDataWithBaseURL(null,
                productDetailBean.getBriefWebContent(),
                "text/html", "utf-8", null);

        //商品销量
        tvSaleNum.setText("销量：" + productDetailBean.getGoodsDetails().getSaleNum());
        // appState 1 means the product is on the shelf, so the button offers "下架". Any other value
        // offers "上架". onViewClicked compares against these exact strings.
        if (productDetailBean.getGoodsDetails().getAppState() == 1) {
            mbOffShelf.setText("下架");
        } else {
            mbOffShelf.setText("上架");
        }

        //评论数量
        tvEvaluationCount.setText("共" + productDetailBean.getGoodsDetails().getCommentNum() + "人");
        //好评度
        tvPositivePercentage.setText("好评度" + productDetailBean.getGoodsDetails().getHighPraise() + "%");


    }

    @Override
    protected void setBar() {
        // titleBar pads llToolbar so it sits below the transparent status bar rather than under
        // it.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)//导航栏颜色
                .autoNavigationBarDarkModeEnable(true) //自动导航栏图标颜色
                .titleBar(llToolbar)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry runs the same fetch, including its loading and failure states.
        getProductDetail();
    }

    @OnClick({R.id.iv_back, R.id.iv_share_product, R.id.ll_evaluation, R.id.ll_specification,
            R.id.mb_edit, R.id.mb_off_shelf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share_product:
                //分享
                shareDialog();
                break;
            case R.id.ll_specification:
                //价格规格
                Intent intent = new Intent(this, SetPriceActivity.class);
                // SetPriceActivity and EvaluationActivity read the id under "ID", while
                // AddNewProductActivity below receives it under "goodsId".
                intent.putExtra("ID", goodsId);
                startActivity(intent);

                break;
            case R.id.mb_edit:
                //编辑
                Intent editIntent = new Intent(this, AddNewProductActivity.class);
                editIntent.putExtra("goodsId", goodsId);
                startActivity(editIntent);

                break;
            case R.id.ll_evaluation:
                Intent evaluationIntent = new Intent(this, EvaluationActivity.class);
                evaluationIntent.putExtra("ID", goodsId);
                startActivity(evaluationIntent);
                break;
            case R.id.mb_off_shelf:
                // The request state comes from the label setData wrote. A label that matches
                // neither string sends no request.
                String buttonTitle = mbOffShelf.getText().toString();
                if ("下架".equals(buttonTitle)) {
                    upDateGoods(goodsId, 0);
                } else if ("上架".equals(buttonTitle)) {
                    upDateGoods(goodsId, 1);
                }
                break;
        }
    }

    //底部分享弹框
    private void shareDialog() {
        // The dialog receives the bean from the latest successful fetch.
        ShareGoodsDialog shareDialog = new ShareGoodsDialog(MerchantProductDetailActivity.this, bindToLifecycle(), productDetailBean);
        shareDialog.setOperateListener(new ShareGoodsDialog.OperateListener() {
            @Override
            public void onActionClick(int position, IconBean bean, View view) {
                //将view转化为bitmap格式
                Bitmap bitmapView = BitmapUtils.getBitmapView(view);
                switch (bean.getTitle()) {
                    case "微信":
                        ToastUtils.showShort(bean.getTitle());
                        shareToWeChat(bitmapView);
                        shareDialog.dismiss();
                        break;
                    case "保存海报图片":
                        //保存到本地
                        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                        String fileName = "/IMG" + TimeUtils.getNowMills() + ".png";
                        BitmapUtils.saveViewImgAsBitmap(MerchantProductDetailActivity.this,
                                bitmapView, path, fileName);

                        ToastUtils.showShort("已保存！");
                        shareDialog.dismiss();
                        break;
                }
            }
        });
        shareDialog.show();
    }

    /**
     * 分享图片到微信
     *
     * @param bitmap 要分享的图片
     */
    private void shareToWeChat(Bitmap bitmap) {

        // The full bitmap becomes the image payload. The thumbnail is scaled to 150 by 150 without
        // keeping the aspect ratio.
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // The source bitmap is recycled only after the thumbnail has been created from it.
        // Reversing these two steps would scale an already recycled bitmap.
        bitmap.recycle();

        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" followed by the current milliseconds.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        // The request goes out through the WeChat API object that the application instance holds.
        MyBaseApplication.getInstance().getWxApi().sendReq(req);

    }

    /**
     * 标识传递
     *
     * @param type 传递的标识
     * @return 标识
     */
    private String buildTransaction(final String type) {
        // A null type gives just the millisecond count. Otherwise the type is prefixed, as in
        // "img" plus the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private void setSelectType(int position) {
    }

}
