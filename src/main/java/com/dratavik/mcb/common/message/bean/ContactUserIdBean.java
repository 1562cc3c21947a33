/*
 * Holds the id of the other user in a chat, and is Serializable so it can travel as an Intent
 * extra.
 */
package com.dratavik.mcb.common.message.bean;

import java.io.Serializable;

public class ContactUserIdBean implements Serializable {

    private String toUserId;

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
