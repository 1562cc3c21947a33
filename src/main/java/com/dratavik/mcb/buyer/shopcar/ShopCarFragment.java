/*
 * Shows the buyer's shopping cart and keeps the select-all box, the total price and the settlement
 * button in step with which items are selected. initView builds the model, registers with EventBus
 * and wires the adapter callbacks, and getData then loads the list through getShopCar. Quantity
 * changes and deletions from the adapter go to the server, post a sticky "ADDCAR" event and reload
 * the list. Selection changes arrive as "goods_select" events, and onEvent recomputes the count
 * and price from shopCarBeanList. The EventBus registration made in initView is undone in
 * onDestroyView.
 */
package com.dratavik.mcb.buyer.shopcar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dratavik.mcb.base.MyBaseLazyFragment;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.shopcar.adapter.ShopCarAdapter;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarListBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.common.order.activity.OrderSettlementActivity;
import com.dratavik.mcb.seller.merchant.activity.MerchantActivity;
import com.dratavik.mcb.view.dialog.CommonDialog;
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

public class ShopCarFragment extends MyBaseLazyFragment {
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
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    /**
     * Created in initRecyclerView, which initView runs before initCheckBox, so the select-all
     * listener always finds it set.
     */
    private ShopCarAdapter shopCarAdapter;
    private ShopCarModel shopCarModel;
    private int pageIndex = 1;
    /**
     * Last cart response; it stays null until the first successful load, which is why
     * onViewClicked checks it for null.
     */
    private ShopCarBean shopCarBean;
    private Set<String> IdSet = new HashSet();
    /**
     * List of shops from the last load, also handed to the adapter; getIds, getPrice, getCount and
     * the select-shop listener all read the isSelect flags from it.
     */
    private List<ShopCarListBean> shopCarBeanList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void initView(View view) {
        shopCarModel = new ShopCarModel();
        // The subscriber is sticky, so registering can at once deliver the most recent sticky
        // EventMessage, for example an earlier "ADDCAR", and start a reload.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initSmartLayout();
        initCheckBox();
        tvCountPrice.setText("￥0.00");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .init();
    }

