/*
 * Manages the price specifications of one product. It lists them in a pull-to-refresh list, and
 * one dialog serves both adding and editing a spec's unit, price and stock. A long press on a row
 * asks whether to delete it. The unit choices are fetched once into unitList at start, and every
 * dialog reads from that list. Tapping a row refetches that spec from the server before the dialog
 * opens with its values. Each successful save or delete reloads the whole list, so the screen
 * shows the server's list after each change.
 */
package com.dratavik.mcb.seller.goods.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.buyer.goods.bean.ProductCategoryBean;
import com.dratavik.mcb.buyer.goods.bean.ProductSpecsBean;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.dratavik.mcb.seller.goods.adapter.PriceAdapter;
import com.dratavik.mcb.seller.goods.adapter.UnitAdapter;
import com.dratavik.mcb.seller.goods.bean.SpecsWeightUnitBean;
import com.dratavik.mcb.seller.goods.model.SpecsModel;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置价格：商品(ID)的规格列表，添加、编辑（单位、售价、库存）和删除规格
 */
public class SetPriceActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Product id from the "ID" extra. It is -1 when the extra is missing, and that value is sent
     * unchanged with every list and save request.
     */
    private int goodsId;
    /**
     * Row clicks read spec ids straight from this adapter's data, so a position maps to whatever
     * list setList last installed.
     */
    private PriceAdapter priceAdapter;
    private GoodsModel<Object> goodsModel;
    private SpecsModel<Object> specsModel;
    /**
     * 可选的规格单位
     */
    private final List<SpecsWeightUnitBean> unitList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_price;
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getIntExtra("ID", -1);
        goodsModel = new GoodsModel<>();
        specsModel = new SpecsModel<>();
        rvPrice.setLayoutManager(new LinearLayoutManager(this));
        rvPrice.setAdapter(priceAdapter = new PriceAdapter(R.layout.set_price_item));
        // 点击编辑，长按删除
        priceAdapter.setOnItemClickListener((adapter, view, position) -> getSpecsDetail(priceAdapter.getData().get(position).getId()));
        // Returning true consumes the long press, so the ordinary click that opens the editor does
        // not also fire.
        priceAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDeleteDialog(priceAdapter.getData().get(position).getId());
            return true;
        });
        // The list request has no paging parameters, so only pull-to-refresh is enabled.
        smartRefresh.setEnableLoadMore(false);
        // A pull refresh passes true, so getData skips the full-screen loading state and the pull
        // animation serves as the indicator.
        smartRefresh.setOnRefreshListener(refreshLayout -> getData(true));
        setLoadSir(smartRefresh);
        // The unit request and the list request run independently. A dialog sees whatever unitList
        // holds at the moment it opens.
        getWeightSpecs();
        getData(false);
    }

    /**
     * 获取规格列表
     */
    private void getData(boolean isRefresh) {
        // Example: the first load and the reloads after a save or delete pass false and show the
        // loading state. A pull refresh passes true.
        if (!isRefresh) {
            showLoading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        goodsModel.getGoodsSpecList(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ProductCategoryBean data = ((BaseResponse<ProductCategoryBean>) o).getData();
                // A null payload clears the list, which the check below then treats as empty.
                priceAdapter.setList(data == null ? null : data.getGoodsSpecsList());
                if (priceAdapter.getData().size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
                // Both the success path and the error path end the pull-to-refresh animation.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Shows the failure state. Its retry leads back to getData(false) through
                // onRetryBtnClick.
                showFailure(responeThrowable.getMessage());
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 获取规格单位列表
     */
    private void getWeightSpecs() {
        specsModel.getWeightSpecs(this, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The list is replaced rather than appended to, so a repeated call leaves no
                // duplicates. A null entity leaves it empty.
                List<SpecsWeightUnitBean> list = ((BaseResponse<BaseEntity<List<SpecsWeightUnitBean>>>) o).getData().getEntity();
                unitList.clear();
                if (list != null) {
                    unitList.addAll(list);
                }
            }

            // Failures are silent, and unitList keeps its previous contents, which are empty on
            // the first load.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    /**
     * 获取单个规格后打开编辑框
     */
    private void getSpecsDetail(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // This lookup sends the token, while the list request in getData does not.
        map.put("token", getToken());
        specsModel.getGoodSpecsById(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // When the reply carries no entity, no dialog opens.
                ProductSpecsBean specsBean = ((BaseResponse<BaseEntity<ProductSpecsBean>>) o).getData().getEntity();
                if (specsBean != null) {
                    showSpecsDialog(specsBean);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    /**
     * 规格编辑框，specsBean 为 null 时是添加新规格
     */
    private void showSpecsDialog(ProductSpecsBean specsBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_price, null);
        RecyclerView rvUnit = view.findViewById(R.id.rv_unit);
        EditText etPrice = view.findViewById(R.id.et_price);
        EditText etStock = view.findViewById(R.id.et_stock);
        // 选中的单位下标，默认第一个；编辑时选中原来的单位
        final int[] selectIndex = {0};
        if (specsBean != null) {
            // The loop has no break, so if two units share the name, the later index wins. With no
            // match, the first unit stays selected. Example: units kg, 斤 and 箱 with a spec unit of
            // 斤 give index 1.
            for (int i = 0; i < unitList.size(); i++) {
                if (unitList.get(i).getName() != null && unitList.get(i).getName().equals(specsBean.getUnit())) {
                    selectIndex[0] = i;
                }
            }
            // Edit mode pre-fills the current price and stock as text. Add mode leaves both fields
            // blank.
            etPrice.setText(String.valueOf(specsBean.getDiscountPrice()));
            etStock.setText(String.valueOf(specsBean.getAllStock()));
        }
        // The adapter receives its own copy of unitList, while the confirm handler reads the
        // chosen name by index from unitList itself.
        UnitAdapter unitAdapter = new UnitAdapter(R.layout.set_price_unit_item, new ArrayList<>(unitList));
        unitAdapter.setSelectIndex(selectIndex[0]);
        // Redraws every row so the previously selected unit loses its highlight.
        unitAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            selectIndex[0] = position;
            unitAdapter.setSelectIndex(position);
            unitAdapter.notifyDataSetChanged();
        });
        rvUnit.setLayoutManager(new LinearLayoutManager(this));
        rvUnit.setAdapter(unitAdapter);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(specsBean == null ? "添加新规格" : "编辑规格")
                .setView(view)
                .create();
        // Cancel only closes the dialog; nothing is sent.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String price = etPrice.getText().toString().trim();
            String stock = etStock.getText().toString().trim();
            // The checks run in this order: unit, price, stock. The first failure shows a toast
            // and returns, leaving the dialog open with its input.
            if (unitList.isEmpty()) {
                ToastUtils.showShort("请选择规格单位");
                return;
            }
            if (TextUtils.isEmpty(price)) {
                ToastUtils.showShort("请输入售价");
                return;
            }
            if (TextUtils.isEmpty(stock)) {
                ToastUtils.showShort("请输入库存");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            // Only editing adds the id. Adding sends the same keys without it.
            if (specsBean != null) {
                map.put("id", specsBean.getId());
            }
            map.put("goodsId", goodsId);
            map.put("unit", unitList.get(selectIndex[0]).getName());
            // Price and stock are sent as the trimmed strings the user typed, not as parsed
            // numbers.
            map.put("discountPrice", price);
            map.put("allStock", stock);
            map.put("token", getToken());
            // The dialog is passed along so it closes only after the save succeeds. A failed save
            // leaves it open with the input intact.
            editGoodSpecs(map, dialog);
        });
        dialog.show();
    }

    /**
     * 保存规格（有 id 为修改，没有为新增）
     */
    private void editGoodSpecs(HashMap<String, Object> map, AlertDialog dialog) {
        specsModel.editGoodSpecs(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // On success, the toast shows, the dialog closes, and the list reloads with the
                // full loading state.
                ToastUtils.showShort("保存成功");
                dialog.dismiss();
                getData(false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    private void showDeleteDialog(int id) {
        CommonDialog commonDialog = new CommonDialog(this, true, true, true);
        commonDialog.setMessage("确定删除该规格吗？");
        commonDialog.setCancelClickListener("取消", () -> {
        });
        // Only the confirm button deletes. The id is the row's id captured when the long press
        // happened.
        commonDialog.setConfirmClickListener("确定", () -> deleteGoodSpecs(id));
        commonDialog.show();
    }

    /**
     * 删除规格
     */
    private void deleteGoodSpecs(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        specsModel.deleteGoodSpecs(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("删除成功");
                // The row is not removed from the adapter locally, so the list is refetched to
                // drop it.
                getData(false);
            }

            // Errors are silent, and the row stays in the list.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    @Override
    protected void setBar() {
        tvTitle.setText("设置价格");
        // Sets white status and navigation bars, with icon colours picked automatically for
        // contrast. fitsSystemWindows keeps the layout below the status bar.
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
        // Retry reloads the spec list only; unitList is not fetched again.
        getData(false);
    }

    @OnClick({R.id.iv_back, R.id.btn_add_new_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add_new_price:
                // Passing null selects add mode: blank fields, the first unit preselected, and no
                // id in the save.
                showSpecsDialog(null);
                break;
        }
    }
}
