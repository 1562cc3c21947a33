/*
 * Holds two values, an int userHaveSign and a String userSign, reached only through getters and
 * setters, with no checks and no defaults beyond Java's 0 and null.
 */
package com.dratavik.mcb.buyer.creditbuy.bean;

public class SealBean {

    private int userHaveSign;
    private String userSign;

    public int getUserHaveSign() {
        return userHaveSign;
    }

    public void setUserHaveSign(int userHaveSign) {
        this.userHaveSign = userHaveSign;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }
}
