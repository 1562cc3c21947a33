/*
 * Serializable record of one goods line in a bookkeeping entry. It holds the name and level, the
 * purchase price, count and total, the sale price, count and total, and a profit-or-loss amount.
 * Every value is stored as set, with no totals computed. The adapters read it to fill rows, and
 * some of them use its defaults as "not entered" markers.
 */
package com.dratavik.mcb.seller.pocketbook.bean;

import java.io.Serializable;

public class PocketBookGoodsBean implements Serializable {

    private int id;
    /**
     * Holds an id only. Nothing here checks it against any entry.
     */
    private int bookKeepingId;
    /**
     * Defaults to null, and the first editable goods adapter fills a row's fields only when this
     * is not null.
     */
    private String goodName;
    private int goodLevel;
    private double purchasePrice;
    private int purchaseNum;
    /**
     * Not derived here. A price of 2.5 with count 4 leaves this at whatever was last set, not
     * 10.0.
     */
    private double purchaseSumMoney;
    /**
     * Defaults to 0.0, and the sale-editing adapter treats 0 or below as no price entered.
     */
    private double salePrice;
    private int saleNum;
    private double saleSumMoney;
    /**
     * Stored as given, with no sale-minus-purchase calculation in this class.
     */
    private double profitLossMoney;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookKeepingId() {
        return bookKeepingId;
    }

    public void setBookKeepingId(int bookKeepingId) {
        this.bookKeepingId = bookKeepingId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getGoodLevel() {
        return goodLevel;
    }

    public void setGoodLevel(int goodLevel) {
        this.goodLevel = goodLevel;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public double getPurchaseSumMoney() {
        return purchaseSumMoney;
    }

    public void setPurchaseSumMoney(double purchaseSumMoney) {
        this.purchaseSumMoney = purchaseSumMoney;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public double getSaleSumMoney() {
        return saleSumMoney;
    }

    public void setSaleSumMoney(double saleSumMoney) {
        this.saleSumMoney = saleSumMoney;
    }

    public double getProfitLossMoney() {
        return profitLossMoney;
    }

    public void setProfitLossMoney(double profitLossMoney) {
        this.profitLossMoney = profitLossMoney;
    }

    @Override
    public String toString() {
        // Unlike the entry record's toString, goodName is printed without quotes, so a null name
        // and the name "null" print the same way.
        return "PocketBookGoodsBean{" +
                "id=" + id +
                ", bookKeepingId=" + bookKeepingId +
                ", goodName=" + goodName +
                ", goodLevel=" + goodLevel +
                ", purchasePrice=" + purchasePrice +
                ", purchaseNum=" + purchaseNum +
                ", purchaseSumMoney=" + purchaseSumMoney +
                ", salePrice=" + salePrice +
                ", saleNum=" + saleNum +
                ", saleSumMoney=" + saleSumMoney +
                ", profitLossMoney=" + profitLossMoney +
                '}';
    }
}
