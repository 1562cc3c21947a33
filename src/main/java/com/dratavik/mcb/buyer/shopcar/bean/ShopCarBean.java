package com.dratavik.mcb.buyer.shopcar.bean;

import java.util.List;

/**
 * 购物车, reply of /shop_car/getShopCarList and /shop_car/changeShopCarMoney: one entry per shop,
 * plus the cart money.
 */
public class ShopCarBean {

    private List<ShopCarListBean> shopCarList;
    private ShopCarMoneyBean shopCarMoney;

    public List<ShopCarListBean> getShopCarList() {
        return shopCarList;
    }

    public void setShopCarList(List<ShopCarListBean> shopCarList) {
        this.shopCarList = shopCarList;
    }

    public ShopCarMoneyBean getShopCarMoney() {
        return shopCarMoney;
    }

    public void setShopCarMoney(ShopCarMoneyBean shopCarMoney) {
        this.shopCarMoney = shopCarMoney;
    }
}
