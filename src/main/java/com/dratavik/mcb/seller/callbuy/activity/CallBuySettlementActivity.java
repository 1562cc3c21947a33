/*
 * Lets a seller confirm an order placed for a buyer from the helper cart (isHelper = 1), whose
 * items it loads into a list and lets the seller edit. initData registers for EventBus, creates
 * the cart and order models, sets up the paid/unpaid radio group and the list, requests the cart,
 * and then restores earlier choices from the "DATA" map. Quantity edits post a sticky ADDCAR event
 * that onEvent turns into a cart reload, while price and weight edits reload directly.
 * createHelperOrder checks the buyer, car, items and paid choice, then submits them together with
 * the last loaded total. onDestroy posts the current choices under "callBuyData1", using the same
 * keys that initData reads.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.AppManager;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.goods.bean.FreightTemplateBean;
import com.dratavik.mcb.buyer.shopcar.ShopCarModel;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarListBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.seller.callbuy.adapter.CallBuyGoodsSettlementAdapter;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.dratavik.mcb.utils.ValueUtils;
import com.dratavik.mcb.view.FreightTemplateDialog;
import com.dratavik.mcb.view.RecycleViewDivider;
import com.dratavik.mcb.view.dialog.ChangePriceDialog;
import com.dratavik.mcb.view.dialog.ChangeWeightDialog;
import com.dratavik.mcb.view.dialog.CommonInputDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 叫买确认下单界面
 */
