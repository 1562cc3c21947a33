/*
 * Screen where a seller places an order for a buyer: it collects a buyer with a driver, a pickup
 * point, a freight template and a paid or unpaid choice, then hands them to goods selection. Buyer
 * and driver come back together from SelectBuyerActivity and the pickup point from
 * SelectPickUpActivity through onActivityResult, the template from a dialog callback, and the
 * payment choice from the radio group listener. Each result is stored in a field and then shown by
 * a matching load method. The same fields can be refilled from an EventBus message whose map uses
 * the keys the goods button sends out, so the register in initData must stay paired with the
 * unregister in onDestroy.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.buyer.goods.bean.FreightTemplateBean;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.dratavik.mcb.view.FreightTemplateDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallBuyActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_UserName)
    TextView tvUserName;
    @BindView(R.id.tv_UserCarNumber)
    TextView tvUserCarNumber;

    //选择买家后是否显示可用的代驾
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;
    @BindView(R.id.tv_go_check1)
    TextView tvGoCheck1;
    @BindView(R.id.tv_pickup_location)
    TextView tvPickupLocation;
    @BindView(R.id.tv_pickup_time)
    TextView tvPickupTime;
    @BindView(R.id.ll_pickup_info)
    LinearLayout llPickupInfo;
    @BindView(R.id.tv_go_check2)
    TextView tvGoCheck2;

    @BindView(R.id.ll_select_freight_template)
    LinearLayout llSelectFreightTemplate;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.ll_select_user)
    LinearLayout llSelectUser;
    @BindView(R.id.ll_select_pickup)
    LinearLayout llSelectPickup;
    @BindView(R.id.btn_select_goods)
    Button btnSelectGoods;
    @BindView(R.id.tv_pickup_car_type)
    TextView tvPickupCarType;
    @BindView(R.id.tv_pickup_car_number)
    TextView tvPickupCarNumber;
    @BindView(R.id.tv_pickup_name)
    TextView tvPickupName;
    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;

    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    @BindView(R.id.rb_no_money)
    RadioButton rbNoMoney;
    @BindView(R.id.rg_if_money)
    RadioGroup rgIfMoney;

    /**
     * Tri-state payment choice: null until the radio listener or an event sets it, true for the
     * money button, false for the other. It is sent unchanged to SelectGoodsActivity, so a null
     * here reaches that screen as null.
     */
    private Boolean isMoney = null;

    /**
     * Driver chosen along with the buyer; set only by a request 12 result or the "picker" event
     * key, and it decides whether the driver row or the prompt is visible.
     */
    private PickerBean pickerBean;
    private PickUpBean pickUpBean;
    private FreightTemplateBean freightTemplateBean;
    /**
     * Buyer chosen on the select screen; its nickname fills tvUserName, and null means no buyer
     * has been picked yet.
     */
    private CallBuyBuyerBean callBuyBuyerBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_buy;
    }

    @Override
    protected void setBar() {
        tvTitle.setText("帮买家下单");

        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        if(EventBus.getDefault() != null){
            EventBus.getDefault().register(this);
        }

        initRadioBtn();
    }

    /**
     * Installs the listener before checking rbMoney so that the default check runs through it and
     * sets isMoney to true; checking first would leave isMoney null until the user taps a button.
     */
    private void initRadioBtn(){
        rgIfMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_money:
                        isMoney = true;
                        break;
                    case R.id.rb_no_money:
                        isMoney = false;
                        break;
                    // Any other id, including -1 when the group is cleared, leaves isMoney as it
                    // was.
                    default:
                        break;
                }
            }
        });

        rbMoney.setChecked(true);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Each selection replaces freightTemplateBean and refreshes the label, and the dialog is tied
     * to this activity through bindToLifecycle. The chosen template is only shown here; it is not
     * put into the map the goods button sends.
     */
    public void showFreightTemplateDialog(){
        FreightTemplateDialog freightTemplateDialog = new FreightTemplateDialog(this, bindToLifecycle(), -1, 0);
        freightTemplateDialog.setOnFreightSelectListener(new FreightTemplateDialog.onFreightSelectListener() {
            @Override
            public void onFreightSelect(FreightTemplateBean bean) {
                freightTemplateBean = bean;
                loadFreightTemplateData();
            }
        });
        freightTemplateDialog.show();
    }

    @OnClick({R.id.iv_back, R.id.ll_select_freight_template, R.id.ll_select_user, R.id.ll_select_pickup, R.id.btn_select_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_freight_template:
                showFreightTemplateDialog();
                break;
            case R.id.ll_select_user:
                Intent selectedCallBuyIntent = new Intent(this, SelectBuyerActivity.class);
                // Request code 12 must match the case in onActivityResult that reads back both a
                // driver ("DATA") and a buyer ("DATA2").
                startActivityForResult(selectedCallBuyIntent,12);
                break;
            case R.id.ll_select_pickup:
                Intent selectedPickUpIntent = new Intent(this, SelectPickUpActivity.class);
                selectedPickUpIntent.putExtra("TYPE", 16);
                // Request code 15 is matched in onActivityResult, which reads a PickUpBean from
                // "DATA"; the TYPE extra is for the pickup screen to read.
                startActivityForResult(selectedPickUpIntent, 15);
                break;
            case R.id.btn_select_goods:
                // The map goes out as a Serializable extra, so every value must be serializable;
                // anything not yet selected is put in as null and is not checked here.
                HashMap<String, Object> hashMap = new HashMap<>();

                hashMap.put("user", callBuyBuyerBean);
                hashMap.put("picker", pickerBean);
                hashMap.put("pickup", pickUpBean);
                hashMap.put("isMoney", isMoney);

                Intent intent = new Intent(this, SelectGoodsActivity.class);
                intent.putExtra("DATA", hashMap);
                // A Boolean argument resolves to putExtra's Serializable overload, so a null
                // isMoney is stored as null instead of failing on unboxing.
                intent.putExtra("isMoney", isMoney);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * With a driver, shows the driver row with its car number and hides the prompt; with null it
     * does the reverse, so this also resets the view when an event clears the driver.
     */
    private void loadPickerData(){
        if(pickerBean != null){
            llUser.setVisibility(View.VISIBLE);
            tvGoCheck.setVisibility(View.GONE);
            tvUserCarNumber.setText(pickerBean.getCarNo());
        }else{
            llUser.setVisibility(View.GONE);
            tvGoCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only writes when a buyer exists; a null buyer leaves the previous name on screen.
     */
    private void loadUser(){
        if(callBuyBuyerBean != null){
            tvUserName.setText(callBuyBuyerBean.getNickName());
        }
    }

    /**
     * Fills the pickup block from pickUpBean, or hides the whole block when it is null.
     */
    private void loadPickUpData(){
        if(pickUpBean != null){
            llPickupInfo.setVisibility(View.VISIBLE);

            tvPickupLocation.setText(pickUpBean.getAddress());
            tvPickupTime.setText(pickUpBean.getOnlineTime());

            tvPickupCarType.setText(pickUpBean.getCarType());
            tvPickupCarNumber.setText(pickUpBean.getCarNo());
            tvPickupName.setText(pickUpBean.getName());
            tvPickupPhone.setText(pickUpBean.getMobile());
        }else{
            llPickupInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to the "去选择" prompt text when no template is chosen.
     */
    private void loadFreightTemplateData(){
        if(freightTemplateBean != null){
            tvGoCheck2.setText(freightTemplateBean.getName());
        }else{
            tvGoCheck2.setText("去选择");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing, so earlier selections stay.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 15:
                    PickUpBean pickUpBean = (PickUpBean) data.getSerializableExtra("DATA");
                    // A result without a pickup keeps the previous one.
                    if(pickUpBean != null){
                        this.pickUpBean = pickUpBean;
                        loadPickUpData();
                    }
                    break;
                case 12:
                    PickerBean pickerBean = (PickerBean) data.getSerializableExtra("DATA");
                    CallBuyBuyerBean callBuyBuyerBean = (CallBuyBuyerBean) data.getSerializableExtra("DATA2");
                    // Buyer and driver are taken together: if either extra is missing neither
                    // field changes, so both always come from the same selection.
                    if(pickerBean != null && callBuyBuyerBean != null){
                        this.pickerBean = pickerBean;
                        this.callBuyBuyerBean = callBuyBuyerBean;
                        loadPickerData();
                        loadUser();
                    }
                    break;
                default:break;
            }
        }
    }

    /**
     * Runs on the main thread because the handlers update views; only the "callBuyData1" code is
     * handled and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage eventMessage){
        switch (eventMessage.getCode()){
            case "callBuyData1":
                // The cast is unchecked and each value is cast to its key's type, so a wrong type
                // under a known key throws ClassCastException.
                HashMap<String, Object> callBuyData1 = (HashMap<String, Object>) eventMessage.getData();
                // Keys are handled independently, so the map's iteration order does not matter; an
                // absent key leaves its field alone, while a key present with null clears it.
                for(String key : callBuyData1.keySet()){
                    switch (key){
                        case "user":
                            callBuyBuyerBean = (CallBuyBuyerBean) callBuyData1.get(key);
                            loadUser();
                            break;
                        case "isMoney":
                            Boolean value = (Boolean) callBuyData1.get(key);
                            // A null value is stored as is, and the buttons keep whatever check
                            // they already had.
                            isMoney = value;
                            if(value != null){
                                // Setting the buttons fires the group listener, which leaves
                                // isMoney at the same value once both buttons are set.
                                rbMoney.setChecked(value);
                                rbNoMoney.setChecked(!value);
                            }
                            break;
                        case "pickup":
                            pickUpBean = (PickUpBean) callBuyData1.get(key);
                            loadPickUpData();
                            break;
                        case "picker":
                            pickerBean = (PickerBean) callBuyData1.get(key);
                            loadPickerData();
                            break;
                        default:break;
                    }
                }
                break;
            default:break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(EventBus.getDefault() != null){
            // Pairs with the register in initData so the bus keeps no reference to a destroyed
            // activity.
            EventBus.getDefault().unregister(this);
        }
    }
}
