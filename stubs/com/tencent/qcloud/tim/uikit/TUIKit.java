// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so the layouts stay empty and login is only recorded.
package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {

    private TUIKit() {
    }

    /** Records the session (getLoginStatus() then answers LOGINED) and reports success on the main thread. */
    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().recordLoginForStandIn(userId);
        succeed(callBack);
    }

    /** Clears the session (getLoginStatus() then answers UNLOGINED) and reports success on the main thread. */
    public static void logout(final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().recordLogoutForStandIn();
        succeed(callBack);
    }

    private static void succeed(final IUIKitCallBack callBack) {
        if (callBack == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(null);
            }
        });
    }
}
