/*
 * Holds two cart money figures, the goods amount and the freight, as doubles; no total is computed
 * here, so a caller that wants their sum adds them itself.
 */
package com.dratavik.mcb.buyer.shopcar.bean;

/**
 * 购物车金额, reply of /shop_car/getShopCarMoney and ShopCarBean.shopCarMoney.
 */
public class ShopCarMoneyBean {

    private double allMoney; // 商品金额
    private double freightMoney; // 运费

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }
}
