/*
 * Carries a shop id and an amount as one Java-serializable value; the only constructor requires
 * both, so there is no no-argument form, while setters can replace either afterwards.
 */
package com.dratavik.mcb.common.order.bean;

import java.io.Serializable;

public class CreditUseBean implements Serializable {
    private int shopId;
    private double useMoney;

    public CreditUseBean(int shopId, double useMoney) {
        this.shopId = shopId;
        this.useMoney = useMoney;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(double useMoney) {
        this.useMoney = useMoney;
    }
}
