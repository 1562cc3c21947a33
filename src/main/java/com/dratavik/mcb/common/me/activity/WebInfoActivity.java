/*
 * Shows one server-supplied HTML page in a WebView, chosen by the integer extra "ID" from the
 * launching Intent. initData reads that ID, sets the toolbar title from a fixed table of seven
 * page kinds, then calls getUserAbout. getUserAbout sends the same ID to
 * MeModel.getWebEditorDetails and loads the returned content into the WebView. The ID is kept in
 * the infoTypeId field so the request uses the value read in initData, and the back button closes
 * the screen.
 */
package com.dratavik.mcb.common.me.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.dratavik.mcb.common.me.bean.WebBean;
import com.dratavik.mcb.common.me.model.MeModel;

import java.util.HashMap;

/**
 * Description: 详情页    1用户协议,2隐私政策,3cookie政策,4关于我们，5法律声明，6平台交易规则，7用户授权协议
 */
public class WebInfoActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Created in initData before getUserAbout runs, since the request goes through it.
     */
    private MeModel model;
    private int infoTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        model = new MeModel();
        Intent intent = getIntent();
        // A missing extra yields -1, which matches no case below, so the title stays empty while
        // the request is still sent with id -1.
        infoTypeId = intent.getIntExtra("ID", -1);
        String title = "";
        // Values 1 to 7 map to user agreement, privacy policy, cookie policy, about us, legal
        // statement, platform trading rules and user authorization agreement; e.g. ID 2 sets the
        // privacy policy title.
        switch (infoTypeId) {
            case 1:
                title = "用户协议";
                break;
            case 2:
                title = "隐私政策";
                break;
            case 3:
                title = "cookie政策";
                break;
            case 4:
                title = "关于我们";
                break;
            case 5:
                title = "法律声明";
                break;
            case 6:
                title = "平台交易规则";
                break;
            case 7:
                title = "用户授权协议";
                break;
        }
        tvTitle.setText(title);

        // Runs last so the map it builds holds the ID read above.
        getUserAbout();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        // Status and navigation bars are white, with icon darkness picked automatically so they
        // stay readable on white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .init();
    }

    /**
     * 获取详情页内容
     */
    private void getUserAbout() {
        HashMap<String, Object> map = new HashMap<>();
        // The server selects the page by this key, and the value is the same number that chose the
        // title.
        map.put("id", infoTypeId);
        model.getWebEditorDetails(this, map,
                true, true,
                bindToLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        BaseResponse<WebBean> response = (BaseResponse<WebBean>) o;
                        WebBean webBean = response.getData();
                        // The content is loaded as a UTF-8 HTML string rather than fetched by URL;
                        // no base URL or history URL is given.
                        webView.loadDataWithBaseURL(null, webBean.getEntity().getContent(), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {


                    }
                }
        );
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only iv_back is bound to this handler, so any other id does nothing.
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
