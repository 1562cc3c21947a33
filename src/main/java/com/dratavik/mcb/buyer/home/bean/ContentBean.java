package com.dratavik.mcb.buyer.home.bean;

import java.util.List;

/**
 * 首页 content, reply of /home/getHomePage.
 */
public class ContentBean {

    private List<TopBannerListBean> topBannerList; // 顶部轮播
    private List<HotGoodsClsListBean> hotGoodsClsList; // 热门分类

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

    public static class TopBannerListBean {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public static class HotGoodsClsListBean {

        private String image;
        private String name;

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
