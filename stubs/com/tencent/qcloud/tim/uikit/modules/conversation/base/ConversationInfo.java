// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

/** A row of the conversation list: the peer's IM id, the shown title, the last message, unread count. */
public class ConversationInfo {

    private final String id;
    private final String title;
    private final String lastMessage;
    private final long lastTime;
    private final int unRead;
    private boolean top;

    public ConversationInfo(String id, String title, String lastMessage, long lastTime, int unRead) {
        this.id = id;
        this.title = title;
        this.lastMessage = lastMessage;
        this.lastTime = lastTime;
        this.unRead = unRead;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public boolean isTop() {
        return top;
    }
}
