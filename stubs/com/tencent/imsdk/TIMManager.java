// Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry here: only the members this app calls.
// The chat service behind it is ChatService (in memory on this machine).
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in account's conversations (none when nobody is logged in). */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<TIMConversation>();
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) return list;
        for (ChatService.Conversation c : ChatService.conversations(me)) list.add(new TIMConversation(c.peer));
        return list;
    }
}
