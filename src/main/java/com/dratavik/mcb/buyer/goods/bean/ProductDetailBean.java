/*
 * Models the product detail reply as one object that holds banner media, the shop, the product's
 * own fields, its spec list and an HTML body. Nested static classes give each part its own shape.
 * Every member is a private field with a matching getter and setter, so the class keeps no state
 * beyond what is set on it. Neither the class nor its parts check, compute or compare values, and
 * no field has an initializer.
 */
package com.dratavik.mcb.buyer.goods.bean;

import java.util.List;

/**
 * 商品详情, reply of /goods/getGoodsDetails.
 */
public class ProductDetailBean {

    /**
     * Left null when never set, as are the other object and list fields, so a caller iterating it
     * needs a null check first.
     */
    private List<GoodsBannerListBean> goodsBannerList; // 轮播图/视频
    private ShopDetailsBean shopDetails; // 店铺
    private GoodsDetailsBean goodsDetails; // 商品
    private List<ProductSpecsBean> goodsSpecsList; // 规格
    /**
     * Stored as one string; the class does not parse or split it.
     */
    private String briefWebContent; // 图文详情 HTML

    public List<GoodsBannerListBean> getGoodsBannerList() {
        return goodsBannerList;
    }

    public void setGoodsBannerList(List<GoodsBannerListBean> goodsBannerList) {
        this.goodsBannerList = goodsBannerList;
    }

    public ShopDetailsBean getShopDetails() {
        return shopDetails;
    }

    public void setShopDetails(ShopDetailsBean shopDetails) {
        this.shopDetails = shopDetails;
    }

    public GoodsDetailsBean getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(GoodsDetailsBean goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public List<ProductSpecsBean> getGoodsSpecsList() {
        return goodsSpecsList;
    }

    public void setGoodsSpecsList(List<ProductSpecsBean> goodsSpecsList) {
        this.goodsSpecsList = goodsSpecsList;
    }

    public String getBriefWebContent() {
        return briefWebContent;
    }

    public void setBriefWebContent(String briefWebContent) {
        this.briefWebContent = briefWebContent;
    }

    /**
     * One banner slot, either a video with its cover image or a plain image; which URL fields are
     * filled depends on resType, and the class does not enforce that pairing.
     */
    public static class GoodsBannerListBean {

        private String resType; // "video" or an image
        private String imageUrl;
        private String videoUrl;
        private String videoCoverUrl;

        public String getResType() {
            return resType;
        }

        public void setResType(String resType) {
            this.resType = resType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }
    }

    /**
     * Shop summary shown on the detail page; id is a primitive int, so an id that was never set
     * reads as 0 rather than null.
     */
    public static class ShopDetailsBean {

        private int id;
        private String logo;
        private String shopName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

    /**
     * Product fields of the detail reply; the numeric fields are primitives, so any the reply
     * leaves out read as 0 and cannot be told apart from a real zero.
     */
    public static class GoodsDetailsBean {

        private String title;
        private String placeOfOrigin; // 产地
        /**
         * A double, so a value such as 0.1 is held only approximately in binary.
         */
        private double price;
        private int skuNum; // 库存
        /**
         * Compared as a plain int; values other than 1 are given no meaning in this class.
         */
        private int packageType; // 1 = 按斤
        private int saleNum;
        private String goodsSpecUnit;
        private int saleWeight;
        private int commentNum;
        /**
         * A whole number, so 98 stands for 98 percent.
         */
        private int highPraise; // 好评度 %
        /**
         * Values other than 1 are given no meaning in this class.
         */
        private int appState; // 1 = 上架

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlaceOfOrigin() {
            return placeOfOrigin;
        }

        public void setPlaceOfOrigin(String placeOfOrigin) {
            this.placeOfOrigin = placeOfOrigin;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public void setSkuNum(int skuNum) {
            this.skuNum = skuNum;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public String getGoodsSpecUnit() {
            return goodsSpecUnit;
        }

        public void setGoodsSpecUnit(String goodsSpecUnit) {
            this.goodsSpecUnit = goodsSpecUnit;
        }

        public int getSaleWeight() {
            return saleWeight;
        }

        public void setSaleWeight(int saleWeight) {
            this.saleWeight = saleWeight;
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

        public int getAppState() {
            return appState;
        }

        public void setAppState(int appState) {
            this.appState = appState;
        }
    }
}
