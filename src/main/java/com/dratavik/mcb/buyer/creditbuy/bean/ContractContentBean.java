package com.dratavik.mcb.buyer.creditbuy.bean;

/**
 * Reply of /credit_purchase/getCreditPurchaseContent: the contract as HTML text, shown by
 * ContractDialog.
 */
public class ContractContentBean {

    private String entity;

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }
}