    private void initCheckBox() {
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed separates a user tap from setChecked calls in code (in getShopCar and
                // in the select-shop listener), so those calls never select or clear every shop.
                if (buttonView.isPressed()) {
                    shopCarAdapter.setParentCall(true);
                    shopCarAdapter.selectAllShop(isChecked);
                    // The null payload is enough: onEvent only checks the code and then recomputes
                    // the count and price from the list.
                    EventBus.getDefault().post(new EventMessage("goods_select", null));
                }
            }
        });
    }

    private void initRecyclerView() {
        rvShopCar.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvShopCar.setAdapter(shopCarAdapter = new ShopCarAdapter(R.layout.shop_car_item, getActivity()));
        shopCarAdapter.setOnButtonClickListener(new ShopCarAdapter.OnButtonClickListener() {

            // The adapter reports (specsId, goodsId, num), but addShopCar takes goodsId before
            // specsId, hence the swapped order; the "addNum" type means no success toast.
            @Override
            public void addNum(int specsId, int goodsId, int num) {
                addShopCar("addNum", goodsId, specsId, num);
            }

            @Override
            public void delete(int id, int position) {
                deleteShopCar(id, position);
            }
        });
        shopCarAdapter.addChildClickViewIds(R.id.ll_store);
        shopCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is a ShopCarListBean.
                ShopCarListBean shopCarBean = (ShopCarListBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_store) {
                    Intent intent = new Intent(getContext(), MerchantActivity.class);
                    intent.putExtra("ID", shopCarBean.getShop().getId());
                    intent.putExtra("TYPE", 0);
                    startActivity(intent);
                }
            }
        });
        shopCarAdapter.setOnSelectShopListener(new ShopCarAdapter.OnSelectShopListener() {
            @Override
            public void selectShop() {
                // The box ends up checked only when every shop is selected; for shops [selected,
                // unselected] it becomes false, and an empty list yields true. Checking before
                // setChecked avoids firing the change listener when nothing changes.
                boolean isSelect = true;
                for (int i = 0; i < shopCarBeanList.size(); i++) {
                    if (!shopCarBeanList.get(i).isSelect()) {
                        isSelect = false;
                    }
                }
                if (cbSelectAll.isChecked()!=isSelect){
                    cbSelectAll.setChecked(isSelect);
                }
            }
        });
    }

    @Override
    protected void getData() {
        getShopCar();
    }

    /**
     * Each reload starts from no selection: the button is gray, unclickable and reads "结算", the
     * total is 0.00 and select-all is cleared, whatever isSelect values arrive in the response.
     */
    private void getShopCar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        // Shows no dialog and binds the request to the fragment's lifecycle; getToken may return
        // null, and a HashMap accepts that value.
        shopCarModel.getShopCarList(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<ShopCarBean> response = (BaseResponse<ShopCarBean>) o;
                shopCarBean = response.getData();
                btnSettlement.setBackgroundResource(R.drawable.shape_gray66_radius17);
                btnSettlement.setClickable(false);
                shopCarBeanList = shopCarBean.getShopCarList();
                shopCarAdapter.setList(shopCarBeanList);
                btnSettlement.setText("结算");
                if (shopCarBeanList.size() == 0) {
                    // The empty layout is set only when the returned list has no shops.
                    shopCarAdapter.setEmptyView(R.layout.layout_shop_car_empty);
                }
                setCountPrice(0.00);
                cbSelectAll.setChecked(false);
                // The refresh layout can be null if the response arrives after the views were
                // unbound.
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

    private void addShopCar(String type, int goodsId, int specsId, int num) {
        // A null token sends no request; it shows a login prompt and opens LoginActivity.
        if (getToken() == null) {
            ToastUtils.showShort("请先登录");
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        HashMap map = new HashMap();
        map.put("token", getToken());
        map.put("goodsId", goodsId);
        map.put("goodsSpecsId", specsId);
        map.put("isSetNum", 1);
        map.put("num", num);
        shopCarModel.addGoodsToShopCar(getContext(), map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Only the "addCar" type shows a toast; the quantity change made through the
                // adapter passes "addNum", so it stays silent.
                if (type.equals("addCar")) {
                    ToastUtils.showShort("加入成功");
                }
                // The sticky post also reaches this fragment's own "ADDCAR" handler, which calls
                // getShopCar as well.
                EventBus.getDefault().postSticky(new EventMessage("ADDCAR", true));
                getShopCar();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    private void deleteShopCar(int id, int position) {
        HashMap map = new HashMap();
        map.put("token", getToken());
        map.put("id", id);
        // isDialog is true here, unlike the fetch and add requests, so a dialog is shown while the
        // item is removed; position is not used.
        shopCarModel.deleteShopCar(getContext(), map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().postSticky(new EventMessage("ADDCAR", true));
                getShopCar();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    private void clearShopCar() {
        HashMap map = new HashMap();
        map.put("token", getToken());
    }

    /**
     * "#0.00" always gives two decimals and at least one whole digit: 0.0 becomes "0.00" and 12.5
     * becomes "12.50".
     */
    private void setCountPrice(Double price) {
        DecimalFormat df = new DecimalFormat("#0.00");
        tvCountPrice.setText("￥" + df.format(price));
    }

    @Override
    protected void onRetryBtnClick() {
        getShopCar();
    }

    private void initSmartLayout() {
        mainSmartRefresh.setEnableRefresh(true);
        mainSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Goes through getShopCar, whose success and error callbacks both end the refresh
                // animation.
                getData();
            }
        });
    }

    /**
     * Confirming runs clearShopCar; cancelling only closes the dialog.
     */
    private void deleteAllDialog() {
        CommonDialog dialog = new CommonDialog(getContext(), true, true, true);
        dialog.setMessage("确定要清空购物车？");
        dialog.setCancelClickListener("取消", new CommonDialog.CancelClickListener() {
            @Override
            public void onClick() {
            }
        });
        dialog.setConfirmClickListener("确定", new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                clearShopCar();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so events stop reaching this fragment once its
        // views are destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the handlers can update views directly; "PAYSUCCESS", "ADDCAR"
     * and "UPDATEUSER" each trigger a full reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (Objects.equals(message.getCode(), "PAYSUCCESS")) {
            getShopCar();
        } else if (Objects.equals(message.getCode(), "ADDCAR")) {
            getShopCar();
        } else if (Objects.equals(message.getCode(), "UPDATEUSER")) {
            getShopCar();
        } else if (Objects.equals(message.getCode(), "goods_select")) {
            // Worked example: two selected items with num 2 and 3 give a count of 5, so the button
            // turns primary, becomes clickable and reads "结算 (5)".
            if (getCount() == 0) {
                btnSettlement.setBackgroundResource(R.drawable.shape_gray66_radius17);
                btnSettlement.setClickable(false);
                btnSettlement.setText("结算");
            } else {
                btnSettlement.setBackgroundResource(R.drawable.shape_primary_radius17);
                btnSettlement.setClickable(true);
                btnSettlement.setText("结算" + " (" + getCount() + ")");
            }
            tvCountPrice.setText("￥" + getPrice());
        }
    }

    @OnClick({R.id.btn_settlement})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId()))   //判断是否多次点击
            return;
        if (view.getId() == R.id.btn_settlement) {
            String id = getIds();
            if (getToken() == null) {
                ToastUtils.showShort("请先登录");
                startActivity(new Intent(getContext(), LoginActivity.class));

                return;
            }
            // The checks run in order: login, then a non-empty cart, then at least one selected
            // item; only then does settlement open with TYPE 0 and the comma-joined ids.
            if (shopCarBean == null || shopCarBean.getShopCarList() == null || shopCarBean.getShopCarList().size() == 0) {
                ToastUtils.showShort("当前没有可以结算的商品");
            } else if (TextUtils.isEmpty(id)) {
                ToastUtils.showShort("请勾选商品");
            } else {
                Intent intent = new Intent(getContext(), OrderSettlementActivity.class);
                intent.putExtra("TYPE", 0);
                intent.putExtra("ids", id);
                startActivity(intent);
            }
        }
    }

    /**
     * Collects the ids of selected items across all shops. For selected ids 12 and 40 it returns
     * "12,40"; with nothing selected it returns "", which onViewClicked treats as "choose an
     * item".
     */
    private String getIds() {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < shopCarBeanList.size(); i++) {
            for (int j = 0; j < shopCarBeanList.get(i).getShopCarList().size(); j++) {
                if (shopCarBeanList.get(i).getShopCarList().get(j).isSelect()) {
                    ids.add(String.valueOf(shopCarBeanList.get(i).getShopCarList().get(j).getId()));
                }
            }
        }
        return String.join(",", ids);
    }

    /**
     * Adds discount price times quantity for each selected item, and multiplies by goodsSpec as
     * well when packageType is 1. For price 2.5, num 3 and goodsSpec 4 that gives 30.00, while any
     * other packageType gives 7.50; the sum is a Double formatted to two places.
     */
    private String getPrice() {
        Double countPrice = 0.00;
        DecimalFormat df = new DecimalFormat("#0.00");
        for (int i = 0; i < shopCarBeanList.size(); i++) {
            for (int j = 0; j < shopCarBeanList.get(i).getShopCarList().size(); j++) {
                if (shopCarBeanList.get(i).getShopCarList().get(j).isSelect()) {
                    if (shopCarBeanList.get(i).getShopCarList().get(j).getPackageType() == 1) {
                        P.c(shopCarBeanList.get(i).getShopCarList().get(j).getSpecsDiscountPrice() + "==>" + shopCarBeanList.get(i).getShopCarList().get(j).getNum() + "==>" + shopCarBeanList.get(i).getShopCarList().get(j).getGoodsSpec());
                        countPrice = countPrice + (shopCarBeanList.get(i).getShopCarList().get(j).getSpecsDiscountPrice() * shopCarBeanList.get(i).getShopCarList().get(j).getNum()) * shopCarBeanList.get(i).getShopCarList().get(j).getGoodsSpec();
                    } else {
                        countPrice = countPrice + shopCarBeanList.get(i).getShopCarList().get(j).getSpecsDiscountPrice() * shopCarBeanList.get(i).getShopCarList().get(j).getNum();
                    }
                }
            }
        }
        return df.format(countPrice);
    }

    /**
     * Sums quantities rather than lines: two selected items with num 2 and 3 give 5.
     */
    private int getCount() {
        int counts = 0;
        for (int i = 0; i < shopCarBeanList.size(); i++) {
            for (int j = 0; j < shopCarBeanList.get(i).getShopCarList().size(); j++) {
                if (shopCarBeanList.get(i).getShopCarList().get(j).isSelect()) {
                    counts = counts + shopCarBeanList.get(i).getShopCarList().get(j).getNum();
                }
            }
        }
        return counts;
    }

    private void addCarDialog(int id) {

    }
}
