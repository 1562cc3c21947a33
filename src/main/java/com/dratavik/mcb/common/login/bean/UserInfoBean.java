/*
 * Groups a user's account entity, shop and detail sections into one object that is passed and
 * stored as a whole. Each section is its own static nested class with plain accessors and no
 * logic. The nested classes implement Serializable as well, because serializing the outer object
 * also serializes every non-null section and would fail otherwise. Any section is null until set,
 * so callers must check before reading through it.
 */
package com.dratavik.mcb.common.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人/店铺信息, reply of /user/getUserInfo and /user/getShopInfoById. Serializable because it
 * travels as the "DATA" extra and is stored under "userInfoBean".
 */
public class UserInfoBean implements Serializable {

    /**
     * Section with the profile and payout fields; its state is separate from UserBean's state, and
     * nothing here links the two.
     */
    private EntityBean entity;
    /**
     * Carries only the shop name.
     */
    private ShopBean shop;
    private DetailBean detail;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class EntityBean implements Serializable {

        private String headImage;
        private String nickName;
        private String mobile;
        private String account;
        private String userLevel; // 等级图标 url
        private int state;
        /**
         * DetailBean has a field of the same name; the two are independent, and nothing here keeps
         * them equal.
         */
        private String aliAccount;
        private String aliName;
        private String wxOpenId;
        private String briefIntroduction;
        /**
         * The accessors follow the boolean bean style, isChild and setChild, so tools that work
         * from accessors see a property named child while the field itself is isChild.
         */
        private boolean isChild; // 子账号
        /**
         * Starts as null, not an empty list; whether the whole object serializes also depends on
         * the list class actually stored here.
         */
        private List<String> qrCodeCollectionList; // 收款码

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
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

        public String getAliName() {
            return aliName;
        }

        public void setAliName(String aliName) {
            this.aliName = aliName;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public void setBriefIntroduction(String briefIntroduction) {
            this.briefIntroduction = briefIntroduction;
        }

        public boolean isChild() {
            return isChild;
        }

        public void setChild(boolean isChild) {
            this.isChild = isChild;
        }

        public List<String> getQrCodeCollectionList() {
            return qrCodeCollectionList;
        }

        public void setQrCodeCollectionList(List<String> qrCodeCollectionList) {
            this.qrCodeCollectionList = qrCodeCollectionList;
        }
    }

    public static class ShopBean implements Serializable {

        private String shopName;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

    /**
     * Holds only a second aliAccount value, separate from the one in EntityBean.
     */
    public static class DetailBean implements Serializable {

        private String aliAccount;

        public String getAliAccount() {
            return aliAccount;
        }

        public void setAliAccount(String aliAccount) {
            this.aliAccount = aliAccount;
        }
    }
}
