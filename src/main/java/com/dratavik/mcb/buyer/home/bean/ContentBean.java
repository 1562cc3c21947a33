/*
 * Carries the home page reply as five lists: top banner images, hot categories, recommended goods,
 * recommended shops and notice strings. Nested classes define the banner and category items, while
 * goods and shops reuse ProductBean and MerchantBean. Only the first two lists have setters; the
 * last three have getters only.
 */
package com.dratavik.mcb.buyer.home.bean;

import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.dratavik.mcb.seller.merchant.bean.MerchantBean;

import java.util.List;

/**
 * 首页 content, reply of /home/getHomePage.
 */
public class ContentBean {

    private List<TopBannerListBean> topBannerList; // 顶部轮播
    private List<HotGoodsClsListBean> hotGoodsClsList; // 热门分类
    private List<ProductBean> recommendGoodsList; // 推荐商品
    private List<MerchantBean> recommendShopList; // 推荐商家
    /**
     * Each entry is one line of text; when HomeFragment.initScrollText gets an empty or null list
     * it stops the ticker and leaves the text already shown.
     */
    private List<String> noticeList; // 滚动公告

    public List<TopBannerListBean> getTopBannerList() {
        return topBannerList;
    }

    public void setTopBannerList(List<TopBannerListBean> topBannerList) {
        this.topBannerList = topBannerList;
    }

    public List<HotGoodsClsListBean> getHotGoodsClsList() {
        return hotGoodsClsList;
    }

    public void setHotGoodsClsList(List<HotGoodsClsListBean> hotGoodsClsList) {
        this.hotGoodsClsList = hotGoodsClsList;
    }

    public List<ProductBean> getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public List<MerchantBean> getRecommendShopList() {
        return recommendShopList;
    }

    public List<String> getNoticeList() {
        return noticeList;
    }

    public static class TopBannerListBean {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * HomeFragment reads its id when a category icon is tapped to open that category; id has no
     * setter.
     */
    public static class HotGoodsClsListBean {

        private int id; // 分类id
        private String image;
        private String name;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
