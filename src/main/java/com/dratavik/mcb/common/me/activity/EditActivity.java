/*
 * Edits one text value chosen by the TYPE extra and hands it back through the activity result.
 * initData picks the title and hint from TYPE and fills the field from DATA; only TYPE 18 shows
 * the second field, filled from DATA2. Saving trims the input, refuses empty text by toasting the
 * field's hint, and returns DATA, plus DATA2 for TYPE 18, with RESULT_OK; back closes without
 * setting a result.
 */
package com.dratavik.mcb.common.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;

/**
 * 单项编辑：TYPE 1昵称、3店铺名称、18支付宝账号（DATA2为真实姓名）、20店铺简介、21客户备注。
 * 保存后把DATA（和DATA2）返回给打开它的页面。
 */
public class EditActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_content2)
    EditText etContent2;

    /**
     * Read once in initData and used again on save to decide whether the second field is checked
     * and returned.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initData() {
        // A missing TYPE gives 1, which, like any value not listed in the switch, lands in the
        // nickname branch.
        type = getIntent().getIntExtra("TYPE", 1);
        etContent.setText(getIntent().getStringExtra("DATA"));
        tvRight.setText("保存");
        switch (type) {
            case 3:
                tvTitle.setText("店铺名称");
                etContent.setHint("请输入店铺名称");
                break;
            case 18:
                tvTitle.setText("支付宝账号");
                etContent.setHint("请输入支付宝账号");
                // For other types this field is left as the layout sets it and is neither checked
                // nor returned.
                etContent2.setVisibility(View.VISIBLE);
                etContent2.setText(getIntent().getStringExtra("DATA2"));
                break;
            case 20:
                tvTitle.setText("店铺简介");
                etContent.setHint("请输入店铺简介");
                break;
            case 21:
                tvTitle.setText("备注");
                etContent.setHint("请输入备注");
                break;
            default:
                tvTitle.setText("昵称");
                etContent.setHint("请输入昵称");
                break;
        }
    }

    @Override
    protected void setBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    // The hint doubles as the error message: an empty save on TYPE 3 toasts
                    // "请输入店铺名称".
                    ToastUtils.showShort(etContent.getHint());
                    return;
                }
                if (type == 18 && TextUtils.isEmpty(etContent2.getText().toString().trim())) {
                    ToastUtils.showShort(etContent2.getHint());
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("DATA", text);
                if (type == 18) {
                    intent.putExtra("DATA2", etContent2.getText().toString().trim());
                }
                // The caller receives the trimmed text; input of only whitespace never gets here
                // because it trims to empty.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
