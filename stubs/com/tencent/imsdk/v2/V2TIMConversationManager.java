// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ChatService;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /**
     * Pages through the logged-in account's conversations (answers on the main thread, like the
     * SDK): the page from nextSeq of at most count, finished when it reaches the end.
     */
    public void getConversationList(final long nextSeq, final int count,
                                    final V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (callback == null) return;
        final String me = V2TIMManager.getInstance().getLoginUser();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (me == null) {
                    callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not login");
                    return;
                }
                long total = ChatService.conversations(me).size();
                long next = Math.min(total, nextSeq + count);
                callback.onSuccess(new V2TIMConversationResult(next, next >= total));
            }
        });
    }
}
