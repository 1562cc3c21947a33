/*
 * Shows a bottom sheet with a vertical product list and a close button. The constructor inflates
 * the layout, binds the views and makes the sheet container transparent. It turns off
 * swipe-to-hide once the view has been laid out, then fills the list with eight default products.
 * A close click dismisses the sheet, and dismiss releases the view bindings that show restores.
 * setLoadSir attaches a LoadSir wrapper whose reload fills the list again.
 */
package com.dratavik.mcb.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratavik.base.utils.AntiShake;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.loadsir.LoadingCallback;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.dratavik.mcb.seller.callbuy.adapter.CallBuyGoodsSelectAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing shopping-cart products. Its views are bound in the constructor, unbound
 * on dismiss and bound again when shown after a dismiss.
 */
public class ShopCarDialog extends BottomSheetDialog {
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_shopCar_dialog)
    RecyclerView rvShopCarDialog;

    /**
     * Created on the first setLoadSir call; each later call only switches it to the loading state.
     */
    protected LoadService mLoadService;
    private CommonModel model;
    private Unbinder unbinder;
    private CallBuyGoodsSelectAdapter callBuyGoodsSelectAdapter;
    private Activity activity;
    /**
     * Fixed at construction and handed to the item adapter.
     */
    private final boolean isMoney;
    private LifecycleTransformer lifecycleTransformer;
    private OperateListener operateListener;

    public ShopCarDialog(Activity activity, LifecycleTransformer lifecycleTransformer, boolean isMoney) {
        super(activity);
        this.activity = activity;
        this.lifecycleTransformer = lifecycleTransformer;
        this.isMoney = isMoney;
        model = new CommonModel();
        View view = View.inflate(activity, R.layout.dialog_shop_car, null);
        setContentView(view);
        // Binding to the inflated view fills the three bound fields before initView reads
        // rvShopCarDialog.
        unbinder = ButterKnife.bind(this, view);
        //设置透明背景
        findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        // Posted so it runs after the view is laid out; the behavior is taken from the
        // design_bottom_sheet container that BottomSheetDialog wraps around the content.
        view.post(() -> {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
            //禁止下滑隐藏
            behavior.setHideable(false);
        });
        //设置点击外部可以取消
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // If binding left the list null, list setup and data loading are both skipped, and
        // callBuyGoodsSelectAdapter stays null.
        if (rvShopCarDialog != null) {
            initRecyclerView();
            getData();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvShopCarDialog.setLayoutManager(linearLayoutManager);
        rvShopCarDialog.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(getContext(), 20), Color.WHITE));
        // The item layout and the isMoney flag set at construction decide how the adapter draws
        // each row.
        callBuyGoodsSelectAdapter = new CallBuyGoodsSelectAdapter(R.layout.call_buy_settlement_item, isMoney);
        rvShopCarDialog.setAdapter(callBuyGoodsSelectAdapter);

        //商品item点击
        callBuyGoodsSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });
    }


    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, a toast is shown and the click is
        // dropped.
        if (AntiShake.check(view.getId())) {
            ToastUtils.showShort("AntiShake");
            return;
        }
        // Only the close view is handled; other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the adapter's data with eight default-constructed beans; it is called both at
     * construction and on each LoadSir reload.
     */
    private void getData() {
        List<ShopCarProductBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add(new ShopCarProductBean());
        }
        callBuyGoodsSelectAdapter.setNewInstance(list);
    }

    /**
     * The first call registers the view with the default LoadSir without showing a callback
     * itself; every later call shows LoadingCallback on the service already registered.
     */
    public void setLoadSir(View view) {
        if (mLoadService == null) {
            mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    getData();
                }
            });
        } else {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void show() {
        if (unbinder == null) {
            // The one-argument bind searches the window's decor view, which holds the content set
            // in the constructor, so the same views are found again and the list keeps its
            // adapter.
            unbinder = ButterKnife.bind(this);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // unbind throws once the bindings are cleared, so it runs only while they are bound.
        if (unbinder != null) {
            unbinder.unbind();
            // A null unbinder marks the unbound state; the bound fields stay null until show binds
            // them again.
            unbinder = null;
        }
    }

    public OperateListener getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Callback with a single method that takes product, batch and sku ids and an int t; it is
     * stored and returned through the accessors above.
     */
    public interface OperateListener {
        void addCar(int productId, int batchId, int skuId, int t);
    }
}
