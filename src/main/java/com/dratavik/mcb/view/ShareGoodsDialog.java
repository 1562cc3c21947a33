/*
 * Bottom-sheet dialog for sharing a product. The constructor inflates the layout, binds the views
 * with ButterKnife, fills the card from the product detail and builds a four-column action grid. A
 * click on an action goes to the OperateListener with its position, its IconBean and the card
 * view, so the caller can capture the card. dismiss releases the bindings once.
 */
package com.dratavik.mcb.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.bean.ProductDetailBean;
import com.dratavik.mcb.common.ui.adapter.IconShareAdapter;
import com.dratavik.mcb.common.ui.bean.IconBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.text.DecimalFormat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 商品分享弹窗：上面是商品卡片（cl_share_card），下面是分享方式，点选后把卡片交给调用者生成图片
 */
public class ShareGoodsDialog extends BottomSheetDialog {
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_shopCar_dialog)
    RecyclerView rvShopCarDialog;
    @BindView(R.id.riv_image)
    RoundedImageView rivImage;
    @BindView(R.id.riv_shop_img)
    RoundedImageView rivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_placeOfOrigin)
    TextView tvPlaceOfOrigin;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_productTitle)
    TextView tvProductTitle;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.cl_share_card)
    ConstraintLayout clShareCard;

    private Unbinder unbinder;
    private OperateListener operateListener;

    public ShareGoodsDialog(Activity activity, LifecycleTransformer lifecycleTransformer, ProductDetailBean productDetailBean) {
        super(activity);
        View view = View.inflate(activity, R.layout.dialog_share_goods, null);
        setContentView(view);
        // Binding must come before setCard and initRecyclerView, which both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        //设置dialog背景透明
        findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        setCard(productDetailBean);
        initRecyclerView();
    }

    private void setCard(ProductDetailBean bean) {
        // Only the first banner image is shown; with no banners the image view keeps its layout
        // default.
        if (bean.getGoodsBannerList() != null && bean.getGoodsBannerList().size() > 0) {
            Glide.with(rivImage).load(bean.getGoodsBannerList().get(0).getImageUrl()).into(rivImage);
        }
        // Shop and goods details are read without null checks, so the bean must carry them.
        Glide.with(rivShopImg).load(bean.getShopDetails().getLogo()).into(rivShopImg);
        tvShopName.setText("" + bean.getShopDetails().getShopName());
        tvProductTitle.setText("" + bean.getGoodsDetails().getTitle());
        tvPlaceOfOrigin.setText("" + bean.getGoodsDetails().getPlaceOfOrigin());
        // The price comes from the first spec's discount price with two decimals, e.g. 5 shows
        // ￥5.00 and 0.5 shows ￥0.50; with no specs the price keeps its layout text.
        if (bean.getGoodsSpecsList().size() > 0) {
            tvPrice.setText("￥" + new DecimalFormat("#0.00").format(bean.getGoodsSpecsList().get(0).getDiscountPrice()));
        }
    }

    private void initRecyclerView() {
        IconShareAdapter adapter = new IconShareAdapter(R.layout.icon_item);
        // Four columns hold both actions in a single row.
        rvShopCarDialog.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvShopCarDialog.setAdapter(adapter);
        // Insertion order fixes the positions passed to the listener: 0 for the chat share, 1 for
        // saving the poster image.
        adapter.addData(icon("微信"));
        adapter.addData(icon("保存海报图片"));
        adapter.setOnItemClickListener((a, v, position) -> {
            // Clicks made before a listener is set are ignored.
            if (operateListener != null) {
                // The card view itself is passed, not a bitmap; rendering it is left to the
                // listener.
                operateListener.onActionClick(position, (IconBean) a.getData().get(position), clShareCard);
            }
        });
    }

    private IconBean icon(String title) {
        IconBean bean = new IconBean();
        // Both actions share the launcher icon; only the titles differ.
        bean.setIcon(R.drawable.ic_launcher);
        bean.setTitle(title);
        return bean;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        dismiss();
    }

    /**
     * unbinder is cleared after the first unbind, so a later dismiss does not unbind again, which
     * would throw.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Implemented by the caller to act on the chosen share action.
     */
    public interface OperateListener {
        void onActionClick(int position, IconBean iconBean, View view);
    }
}
