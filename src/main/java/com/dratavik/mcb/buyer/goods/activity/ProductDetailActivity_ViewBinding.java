/*
 * Looks up the product-detail screen's views under a given root view, stores each one in a field
 * of the activity, and attaches the activity's single click handler to nine of them; unbind later
 * reverses all of it. Each lookup passes a quoted description naming the field, so a missing view
 * or one of the wrong type fails with that name in its message. Every clickable view is also kept
 * in a field of this class so unbind can remove its listener. The constructor must run once the
 * layout is in place, and unbind may run only once per instance.
 */
package com.dratavik.mcb.buyer.goods.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavik.mcb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private ProductDetailActivity target;
    /**
     * Copies of the clickable views, held only so unbind can clear their listeners after the
     * activity's own fields have been nulled.
     */
    private View llStoreClickView;
    private View ivShareProductClickView;
    private View llSpecificationClickView;
    private View llEvaluationClickView;
    private View ivBackClickView;
    private View llCustomServiceClickView;
    private View llShopCarClickView;
    private View mbDetailAddCarClickView;
    private View mbBuyClickView;

    /**
     * Searches the whole window below the decor view, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view that contains all the required ids, not only the window root.
     */
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views that only need a field are found and type-checked in one call.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rivShopImg = Utils.findRequiredViewAsType(source, R.id.riv_shop_img, "field 'rivShopImg'", RoundedImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // Clickable views are first found as a plain View and then cast, because that same untyped
        // reference is also stored for unbind and receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
        target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        llStoreClickView = view;
        // The debouncing listener ignores further clicks, on any such listener, until a task it
        // posts to the view has run, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The nine listeners all call the same onViewClicked with the clicked view, so the
                // activity has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_product, "field 'ivShareProduct' and method 'onViewClicked'");
        target.ivShareProduct = Utils.castView(view, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
        ivShareProductClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.tv_placeOfOrigin, "field 'tvPlaceOfOrigin'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_productTitle, "field 'tvProductTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_originPrice, "field 'tvOriginPrice'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.clPrice = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_specification, "field 'llSpecification' and method 'onViewClicked'");
        target.llSpecification = Utils.castView(view, R.id.ll_specification, "field 'llSpecification'", LinearLayout.class);
        llSpecificationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEvaluationCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluationCount, "field 'tvEvaluationCount'", TextView.class);
        target.tvPositivePercentage = Utils.findRequiredViewAsType(source, R.id.tv_positivePercentage, "field 'tvPositivePercentage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_evaluation, "field 'llEvaluation' and method 'onViewClicked'");
        target.llEvaluation = Utils.castView(view, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
        llEvaluationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // webView1 is typed as the imported WebView class rather than android.webkit.WebView, so
        // the layout must declare that same class or the type check fails.
        target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mainSmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_customService, "field 'llCustomService' and method 'onViewClicked'");
        target.llCustomService = Utils.castView(view, R.id.ll_customService, "field 'llCustomService'", LinearLayout.class);
        llCustomServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shopCar, "field 'llShopCar' and method 'onViewClicked'");
        target.llShopCar = Utils.castView(view, R.id.ll_shopCar, "field 'llShopCar'", LinearLayout.class);
        llShopCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mb_detail_addCar, "field 'mbDetailAddCar' and method 'onViewClicked'");
        target.mbDetailAddCar = Utils.castView(view, R.id.mb_detail_addCar, "field 'mbDetailAddCar'", Button.class);
        mbDetailAddCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mb_buy, "field 'mbBuy' and method 'onViewClicked'");
        target.mbBuy = Utils.castView(view, R.id.mb_buy, "field 'mbBuy'", Button.class);
        mbBuyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last lookup needs only a field and gets no click handler.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local before clearing it, so the rest of the method can still
        // reach the activity while the binding already counts as unbound.
        ProductDetailActivity target = this.target;
        // A second unbind call throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to the view tree, so those
        // views can be collected after the activity is destroyed.
        target.banner = null;
        target.rivShopImg = null;
        target.tvShopName = null;
        target.llStore = null;
        target.ivShareProduct = null;
        target.tvPlaceOfOrigin = null;
        target.linearLayout = null;
        target.tvProductTitle = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
        target.tvSaleNum = null;
        target.tvStock = null;
        target.clPrice = null;
        target.tvSpecification = null;
        target.llSpecification = null;
        target.tvEvaluationCount = null;
        target.tvPositivePercentage = null;
        target.llEvaluation = null;
        target.webView1 = null;
        target.nestedScrollView = null;
        target.mainSmartRefresh = null;
        target.ivBack = null;
        target.llToolbar = null;
        target.llCustomService = null;
        target.llShopCar = null;
        target.mbDetailAddCar = null;
        target.mbBuy = null;
        target.llBottom = null;

        // The anonymous listeners capture the activity, so each click view's listener is cleared
        // before the stored reference is dropped; otherwise a view outliving the activity would
        // keep it reachable and could still call onViewClicked.
        llStoreClickView.setOnClickListener(null);
        llStoreClickView = null;
        ivShareProductClickView.setOnClickListener(null);
        ivShareProductClickView = null;
        llSpecificationClickView.setOnClickListener(null);
        llSpecificationClickView = null;
        llEvaluationClickView.setOnClickListener(null);
        llEvaluationClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        llCustomServiceClickView.setOnClickListener(null);
        llCustomServiceClickView = null;
        llShopCarClickView.setOnClickListener(null);
        llShopCarClickView = null;
        mbDetailAddCarClickView.setOnClickListener(null);
        mbDetailAddCarClickView = null;
        mbBuyClickView.setOnClickListener(null);
        mbBuyClickView = null;
    }
}
