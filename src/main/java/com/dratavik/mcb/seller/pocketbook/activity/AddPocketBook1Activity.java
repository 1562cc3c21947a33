/*
 * First screen of adding a bookkeeping record. It shows a list of goods rows, with a car-number
 * field in the header and an add-row link in the footer. When an ID extra is present, it loads
 * that record through PocketModel and fills the rows and the car number; otherwise it starts with
 * one blank row. Every text edit in a row is written straight into that row's bean, so the
 * adapter's data list is the form state. Next step computes each row's purchase total and passes
 * the rows, any loaded record and the car number to AddPocketBook2Activity.
 */
package com.dratavik.mcb.seller.pocketbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.seller.pocketbook.adapter.PocketBookGoods1Adapter;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookBean;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookGoodsBean;
import com.dratavik.mcb.seller.pocketbook.model.PocketModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddPocketBook1Activity extends MyBaseActivity {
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
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private List<PocketBookBean> pocketBookBeanList = new ArrayList<>();
    /**
     * ID of the record to load, or -1 when no ID extra was passed. initData uses -1 to choose the
     * blank-row path.
     */
    private int pocketBookId;
    private TextView tvAddGoods;
    private PocketBookGoods1Adapter pocketBookGoodsAdapter;
    private EditText etCarNo;
    /**
     * Set only when getData succeeds. goNext forwards it as DATA2 only when it is non-null.
     */
    private PocketBookBean pocketBookBean;
    private PocketModel pocketModel;

    @Override
    protected void initData() {
        pocketBookId = getIntent().getIntExtra("ID", -1);
        pocketModel=new PocketModel<>();
        // The adapter must exist before either branch runs, because both getData's callback and
        // setData write into it.
        initRecycleView();
        if (pocketBookId!=-1)
            getData();
        else
        setData();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initRecycleView() {
        // Header and footer are inflated with no parent and attached to the adapter, so their
        // child views are looked up here rather than through the bound fields.
        View headView = LayoutInflater.from(this).inflate(R.layout.book1_head_view, null);
        View footView = LayoutInflater.from(this).inflate(R.layout.book1_foot_view, null);
        etCarNo = headView.findViewById(R.id.et_carNo);
        tvAddGoods = footView.findViewById(R.id.tv_add_goods);
        // Each tap on the footer link appends one more blank goods row.
        tvAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvGoods.setLayoutManager(linearLayoutManager);
        pocketBookGoodsAdapter = new PocketBookGoods1Adapter(R.layout.pocket_add_item_1);
        rvGoods.setAdapter(pocketBookGoodsAdapter);
        pocketBookGoodsAdapter.setHeaderView(headView);
        pocketBookGoodsAdapter.setFooterView(footView);
        // Tapping a row's delete icon removes that row's bean from the adapter data, so it is no
        // longer sent on at the next step.
        pocketBookGoodsAdapter.addChildClickViewIds(R.id.iv_delete);
        pocketBookGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.removeAt(position);
            }
        });
        // Each edit is stored at once in the bean at position. Level and quantity go through
        // getNum, and price goes through getMoney, so empty text stores 0. A what code outside 1
        // to 4 is ignored.
        pocketBookGoodsAdapter.setOnTextChangedListener(new PocketBookGoods1Adapter.OnTextChangedListener() {
            @Override
            public void onTextChanged(String text, int what, int position) {
                // what: 1 name, 2 level, 3 purchase price, 4 purchase quantity
                switch (what) {
                    case 1:
                        pocketBookGoodsAdapter.getData().get(position).setGoodName(text);
                        break;
                    case 2:
                        // For example, "12" stores 12. A value such as "1.5" makes
                        // Integer.parseInt throw NumberFormatException.
                        pocketBookGoodsAdapter.getData().get(position).setGoodLevel(getNum(text));
                        break;
                    case 3:
                        pocketBookGoodsAdapter.getData().get(position).setPurchasePrice(getMoney(text));
                        break;
                    case 4:
                        pocketBookGoodsAdapter.getData().get(position).setPurchaseNum(getNum(text));
                        break;
                }

            }
        });
    }

    private void setData() {
        // Appends one blank bean, which becomes the row that later edits write into.
        pocketBookGoodsAdapter.addData(new PocketBookGoodsBean());
    }

    private void getData(){
        // The request carries the record id and the session token.
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",pocketBookId);
        map.put("token",getToken());
        pocketModel.getBookKeepingDetail(this, map, true,
                false, bindToLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response is cast to a BaseEntity wrapper whose entity is read as the
                        // PocketBookBean. Its detail list replaces every row, and its car number
                        // fills the header field.
                        BaseResponse<BaseEntity> bean = (BaseResponse<BaseEntity>) o;
                        pocketBookBean = (PocketBookBean) bean.getData().getEntity();
                        pocketBookGoodsAdapter.setNewInstance(pocketBookBean.getBookKeepingDetailList());
                        etCarNo.setText(pocketBookBean.getCarNo());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // The message is toasted only when it is non-empty. Otherwise the failure
                        // passes silently and the list stays as initRecycleView left it.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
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

    @OnClick({R.id.iv_back, R.id.btn_next_step, R.id.tv_add_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next_step:
                goNext();
                break;
        }
    }

    private void goNext() {
        // Totals are computed before the list is captured, so the next screen receives each row's
        // purchase sum.
        getItemData();
        String carNo = etCarNo.getText().toString().trim();
        // The adapter's own list is sent, so the beans carry every edit made so far. The cast
        // requires that list to be an ArrayList.
        ArrayList<PocketBookGoodsBean> beanList = (ArrayList<PocketBookGoodsBean>) pocketBookGoodsAdapter.getData();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", beanList);
        if (pocketBookBean!=null){
            bundle.putSerializable("DATA2", pocketBookBean);
        }
        Intent intent = new Intent(this, AddPocketBook2Activity.class);
        intent.putExtras(bundle);
        // The car number is trimmed and may be empty. It travels as a plain string extra next to
        // the bundle.
        intent.putExtra("carNo",carNo);
        startActivity(intent);
    }

    private void getItemData() {
        // Reads each bean's stored fields and writes them back, then derives the purchase sum from
        // price and quantity.
        for (int i = 0; i < pocketBookGoodsAdapter.getData().size(); i++) {
            PocketBookGoodsBean item = pocketBookGoodsAdapter.getData().get(i);
            int level = item.getGoodLevel();
            double price = item.getPurchasePrice();
            int num = item.getPurchaseNum();
            item.setGoodLevel(level);
            item.setPurchasePrice(price);
            item.setPurchaseNum(num);
            // For example, price 2.5 and quantity 4 give 10.0. A row left blank gives 0 × 0 = 0.
            item.setPurchaseSumMoney(price * num);
        }
    }

    /**
     * Empty text and a lone "." mean 0. Any other text must parse as a number, or the parse throws
     * NumberFormatException.
     */
    private double getMoney(String edit) {
        return TextUtils.isEmpty(edit) || ".".equals(edit) ? 0 : Double.parseDouble(edit);
    }


    /**
     * Empty text gives 0. Any other text must be an integer string, otherwise Integer.parseInt
     * throws NumberFormatException.
     */
    private Integer getNum(String edit) {
        return TextUtils.isEmpty(edit) ? 0 : Integer.parseInt(edit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pocket_book1;
    }
}
