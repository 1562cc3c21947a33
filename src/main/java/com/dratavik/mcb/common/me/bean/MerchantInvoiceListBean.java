/*
 * Holds one order invoice row: id, invoice title, paid amount, creation time, order number and
 * state.
 */
package com.dratavik.mcb.common.me.bean;

/**
 * 订单发票. state 0 = not yet issued.
 */
public class MerchantInvoiceListBean {

    private int id;
    private String title;
    /**
     * Amount paid on the order, as a double.
     */
    private double payMoney;
    private String createTime;
    private String orderNo;
    /**
     * Matches the state given to MerchantInvoiceListFragment.newInstance, so a row with state 1
     * belongs to the second page of the invoice management screen.
     */
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
