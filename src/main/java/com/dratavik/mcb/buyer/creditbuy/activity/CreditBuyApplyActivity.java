/*
 * Collects a credit-purchase application (an amount, a shop, a credit period and an invoice
 * validity) and submits it after a confirmation dialog. The amount comes from either the two
 * preset radio buttons or the text field, whichever changed last, and is stored in applyMoney. The
 * shop comes from the launching intent or from CreditChoseMerchantActivity through
 * onActivityResult. Validity options are fetched from the server each time the picker opens.
 * onViewClicked and applyDialog check the collected values before applyCreditBuy builds the
 * request map, and a successful submit posts a credit_apply EventBus message and closes the
 * screen.
 */
package com.dratavik.mcb.buyer.creditbuy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.buyer.creditbuy.bean.ValidityBean;
import com.dratavik.mcb.buyer.creditbuy.model.CreditBuyModel;
import com.dratavik.mcb.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 赊购额度申请
 */
public class CreditBuyApplyActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.et_apply_money_amount)
    EditText etApplyMoneyAmount;
    @BindView(R.id.btn_apply)
    MaterialButton btnApplySubmit;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_chose_merchant)
    LinearLayout llChoseMerchant;
    @BindView(R.id.v_warn)
    View vWarn;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.rb_credit_apply_5k)
    RadioButton rbCreditApply5k;
    @BindView(R.id.rb_credit_apply_10k)
    RadioButton rbCreditApply10k;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.ll_validity)
    LinearLayout llValidity;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.cl_money)
    ConstraintLayout clMoney;
    @BindView(R.id.et_seal)
    EditText etSeal;
    @BindView(R.id.ll_seal)
    LinearLayout llSeal;
    @BindView(R.id.view1)
    View view1;
    // 申请金额
    private double applyMoney = 0;

    /**
     * Launch mode taken from the TYPE extra. Only the literal "all" shows the merchant chooser
     * row, so any other value relies on the ID extra for the shop.
     */
    private String type;
    /**
     * Selected shop id, where -1 means none. Both onViewClicked and applyDialog refuse to continue
     * while it is -1. It is set from the ID extra and replaced by the chooser result.
     */
    private int shopId;
    /**
     * Built lazily the first time the picker opens and then reused; later opens only replace its
     * option list.
     */
    private OptionsPickerView validityOptions;
    /**
     * Latest server list of validity options. It is index-aligned with validityTextList, so the
     * picker's options1 index picks the matching bean.
     */
    private List<ValidityBean> validityBeanList;
    private ArrayList<String> validityTextList = new ArrayList<>();
    /**
     * Created on first use by either showValidityPicker or applyCreditBuy, then shared by both.
     */
    private CreditBuyModel creditBuyModel;
    /**
     * Month count parsed from the chosen bean's value. It stays 0 until a selection is made, and
     * applyDialog treats 0 as not chosen.
     */
    private int validityMonth;
    /**
     * Credit period text, read from etSeal only when applyDialog runs.
     */
    private String expireDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // CreditBuyApplyActivity_ViewBinding. That binding searches the window's decor view and
        // throws if a required id is missing, so the layout must already be set before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_buy_apply;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("TYPE");
        shopId = getIntent().getIntExtra("ID", -1);
        // A null TYPE extra also hides the chooser, since only an exact "all" match shows it.
        if ("all".equals(type)) {
            llChoseMerchant.setVisibility(View.VISIBLE);
        } else {
            llChoseMerchant.setVisibility(View.GONE);
        }
        initRadioGroup();
        initInputListener();
    }

    /**
     * 输入监听
     */
    private void initInputListener() {
        etApplyMoneyAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit. A non-empty entry unchecks both preset buttons before
                // applyMoney is written, so the typed value is what remains whatever the radio
                // listener does in the meantime.
                String moneyAmount = s.toString();
                if (!TextUtils.isEmpty(moneyAmount)) {
                    rbCreditApply5k.setChecked(false);
                    rbCreditApply10k.setChecked(false);
                    Double amount;
                    // Text that does not parse as a number counts as 0 and therefore takes the
                    // warning branch.
                    try {
                        amount = Double.parseDouble(moneyAmount);
                    } catch (NumberFormatException e) {
                        amount = 0d;
                    }
                    // Typed amounts must exceed 10000. For example, 8000 or exactly 10000 shows
                    // the red warning and resets applyMoney to 0, while 12000 hides the warning
                    // and becomes applyMoney. The 10k preset still sets 10000, because this
                    // threshold applies only to typed text.
                    if (amount <= 10000) {
                        vWarn.setBackgroundColor(Color.parseColor("#E02020"));
                        tvWarn.setVisibility(View.VISIBLE);
                        applyMoney = 0;
                    } else {
                        vWarn.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        tvWarn.setVisibility(View.GONE);
                        applyMoney = amount;
                    }
                } else {
                    // Clearing the field hides the warning and drops the amount, so a preset must
                    // be picked again to have one.
                    vWarn.setBackgroundColor(Color.parseColor("#F1F1F1"));
                    tvWarn.setVisibility(View.GONE);
                    applyMoney = 0;
                }
            }
        });
    }

    /**
     * 初始化单选
     */
    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including a cleared selection, falls through and leaves applyMoney
                // unchanged. Picking a preset does not clear the text field, so the more recent of
                // the two inputs decides the amount.
                switch (checkedId) {
                    case R.id.rb_credit_apply_5k:
                        applyMoney = 5000;
                        break;
                    case R.id.rb_credit_apply_10k:
                        applyMoney = 10000;
                        break;
                }
            }
        });
    }

    @Override
    protected void setBar() {
        tvTitle.setText("申请赊欠额度");
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @OnClick({R.id.iv_back, R.id.btn_apply, R.id.ll_chose_merchant, R.id.ll_validity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_apply:
                // First gate: an amount and a shop must exist before the dialog runs its own
                // fuller checks.
                if (applyMoney <= 0) {
                    ToastUtils.showShort("请选择金额");
                    return;
                }
                if (shopId == -1) {
                    ToastUtils.showShort("请选择商铺");
                    return;
                }
                applyDialog();
                break;
            case R.id.ll_chose_merchant:
                Intent intent = new Intent(this, CreditChoseMerchantActivity.class);
                // Request code 14 must match the check in onActivityResult.
                startActivityForResult(intent, 14);
                break;
            case R.id.ll_validity:
                showValidityPicker();
                break;
        }
    }

    /**
     * 选择有效期
     */
    private void showValidityPicker() {
        // The picker view is built once here; its options are filled in the server callback below.
        if (validityOptions == null) {
            validityOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes validityBeanList because the picker shows validityTextList,
                    // which is built in the same order. The bean's value must be an integer string
                    // for parseInt.
                    validityMonth = Integer.parseInt(validityBeanList.get(options1).getValue());
                    tvValidity.setText(validityBeanList.get(options1).getName());
                }

            })
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .setSubmitText("确定")//确认按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("有效期")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleColor(Color.GRAY)//标题文字颜色
                    .setSubmitColor(Color.GRAY)//确定按钮文字颜色
                    .setCancelColor(Color.GRAY)//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(18)
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(0, 0)  //设置默认选中项
                    .setOutSideCancelable(true)//点击外部dismiss
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .build();
        }
        if (creditBuyModel == null) {
            creditBuyModel = new CreditBuyModel();
        }
        // Fetches validity options on every open. The picker is shown only from onSuccess, so
        // nothing appears when the request errors.
        creditBuyModel.getPurchaseTime(this, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }

            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                validityBeanList = ((BaseList<ValidityBean>) response.getData()).getList();
                // Cleared before refilling so that repeated opens do not duplicate entries.
                validityTextList.clear();
                for (ValidityBean validityBean : validityBeanList) {
                    validityTextList.add(validityBean.getName());
                }

                validityOptions.setPicker(validityTextList);
                validityOptions.show();
            }
        });
    }

    /**
     * 额度申请提醒
     */
    private void applyDialog() {
        // Repeats the amount and shop checks, then requires a non-empty credit period and a chosen
        // validity (validityMonth of 0 means none).
        if (applyMoney == 0) {
            ToastUtils.showShort("请选择申请金额");
            return;
        }

        if (shopId == -1) {
            ToastUtils.showShort("请选择商户");
            return;
        }
        // expireDay is captured here as raw text and later sent unchanged in the request.
        expireDay = etSeal.getText().toString();
        if (TextUtils.isEmpty(expireDay)) {
            ToastUtils.showShort("请输入赊账期");
            return;
        }
        if (validityMonth == 0) {
            ToastUtils.showShort("请选择发票有效期");
            return;
        }
        CommonDialog dialog = new CommonDialog(this, true, true, true);
        dialog.setTitle("确认申请");
        dialog.setMessage("待商户同意，双方完成在线签署后额度生效可");
        dialog.setCancelClickListener("考虑一下", new CommonDialog.CancelClickListener() {
            @Override
            public void onClick() {

            }
        });

        // Only the confirm button submits; the cancel listener does nothing beyond the dialog's
        // own dismissal.
        dialog.setConfirmClickListener("提交申请", new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                // 提交申请
                applyCreditBuy();
            }
        });
        dialog.show();
    }

    private void applyCreditBuy() {
        if (creditBuyModel == null) {
            creditBuyModel = new CreditBuyModel();
        }
        // Request map: money is the double applyMoney (for example 5000.0 for the 5k preset),
        // shopId and validityMonth are ints, and token comes from the base activity.
        HashMap hashMap = new HashMap();
        hashMap.put("money", applyMoney);
        hashMap.put("shopId", shopId);
        hashMap.put("token", getToken());
        hashMap.put("validityMonth", validityMonth); // 发票有效期
        hashMap.put("expireDay", expireDay);  // 赊账期
        // The first boolean is true here, unlike the validity fetch. Errors are ignored, which
        // leaves the screen open for another try.
        creditBuyModel.addUserPurchase(this, hashMap, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("已提交申请");
                // Tells other subscribers that an application was sent, before the screen closes.
                EventBus.getDefault().post(new EventMessage("credit_apply", true));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the chooser launched with request code 14. A cancelled chooser leaves the
        // current shop unchanged.
        if (resultCode == RESULT_OK && requestCode == 14) {
            LogUtils.d("mdfsjdgsoh");
            // A result without an ID extra sets shopId back to -1, which blocks submission. An
            // empty shopName keeps the previous label.
            shopId = data.getIntExtra("ID", -1);
            String shopName = data.getStringExtra("shopName");
            if (!TextUtils.isEmpty(shopName)) {
                tvSeller.setText(shopName);
            }
        }
    }
}
