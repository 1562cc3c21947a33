// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so there are no conversations or users.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Always empty: there is no chat service. */
    public List<TIMConversation> getConversationList() {
        return new ArrayList<TIMConversation>();
    }
}
