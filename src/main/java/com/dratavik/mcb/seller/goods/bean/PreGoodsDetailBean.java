/*
 * Plain data holder for a product being edited. It carries the main details, two image lists and
 * the spec list, each with a getter and setter, plus nested types for the list entries. Nothing is
 * validated or defaulted, so object fields and lists stay null, and numbers stay 0, until they are
 * set.
 */
package com.dratavik.mcb.seller.goods.bean;

import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;
import com.dratavik.mcb.buyer.goods.bean.FreightTemplateBean;

import java.util.List;

/**
 * Reply of /goods/getPreGoodsDetails: the product being edited in AddNewProductActivity.
 */
public class PreGoodsDetailBean {

    /**
     * Null when the reply lacks it. Title, category, both templates, origin and detail text are
     * all read through it.
     */
    private GoodsDetailsBean goodsDetails;
    private List<TopBannerListBean> topBannerList; // 顶部图
    private List<GoodsBannerListBean> goodsBannerList; // 详情图
    /**
     * Each entry carries only the price and unit of a spec, with no stock or id.
     */
    private List<GoodsSpecsListBean> goodsSpecsList;

    public GoodsDetailsBean getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(GoodsDetailsBean goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public List<TopBannerListBean> getTopBannerList() {
        return topBannerList;
    }

    public void setTopBannerList(List<TopBannerListBean> topBannerList) {
        this.topBannerList = topBannerList;
    }

    public List<GoodsBannerListBean> getGoodsBannerList() {
        return goodsBannerList;
    }

    public void setGoodsBannerList(List<GoodsBannerListBean> goodsBannerList) {
        this.goodsBannerList = goodsBannerList;
    }

    public List<GoodsSpecsListBean> getGoodsSpecsList() {
        return goodsSpecsList;
    }

    public void setGoodsSpecsList(List<GoodsSpecsListBean> goodsSpecsList) {
        this.goodsSpecsList = goodsSpecsList;
    }

    /**
     * Core product fields. clsId and goodsCls both describe the category, one as a bare id and one
     * as a full object.
     */
    public static class GoodsDetailsBean {

        private String title;
        /**
         * Defaults to 0 when absent, since a primitive int cannot be null.
         */
        private int clsId;
        private GoodsClsBean goodsCls;
        private FreightTemplateBean freight; // 运费模板
        private FreightTemplateBean stevedoing; // 装卸费模板
        /**
         * Place of origin as free text, null until set.
         */
        private String placeOfOrigin;
        private String details;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getClsId() {
            return clsId;
        }

        public void setClsId(int clsId) {
            this.clsId = clsId;
        }

        public GoodsClsBean getGoodsCls() {
            return goodsCls;
        }

        public void setGoodsCls(GoodsClsBean goodsCls) {
            this.goodsCls = goodsCls;
        }

        public FreightTemplateBean getFreight() {
            return freight;
        }

        public void setFreight(FreightTemplateBean freight) {
            this.freight = freight;
        }

        public FreightTemplateBean getStevedoing() {
            return stevedoing;
        }

        public void setStevedoing(FreightTemplateBean stevedoing) {
            this.stevedoing = stevedoing;
        }

        public String getPlaceOfOrigin() {
            return placeOfOrigin;
        }

        public void setPlaceOfOrigin(String placeOfOrigin) {
            this.placeOfOrigin = placeOfOrigin;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }

    /**
     * One image URL. This type has the same shape as GoodsBannerListBean but is kept separate, so
     * the top and detail lists cannot be mixed.
     */
    public static class TopBannerListBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Detail-page image entry holding only its URL.
     */
    public static class GoodsBannerListBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * The price is a double that defaults to 0.0 when absent; the unit is a name string that is
     * null when absent.
     */
    public static class GoodsSpecsListBean {

        private double discountPrice;
        private String unit;

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
