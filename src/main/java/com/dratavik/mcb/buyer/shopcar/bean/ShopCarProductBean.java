/*
 * Describes one cart line: ids for the cart row, the goods and the chosen spec, display text,
 * pricing inputs and the quantity. The class stores values only and evaluates no price formula, so
 * tempMoney and goodsWeight hold whatever was set on them.
 */
package com.dratavik.mcb.buyer.shopcar.bean;

/**
 * One goods line of the cart. packageType 1 is sold by weight: its price is
 * specsDiscountPrice * goodsSpec * num. isSelect is local check state.
 */
public class ShopCarProductBean {

    private int id; // 购物车id
    private int goodsId;
    private int goodsSpecsId;
    private String image;
    private String title;
    private String unit;
    private int packageType;
    /**
     * A double, so fractional specs fit; with specsDiscountPrice 4.5, goodsSpec 2.0 and num 3, a
     * by-weight line costs 4.5 * 2.0 * 3 = 27.0.
     */
    private double goodsSpec;
    private double specsDiscountPrice;
    private int num;
    /**
     * With addLadder 5, one step up from num 10 gives 15.
     */
    private int addLadder; // 加购步长
    private double goodsWeight;
    private double tempMoney;
    /**
     * Defaults to false, so a line is unchecked until setSelect is called.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsSpecsId() {
        return goodsSpecsId;
    }

    public void setGoodsSpecsId(int goodsSpecsId) {
        this.goodsSpecsId = goodsSpecsId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public double getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(double goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public double getSpecsDiscountPrice() {
        return specsDiscountPrice;
    }

    public void setSpecsDiscountPrice(double specsDiscountPrice) {
        this.specsDiscountPrice = specsDiscountPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getAddLadder() {
        return addLadder;
    }

    public void setAddLadder(int addLadder) {
        this.addLadder = addLadder;
    }

    public double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public double getTempMoney() {
        return tempMoney;
    }

    public void setTempMoney(double tempMoney) {
        this.tempMoney = tempMoney;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
