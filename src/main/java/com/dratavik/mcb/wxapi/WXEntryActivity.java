/*
 * Receives WeChat SDK callbacks for authorization. onCreate and onNewIntent pass the intent to the
 * application's shared IWXAPI, which calls back onReq or onResp on this activity. A successful
 * SendAuth response's code is posted as a "BIND_PHONE" EventMessage on the default EventBus. A
 * cancel or any other error shows a toast instead, and every callback ends by finishing the
 * activity.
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：授权登录（绑定微信）把 code 以 BIND_PHONE 事件发给设置页/商户信息页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyBaseApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the redelivered one, not
        // the one the activity was created with.
        setIntent(intent);
        MyBaseApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type skip all handling and go straight to finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast relies on the COMMAND_SENDAUTH check above.
                String code = ((SendAuth.Resp) baseResp).code;
                EventBus.getDefault().post(new EventMessage("BIND_PHONE", code));
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShort("取消授权");
            } else {
                ToastUtils.showShort("授权失败");
            }
        }
        // Finishes on every response path, so this activity never stays on screen after a
        // callback.
        finish();
    }
}
