/*
 * Holds one sub-account: id, nick name, login account, password, avatar path and online flag,
 * reached through getters and setters.
 */
package com.dratavik.mcb.common.me.bean;

import java.io.Serializable;

/**
 * 子账号. Serializable because it travels as the "DATA" extra to AccountAddActivity.
 */
public class AccountBean implements Serializable {

    /**
     * Id of the sub-account record.
     */
    private int id;
    private String nickName;
    private String account;
    /**
     * The password is a field of the bean, so it travels with the bean wherever the bean is passed
     * as an extra.
     */
    private String password;
    private String headImage;
    /**
     * The online flag is read through isIsOnLine and written through setIsOnLine.
     */
    private boolean isOnLine;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public boolean isIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }
}
