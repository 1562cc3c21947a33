// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so there are no conversations or users.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** Answers (on the main thread, like the SDK) with an empty, finished page. */
    public void getConversationList(final long nextSeq, int count,
                                    final V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new V2TIMConversationResult(nextSeq, true));
            }
        });
    }
}
