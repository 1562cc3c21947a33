// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {

    private TUIKit() {
    }

    /**
     * Opens the account's session (getLoginStatus() then answers LOGINED) and reports success on the
     * main thread; an empty id or sig fails as the SDK's invalid-parameter error.
     */
    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) callBack.onError("TUIKit", 6017, "invalid userID or userSig");
                }
            });
            return;
        }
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
