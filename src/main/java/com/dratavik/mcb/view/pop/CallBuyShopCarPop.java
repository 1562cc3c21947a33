/*
 * Popup listing shopping-car products in a vertical RecyclerView, full width and as tall as the
 * caller asks. The constructor inflates the layout and binds the views, then sets up the list and
 * fills it with eight default-constructed ShopCarProductBean entries. isMoney is passed through to
 * CallBuyGoodsSelectAdapter when it is created.
 */
package com.dratavik.mcb.view.pop;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;
import com.dratavik.mcb.seller.callbuy.adapter.CallBuyGoodsSelectAdapter;
import com.dratavik.mcb.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CallBuyShopCarPop extends BasePopupWindow {


    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_shopCar_dialog)
    RecyclerView rvShopCarDialog;
    private CallBuyGoodsSelectAdapter callBuyGoodsSelectAdapter;
    /**
     * Kept here as well because the base class holds its own reference privately.
     */
    private Activity activity;

    private boolean isMoney;

    public CallBuyShopCarPop(Activity activity, int height, boolean isMoney) {
        super(activity);
        this.activity = activity;
        this.isMoney = isMoney;
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(height);
        // Replaces the null background that the base constructor set, and the two calls above
        // repeat what the base already did.
        setBackgroundDrawable(new ColorDrawable(0x30000000));
        View view = View.inflate(activity, R.layout.dialog_shop_car, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // List setup and data loading run only when the recycler view was bound.
        if (rvShopCarDialog != null) {
            initRecyclerView();
            getData();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvShopCarDialog.setLayoutManager(layoutManager);

        // Puts a 20 dp white divider between rows, converted to pixels for this activity's
        // density.
        rvShopCarDialog.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(activity, 20), Color.WHITE));

        // The adapter inflates call_buy_settlement_item for each row and receives isMoney only
        // here, so changing it later needs a new adapter.
        callBuyGoodsSelectAdapter = new CallBuyGoodsSelectAdapter(R.layout.call_buy_settlement_item, isMoney);

        rvShopCarDialog.setAdapter(callBuyGoodsSelectAdapter);

        callBuyGoodsSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void getData() {
        // 填充占位数据
        List<ShopCarProductBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add(new ShopCarProductBean());
        }

        // setNewInstance makes this list the adapter's data, so the popup shows eight rows of
        // empty beans.
        callBuyGoodsSelectAdapter.setNewInstance(list);
    }

}
