/*
 * Holds one buyer account record as a mutable bean in which each private field has a plain getter
 * and setter, with no validation, conversion or derived values. The keys in the sample block
 * inside the class match field names, so a mapper that binds by name can fill it. Fields missing
 * from the input keep Java defaults: 0 or 0.0 for numbers and null for references.
 */
package com.dratavik.mcb.common.me.bean;

/**
 * Relies on the implicit no-argument constructor, so an instance starts empty and is filled only
 * through setters or reflection. Nothing here checks that the fields agree with each other.
 */
public class BuyerBean {

    /**
     * id : 9
     * headImage : xxxxx
     * accountState : 0
     * loginType : 0
     * createTime : 无
     * openMessage : 1
     * defaultTitle :
     * sysUser : 0
     * cityId : -14
     * userDetail : null
     * shop : {"id":"xx","state":"xx"}
     */

    private int id;
    private String nickName;
    private String headImage;
    private String mobile;
    private String password;
    private int accountState;
    private int loginType;
    /**
     * Kept as raw text rather than a date type, and the sample value above is not a timestamp, so
     * callers should not assume it parses as a date.
     */
    private String createTime;
    private int openMessage;
    private String defaultTitle;
    private int sysUser;
    /**
     * No range is enforced, and the sample above shows a negative value, so zero or negative ids
     * can reach callers.
     */
    private int cityId;
    /**
     * Typed as Object, so it holds whatever structure the mapper builds, and the sample shows
     * null; readers must check for null and cast it themselves.
     */
    private Object userDetail;
    /**
     * Also typed as Object; the sample shows a nested object with id and state keys, which this
     * class exposes only untyped.
     */
    private Object shop;
    private String qrCodeCollection;
    private double totalUserMoney;
    private int state;
    private String aliAccount;
    private String account;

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

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAccountState() {
        return accountState;
    }

    public void setAccountState(int accountState) {
        this.accountState = accountState;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOpenMessage() {
        return openMessage;
    }

    public void setOpenMessage(int openMessage) {
        this.openMessage = openMessage;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public int getSysUser() {
        return sysUser;
    }

    public void setSysUser(int sysUser) {
        this.sysUser = sysUser;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public Object getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(Object userDetail) {
        this.userDetail = userDetail;
    }

    public Object getShop() {
        return shop;
    }

    public void setShop(Object shop) {
        this.shop = shop;
    }

    public String getQrCodeCollection() {
        return qrCodeCollection;
    }

    public void setQrCodeCollection(String qrCodeCollection) {
        this.qrCodeCollection = qrCodeCollection;
    }

    public double getTotalUserMoney() {
        return totalUserMoney;
    }

    public void setTotalUserMoney(double totalUserMoney) {
        this.totalUserMoney = totalUserMoney;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