public class CallBuySettlementActivity extends MyBaseActivity {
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
    @BindView(R.id.ll_select_user)
    LinearLayout llSelectUser;
    LinearLayout llSelectPickup, llSelectFreightTemplate, llAddGoods;//由CallBuySettlementActivity_ViewBinding绑定
    @BindView(R.id.tv_UserCarNumber)
    TextView tvUserCarNumber;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_pickup_info)
    LinearLayout llPickupInfo;
    @BindView(R.id.tv_pickup_location)
    TextView tvPickupLocation;
    @BindView(R.id.tv_pickup_time)
    TextView tvPickupTime;
    @BindView(R.id.tv_pickup_car_type)
    TextView tvPickupCarType;
    @BindView(R.id.tv_pickup_car_number)
    TextView tvPickupCarNumber;
    @BindView(R.id.tv_pickup_name)
    TextView tvPickupName;
    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;
    @BindView(R.id.btn_confirm_settlement)
    Button btnConfirmSettlement;
    @BindView(R.id.tv_go_check2)
    TextView tvGoCheck2;
    @BindView(R.id.tv_go_check1)
    TextView tvGoCheck1;
    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;
    @BindView(R.id.tv_go_check3)
    TextView tvGoCheck3;
    @BindView(R.id.linearLayout4)
    RelativeLayout linearLayout4;
    @BindView(R.id.iv_credit)
    ImageView ivCredit;
    @BindView(R.id.ll_credit)
    LinearLayout llCredit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.rg_if_money)
    RadioGroup rgIfMoney;
    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    @BindView(R.id.rb_no_money)
    RadioButton rbNoMoney;
    /**
     * Buyer chosen on SelectBuyerActivity or restored from the "user" key; createHelperOrder sends
     * its id as buyer_user_id.
     */
    private CallBuyBuyerBean callBuyBuyerBean;
    /**
     * Pickup car returned together with the buyer; its id becomes user_Car_Id and its car number
     * fills tvUserCarNumber.
     */
    private PickerBean pickerBean;
    /**
     * Optional pickup info; it is sent as sysCarId only when it is set.
     */
    private PickUpBean pickUpBean;
    /**
     * Only shown by name in tvGoCheck2 once a template is picked in the dialog.
     */
    private FreightTemplateBean freightTemplateBean;
    /**
     * A boxed Boolean so that null can mean nothing chosen yet; createHelperOrder refuses to
     * submit while it is null.
     */
    private Boolean isMoney;
    /**
     * Flipped by creditBtnState; when true the order carries allowCredit = "1", and when false the
     * key is left out.
     */
    private boolean isCredit = false;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;

    @Override
    protected void setBar() {
        tvTitle.setText("确认下单");
        // White status and navigation bars, with dark icons turned on automatically so they stay
        // readable on white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_buy_settlement;
    }

    @Override
    protected void initData() {
        // Registers so that onEvent receives ADDCAR messages; onDestroy unregisters.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().register(this);
        }
        shopCarModel = new ShopCarModel();
        orderModel = new OrderModel();
        // Order matters: loadRadioBtn below fires the radio listener, which calls the adapter, so
        // initRecycleView must create the adapter before the map is read; getShopCar's callback
        // also fills that adapter.
        initRadioButton();
        initRecycleView();
        getShopCar();
        Intent intent = getIntent();
        // Keys match the ones onDestroy posts; unknown keys are ignored and null values are fine,
        // since each loader handles null (for example, a null pickup hides llPickupInfo).
        HashMap map = (HashMap) intent.getSerializableExtra("DATA");
        if (map != null) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                switch (key) {
                    case "user":
                        callBuyBuyerBean = (CallBuyBuyerBean) map.get(key);
                        loadUser();
                        break;
                    case "picker":
                        pickerBean = (PickerBean) map.get(key);
                        loadPickerData();
                        break;
                    case "pickup":
                        pickUpBean = (PickUpBean) map.get(key);
                        loadPickUpData();
                        break;
                    case "isMoney":
                        isMoney = (Boolean) map.get(key);
                        loadRadioBtn();
                        break;
                }
            }
        }
    }

    private void initRadioButton() {
        // Copies the choice into isMoney and the adapter, and hides the price row rlPrice for an
        // unpaid order; it also runs when loadRadioBtn checks a button in code.
        rgIfMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_money:
                        isMoney = true;
                        callBuyGoodsSettlementAdapter.setMoney(isMoney);
                        rlPrice.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_no_money:
                        isMoney = false;
                        callBuyGoodsSettlementAdapter.setMoney(isMoney);
                        rlPrice.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void loadRadioBtn() {
        // When isMoney is null neither button is checked, so the user still has to choose before
        // submitting.
        if (isMoney != null) {
            rbMoney.setChecked(isMoney);
            rbNoMoney.setChecked(!isMoney);
        }
    }

    private void creditBtnState() {
        // Toggles instead of setting a value, so each call flips both the flag and the icon; a 499
        // reply from createHelperOrder calls it again.
        isCredit = !isCredit;
        if (isCredit) {
            ivCredit.setImageResource(R.drawable.ic_1021);
        } else {
            ivCredit.setImageResource(R.drawable.ic_1022);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_select_user, R.id.ll_select_pickup, R.id.ll_select_freight_template, R.id.ll_add_goods, R.id.btn_confirm_settlement, R.id.ll_credit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_user://选择买家
                // Request code 12 is handled in onActivityResult, which expects a PickerBean under
                // "DATA" and a CallBuyBuyerBean under "DATA2".
                startActivityForResult(new Intent(this, SelectBuyerActivity.class), 12);
                break;
            case R.id.ll_select_pickup://选择提货信息
                Intent intent = new Intent(this, SelectPickUpActivity.class);
                // The TYPE value is passed through unchanged; the result comes back under request
                // code 15 as a PickUpBean in "DATA".
                intent.putExtra("TYPE", 16);
                startActivityForResult(intent, 15);
                break;
            case R.id.ll_select_freight_template://选择运费模板
                showFreightTemplateDialog();
                break;
            case R.id.ll_add_goods://去添加商品
                Intent goodsIntent = new Intent(this, SelectGoodsActivity.class);
                goodsIntent.putExtra("isSettlement", true);
                // No result is read here; the list changes only when a cart reload runs, for
                // example after an ADDCAR event.
                startActivity(goodsIntent);
                break;
            case R.id.btn_confirm_settlement://确认结算
                createHelperOrder();
                break;
            case R.id.ll_credit://赊销
                creditBtnState();
                break;
        }
    }

    private void handleBtnView() {
        // The button turns clickable with the primary background only when the list has at least
        // one item and both a picker and pickup info are set; otherwise it is grey and not
        // clickable.
        if (callBuyGoodsSettlementAdapter.getData().size() > 0 && pickerBean != null && pickUpBean != null) {
            btnConfirmSettlement.setClickable(true);
            btnConfirmSettlement.setBackgroundResource(R.drawable.shape_primary_radius20);
        } else {
            btnConfirmSettlement.setClickable(false);
            btnConfirmSettlement.setBackgroundResource(R.drawable.shape_graycc_radius20);
        }
    }

    private void createHelperOrder() {
        // Checks run in a fixed order (buyer and car, then items, then the paid choice), and each
        // failure shows a toast and stops before any request is made.
        if (callBuyBuyerBean == null || pickerBean == null) {
            ToastUtils.showShort("请选择买家和取货车辆");
            return;
        }
        List<ShopCarProductBean> data = callBuyGoodsSettlementAdapter.getData();
        if (data.size() == 0) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        if (isMoney == null) {
            ToastUtils.showShort("请选择是否付款");
            return;
        }
        HashMap map = new HashMap();
        map.put("token", getToken());
        map.put("buyer_user_id", callBuyBuyerBean.getId());//买家ID
        map.put("user_Car_Id", pickerBean.getId());//车辆ID
        // Maps the Boolean to 1 for a paid order and 0 for an unpaid one; isMoney is known to be
        // non-null here because of the check above.
        map.put("haveMoneyOrder", isMoney ? 1 : 0);//0不用付款 1付款
        map.put("shop_car_ids", getShopCarIds());//购物车id 1,2,3,4,5
        // allMoney comes from the last getShopCar response (goods plus freight), so a change that
        // has not been reloaded yet is not reflected.
        map.put("totalMoney", allMoney);
        if (pickUpBean != null)
            map.put("sysCarId", pickUpBean.getId());//提货信息id
        if (isCredit) {
            map.put("allowCredit", "1");//是否使用赊销 1 使用 为空不使用
        }
        // childId is read from the UserBean saved under "USERBEAN" in SharedPreferences.
        map.put("childId", ((UserBean) SharedPreferencesUtil.getBean(mActivity, "USERBEAN", "")).getChildId());
        orderModel.createOrderHelpBuyers(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse baseResponse = (BaseResponse) o;
                // On 200 it toasts, posts "orderChanged" and closes this screen,
                // SelectGoodsActivity and CallBuyActivity; closing this screen also triggers
                // onDestroy's callBuyData1 post.
                if (baseResponse.getStatus() == 200) {
                    ToastUtils.showShort("创建成功");
                    EventBus.getDefault().post(new EventMessage("orderChanged", true));
                    finish();
                    AppManager.getInstance().finishActivity(SelectGoodsActivity.class);
                    AppManager.getInstance().finishActivity(CallBuyActivity.class);
                } else if (baseResponse.getStatus() == 499) {
                    // A 499 status flips the credit toggle and its icon; any other status does
                    // nothing.
                    creditBtnState();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    //获取购物车的id
    private String getShopCarIds() {
        // Joins the list items' ids with commas in list order, for example ids 3, 7 and 9 give
        // "3,7,9"; an empty list gives an empty string, which createHelperOrder never sends
        // because it checks the size first.
        List<ShopCarProductBean> data = callBuyGoodsSettlementAdapter.getData();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(data.get(i).getId());
        }
        return sb.toString();
    }

    private void loadPickerData() {
        // With a car chosen, the user block shows its car number and the "go check" prompt
        // tvGoCheck is hidden; with none, the reverse.
        if (pickerBean != null) {
            llUser.setVisibility(View.VISIBLE);
            tvGoCheck.setVisibility(View.GONE);
            tvUserCarNumber.setText(pickerBean.getCarNo());
        } else {
            llUser.setVisibility(View.GONE);
            tvGoCheck.setVisibility(View.VISIBLE);
        }
    }

    private void loadUser() {
        // A null buyer leaves the earlier name text untouched.
        if (callBuyBuyerBean != null)
            tvUserName.setText(callBuyBuyerBean.getNickName());
    }

    private void loadPickUpData() {
        // All six pickup fields come from the same bean, and the whole block is hidden when there
        // is no pickup info.
        if (pickUpBean != null) {
            llPickupInfo.setVisibility(View.VISIBLE);
            tvPickupLocation.setText(pickUpBean.getAddress());
            tvPickupTime.setText(pickUpBean.getOnlineTime());
            tvPickupCarType.setText(pickUpBean.getCarType());
            tvPickupCarNumber.setText(pickUpBean.getCarNo());
            tvPickupName.setText(pickUpBean.getName());
            tvPickupPhone.setText(pickUpBean.getMobile());
        } else {
            llPickupInfo.setVisibility(View.GONE);
        }
    }

    private void loadFreightTemplateData() {
        // Shows the chosen template's name, or falls back to the "去选择" prompt text.
        if (freightTemplateBean != null) {
            tvGoCheck2.setText(freightTemplateBean.getName());
        } else {
            tvGoCheck2.setText("去选择");
        }
    }

    public void showFreightTemplateDialog() {
        // The -1 and 0 arguments are passed to the dialog unchanged.
        FreightTemplateDialog dialog = new FreightTemplateDialog(this, bindToLifecycle(), -1, 0);
        dialog.setOnFreightSelectListener(new FreightTemplateDialog.onFreightSelectListener() {
            @Override
            public void onFreightSelect(FreightTemplateBean freightBean) {
                // The pick is only stored and displayed; no cart reload runs here.
                freightTemplateBean = freightBean;
                loadFreightTemplateData();
            }
        });
        dialog.show();
    }

    private void initRecycleView() {
        rvSettlementGoods.setLayoutManager(new LinearLayoutManager(this));
        // Items are separated by a 20 dp white divider.
        rvSettlementGoods.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 20), Color.WHITE));
        callBuyGoodsSettlementAdapter = new CallBuyGoodsSettlementAdapter(R.layout.call_buy_settlement_item);
        rvSettlementGoods.setAdapter(callBuyGoodsSettlementAdapter);
        // Only these five child views are sent to the listener below.
        callBuyGoodsSettlementAdapter.addChildClickViewIds(R.id.tv_edit_price, R.id.iv_add, R.id.iv_reduce, R.id.tv_buyNum, R.id.tv_edit_price1);
        callBuyGoodsSettlementAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ShopCarProductBean data = (ShopCarProductBean) adapter.getData().get(position);
                // Sets the step to 1 on every tapped item before dispatching, so plus and minus
                // always change the quantity by one.
                data.setAddLadder(1);
                switch (view.getId()) {
                    case R.id.tv_edit_price://修改售价
                        showEditPriceDialog(data);
                        break;
                    case R.id.tv_edit_price1://修改重量
                        // Opens with the item's current goodsWeight; on confirm the new weight is
                        // sent for this cart entry id.
                        ChangeWeightDialog dialog = new ChangeWeightDialog(CallBuySettlementActivity.this, true, data.getGoodsWeight(), null);
                        dialog.setConfirmClickListener(changeWeight -> {
                            HashMap map = new HashMap();
                            map.put("goodsWeight", changeWeight);
                            map.put("id", data.getId());
                            map.put("token", getToken());
                            shopCarModel.changeShopCarGoodsWeight(CallBuySettlementActivity.this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    BaseResponse baseResponse = (BaseResponse) o;
                                    // The dialog is dismissed and the cart reloaded only on status
                                    // 200; for any other status the dialog stays open.
                                    if (baseResponse.getStatus() == 200) {
                                        dialog.dismiss();
                                        ToastUtils.showShort("操作成功");
                                        getShopCar();
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                                }
                            });
                        });
                        dialog.setCancelClickListener(() -> {
                            dialog.cancel();
                        });
                        dialog.show();
                        break;
                    case R.id.iv_add://添加商品
                        // For example, num 5 becomes 6; the local bean is updated first and the
                        // server is sent the new total, not the difference.
                        int addNum = data.getNum() + data.getAddLadder();
                        data.setNum(addNum);
                        addShopCar(data.getGoodsId(), data.getGoodsSpecsId(), addNum);
                        break;
                    case R.id.iv_reduce://减少商品
                        int reduceNum = data.getNum() - data.getAddLadder();
                        // Going from 1 would give 0, which fails this check, so the count cannot
                        // drop below one and nothing is sent.
                        if (reduceNum > 0) {
                            data.setNum(reduceNum);
                            addShopCar(data.getGoodsId(), data.getGoodsSpecsId(), reduceNum);
                        }
                        break;
                    case R.id.tv_buyNum://修改数量
                        CommonInputDialog commonInputDialog = new CommonInputDialog(CallBuySettlementActivity.this, true, true, true);
                        commonInputDialog.setConfirmClickListener(new CommonInputDialog.ConfirmClickListener() {
                            @Override
                            public void onClick(String value) {
                                // Empty text, non-numeric text such as "12a", and values of 0 or
                                // less are ignored silently; the local num is not changed, so the
                                // list shows the new count only after the ADDCAR reload.
                                if (!TextUtils.isEmpty(value)) {
                                    int newCarCount;
                                    try {
                                        newCarCount = Integer.parseInt(value);
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    if (newCarCount > 0) {
                                        addShopCar(data.getGoodsId(), data.getGoodsSpecsId(), newCarCount);
                                    }
                                }
                            }
                        });
                        commonInputDialog.setCancelClickListener(new CommonInputDialog.CancelClickListener() {
                            @Override
                            public void onClick() {

                            }
                        });
                        // The dialog opens with the current quantity and a numeric keyboard.
                        commonInputDialog
                                .setTitle("商品数量")
                                .setValue(data.getNum() + "")
                                .setInputType(InputType.TYPE_CLASS_NUMBER)
                                .setHint("请输入")
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * 添加商品到购物车
     *
     * @param goodsId      商品ID
     * @param goodsSpecsId 商品规格ID
     * @param num          数量
     */
    final void addShopCar(int goodsId, int goodsSpecsId, int num) {
        // Without a token the user is sent to LoginActivity and nothing is posted to the cart.
        if (getToken() == null) {
            ToastUtils.showShort("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        HashMap map = new HashMap();
        map.put("token", getToken());
        map.put("goodsId", goodsId);
        map.put("goodsSpecsId", goodsSpecsId);
        map.put("isHelper", 1);
        // With isSetNum = 1 the num is sent as the new total quantity for this goods and spec,
        // which is why the callers pass the full count.
        map.put("isSetNum", 1);
        map.put("num", num);
        shopCarModel.addGoodsToShopCar(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // onEvent receives this event and reloads the list; because it is posted as
                // sticky, EventBus also keeps it for subscribers that register later.
                EventBus.getDefault().postSticky(new EventMessage("ADDCAR", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    @BindView(R.id.rv_settlement_goods)
    RecyclerView rvSettlementGoods;
    /**
     * Created in initRecycleView; the radio listener, handleBtnView, getShopCarIds and
     * createHelperOrder all read it, so it must exist before any of them run.
     */
    private CallBuyGoodsSettlementAdapter callBuyGoodsSettlementAdapter;
    ShopCarModel shopCarModel;
    private OrderModel orderModel;
    /**
     * Goods total plus freight from the last cart load; createHelperOrder sends it as totalMoney.
     */
    double allMoney;

    /**
     * 获取购物车列表
     */
    final void getShopCar() {

        HashMap map = new HashMap();
        map.put("token", getToken());
        // isHelper = 1 selects the same cart that addShopCar and the price and weight calls
        // change.
        map.put("isHelper", 1);
        shopCarModel.getShopCarList(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse baseResponse = (BaseResponse) o;
                List<ShopCarListBean> shopCarGroups = ((ShopCarBean) baseResponse.getData()).getShopCarList();
                // Only the first group of the response is used; a response with no groups shows
                // the empty view.
                List<ShopCarProductBean> data = shopCarGroups.isEmpty() ? new java.util.ArrayList<>() : shopCarGroups.get(0).getShopCarList();
                callBuyGoodsSettlementAdapter.setList(data);
                callBuyGoodsSettlementAdapter.setEmptyView(R.layout.base_layout_empty);
                // The sum of the two server amounts, for example 100 + 8 gives 108, which
                // ValueUtils.showM2 formats for tvTotalPrice.
                allMoney = (((ShopCarBean) baseResponse.getData()).getShopCarMoney().getAllMoney() + ((ShopCarBean) baseResponse.getData()).getShopCarMoney().getFreightMoney());
                tvTotalPrice.setText("￥" + ValueUtils.showM2(allMoney));
                // The freight amount is shown as it arrives, without the showM2 formatting used
                // for the total.
                tvFreight.setText("含运费￥" + ((ShopCarBean) baseResponse.getData()).getShopCarMoney().getFreightMoney());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * Removes one helper cart entry by id and posts ADDCAR, so the list reloads through onEvent.
     */
    private void deleteShopCar(int id) {
        HashMap map = new HashMap();
        map.put("token", getToken());
        map.put("isHelper", 1);
        map.put("id", id);
        shopCarModel.deleteShopCar(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("删除成功");
                EventBus.getDefault().postSticky(new EventMessage("ADDCAR", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    /**
     * 修改商品价格
     */
    final void showEditPriceDialog(ShopCarProductBean item) {
        // Starts from the item's specs discount price; on confirm the new price is sent for this
        // cart entry id.
        ChangePriceDialog changePriceDialog = new ChangePriceDialog(this, true, item.getSpecsDiscountPrice(), null);
        changePriceDialog.setConfirmClickListener(new ChangePriceDialog.ConfirmClickListener() {
            @Override
            public void onClick(double price) {
                changeShopCarMoney(item.getId(), price);
            }
        });
        changePriceDialog.setCancelClickListener(new ChangePriceDialog.CancelClickListener() {
            @Override
            public void onClick() {
                changePriceDialog.dismiss();
            }
        });
        changePriceDialog.show();
    }

    private void changeShopCarMoney(int id, double carGoodsMoney) {
        HashMap map = new HashMap();
        map.put("token", getToken());
        map.put("id", id);
        map.put("money", carGoodsMoney);
        // Reloads the cart on any success callback without checking the status, unlike the weight
        // change, which needs 200.
        shopCarModel.changeShopCarMoney(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("修改成功");
                getShopCar();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so the earlier choices stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 15:
                    PickUpBean pickUpBean = (PickUpBean) data.getSerializableExtra("DATA");
                    if (pickUpBean != null) {
                        this.pickUpBean = pickUpBean;
                        loadPickUpData();
                    }
                    break;
                case 12:
                    PickerBean pickerBean = (PickerBean) data.getSerializableExtra("DATA");
                    CallBuyBuyerBean callBuyBuyerBean = (CallBuyBuyerBean) data.getSerializableExtra("DATA2");
                    // Both a car and a buyer must come back for either one to be replaced, which
                    // keeps the pair consistent.
                    if (pickerBean != null && callBuyBuyerBean != null) {
                        this.pickerBean = pickerBean;
                        this.callBuyBuyerBean = callBuyBuyerBean;

                        loadPickerData();
                        loadUser();
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventMessage message) {
        // Only ADDCAR causes a reload; every other code is ignored.
        switch (message.getCode()) {
            case "ADDCAR":
                getShopCar();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null values are put in as they are, and initData's loaders handle them when the map
        // comes back.
        HashMap map = new HashMap();
        map.put("user", callBuyBuyerBean);
        map.put("picker", pickerBean);
        map.put("pickup", pickUpBean);
        map.put("isMoney", isMoney);
        // Posted as a normal (not sticky) event, so only subscribers registered at this moment
        // receive it.
        EventBus.getDefault().post(new EventMessage("callBuyData1", map));
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
    }
}
