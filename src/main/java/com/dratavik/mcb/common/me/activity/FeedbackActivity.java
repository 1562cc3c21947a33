/*
 * Collects a free-text suggestion and submits it to the server. initData titles the page, setBar
 * styles the status bar, and onViewClicked handles both the back arrow and the submit button.
 * Submit reads etContent, rejects blank text, and sends the session token and the text through
 * MeModel.createProposal. The page closes only from the success callback, so after a failed
 * request the activity stays open with the typed text still in place.
 */
package com.dratavik.mcb.common.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.me.model.MeModel;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedbackActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    MaterialButton btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");
    }

    /**
     * Sets a white status bar; autoStatusBarDarkModeEnable lets ImmersionBar switch to dark icons
     * on a light colour, and fitsSystemWindows keeps the layout below the status bar.
     */
    @Override
    protected void setBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Both bound ids arrive here, and the switch on view.getId() picks the action for each.
     */
    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming comes first, so input made only of spaces, for example "   ", becomes
                // "" and is stopped by the check below with a toast instead of being sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入您的意见或建议");
                    return;
                }
                // The request carries the session token from getToken together with the trimmed
                // text under the key content.
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", getToken());
                params.put("content", content);
                new MeModel<>().createProposal(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // finish runs only here, so the page closes only after the server accepts
                        // the submission.
                        ToastUtils.showShort("提交成功");
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
