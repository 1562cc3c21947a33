/*
 * Plain record of one summary row in the bookkeeping list. It holds the car number, creation time,
 * purchase and sale counts and amounts, the loss, the profit-or-loss and the fee amounts. Unlike
 * the other two records it is not Serializable. Values are only stored and returned, and the list
 * adapter reads a subset of them for display.
 */
package com.dratavik.mcb.seller.pocketbook.bean;

/**
 * Not Serializable, so an instance cannot be written through Java serialization the way the entry
 * and goods records can.
 */
public class PocketBookListBean {
    private int id;
    private int state;
    private int userId;
    private double crossRoadMoney;//路过费
    private double loadUnloadMoney;//装卸費
    /**
     * Stored as sent. A sale amount of 500 and a purchase amount of 300 do not set this to 200
     * here.
     */
    private double profitLossMoney;//收益(盈亏)
    private double enterDoorMoney;//进門費
    /**
     * Kept as text and shown unchanged in the list row.
     */
    private String createTime;
    /**
     * null until set. The adapter passes it to setText as it is.
     */
    private String carNo;
    private double saleMoney;//销售金额
    /**
     * Stored as given, with no relation checked against the counts or amounts.
     */
    private double lossMoney;//损耗
    /**
     * The counts are ints and the amounts are doubles. The counts show as plain numbers and the
     * amounts show with a yuan sign in the list row.
     */
    private int saleNum;//销售数量
    /**
     * A double, so 300 shows as ￥300.0 in the row.
     */
    private double purchaseMoney;//采购金额
    private double stopCarMoney;//停车费
    /**
     * Defaults to 0 and shows as "0" when unset.
     */
    private int purchaseNum;//采购总数量
    /**
     * serviceMoney, crossRoadMoney, enterDoorMoney, loadUnloadMoney and stopCarMoney are stored
     * but not read by the list adapter.
     */
    private double serviceMoney;//服务费(劳务费)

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

    public double getCrossRoadMoney() {
        return crossRoadMoney;
    }

    public void setCrossRoadMoney(double crossRoadMoney) {
        this.crossRoadMoney = crossRoadMoney;
    }

    public double getLoadUnloadMoney() {
        return loadUnloadMoney;
    }

    public void setLoadUnloadMoney(double loadUnloadMoney) {
        this.loadUnloadMoney = loadUnloadMoney;
    }

    public double getProfitLossMoney() {
        return profitLossMoney;
    }

    public void setProfitLossMoney(double profitLossMoney) {
        this.profitLossMoney = profitLossMoney;
    }

    public double getEnterDoorMoney() {
        return enterDoorMoney;
    }

    public void setEnterDoorMoney(double enterDoorMoney) {
        this.enterDoorMoney = enterDoorMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public double getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(double saleMoney) {
        this.saleMoney = saleMoney;
    }

    public double getLossMoney() {
        return lossMoney;
    }

    public void setLossMoney(double lossMoney) {
        this.lossMoney = lossMoney;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public double getPurchaseMoney() {
        return purchaseMoney;
    }

    public void setPurchaseMoney(double purchaseMoney) {
        this.purchaseMoney = purchaseMoney;
    }

    public double getStopCarMoney() {
        return stopCarMoney;
    }

    public void setStopCarMoney(double stopCarMoney) {
        this.stopCarMoney = stopCarMoney;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }
}
