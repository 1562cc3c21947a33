// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), not served by any registry here: only the members this app calls.
// Plain stand-in: a chat service can't be had here, so the layouts stay empty and login is only recorded.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/** Who a chat is with; the app passes it in an Intent extra. */
public class ChatInfo implements Serializable {

    private int type;
    private String id;
    private String chatName;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
