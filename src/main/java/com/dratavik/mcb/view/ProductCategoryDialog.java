/*
 * A bottom sheet that, for one product id, loads the product's spec list and then shows the
 * selected spec's image, price, unit and remaining stock, along with a buy quantity the user can
 * change. The request starts in the constructor, and LoadSir covers the content area with loading
 * or error views until the response arrives. Quantity changes go in steps of the spec's addLadder,
 * through the reduce and add buttons or a typed number. Picking a spec and pressing add to cart
 * are reported through OperateListener, which must be set before either tap because both call it
 * without a null check. Dismissing unbinds the ButterKnife views, which sets every bound field
 * back to null.
 */
package com.dratavik.mcb.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.loadsir.ErrorCallback;
import com.dratavik.mcb.base.loadsir.LoadingCallback;
import com.dratavik.mcb.buyer.goods.adapter.ProductCategoryAdapter;
import com.dratavik.mcb.buyer.goods.bean.ProductCategoryBean;
import com.dratavik.mcb.buyer.goods.bean.ProductSpecsBean;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.dratavik.mcb.view.dialog.CommonInputDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.makeramen.roundedimageview.RoundedImageView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;

/**
 * 商品详情类别选择弹窗
 */
public class ProductCategoryDialog extends BottomSheetDialog {

    /**
     * Bound views are assigned by ButterKnife in the constructor and set to null by the unbind
     * call in dismiss.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.riv_image)
    RoundedImageView rivImage;
    @BindView(R.id.tv_remainingAmount)
    TextView tvRemainingAmount;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_buyNumTitle)
    TextView tvBuyNumTitle;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_buyNum)
    TextView tvBuyNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.mb_addCar)
    MaterialButton mbAddCar;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.textView30)
    TextView textView30;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_productPrice)
    TextView tvProductPrice;
    @BindView(R.id.textView32)
    TextView textView32;
    /**
     * Created on the first getCategory call and reused for later reloads.
     */
    protected LoadService mLoadService;
    /**
     * Stock of the spec currently shown; it is written by setSpecData only.
     */
    private int stock = 0;
    /**
     * Quantity shown in tvBuyNum; it is reset to the spec's addLadder each time a spec is shown.
     */
    private int buyNum = 0;
    private int productId;
    /**
     * When this is 1, setSpecData forces the spec's step to 1 and typed quantities skip the
     * multiple check; it is read when a spec is shown, so set it before the response arrives.
     */
    private int isHelper = 0;
    /**
     * Stays null until a response has a non-empty spec list; until then the reduce, add and
     * quantity-input taps return early.
     */
    ProductSpecsBean productSpecsBean;
    /**
     * Initial position to highlight; it must be a valid index in the returned list, or the get in
     * initView throws.
     */
    private int selectIndex;
    private Unbinder unbinder;
    private ProductCategoryAdapter categoryAdapter;

    public int getIsHelper() {
        return isHelper;
    }

    public void setIsHelper(int isHelper) {
        this.isHelper = isHelper;
    }

    public MaterialButton getMbAddCar() {
        return mbAddCar;
    }

    public void setMbAddCar(MaterialButton mbAddCar) {
        this.mbAddCar = mbAddCar;
    }

    private ProductCategoryBean categoryBean;
    private GoodsModel model;
    private Activity activity;
    private LifecycleTransformer lifecycleTransformer;

    /**
     * The dialog is bound to the inflated layout, not the decor view, and the spec request is sent
     * before the constructor returns.
     */
    public ProductCategoryDialog(Activity activity, LifecycleTransformer lifecycleTransformer, int productId, int selectIndex) {
        super(activity);
        this.activity = activity;
        this.lifecycleTransformer = lifecycleTransformer;
        this.productId = productId;
        this.selectIndex = selectIndex;
        model = new GoodsModel();
        View view = View.inflate(activity, R.layout.dialog_product_category, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        //设置dialog背景透明
        findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);

        // Runs after the view has been attached, when the sheet's behavior can be looked up;
        // setHideable(false) stops the sheet from being dragged down into the hidden state.
        view.post(() -> {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
            behavior.setHideable(false);
        });
        //设置点击外部消失
        setCanceledOnTouchOutside(true);
        getCategory(productId);
    }

