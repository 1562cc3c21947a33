/*
 * Loads one credit-purchase contract as HTML and shows it in a WebView. initData reads purchaseId
 * from the intent and starts getContract, which calls CreditBuyModel.getCreditPurchaseContent with
 * the token and that id. On success it loads the HTML and shows the content; on failure it shows
 * the error message. The retry button repeats the same request.
 */
package com.dratavik.mcb.buyer.creditbuy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.creditbuy.bean.ContractContentBean;
import com.dratavik.mcb.buyer.creditbuy.model.CreditBuyModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看赊购合同
 */
public class ViewContractActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.webview)
    WebView webview;
    private int purchaseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_contract;
    }

    @Override
    protected void initData() {
        // If the extra is missing, purchaseId is 0, and 0 is still sent in the request.
        purchaseId = getIntent().getIntExtra("purchaseId", 0);
        // Runs before getContract, whose first step is showLoading.
        setLoadSir(webview);
        getContract();
    }

    /**
     * 获取合同内容（HTML）
     */
    private void getContract() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("purchaseId", purchaseId);
        new CreditBuyModel().getCreditPurchaseContent(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ContractContentBean data = ((BaseResponse<ContractContentBean>) o).getData();
                // A null base URL loads the HTML with no page address to resolve relative links
                // against; the text is decoded as UTF-8.
                webview.loadDataWithBaseURL(null, data.getEntity(), "text/html", "utf-8", null);
                showContent();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                showFailure(throwable.getMessage());
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        // Retries with the same purchaseId read in initData.
        getContract();
    }

    @Override
    protected void setBar() {
        tvTitle.setText("查看合同");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
