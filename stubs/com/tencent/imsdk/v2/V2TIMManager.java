// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so there are no conversations or users.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_UNLOGINED = 3;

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

    /** Stand-in only: TUIKit.login / logout record the session here. */
    public void recordLoginForStandIn(String userId) {
        loginUser = userId;
    }

    /** Stand-in only: clears the session recorded by recordLoginForStandIn. */
    public void recordLogoutForStandIn() {
        loginUser = null;
    }

    /** No user is known without the chat service: answers (on the main thread) with an empty list. */
    public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new ArrayList<V2TIMUserFullInfo>());
            }
        });
    }
}
