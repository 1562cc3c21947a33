/*
 * Pairs one GoodsDetailsBean with a list of ProductSpecsBean entries and hands both back through
 * plain getters and setters, adding no logic of its own. No constructor is declared, so both
 * fields stay null until set, and a caller reading a fresh instance gets null rather than an empty
 * object or list. The nested GoodsDetailsBean is a second mutable record of 29 fields, each named
 * as in ProductBean, with unchecked accessors. No code here links the details' id to the entries'
 * goodId, so keeping them consistent rests with whoever fills the object.
 */
package com.dratavik.mcb.buyer.goods.bean;

import java.util.List;

public class ProductCategoryBean {

    /**
     * A single details object, not a list; the setter swaps the reference and keeps no earlier
     * value.
     */
    private GoodsDetailsBean goodsDetails;
    /**
     * The list is held by reference: the setter keeps the caller's list object and the getter
     * returns that same object. Adding or removing entries through any holder changes what all of
     * them see.
     */
    private List<ProductSpecsBean> goodsSpecsList;

    public GoodsDetailsBean getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(GoodsDetailsBean goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    /**
     * Returns null until the setter has run, so an unset list and an empty list are distinct
     * states. Iterating the result without a null check can throw NullPointerException.
     */
    public List<ProductSpecsBean> getGoodsSpecsList() {
        return goodsSpecsList;
    }

    /**
     * Null, empty lists and lists with repeated entries are all accepted; no order or duplicate-id
     * check is made.
     */
    public void setGoodsSpecsList(List<ProductSpecsBean> goodsSpecsList) {
        this.goodsSpecsList = goodsSpecsList;
    }

    /**
     * Declared static, so it holds no reference to an outer ProductCategoryBean and can be built
     * alone with new ProductCategoryBean.GoodsDetailsBean().
     */
    public static class GoodsDetailsBean {
        /**
         * allStock : 0
         * saleNum : 0
         * saleWeight : 0
         * packageType : 0
         * skuNum : 0
         * skuWeight : 0
         * id : 0
         * shopId : 0
         * title : string
         * subTitle : string
         * price : 0
         * discountPrice : 0
         * salesVolume : 0
         * createTime : string
         * state : 0
         * image : string
         * commentNum : 0
         * highPraise : 0
         * isDelete : 0
         * goodsDescribe : string
         * isPreCreate : 0
         * placeOfOrigin : string
         * weight1 : string
         * storageConditions : string
         * packing : string
         * storageMethod : string
         * cityid : 0
         * goodsClsId : 0
         * unit: string
         */

        private int allStock;
        /**
         * Fields follow the sample block, with allStock first. Next to ProductBean this class
         * lacks goodsSpecUnit, appState, discountExplain, shopName, shopImage, freightId,
         * stockWarning, keyWord and paramerInfo, so copying a ProductBean into it drops those nine
         * values.
         */
        private int saleNum;
        private int saleWeight;
        private int packageType;
        private int skuNum;
        private int  skuWeight;
        private int id;
        private int shopId;
        private String title;
        private String subTitle;
        /**
         * price and discountPrice are double, as in ProductBean and ProductSpecsBean, so values
         * pass between the three without conversion; unset, both read 0.0.
         */
        private double price;
        private double discountPrice;
        private int salesVolume;
        private String createTime;
        private int state;
        private String image;
        private int commentNum;
        private int highPraise;
        /**
         * isDelete is an int, matching ProductBean but not the boolean isDelete of
         * ProductSpecsBean.
         */
        private int isDelete;
        private String goodsDescribe;
        private int isPreCreate;
        private String placeOfOrigin;
        private String weight1;
        private String storageConditions;
        private String packing;
        private String storageMethod;
        private int cityid;
        private int goodsClsId;
        private String unit;

        public int getSkuNum() {
            return skuNum;
        }

        /**
         * Setters here store values without range checks, as in the outer class: a negative skuNum
         * or a zero skuWeight is kept as given.
         */
        public void setSkuNum(int skuNum) {
            this.skuNum = skuNum;
        }

        public int getSkuWeight() {
            return skuWeight;
        }

        public void setSkuWeight(int skuWeight) {
            this.skuWeight = skuWeight;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getSaleWeight() {
            return saleWeight;
        }

        public void setSaleWeight(int saleWeight) {
            this.saleWeight = saleWeight;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getHighPraise() {
            return highPraise;
        }

        public void setHighPraise(int highPraise) {
            this.highPraise = highPraise;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public int getIsPreCreate() {
            return isPreCreate;
        }

        public void setIsPreCreate(int isPreCreate) {
            this.isPreCreate = isPreCreate;
        }

        public String getPlaceOfOrigin() {
            return placeOfOrigin;
        }

        public void setPlaceOfOrigin(String placeOfOrigin) {
            this.placeOfOrigin = placeOfOrigin;
        }

        public String getWeight1() {
            return weight1;
        }

        public void setWeight1(String weight1) {
            this.weight1 = weight1;
        }

        public String getStorageConditions() {
            return storageConditions;
        }

        public void setStorageConditions(String storageConditions) {
            this.storageConditions = storageConditions;
        }

        public String getPacking() {
            return packing;
        }

        public void setPacking(String packing) {
            this.packing = packing;
        }

        public String getStorageMethod() {
            return storageMethod;
        }

        public void setStorageMethod(String storageMethod) {
            this.storageMethod = storageMethod;
        }

        public int getCityid() {
            return cityid;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public int getAllStock() {
            return allStock;
        }

        /**
         * allStock is a single stored number with no link to the allStock of the entries in
         * goodsSpecsList. Nothing sums them, so a value of 0 here can sit beside entries holding
         * 50.
         */
        public void setAllStock(int allStock) {
            this.allStock = allStock;
        }

        public int getGoodsClsId() {
            return goodsClsId;
        }

        public void setGoodsClsId(int goodsClsId) {
            this.goodsClsId = goodsClsId;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * As in the outer class, no equals or hashCode is declared, so two details objects with
         * the same id are separate keys in a HashMap.
         */
        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

}
