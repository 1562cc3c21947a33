/*
 * Plain holder for the logged-in user's token, type, state and several numeric ids; it has no
 * logic, and every field keeps Java's default, null or 0, until set.
 */
package com.dratavik.mcb.common.login.bean;

import java.io.Serializable;

/**
 * 登录用户. userType 0 buyer / 1 seller; state 0 and 1 = info steps to complete, 2 = under
 * review. Serializable because it is stored under "USERBEAN" with SharedPreferencesUtil.putBean.
 */
public class UserBean implements Serializable {

    /**
     * RegisterActivity passes this value to AddInfoOneActivity as the "token" extra right after
     * registration.
     */
    private String token;
    private int userType;
    private int state;
    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    private int childId; // 子账号id
    private int shopId;
    private int cityId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
