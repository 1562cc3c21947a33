/*
 * Receives WeChat SDK payment callbacks. The intent from onCreate or onNewIntent goes to the
 * application's shared IWXAPI, which calls onReq or onResp. A pay response posts "orderChanged"
 * and "PAYSUCCESS" on success, or "PAYFAIL" on any error or cancel, each as an EventMessage
 * carrying true, and shows a toast. Every callback finishes the activity.
 */
package com.dratavik.mcb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.base.MyBaseApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：支付结果以 PAYSUCCESS / PAYFAIL 事件发出
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyBaseApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the redelivered intent before it is handled.
        setIntent(intent);
        MyBaseApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only COMMAND_PAY_BY_WX responses are handled; any other type just finishes the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 成功，-1 错误，-2 用户取消
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showShort("支付成功");
                // orderChanged is posted before PAYSUCCESS, so subscribers to both receive the
                // order refresh first.
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
                EventBus.getDefault().post(new EventMessage("PAYSUCCESS", true));
            } else {
                // Cancel and failure share the PAYFAIL event and differ only in the toast text.
                ToastUtils.showShort(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消支付" : "支付失败");
                EventBus.getDefault().post(new EventMessage("PAYFAIL", true));
            }
        }
        // The activity closes whether or not the response was a payment.
        finish();
    }
}
