/*
 * Shows a bottom sheet where the user picks one of three payment ways, enters an amount and
 * confirms. The offline-transfer choice also shows a three-column grid of the shop's QR-code
 * images. The constructor binds the views and builds both lists, and setShopId then fetches the
 * shop through MeModel and loads its QR-code list into the grid. The OK button passes the chosen
 * payType code and the trimmed amount to the listener set by setPaymentMethodSelectListener.
 * selectPayPosition and payType together hold the current choice, and row clicks update both.
 */
package com.dratavik.mcb.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.dratavik.mcb.seller.goods.adapter.QrcodeImageAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentMethodDialog extends BottomSheetDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_payType)
    RecyclerView rvPayType;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    private BaseQuickAdapter payAdapter;
    private Unbinder unbinder;
    /**
     * Starts at row 0, the first list entry, which matches the initial payType of weChat.
     */
    private int selectPayPosition = 0;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.textView14)
    LinearLayout textView14;
    @BindView(R.id.ll_select_pay_type)
    LinearLayout llSelectPayType;
    /**
     * One of weChat, Alipay or cash, set from the clicked row's label; this code, not the label,
     * reaches onSelect.
     */
    private String payType = "weChat";
    private OnPaymentMethodSelectListener paymentMethodSelectListener;
    /**
     * Shared by the grid and the image click handler. getUserInfo replaces it, and the handler
     * reads the field at click time, so the viewer gets the list as it stands then.
     */
    private List<String> images = new ArrayList<>();
    Context context;
    private LifecycleTransformer lifecycleTransformer;
    private MeModel meModel;
    private UserInfoBean userInfoBean;
    private QrcodeImageAdapter imageListAdapter;

    /**
     * Makes the sheet container transparent so only the inflated layout's background shows. The
     * posted block stops the sheet from being hidden by dragging, but a tap outside still cancels
     * it.
     */
    public PaymentMethodDialog(Context context, LifecycleTransformer lifecycleTransformer) {
        super(context);
        this.context = context;
        this.lifecycleTransformer = lifecycleTransformer;
        meModel=new MeModel();
        View view = View.inflate(context, R.layout.dialog_payment_method, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        view.post(() -> {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
            behavior.setHideable(false);
        });
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        initRecyclerView();

    }

    /**
     * The three fixed labels also act as keys for the icon switch and the click handler, so a
     * changed label must be changed in all three places.
     */
    private void initRecyclerView() {
        List<String> payList = new ArrayList<String>();
        payList.add("微信支付");
        payList.add("支付宝支付");
        payList.add("线下转账");
        rvPayType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPayType.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#F1F1F1")));
        rvPayType.setAdapter(payAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.payment_method_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                switch (item) {
                    case "微信支付":
                        helper.setImageResource(R.id.iv_payIcon, R.drawable.ic_1107);
                        break;
                    case "支付宝支付":
                        helper.setImageResource(R.id.iv_payIcon, R.drawable.ic_1108);
                        break;
                    case "线下转账":
                        helper.setImageResource(R.id.iv_payIcon, R.drawable.ic_1109);
                        break;
                }
                helper.setText(R.id.tv_payTitle, item);

                CheckBox checkBox = helper.getView(R.id.cb_payment);
                // The discount tag is hidden on every row.
                helper.setGone(R.id.tv_discount,true);
                // Both branches set the checkbox because a recycled row view keeps the checked
                // state of the row it showed before.
                if (selectPayPosition == helper.getLayoutPosition()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        });
        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String payInfo = (String) adapter.getData().get(position);
                if ("线下转账".equals(payInfo)) {
                    payType = "cash";
                    rvImages.setVisibility(View.VISIBLE);
                }
                if ("支付宝支付".equals(payInfo)) {
                    payType = "Alipay";
                    rvImages.setVisibility(View.GONE);
                }
                if ("微信支付".equals(payInfo)) {
                    payType = "weChat";
                    rvImages.setVisibility(View.GONE);
                }

                selectPayPosition = position;
                // Rebinds every row so the old row's checkbox clears and only the new row shows
                // checked.
                payAdapter.notifyDataSetChanged();
            }
        });
        payAdapter.setList(payList);

        rvImages.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvImages.setAdapter(imageListAdapter=new QrcodeImageAdapter(R.layout.image_list_item_goods, images));
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The viewer receives every image string joined by commas, plus the tapped index.
                Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                intent.putExtra("DATA", String.join(",",images));
                intent.putExtra("POSITION", position);
                getContext().startActivity(intent);
            }
        });

    }

    public int shopId;

    /**
     * Each call stores the id and starts a new fetch; the grid keeps its current list until a
     * request succeeds.
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
        getUserInfo();
    }

    /**
     * Sends role 1, the logged-in user's token and shopId. On success the response's QR-code list
     * becomes both the images field and the grid's data; on error nothing changes.
     */
    private void getUserInfo() {
        HashMap<String, Object> map=new HashMap<>();
        map.put("role", 1);
        map.put("token", MyBaseApplication.getInstance().getUserBean().getToken());
        map.put("shopId", shopId);
        meModel.getShopInfoById(context, map, false, false, lifecycleTransformer, new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<UserInfoBean> response = (BaseResponse<UserInfoBean>) o;
                userInfoBean = response.getData();
                images=userInfoBean.getEntity().getQrCodeCollectionList();
                imageListAdapter.setNewInstance(images);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Close and cancel close the sheet. OK closes it only with an amount: with an empty or
        // non-numeric amount, such as ".", the toast appears, the sheet stays open, and onSelect is
        // not called.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
                    ToastUtils.showShort("请输入还款金额");
                    return;
                }
                try {
                    // The parsed value is discarded: the check only rejects text that
                    // Double.parseDouble cannot read, so forms such as 1e3 pass and reach the
                    // listener exactly as typed.
                    Double.parseDouble(etPrice.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入还款金额");
                    return;
                }
                dismiss();
                // Without a listener, OK still closes the sheet and nothing receives the choice.
                if (paymentMethodSelectListener != null) {
                    // The emptiness check uses the trimmed text, so whitespace-only input does not
                    // arrive here.
                    paymentMethodSelectListener.onSelect(payType, etPrice.getText().toString().trim());
                }
                break;
        }
    }

    public void setPaymentMethodSelectListener(OnPaymentMethodSelectListener paymentMethodSelectListener) {
        this.paymentMethodSelectListener = paymentMethodSelectListener;
    }

    /**
     * paymentMethod is weChat, Alipay or cash; price is the trimmed amount text, already checked
     * to parse as a double.
     */
    public interface OnPaymentMethodSelectListener {
        void onSelect(String paymentMethod, String price);
    }
}
