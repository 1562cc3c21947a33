/*
 * Shows the body of one system message fetched by id and, when the content area is tapped, opens a
 * related order or contract screen. initData reads the "ID" extra and a "json" extra holding the
 * MessageListBean that MessageSysActivity serialized for the tapped row. getMsg requests the
 * message through MessageModel, and loadMsg fills the three text views and installs the click
 * handler. Which screen opens depends on the list bean's orderId and purchaseId, while the id
 * passed to that screen is read from the detail bean.
 */
package com.dratavik.mcb.common.message.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.buyer.creditbuy.activity.ViewContractActivity;
import com.dratavik.mcb.common.message.bean.MessageDetailBean;
import com.dratavik.mcb.common.message.bean.MessageListBean;
import com.dratavik.mcb.common.message.model.MessageModel;
import com.dratavik.mcb.common.order.activity.MerchantOrderDetailActivity;
import com.dratavik.mcb.common.order.activity.OrderDetailActivity;

import java.util.HashMap;

public class MessageDetailActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Created on the first getMsg call and reused by later retries.
     */
    private MessageModel messageModel;
    /**
     * Message id from the "ID" extra, or -1 when the extra is absent, in which case no request is
     * made.
     */
    private int id;
    private MessageListBean messageListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("ID", -1);
        // Only orderId and purchaseId of this bean are read, to pick the click target in loadMsg.
        messageListBean = new Gson().fromJson(getIntent().getStringExtra("json"), MessageListBean.class);
        if (id != -1) {
            getMsg();
        }
    }

    private void getMsg() {
        if (messageModel == null) {
            messageModel = new MessageModel();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("id", id);
        // bindToLifecycle ties the request to this activity's lifecycle. On success the untyped
        // result is cast and unwrapped through data.entity before being shown.
        messageModel.getSysMessageDetails(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<BaseEntity<MessageDetailBean>> baseResponse = (BaseResponse<BaseEntity<MessageDetailBean>>) o;
                loadMsg(baseResponse.getData().getEntity());
            }

            // On failure the views keep their layout defaults and no click handler is set, because
            // loadMsg never runs.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    private void loadMsg(MessageDetailBean messageDetailBean) {
        tvMsgTitle.setText(messageDetailBean.getTitle());
        tvMsgTime.setText(messageDetailBean.getCreateTime());
        tvMsgContent.setText(messageDetailBean.getContent());

        // An order takes precedence over a purchase: with orderId 12 and purchaseId 5 the order
        // screen opens. When both are 0 the tap does nothing.
        llContent.setOnClickListener(v -> {
            if (messageListBean.getOrderId() != 0) {
                // User type 0 opens OrderDetailActivity; every other user type opens
                // MerchantOrderDetailActivity with the same "ID" extra.
                if (getUserBean().getUserType() == 0) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("ID", messageDetailBean.getOrderId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MerchantOrderDetailActivity.class);
                    intent.putExtra("ID", messageDetailBean.getOrderId());
                    startActivity(intent);
                }
            } else if (messageListBean.getPurchaseId() != 0) {
                Intent intent = new Intent(this, ViewContractActivity.class);
                intent.putExtra("purchaseId", messageDetailBean.getPurchaseId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setBar() {
        tvTitle.setText("消息详情");

        ImmersionBar.with(MessageDetailActivity.this)
                .statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true).init();
    }

    /**
     * Repeats the detail request with the id already read in initData.
     */
    @Override
    protected void onRetryBtnClick() {
        getMsg();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
