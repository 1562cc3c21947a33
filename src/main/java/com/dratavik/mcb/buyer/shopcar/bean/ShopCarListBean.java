/*
 * Groups one shop's cart lines under a ShopBean that carries the shop's identity and its money
 * figures. Each class holds plain fields with getters and setters. No total or fee is computed
 * from the lines here, so every money value is only what was set.
 */
package com.dratavik.mcb.buyer.shopcar.bean;

import java.util.List;

/**
 * One shop in the cart with its goods lines. isSelect is local check state.
 */
public class ShopCarListBean {

    private ShopBean shop;
    private List<ShopCarProductBean> shopCarList;
    /**
     * Defaults to false, so a shop is unchecked until setSelect is called.
     */
    private boolean isSelect;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public List<ShopCarProductBean> getShopCarList() {
        return shopCarList;
    }

    public void setShopCarList(List<ShopCarProductBean> shopCarList) {
        this.shopCarList = shopCarList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Money fields are doubles kept as set; this class does not derive totalMoney from the goods
     * lines.
     */
    public static class ShopBean {

        private int id;
        private String shopName;
        private String logo;
        private double freightMoney; // 运费
        private double stevedoingMoney; // 装卸费
        private double purchase; // 可用信用购额度
        private double totalMoney; // 小计
        /**
         * A plain double that this class does not subtract from totalMoney.
         */
        private double preferentialMoney; // 优惠

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public double getFreightMoney() {
            return freightMoney;
        }

        public void setFreightMoney(double freightMoney) {
            this.freightMoney = freightMoney;
        }

        public double getStevedoingMoney() {
            return stevedoingMoney;
        }

        public void setStevedoingMoney(double stevedoingMoney) {
            this.stevedoingMoney = stevedoingMoney;
        }

        public double getPurchase() {
            return purchase;
        }

        public void setPurchase(double purchase) {
            this.purchase = purchase;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public double getPreferentialMoney() {
            return preferentialMoney;
        }

        public void setPreferentialMoney(double preferentialMoney) {
            this.preferentialMoney = preferentialMoney;
        }
    }
}
