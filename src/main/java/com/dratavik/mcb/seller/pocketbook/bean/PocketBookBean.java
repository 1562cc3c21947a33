/*
 * Serializable record of one bookkeeping entry. It holds the car number, a state, a user id, five
 * fee amounts, a profit-or-loss amount, a creation time and a list of goods detail items. The
 * class only stores and returns values, and toString prints every field, each detail item through
 * its own toString.
 */
package com.dratavik.mcb.seller.pocketbook.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if every field value can be serialized. PocketBookGoodsBean is
 * Serializable, but the List implementation placed in the detail list must be too.
 */
public class PocketBookBean implements Serializable {

    private int id;
    /**
     * state and userId are plain ints with no range checks, and both default to 0.
     */
    private int state;
    private int userId;
    private String carNo;
    /**
     * The amounts are binary doubles. Summing them can give results such as 0.1 + 0.2 =
     * 0.30000000000000004, unless they are rounded for display.
     */
    private double crossRoadMoney;
    private double enterDoorMoney;
    private double loadUnloadMoney;
    private double serviceMoney;
    private double stopCarMoney;
    /**
     * Stored as given. Nothing here derives it from the fees or the detail items.
     */
    private double profitLossMoney;
    /**
     * Kept as a string. No parsing or format check happens here.
     */
    private String createTime;
    /**
     * null until set. The getter returns the same list object, so changes made through it alter
     * this bean.
     */
    private List<PocketBookGoodsBean> bookKeepingDetailList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public double getCrossRoadMoney() {
        return crossRoadMoney;
    }

    public void setCrossRoadMoney(double crossRoadMoney) {
        this.crossRoadMoney = crossRoadMoney;
    }

    public double getEnterDoorMoney() {
        return enterDoorMoney;
    }

    public void setEnterDoorMoney(double enterDoorMoney) {
        this.enterDoorMoney = enterDoorMoney;
    }

    public double getLoadUnloadMoney() {
        return loadUnloadMoney;
    }

    public void setLoadUnloadMoney(double loadUnloadMoney) {
        this.loadUnloadMoney = loadUnloadMoney;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public double getStopCarMoney() {
        return stopCarMoney;
    }

    public void setStopCarMoney(double stopCarMoney) {
        this.stopCarMoney = stopCarMoney;
    }

    public double getProfitLossMoney() {
        return profitLossMoney;
    }

    public void setProfitLossMoney(double profitLossMoney) {
        this.profitLossMoney = profitLossMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<PocketBookGoodsBean> getBookKeepingDetailList() {
        return bookKeepingDetailList;
    }

    public void setBookKeepingDetailList(List<PocketBookGoodsBean> bookKeepingDetailList) {
        this.bookKeepingDetailList = bookKeepingDetailList;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null string prints as 'null'. The
        // detail list prints through its own toString, which calls each item's toString.
        return "PocketBookBean{" +
                "id=" + id +
                ", state=" + state +
                ", userId=" + userId +
                ", carNo='" + carNo + '\'' +
                ", crossRoadMoney=" + crossRoadMoney +
                ", enterDoorMoney=" + enterDoorMoney +
                ", loadUnloadMoney=" + loadUnloadMoney +
                ", serviceMoney=" + serviceMoney +
                ", stopCarMoney=" + stopCarMoney +
                ", profitLossMoney=" + profitLossMoney +
                ", createTime='" + createTime + '\'' +
                ", bookKeepingDetailList=" + bookKeepingDetailList +
                '}';
    }
}
