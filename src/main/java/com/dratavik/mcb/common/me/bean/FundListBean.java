/*
 * One fund record line for a paid order: goods name, order number, creation time, service fee and
 * total amount, reached through getters and setters.
 */
package com.dratavik.mcb.common.me.bean;

/**
 * 资金流水 item of /money_manager/getShopOrderList.
 */
public class FundListBean {

    private String goodsName;
    private String orderNo;
    /**
     * Creation time is kept as the string the server sends; nothing here parses it.
     */
    private String createTime;
    private double serviceMoney; // 服务费
    /**
     * Total amount of the order, kept as a double alongside the service fee.
     */
    private double totalMoney;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
