/*
 * Holds one merchant's shop record: identity, shop name and images, location, licence and ID photo
 * references, contact mobile, levels and pickup amounts. Each field sits behind a plain getter and
 * setter. It implements Serializable, so a whole record can be put into an Intent or Bundle.
 * MerchantAdapter reads shopName, logo, shopLevel, mobile and userLevel to fill one list row.
 */
package com.dratavik.mcb.seller.merchant.bean;

import java.io.Serializable;

/**
 * 商户／商家 实体类
 */
public class MerchantBean implements Serializable {

    private int id; // 商户id
    private int userId; // 用户id
    private String shopName; // 商铺名称
    /**
     * MerchantAdapter hands this string to Glide as the image source for the rounded shop image.
     */
    private String logo; // LOGO图片
    private String shopAddress; // 商铺地址
    /**
     * lon and lat are plain doubles, so an unset position reads as 0.0.
     */
    private double lon; // 经度
    private double lat; // 纬度
    private String createTime; // 创建时间
    /**
     * An unset state reads as the int default 0, the same as an explicit 0.
     */
    private int state; //  状态
    private int followNum; //  关注数量
    private String businessLicense; //  营业执照
    private String foodLicense; //  食品经营许可证
    private String shopPhoto; //  商铺照片
    /**
     * Although it is a level, MerchantAdapter loads this string into the iv_level image with Glide
     * rather than showing it as text.
     */
    private String shopLevel; //  商铺级别
    private String idFornt; // 法人身份证正面
    private String idBack; //  法人身份证反面
    /**
     * Shown by MerchantAdapter in tv_shop_mobile; a null value appears there as the text "null".
     */
    private String mobile; //  法人联系电话
    /**
     * Shown in tv_userLevel as its decimal text, so an unset level shows "0".
     */
    private int userLevel; //  用户级别
    private int cityId; // 城市地区编号
    private String qrCodeCollection; // 二维码收款
    /**
     * The amounts from totalMoney down to preferentialMoney are stored as doubles. None of them is
     * computed from the others in this class, so totalWithOutFreightMoney matches the other
     * amounts only if whatever sets it keeps them in step.
     */
    private double totalMoney; //  总提货金额
    private double purchase; //  代办/采购提货金额
    private double freightMoney; //  运费提货金额
    private double stevedoingMoney; //  装卸费提货金额
    private double totalWithOutFreightMoney; //  除运费以外的总提货金额
    private double channelMoney; // 平台费提货金额
    private double preferentialMoney; //  劵使用金额提货金额
    /**
     * The string covers the identity, shop, location, licence, contact and level fields. It leaves
     * out shopLevel, qrCodeCollection and every money field, so logged output shows none of the
     * amounts.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null ones print as the word null, e.g.
        // shopName='null'.
        return "MerchantBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", shopName='" + shopName + '\'' +
                ", logo='" + logo + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", createTime='" + createTime + '\'' +
                ", state=" + state +
                ", followNum=" + followNum +
                ", businessLicense='" + businessLicense + '\'' +
                ", foodLicense='" + foodLicense + '\'' +
                ", shopPhoto='" + shopPhoto + '\'' +
                ", idFornt='" + idFornt + '\'' +
                ", idBack='" + idBack + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userLevel=" + userLevel +
                ", cityId=" + cityId +
                '}';
    }

    public int getId() {
        return id;
    }

    /**
     * Setters store the value as given, with no range or null checks.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getFoodLicense() {
        return foodLicense;
    }

    public void setFoodLicense(String foodLicense) {
        this.foodLicense = foodLicense;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }

    public void setShopPhoto(String shopPhoto) {
        this.shopPhoto = shopPhoto;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getIdFornt() {
        return idFornt;
    }

    public void setIdFornt(String idFornt) {
        this.idFornt = idFornt;
    }

    public String getIdBack() {
        return idBack;
    }

    public void setIdBack(String idBack) {
        this.idBack = idBack;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getQrCodeCollection() {
        return qrCodeCollection;
    }

    public void setQrCodeCollection(String qrCodeCollection) {
        this.qrCodeCollection = qrCodeCollection;
    }

    /**
     * The money getters and setters do no checks or rounding, so negative or fractional-cent
     * amounts pass through unchanged.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getPurchase() {
        return purchase;
    }

    public void setPurchase(double purchase) {
        this.purchase = purchase;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    public double getStevedoingMoney() {
        return stevedoingMoney;
    }

    public void setStevedoingMoney(double stevedoingMoney) {
        this.stevedoingMoney = stevedoingMoney;
    }

    public double getTotalWithOutFreightMoney() {
        return totalWithOutFreightMoney;
    }

    public void setTotalWithOutFreightMoney(double totalWithOutFreightMoney) {
        this.totalWithOutFreightMoney = totalWithOutFreightMoney;
    }

    public double getChannelMoney() {
        return channelMoney;
    }

    public void setChannelMoney(double channelMoney) {
        this.channelMoney = channelMoney;
    }

    public double getPreferentialMoney() {
        return preferentialMoney;
    }

    public void setPreferentialMoney(double preferentialMoney) {
        this.preferentialMoney = preferentialMoney;
    }

}
