package com.dratavik.mcb.common.me.bean;

/**
 * 资金, reply of /money_manager/getShopMoney: the shop's balance (paid orders less service charges).
 */
public class FundBean {
    private double money;

    public double getMoney() {
        return money;
    }
}
