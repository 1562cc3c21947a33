/*
 * Holds one list response: the CreditBuyBean entries in entity and a single TotalUseMoney figure,
 * exposed through plain getters and setters.
 */
package com.dratavik.mcb.seller.creditbuy.bean;

import com.dratavik.mcb.buyer.creditbuy.bean.CreditBuyBean;

import java.util.List;

public class CreditBuyListBean {

    private double TotalUseMoney;
    private List<CreditBuyBean> entity;

    public List<CreditBuyBean> getEntity() {
        return entity;
    }

    public void setEntity(List<CreditBuyBean> entity) {
        this.entity = entity;
    }

    public double getTotalUseMoney() {
        return TotalUseMoney;
    }

    public void setTotalUseMoney(double TotalUseMoney) {
        this.TotalUseMoney = TotalUseMoney;
    }

}
