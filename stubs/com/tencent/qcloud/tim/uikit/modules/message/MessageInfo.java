// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// The chat service behind it is com.tencent.imsdk.ChatService (in memory on this machine).
package com.tencent.qcloud.tim.uikit.modules.message;

/** A text message of the open chat; self when the logged-in account sent it. */
public class MessageInfo {

    private final String fromUser;
    private final String text;
    private final boolean self;

    public MessageInfo(String fromUser, String text, boolean self) {
        this.fromUser = fromUser;
        this.text = text;
        this.self = self;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getText() {
        return text;
    }

    public boolean isSelf() {
        return self;
    }
}