    /**
     * Called on each successful response, after categoryBean has been replaced.
     */
    private void initView() {
        // rvType is null if the dialog was dismissed before the response arrived; the adapter then
        // stays null and the list step below is skipped.
        if (rvType != null) {
            initRecyclerView();
        }
        if (categoryBean.getGoodsSpecsList().size() != 0 && categoryAdapter != null) {
            categoryAdapter.setList(categoryBean.getGoodsSpecsList());
            categoryAdapter.setSelectPosition(selectIndex);
            categoryAdapter.notifyDataSetChanged();
            productSpecsBean = categoryBean.getGoodsSpecsList().get(selectIndex);
            setSpecData(categoryBean.getGoodsSpecsList().get(selectIndex));
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //横向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType.setLayoutManager(manager);
        // A new adapter is created on every successful load, including reloads from the error
        // view.
        categoryAdapter = new ProductCategoryAdapter(R.layout.classify_item_top_tab);
        rvType.setAdapter(categoryAdapter);


        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped spec, refreshes the header and quantity from it, then
                // passes the position and spec id to the listener.
                ProductSpecsBean specsBean = (ProductSpecsBean) adapter.getData().get(position);
                categoryAdapter.setSelectPosition(position);
                categoryAdapter.notifyDataSetChanged();
                setSpecData(specsBean);
                operateListener.selected(position, specsBean.getId());
            }
        });
    }

    /**
     * Shows the product-level image and title together with this spec's price, unit and stock;
     * choosing another spec therefore discards any quantity the user typed.
     */
    private void setSpecData(ProductSpecsBean specsBean) {
        productSpecsBean = specsBean;
        Glide.with(rivImage.getContext()).load(categoryBean.getGoodsDetails().getImage()).into(rivImage);
        tvProductName.setText(categoryBean.getGoodsDetails().getTitle());
        // Splits the discount price for two font sizes. For example, 12.5 gives "12" and centsPart
        // 1250 % 100 = 50, so "12" then ".50". 8.0 gives centsPart 0, padded to ".00".
        double discountPrice = specsBean.getDiscountPrice();
        // Rounding to whole cents first means a product that falls just below a whole number of
        // cents, such as 1998.9999…, still becomes 1999 rather than being cut to 1998.
        long cents = Math.round(discountPrice * 100);
        String integerPart = String.valueOf(cents / 100);
        int centsPart = (int) (cents % 100);
        String fractionText = centsPart < 10 ? "0" + centsPart : String.valueOf(centsPart);

        // Currency sign and decimals are 18sp and the integer part is 30sp; the colour is set only
        // on the currency-sign span.
        SpanUtils.with(tvProductPrice)
                .append("￥")
                .setForegroundColor(Color.parseColor("#F86F57"))
                .setFontSize(18, true)
                .append(integerPart)
                .setFontSize(30, true)
                .append("." + fractionText)
                .setFontSize(18, true)
                .create();


        // The remaining count comes from the product details, while stock takes the selected
        // spec's allStock.
        tvRemainingAmount.setText("剩余" + categoryBean.getGoodsDetails().getSkuNum());
        stock = specsBean.getAllStock();
        tvSpecification.setText(specsBean.getUnit());
        // This writes into the bean held in the list, so the step of 1 stays in effect when the
        // spec is shown again, and reduce, add and the add-to-cart quantity all use it.
        if (isHelper == 1) {
            specsBean.setAddLadder(1);
        }
        buyNum = specsBean.getAddLadder();
        tvBuyNum.setText(buyNum + "");
    }

    @OnClick({R.id.iv_close, R.id.iv_reduce, R.id.tv_buyNum, R.id.iv_add, R.id.mb_addCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_reduce:
                if (productSpecsBean == null) {
                    return;
                }
                // The quantity never drops below one step: with addLadder 5, a buyNum of 5 shows
                // the toast, and a buyNum of 10 becomes 5.
                if (buyNum <= productSpecsBean.getAddLadder()) {
                    ToastUtils.showShort("不能再减了");
                    return;
                }
                buyNum -= productSpecsBean.getAddLadder();
                tvBuyNum.setText(buyNum + "");
                break;
            case R.id.tv_buyNum:
                if (productSpecsBean == null) {
                    return;
                }
                // Opens a number prompt prefilled with the current quantity.
                CommonInputDialog dialog = new CommonInputDialog(getContext(), true, true, true);
                dialog.setConfirmClickListener(new CommonInputDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(String value) {
                        // Empty, non-positive or out-of-range input resets the quantity to one
                        // step.
                        int inputNum;
                        try {
                            // Text that is not a number, or that overflows int, parses as 0 and
                            // falls into the reset branch below.
                            inputNum = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
                        } catch (NumberFormatException e) {
                            inputNum = 0;
                        }
                        if (TextUtils.isEmpty(value) || inputNum <= 0) {
                            buyNum = productSpecsBean.getAddLadder();
                            tvBuyNum.setText(buyNum + "");
                        } else {
                            // Normal buyers must enter a multiple of the step: with addLadder 6,
                            // 12 is accepted, while 13 resets to 6 and shows a toast; helpers may
                            // enter any positive number.
                            if (isHelper == 0) {
                                if (inputNum % productSpecsBean.getAddLadder() != 0) {
                                    buyNum = productSpecsBean.getAddLadder();
                                    ToastUtils.showShort("只能输入" + productSpecsBean.getAddLadder() + "的倍数");
                                } else {
                                    buyNum = inputNum;
                                }
                            } else {
                                buyNum = inputNum;
                            }
                            tvBuyNum.setText(buyNum + "");
                        }
                    }
                });
                dialog.setCancelClickListener(new CommonInputDialog.CancelClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
                dialog.setTitle("商品数量")
                        .setValue(tvBuyNum.getText().toString().trim())
                        .setInputType(InputType.TYPE_CLASS_NUMBER)
                        .setHint("请输入")
                        .show();
                break;
            case R.id.iv_add:
                if (productSpecsBean == null) {
                    return;
                }
                buyNum += productSpecsBean.getAddLadder();
                tvBuyNum.setText(buyNum + "");
                break;
            case R.id.mb_addCar:
                //做添加购物车
                if (categoryBean.getGoodsSpecsList().size() != 0) {
                    operateListener.addCar(categoryAdapter.getSelectPosition(), categoryBean.getGoodsDetails().getId(), categoryBean.getGoodsSpecsList().get(categoryAdapter.getSelectPosition()).getId(), buyNum);
                } else {
                    ToastUtils.showShort("没有商品类别");
                }
                dismiss();
                break;
        }
    }

    /**
     * Sends goodsId and waits for the reply. On success it stores the bean, builds the list and
     * header, then reveals the content; on failure it shows the error view, whose reload calls
     * this method again.
     */
    private void getCategory(int productId) {
        setLoadSir(content);
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", productId);
        model.getGoodsSpecList(activity, map,
                false, true, lifecycleTransformer, new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The unchecked cast assumes the model returns a BaseResponse carrying a
                        // ProductCategoryBean.
                        BaseResponse<ProductCategoryBean> response = (BaseResponse<ProductCategoryBean>) o;
                        categoryBean = response.getData();
                        initView();
                        mLoadService.showSuccess();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                });

    }


    /**
     * The first call wraps the view with LoadSir and sets the reload handler; later calls only
     * switch the existing wrapper back to the loading view.
     */
    public void setLoadSir(View view) {
        if (mLoadService == null) {
            mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    getCategory(productId);
                }
            });
        } else {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    /**
     * Views are unbound after dismissing; a second dismiss would reach unbind again, and the
     * binding throws IllegalStateException when it is cleared twice.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
    }

    private OperateListener operateListener;


    /**
     * Callbacks to the host screen: addCar passes the selected position, goods id, spec id and
     * quantity; selected passes the tapped position and spec id.
     */
    public interface OperateListener {
        void addCar(int position, int goodsId, int goodsSpecsId, int buyNum);

        void selected(int position, int goodsSpecsId);
    }

    public OperateListener getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

}
