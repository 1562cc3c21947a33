/*
 * Second screen of adding a bookkeeping record. It shows the goods rows received from the first
 * screen and collects a sale price and quantity for each one. Edits go straight into the row
 * beans. Next step computes each row's sale total, and its profit or loss against the purchase
 * total set on the first screen. It then forwards the rows, the record if one was received, and
 * the car number to AddPocketBook3Activity.
 */
package com.dratavik.mcb.seller.pocketbook.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.seller.pocketbook.adapter.PocketBookGoods2Adapter;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookBean;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookGoodsBean;
import com.dratavik.mcb.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class AddPocketBook2Activity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.btn_next_step)
    MaterialButton btnNextStep;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    /**
     * Replaced in initData by the DATA extra's list, which setList then makes the adapter's data.
     */
    private List<PocketBookGoodsBean> pocketBookGoodsBeanList = new ArrayList<>();
    private PocketBookGoods2Adapter pocketBookGoodsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null unless the previous screen sent DATA2, which it does only after loading an existing
     * record.
     */
    private PocketBookBean pocketBookBean;

    @Override
    protected void initData() {
        pocketBookGoodsBeanList = (List<PocketBookGoodsBean>) getIntent().getSerializableExtra("DATA");
        LogUtils.d(pocketBookGoodsBeanList);
        pocketBookBean = (PocketBookBean) getIntent().getSerializableExtra("DATA2");
        // The adapter is created here, before setData fills it.
        initRecycleView();
        setData();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initRecycleView() {
        layoutManager = new LinearLayoutManager(this);
        rvGoods.setLayoutManager(layoutManager);
        // Adds a vertical divider between rows, 20 dp thick, converted to pixels for this screen.
        rvGoods.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                Kits.Dimens.dpToPxInt(this, 20), Color.parseColor("#F7F7F7")));
        pocketBookGoodsAdapter = new PocketBookGoods2Adapter(R.layout.pocket_add_item_2);
        rvGoods.setAdapter(pocketBookGoodsAdapter);
        // Sale price (1) and quantity (2) are written into the row bean on every edit. Empty text
        // (and a lone "." in the price) stores 0, and other text must parse as a number.
        pocketBookGoodsAdapter.setOnTextChangedListener(new PocketBookGoods2Adapter.OnTextChangedListener() {
            @Override
            public void onTextChanged(String text, int what, int position) {
                // what: 1 sale price, 2 sale quantity
                switch (what) {
                    case 1:
                        // getItem(position) is the row bean itself, so the value lands in the same
                        // object that is forwarded at the next step.
                        pocketBookGoodsAdapter.getItem(position).setSalePrice(getMoney(text));
                        break;
                    case 2:
                        pocketBookGoodsAdapter.getItem(position).setSaleNum(TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text));
                        break;
                }

            }
        });
    }

    private void setData() {
        pocketBookGoodsAdapter.setList(pocketBookGoodsBeanList);
    }

    @Override
    protected void setBar() {
        tvTitle.setText("添加记账");
        /*设置小、大bar颜色*/
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.iv_back, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next_step:
                // Sale totals and profit must be computed before the list is captured and sent.
                getItemData();
                ArrayList<PocketBookGoodsBean> beanList = (ArrayList<PocketBookGoodsBean>) pocketBookGoodsAdapter.getData();
                LogUtils.d(beanList);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", beanList);
                if (pocketBookBean!=null){
                    bundle.putSerializable("DATA2", pocketBookBean);
                }
                Intent intent = new Intent(this, AddPocketBook3Activity.class);
                intent.putExtras(bundle);
                // The car number arrives as a String extra. Reading it through
                // getSerializableExtra and casting it gives the same string, or null if it was
                // absent.
                intent.putExtra("carNo",(String) getIntent().getSerializableExtra("carNo"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Visits every row the adapter reports and derives the sale sum, then the profit or loss from
     * that sum.
     */
    private void getItemData() {
        for (int i = 0; i < pocketBookGoodsAdapter.getItemCount(); i++) {
            PocketBookGoodsBean item = pocketBookGoodsAdapter.getItem(i);

            double price = item.getSalePrice();
            int num = item.getSaleNum();
            item.setSalePrice(price);
            item.setSaleNum(num);
            // For example, sale price 3.0 and quantity 5 give 15.0. Rows with no sale input give
            // 0.
            item.setSaleSumMoney(price * num);
            // The purchase sum comes from the first screen's calculation, carried inside the bean.
            // With a purchase sum of 10.0 and a sale sum of 15.0 the result is 5.0, and a negative
            // result is a loss.
            item.setProfitLossMoney(item.getSaleSumMoney() - item.getPurchaseSumMoney());
        }
    }

    /**
     * Empty text and a lone "." both give 0. For example, "3.5" gives 3.5, while text that is not
     * a number makes Double.parseDouble throw NumberFormatException.
     */
    private double getMoney(String edit) {
        return TextUtils.isEmpty(edit) || ".".equals(edit) ? 0 : Double.parseDouble(edit);
    }

    private Integer getNum(String edit) {
        return TextUtils.isEmpty(edit) ? 0 : Integer.parseInt(edit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pocket_book2;
    }
}
