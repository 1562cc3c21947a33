/*
 * Pairs an item id, the IM SDK's V2TIMUserInfo sender and an untyped message payload, all set in
 * one constructor and exposed through getters and setters.
 */
package com.dratavik.mcb.common.message.bean;

import com.tencent.imsdk.v2.V2TIMUserInfo;

public class IMMsgBean {

    private String userItemID;
    private V2TIMUserInfo sender;
    private Object msg;


    public IMMsgBean(String userItemID, V2TIMUserInfo sender, Object msg) {
        this.userItemID = userItemID;
        this.sender = sender;
        this.msg = msg;
    }

    /**
     * getMsgID and setMsgID read and write the userItemID field, while getText and setText below
     * work on the untyped msg object.
     */
    public String getMsgID() {
        return userItemID;
    }

    public void setMsgID(String msgID) {
        this.userItemID = msgID;
    }

    public V2TIMUserInfo getSender() {
        return sender;
    }

    public void setSender(V2TIMUserInfo sender) {
        this.sender = sender;
    }

    public Object getText() {
        return msg;
    }

    public void setText(Object msg) {
        this.msg = msg;
    }
}
