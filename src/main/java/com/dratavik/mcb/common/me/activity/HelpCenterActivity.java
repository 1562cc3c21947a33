/*
 * Shows a read-only list of help entries, fetched once when the page opens. initData titles the
 * page, attaches a HelpAdapter to the RecyclerView, and requests the list through
 * MeModel.selectHelpList with the session token. The success callback replaces the adapter's data
 * with the list from the response. There is no refresh or paging, so the list changes only when
 * the page is opened again.
 */
package com.dratavik.mcb.common.me.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.common.me.adapter.HelpAdapter;
import com.dratavik.mcb.common.me.bean.HelpBean;
import com.dratavik.mcb.common.me.model.MeModel;

import java.util.HashMap;

/**
 * 帮助中心：常见问题列表
 */
public class HelpCenterActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;

    private HelpAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initData() {
        tvTitle.setText("帮助中心");
        // The adapter is assigned before the request is sent, because the success callback writes
        // into this field.
        adapter = new HelpAdapter(R.layout.help_item);
        rvHelp.setLayoutManager(new LinearLayoutManager(this));
        rvHelp.setAdapter(adapter);
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // Sent once, from initData only; nothing else on this page calls selectHelpList.
        new MeModel<>().selectHelpList(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<BaseList<HelpBean>> response = (BaseResponse<BaseList<HelpBean>>) o;
                // setList replaces rather than appends, so the adapter holds exactly the entries
                // in this response.
                adapter.setList(response.getData().getList());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    @Override
    protected void setBar() {
        // Sets a white status bar, with dark icons chosen by ImmersionBar, and keeps the content
        // below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * The back arrow only closes the page.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
