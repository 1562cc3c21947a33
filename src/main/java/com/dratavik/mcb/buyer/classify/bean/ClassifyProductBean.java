/*
 * Carries one goods-list reply as plain getters and setters: the goods rows, banner images, and
 * the sort, brand and category options, plus two ints that record which sort option is chosen.
 * Each list getter hands back the stored list itself, so a caller that edits it edits this bean.
 * The class fills in nothing itself: lists stay null and ints zero until a setter runs.
 */
package com.dratavik.mcb.buyer.classify.bean;

import java.util.List;

/**
 * Reply of /goods/getGoodsListByClsId: goods, banners and the filter lists shown by FilterView.
 * selectTypePosition and selectSort are the filter's sort state (selectSort 0 or 1), changed in
 * place by FilterView.
 */
public class ClassifyProductBean {

    private List<ListBean> list; // 商品
    private List<BannerListBean> bannerList; // 轮播图
    private List<String> sortTypeBeanList; // 排序方式
    private List<BrandListBean> brandList; // 品牌
    private List<GoodsClsListBean> goodsClsList; // 分类
    /**
     * Index into sortTypeBeanList of the chosen sort option. It starts at 0, the first option, and
     * nothing here checks it against the list's size.
     */
    private int selectTypePosition;
    /**
     * Direction flag for the chosen sort option, 0 by default; the class itself accepts any int.
     */
    private int selectSort;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<String> getSortTypeBeanList() {
        return sortTypeBeanList;
    }

    public void setSortTypeBeanList(List<String> sortTypeBeanList) {
        this.sortTypeBeanList = sortTypeBeanList;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    public List<GoodsClsListBean> getGoodsClsList() {
        return goodsClsList;
    }

    public void setGoodsClsList(List<GoodsClsListBean> goodsClsList) {
        this.goodsClsList = goodsClsList;
    }

    public int getSelectTypePosition() {
        return selectTypePosition;
    }

    public void setSelectTypePosition(int selectTypePosition) {
        this.selectTypePosition = selectTypePosition;
    }

    public int getSelectSort() {
        return selectSort;
    }

    public void setSelectSort(int selectSort) {
        this.selectSort = selectSort;
    }

    /**
     * One goods row: image, title, and discountPrice held as a double.
     */
    public static class ListBean {

        private String image;
        private String title;
        private double discountPrice;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }
    }

    /**
     * One banner entry, holding only its image.
     */
    public static class BannerListBean {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A brand filter option; isSelect records whether it is ticked and starts false.
     */
    public static class BrandListBean {

        private String name;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The accessor pair is named isSelect and setSelect, so a bean-style reader sees a boolean
         * property called select.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * A category filter option, with the same name and isSelect pair as BrandListBean.
     */
    public static class GoodsClsListBean {

        private String name;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
