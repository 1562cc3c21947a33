/*
 * Shows a title, a back button that closes the screen, and a business-license picture. The picture
 * is always the bundled drawable, whatever string arrives in the "DATA" extra; that string is only
 * stored in businessLicense.
 */
package com.dratavik.mcb.seller.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;

/**
 * @ClassName EnterpriseQualificationActivity
 * @Description 企业资质
 */
public class EnterpriseQualificationActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_businessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private String businessLicense;


    @Override
    protected void initData() {
        Intent intent = getIntent();
        businessLicense = intent.getStringExtra("DATA");
        initView();
    }

    private void initView() {
        ivBusinessLicense.setImageResource(R.drawable.business_license);
    }

    @Override
    protected void setBar() {
        tvTitle.setText("企业资质");
        // White status and navigation bars with automatic dark icons keep the icons readable on
        // white, and fitsSystemWindows keeps the content below the system bars.
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binder looks up the views in the window's decor view and throws if one is
        // missing. Binding therefore has to come after super.onCreate has put the layout from
        // getLayoutId in place.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_qualification;
    }
}
