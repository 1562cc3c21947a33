package com.dratavik.mcb.seller.merchant.bean;

import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;

import java.util.List;

/**
 * Reply of /shop/getShopDetails: the shop page (MerchantActivity).
 */
public class ShopDetailBean {

    private int id;
    private String shopName;
    private String logo;
    private String shopAddress;
    private String businessLicense; // 营业执照
    private List<GoodsClsBean> goodsClsList; // 店内商品的分类

    public int getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLogo() {
        return logo;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public List<GoodsClsBean> getGoodsClsList() {
        return goodsClsList;
    }
}
