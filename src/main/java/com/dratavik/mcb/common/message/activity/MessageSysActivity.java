/*
 * Lists system messages page by page in a pull-to-refresh RecyclerView and opens
 * MessageDetailActivity for a tapped row. initData sets up the refresh layout and the adapter, and
 * then loads page 1. getData handles every load: a refresh resets pageIndex to 1 and replaces the
 * rows, and a load-more appends the next page. pageIndex advances only after a non-empty page, and
 * load-more stays enabled only while full pages of 20 come back. Tapping a row passes its id and
 * its whole JSON form to the detail screen.
 */
package com.dratavik.mcb.common.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.message.adapter.MessageSysAdapter;
import com.dratavik.mcb.common.message.bean.MessageBean;
import com.dratavik.mcb.common.message.bean.MessageListBean;
import com.dratavik.mcb.common.message.model.MessageModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 系统消息
 */
public class MessageSysActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_msg_sys)
    RecyclerView rvMsgSys;

    /**
     * Created on the first getData call and reused for every later page.
     */
    private MessageModel<Object> messageModel;
    private MessageSysAdapter messageSysAdapter;
    /**
     * One-based number of the next page to request.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_sys;
    }

    @Override
    protected void initData() {
        initSmartRefresh();
        initRecycleView();

        setLoadSir(smartRefresh);
        getData(true, false);
    }

    private void initRecycleView() {
        rvMsgSys.setLayoutManager(new LinearLayoutManager(this));
        messageSysAdapter = new MessageSysAdapter(R.layout.message_sys_item);
        rvMsgSys.setAdapter(messageSysAdapter);
        messageSysAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Sets isLook to 1 on the local row and redraws the list before leaving. No server
                // call is made for this here.
                MessageListBean messageListBean = (MessageListBean) adapter.getData().get(position);
                messageListBean.setIsLook(1);
                messageSysAdapter.notifyDataSetChanged();

                Intent intent = new Intent(MessageSysActivity.this, MessageDetailActivity.class);
                intent.putExtra("ID", messageListBean.getId());
                // The detail screen reads orderId and purchaseId from this JSON to decide where a
                // tap on the message leads.
                intent.putExtra("json", new Gson().toJson(messageListBean));
                startActivity(intent);
            }
        });
    }

    /**
     * (true, false) is used for the first load and for retry and shows the loading state; (true,
     * true) is pull-to-refresh and skips showLoading; (false, false) loads more from the current
     * pageIndex.
     */
    private void getData(boolean isRefresh, boolean isUpdate) {
        if (messageModel == null) {
            messageModel = new MessageModel<>();
        }

        if (isRefresh) {
            pageIndex = 1;
            if (!isUpdate) {
                showLoading();
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        messageModel.getSysMessageList(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<MessageBean> response = (BaseResponse<MessageBean>) o;
                List<MessageListBean> list = response.getData().getList();
                // A refresh replaces all rows, and a load-more appends them.
                if (isRefresh) {
                    messageSysAdapter.setList(list);
                } else {
                    messageSysAdapter.addData(list);
                }

                // The empty state is judged on all loaded rows, so an empty later page does not
                // hide rows that are already shown.
                if (messageSysAdapter.getData().size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }

                // Example: page 1 returns 20 rows, so load-more stays on and pageIndex becomes 2.
                // If page 2 then returns 7 rows, load-more turns off and pageIndex becomes 3. If
                // it returns 0 rows, pageIndex stays 2.
                smartRefresh.setEnableLoadMore(list.size() >= 20);
                if (list.size() != 0) {
                    pageIndex++;
                }
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // pageIndex is left as it was, so a retry or the next load-more asks for the same
                // page again.
                showFailure("加载失败:" + e);
                finishSmart();
            }
        });
    }

    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true, true);
            }
        });

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false, false);
            }
        });
    }

    private void finishSmart() {
        // unbind nulls smartRefresh, so this check keeps a late callback from touching the layout
        // after that.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void setBar() {
        tvTitle.setText("系统消息");

        ImmersionBar.with(MessageSysActivity.this)
                .statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true).init();
    }

    /**
     * Reloads from page 1 and shows the loading state.
     */
    @Override
    protected void onRetryBtnClick() {
        getData(true, false);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
