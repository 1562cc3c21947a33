/*
 * Describes one line item of an order as a mutable, Java-serializable bean, holding several ids,
 * titles, an image, a quantity, several prices, and weight and package values. The order beans
 * hold it in lists. Every accessor reads or writes its field directly, so amounts such as
 * totalMoney are stored rather than computed from price and num.
 */
package com.dratavik.mcb.common.order.bean;

import java.io.Serializable;

/**
 * @description: 订单：每个商品基本信息
 */

public class OrderGoodsSpecsListBean implements Serializable {
    /**
     * orderSubId, goodId, goodSpecsId and id are separate integers with no link enforced between
     * them; any that were never set read as 0.
     */
    private int orderSubId;
    private int goodId;
    //规格表ID
    private int goodSpecsId;
    private String title;
    private String subTitle;
    private String goodsCls;
    /**
     * Stored as given, not derived. With price 2.5 and num 4 it holds 10.0 only if the caller set
     * 10.0; otherwise it keeps its last set value, or 0.0.
     */
    private double totalMoney;
    private int id;
    private int num;
    private int addLadder;
    private String image;
    /**
     * price, discountPrice and channelPrice are independent; no accessor picks one over another or
     * checks their order.
     */
    private double price;
    private double discountPrice;
    private String unit;
    private double channelPrice;
    private String unitOfCalc;
    /**
     * weightOfG is an int and goodsWeight a double; the two are separate fields, and neither
     * setter converts or updates the other.
     */
    private int weightOfG;
    /**
     * An int code kept only as set, and not printed by toString.
     */
    private int packageType;
    private double goodsSpec;
    private double goodsWeight;

    public double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public double getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(double goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getOrderSubId() {
        return orderSubId;
    }

    public void setOrderSubId(int orderSubId) {
        this.orderSubId = orderSubId;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getGoodSpecsId() {
        return goodSpecsId;
    }

    public void setGoodSpecsId(int goodSpecsId) {
        this.goodSpecsId = goodSpecsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getGoodsCls() {
        return goodsCls;
    }

    public void setGoodsCls(String goodsCls) {
        this.goodsCls = goodsCls;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Read and written as a plain int, and not printed by toString.
     */
    public int getAddLadder() {
        return addLadder;
    }

    public void setAddLadder(int addLadder) {
        this.addLadder = addLadder;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getChannelPrice() {
        return channelPrice;
    }

    public void setChannelPrice(double channelPrice) {
        this.channelPrice = channelPrice;
    }

    public String getUnitOfCalc() {
        return unitOfCalc;
    }

    public void setUnitOfCalc(String unitOfCalc) {
        this.unitOfCalc = unitOfCalc;
    }

    public int getWeightOfG() {
        return weightOfG;
    }

    public void setWeightOfG(int weightOfG) {
        this.weightOfG = weightOfG;
    }

    @Override
    public String toString() {
        // Quoted string fields print as 'null' when unset. addLadder, packageType, goodsSpec and
        // goodsWeight are not printed.
        return "OrderGoodsSpecsListBean{" +
                "orderSubId=" + orderSubId +
                ", goodId=" + goodId +
                ", goodSpecsId=" + goodSpecsId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", goodsCls='" + goodsCls + '\'' +
                ", totalMoney=" + totalMoney +
                ", id=" + id +
                ", num=" + num +
                ", image='" + image + '\'' +
                ", price=" + price +
                ", discountPrice=" + discountPrice +
                ", unit='" + unit + '\'' +
                ", channelPrice=" + channelPrice +
                ", unitOfCalc='" + unitOfCalc + '\'' +
                ", weightOfG=" + weightOfG +
                '}';
    }
}
