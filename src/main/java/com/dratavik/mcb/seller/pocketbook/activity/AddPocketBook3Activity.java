/*
 * Third step of the add-record flow: it collects five fee amounts, merges them with the car number
 * and goods list from the launching intent, and passes the combined PocketBookBean to
 * AddPocketBook4Activity under the key "DATA". When the intent also carries a bean under "DATA2",
 * its fees pre-fill the inputs, and that same bean object is updated instead of a new one being
 * built. initData runs first and sets the shared fields carNo and pocketBookBean. The next-step
 * click then reads them through getInputData before starting step four.
 */
package com.dratavik.mcb.seller.pocketbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookBean;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookGoodsBean;
import com.dratavik.mcb.utils.ValueUtils;

import java.util.List;

public class AddPocketBook3Activity extends MyBaseActivity {
    /**
     * Car number from the "carNo" extra. It is copied onto the bean on every next-step click, so
     * the bean gets null there if the extra was absent.
     */
    private String carNo;
    /**
     * Either received from "DATA2" or built in getInputData. It stays null until one of those
     * happens, which is why getInputData creates it on demand.
     */
    private PocketBookBean pocketBookBean;

    @BindView(R.id.btn_next_step)
    MaterialButton btnNextStep;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //入门费
    @BindView(R.id.et_enterDoorMoney)
    EditText etEnterDoorMoney;
    //停车费
    @BindView(R.id.et_stopCarMoney)
    EditText etStopCarMoney;
    //佣金服务费（市场费）
    @BindView(R.id.et_serviceMoney)
    EditText etServiceMoney;
    //装卸费
    @BindView(R.id.et_loadUnloadMoney)
    EditText etLoadUnloadMoney;
    //路口费(分果费)
    @BindView(R.id.et_crossRoadMoney)
    EditText etCrossRoadMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pocket_book3;
    }

    @Override
    protected void initData() {
        carNo = (String) getIntent().getSerializableExtra("carNo");
        // A bean under "DATA2" means an existing record is being edited; without it the five
        // inputs start empty.
        pocketBookBean = (PocketBookBean) getIntent().getSerializableExtra("DATA2");
        if (pocketBookBean!=null){
            loadData();
        }

    }

    @Override
    protected void setBar() {
        tvTitle.setText("添加记账");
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

    }

    @OnClick({R.id.iv_back, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next_step:
                // Must run before the bundle is built, since it fills the bean that is sent on and
                // creates that bean if it is still null.
                getInputData();
                //跳转至下一步
                Bundle bundle = new Bundle();
                // Step four reads the whole record under "DATA", the same key this screen uses for
                // its goods list, so the two screens expect different types under that key.
                bundle.putSerializable("DATA", pocketBookBean);
                Intent intent = new Intent(this, AddPocketBook4Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    private void loadData() {
        etEnterDoorMoney.setText(ValueUtils.showM2(pocketBookBean.getEnterDoorMoney()));
        etStopCarMoney.setText(ValueUtils.showM2(pocketBookBean.getStopCarMoney()));
        etServiceMoney.setText(ValueUtils.showM2(pocketBookBean.getServiceMoney()));
        etLoadUnloadMoney.setText(ValueUtils.showM2(pocketBookBean.getLoadUnloadMoney()));
        etCrossRoadMoney.setText(ValueUtils.showM2(pocketBookBean.getCrossRoadMoney()));
    }

    private void getInputData() {
        // Reusing an existing bean keeps the fields this screen never sets, such as the id that
        // step four checks.
        if (pocketBookBean == null) {
            pocketBookBean = new PocketBookBean();
        }

        // Each box goes through getMoney, so an empty box becomes 0 instead of throwing.
        double enterDoorMoney = getMoney(etEnterDoorMoney.getText().toString());
        double stopCarMoney = getMoney(etStopCarMoney.getText().toString());
        double serviceMoney = getMoney(etServiceMoney.getText().toString());
        double loadUnloadMoney = getMoney(etLoadUnloadMoney.getText().toString());
        double crossRoadMoney = getMoney(etCrossRoadMoney.getText().toString());

        pocketBookBean.setEnterDoorMoney(enterDoorMoney);
        pocketBookBean.setStopCarMoney(stopCarMoney);
        pocketBookBean.setServiceMoney(serviceMoney);
        pocketBookBean.setLoadUnloadMoney(loadUnloadMoney);
        pocketBookBean.setCrossRoadMoney(crossRoadMoney);
        pocketBookBean.setCarNo(carNo);
        // The goods list comes from this screen's own "DATA" extra, not from the bean, so it
        // replaces whatever list an edited record held.
        List<PocketBookGoodsBean> list = (List<PocketBookGoodsBean>)getIntent().getSerializableExtra("DATA");
        pocketBookBean.setBookKeepingDetailList(list);
    }

    /**
     * Blank input and a lone "." count as 0. Other text goes straight to Double.parseDouble, so
     * "12.5" gives 12.5.
     */
    private double getMoney(String s) {
        return TextUtils.isEmpty(s) || ".".equals(s) ? 0 : Double.parseDouble(s);
    }
}
