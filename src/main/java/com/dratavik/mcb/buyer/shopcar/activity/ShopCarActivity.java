/*
 * Shows the buyer's cart as store groups in a RecyclerView, loads it from the server through
 * ShopCarModel, and keeps the select-all box, the settlement button and the total price in step
 * with which items are ticked. getShopCar replaces shopCarBeanList, hands it to the adapter and
 * resets the footer to zero with nothing selected. Quantity changes and deletions are sent to the
 * server, and the cart is then reloaded. Selection changes reach the footer only through the
 * "goods_select" EventBus message, whose handler reads the isSelect flags of the same list it gave
 * the adapter. EventBus registration happens in initView and is undone in onDestroy.
 */
package com.dratavik.mcb.buyer.shopcar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.P;
import com.dratavik.base.utils.AntiShake;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.shopcar.ShopCarModel;
import com.dratavik.mcb.buyer.shopcar.adapter.ShopCarAdapter;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarListBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.order.activity.OrderSettlementActivity;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShopCarActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_shopCar)
    RecyclerView rvShopCar;

    @BindView(R.id.mainSmartRefresh)
    SmartRefreshLayout mainSmartRefresh;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_countPrice)
    TextView tvCountPrice;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private ShopCarAdapter shopCarAdapter;
    private int pageIndex = 1;
    private Set<String> IdSet = new HashSet<>();
    /**
     * Last cart response from getShopCar; the settlement click checks it for null or empty before
     * opening the order screen.
     */
    private ShopCarBean shopCarBean;
    private ShopCarModel shopCarModel;
    /**
     * Store groups, each holding its own item list; selectShop, getIds, getPrice and getCount all
     * walk this list, and every successful load replaces it.
     */
    private List<ShopCarListBean> shopCarBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    /**
     * initView must run before getData, because the load callback uses shopCarModel and
     * shopCarAdapter, which initView creates.
     */
    @Override
    protected void initData() {
        initView();
        getData();
    }

    private void initView() {
        shopCarModel = new ShopCarModel();
        // The subscriber method is sticky, so on registering, the last sticky EventMessage already
        // posted (for example an earlier "ADDCAR") is delivered at once and reloads the cart.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initSmartLayout();
        //全选按钮
        initCheckBox();
        tvCountPrice.setText("￥0.00");

    }

    private void initCheckBox() {
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only taps count: the setChecked calls in selectShop and getShopCar also fire
                // this listener, but the box is not pressed then, so they do not select or clear
                // every shop in turn.
                if (buttonView.isPressed()) {
                    shopCarAdapter.setParentCall(true);
                    shopCarAdapter.selectAllShop(isChecked);
                    //发射点击消息
                    EventBus.getDefault().post(new EventMessage("goods_select", null));
                }
            }
        });
    }


    private void initRecyclerView() {
        rvShopCar.setLayoutManager(new LinearLayoutManager(ShopCarActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        shopCarAdapter = new ShopCarAdapter(R.layout.shop_car_item, ShopCarActivity.this);
        rvShopCar.setAdapter(shopCarAdapter);

        // addShopCar takes (where, goodsId, goodsSpecsId, num), so the adapter's id is sent as
        // goodsSpecsId and its goodsId as goodsId.
        shopCarAdapter.setOnButtonClickListener(new ShopCarAdapter.OnButtonClickListener() {
            @Override
            public void addNum(int id, int goodsId, int num) {
                addShopCar("addNum", goodsId, id, num);
            }

            @Override
            public void delete(int id, int position) {
                deleteShopCar(id, position);
            }
        });

        shopCarAdapter.addChildClickViewIds(R.id.ll_store);
        shopCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ShopCarListBean shopCarListBean = (ShopCarListBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_store) {
                    Intent intent = new Intent(ShopCarActivity.this, MerchantActivity.class);
                    startActivity(intent);

                }
            }
        });

        shopCarAdapter.setOnSelectShopListener(new ShopCarAdapter.OnSelectShopListener() {
            @Override
            public void selectShop() {
                // The box should be ticked only when every store group is selected; one unselected
                // group makes it false, and an empty list leaves it true.
                boolean isSelectAll = true;
                for (int i = 0; i < shopCarBeanList.size(); i++) {
                    if (!shopCarBeanList.get(i).isSelect())
                        isSelectAll = false;
                }
                // Calling setChecked only on a real change avoids redundant listener callbacks;
                // those callbacks are ignored anyway, because the box is not pressed.
                if (cbSelectAll.isChecked() != isSelectAll) {
                    cbSelectAll.setChecked(isSelectAll);
                }
            }
        });
    }

    private void getData() {
        getShopCar();
    }


    private void initSmartLayout() {
        mainSmartRefresh.setEnableRefresh(true);
        mainSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * 查看购物车
     */
    private void getShopCar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        shopCarModel.getShopCarList(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: the listener hands back a plain Object, which getShopCarList is
                // expected to fill with a BaseResponse of ShopCarBean.
                BaseResponse<ShopCarBean> baseResponse = (BaseResponse<ShopCarBean>) o;
                shopCarBean = baseResponse.getData();
                // A fresh list starts with nothing counted, so the button is greyed out and not
                // clickable, and the price shows 0.00 until a "goods_select" event recomputes
                // them.
                btnSettlement.setBackgroundResource(R.drawable.shape_gray66_radius17);
                btnSettlement.setClickable(false);
                shopCarBeanList = shopCarBean.getShopCarList();
                shopCarAdapter.setList(shopCarBeanList);
                btnSettlement.setText("结算");
                // The empty layout is set only when the server returns no store groups.
                if (shopCarBeanList.size() == 0) {
                    shopCarAdapter.setEmptyView(R.layout.layout_shop_car_empty);

                }
                setCountPrice(0d);
                cbSelectAll.setChecked(false);
                // Bound views are set to null once the bindings are cleared, so this guard stops a
                // late reply from touching them; the refresh spinner is stopped on both success
                // and error.
                if (mainSmartRefresh != null) {
                    mainSmartRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (mainSmartRefresh != null) {
                    mainSmartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 添加到购物车
     */
    private void addShopCar(String where, int goodsId, int goodsSpecsId, int num) {
        //判断是否登录
        if (getToken() == null) {
            ToastUtils.showShort("请先登录");
            startActivity(new Intent(ShopCarActivity.this, LoginActivity.class));
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", getToken());
            map.put("goodsId", goodsId);
            map.put("goodsSpecsId", goodsSpecsId);
            map.put("isSetNum", 1);
            map.put("num", num);
            shopCarModel.addGoodsToShopCar(ShopCarActivity.this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    //通知刷新购物车数量
                    EventBus.getDefault().postSticky(new EventMessage("ADDCAR", true));
                    getShopCar();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                }
            });
        }
    }

    /**
     * 删除购物车
     */

    private void deleteShopCar(int id, int position) {
        ToastUtils.showShort("删除");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("id", id);
        shopCarModel.deleteShopCar(ShopCarActivity.this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                //通知刷新购物车数量
                EventBus.getDefault().postSticky(new EventMessage("ADDCAR", true));
                getShopCar();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    /**
     * 清空购物车
     */

    private void clearShopCar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
    }

    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals: 0 becomes "0.00" and 12.5
     * becomes "12.50", shown after a "￥" sign.
     */
    private void setCountPrice(Double count) {

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tvCountPrice.setText("￥" + decimalFormat.format(count));
    }

    private void addCarDialog(int addCar) {

    }

    @Override
    protected void setBar() {
        tvTitle.setText("购物车");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry runs the same cart request as the first load and pull-to-refresh.
        getShopCar();
    }


    @OnClick({R.id.iv_back, R.id.btn_settlement})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_settlement:
                // Checks run in a fixed order: logged in, then a non-empty cart, then at least one
                // ticked item, and only then does the order screen open with TYPE 0 and the joined
                // ids.
                String ids = getIds();
                if (getToken() == null) {
                    ToastUtils.showShort("请先登录");
                    startActivity(new Intent(ShopCarActivity.this, LoginActivity.class));
                } else if (shopCarBean == null || shopCarBean.getShopCarList() == null || shopCarBean.getShopCarList().size() == 0) {
                    ToastUtils.showShort("当前没有可以结算的商品");
                } else if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showShort("请勾选商品");
                } else {
                    Intent intent = new Intent(ShopCarActivity.this, OrderSettlementActivity.class);
                    intent.putExtra("TYPE", 0);
                    intent.putExtra("ids", ids);
                    startActivity(intent);

                }

                break;
        }
    }

    /**
     * Collects the ids of the ticked items, store by store in list order: ticked items 12 and 7
     * give "12,7", and no ticked items give "", which the settlement click treats as nothing
     * selected.
     */
    private String getIds() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < shopCarBeanList.size(); i++) {
            for (int y = 0; y < shopCarBeanList.get(i).getShopCarList().size(); y++) {
                if (shopCarBeanList.get(i).getShopCarList().get(y).isSelect()) {
                    strings.add(shopCarBeanList.get(i).getShopCarList().get(y).getId() + "");
                }
            }
        }
        return String.join(",", strings);
    }

    /**
     * Sum over the selected items. For packageType 1 the price is multiplied by num and by
     * goodsSpec: 10.00 × 2 × 6 = 120.00. Otherwise it is price × num: 10.00 × 2 = 20.00. The
     * result has no "￥" prefix, unlike setCountPrice.
     */
    private String getPrice() {

        P.c("计算金额");

        double totalPrice = 0d;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        for (int i = 0; i < shopCarBeanList.size(); i++) {
            for (int y = 0; y < shopCarBeanList.get(i).getShopCarList().size(); y++) {
                if (shopCarBeanList.get(i).getShopCarList().get(y).isSelect()) {
                    if (shopCarBeanList.get(i).getShopCarList().get(y).getPackageType() == 1) {
                        P.c(shopCarBeanList.get(i).getShopCarList().get(y).getSpecsDiscountPrice() + "==>" + shopCarBeanList.get(i).getShopCarList().get(y).getNum() + "==>" +
                                shopCarBeanList.get(i).getShopCarList().get(y).getGoodsSpec());
                        totalPrice = totalPrice + shopCarBeanList.get(i).getShopCarList().get(y).getSpecsDiscountPrice() *
                                shopCarBeanList.get(i).getShopCarList().get(y).getNum() *
                                shopCarBeanList.get(i).getShopCarList().get(y).getGoodsSpec();
                    } else {
                        totalPrice = totalPrice + shopCarBeanList.get(i).getShopCarList().get(y).getSpecsDiscountPrice() *
                                shopCarBeanList.get(i).getShopCarList().get(y).getNum();
                    }


                }
            }
        }

        return decimalFormat.format(totalPrice);
    }

    /**
     * Sums quantities, not item lines: two ticked items with num 2 and 3 give 5, which becomes the
     * label "结算 (5)" in onEvent.
     */
    private int getCount() {
        int count = 0;
        for (int i = 0; i < shopCarBeanList.size(); i++) {
            for (int y = 0; y < shopCarBeanList.get(i).getShopCarList().size(); y++) {
                if (shopCarBeanList.get(i).getShopCarList().get(y).isSelect()) {
                    count = count + shopCarBeanList.get(i).getShopCarList().get(y).getNum();
                }
            }
        }
        return count;
    }


    /**
     * Runs on the main thread. "PAYSUCCESS", "ADDCAR" and "UPDATEUSER" all reload the cart from
     * the server, while "goods_select" only recomputes the footer from the list already held.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (Objects.equals(event.getCode(), "PAYSUCCESS")) {
            getShopCar();
        } else if (Objects.equals(event.getCode(), "ADDCAR")) {
            getShopCar();
        } else if (Objects.equals(event.getCode(), "UPDATEUSER")) {
            getShopCar();
        } else if (Objects.equals(event.getCode(), "goods_select")) {
            // With nothing ticked, the button goes back to the grey, unclickable state that
            // getShopCar sets; otherwise it turns to the primary colour and shows the quantity.
            if (getCount() == 0) {
                btnSettlement.setBackgroundResource(R.drawable.shape_gray66_radius17);
                btnSettlement.setClickable(false);
                btnSettlement.setText("结算");
            } else {
                btnSettlement.setBackgroundResource(R.drawable.shape_primary_radius17);
                btnSettlement.setClickable(true);
                btnSettlement.setText("结算 (" + getCount() + ")");
            }
            // The price is refreshed in both branches; getPrice returns the number without the "￥"
            // sign, so it is added here.
            tvCountPrice.setText("￥" + getPrice());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
