// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_UNLOGINED = 3;
    /** The SDK's error code when a call needs a logged-in account. */
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager() {
    };
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private volatile String loginUser;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_UNLOGINED;
    }

    /** The logged-in IM id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Stand-in only: TUIKit.login / logout record the session here. */
    public void recordLoginForStandIn(String userId) {
        loginUser = userId;
    }

    /** Stand-in only: clears the session recorded by recordLoginForStandIn. */
    public void recordLogoutForStandIn() {
        loginUser = null;
    }

    /**
     * One profile per id (on the main thread, like the SDK). No account sets a nickname here, so
     * nickName is null; the call needs a logged-in account.
     */
    public void getUsersInfo(final List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (callback == null) return;
        final boolean logged = loginUser != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!logged) {
                    callback.onError(ERR_SDK_NOT_LOGGED_IN, "sdk not login");
                    return;
                }
                List<V2TIMUserFullInfo> infos = new ArrayList<V2TIMUserFullInfo>();
                for (String id : userIDList) infos.add(new V2TIMUserFullInfo());
                callback.onSuccess(infos);
            }
        });
    }
}
