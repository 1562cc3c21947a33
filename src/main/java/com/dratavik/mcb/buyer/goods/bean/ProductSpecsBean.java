/*
 * Holds one entry of the list that ProductCategoryBean carries, as a mutable record of 17 fields
 * with plain getters and setters and no logic. Twelve field names also appear in ProductBean,
 * while numOfUnit, unitOfCalc, addLadder, goodId and channelPrice appear only here.
 */
package com.dratavik.mcb.buyer.goods.bean;

public class ProductSpecsBean {

    /**
     * saleNum : 0
     * saleWeight : 0
     * packageType : 0
     * skuNum : 0
     * skuWeight : 0
     * id : 0
     * numOfUnit : 0
     * stockWarning : 0
     * isDelete : true
     * unitOfCalc : string
     * allStock : 0
     * addLadder : 0
     * price : 0
     * unit : string
     * discountPrice : 0
     * goodId : 0
     * channelPrice : 0
     */

    private int saleNum;
    private  int saleWeight;
    private  int packageType;
    private int  skuNum;
    private int  skuWeight;
    private int id;
    private int numOfUnit;
    private int stockWarning;
    /**
     * isDelete is boolean here, unlike the int isDelete of ProductBean and GoodsDetailsBean, and
     * the sample block shows true; an unset entry reads false.
     */
    private boolean isDelete;
    private String unitOfCalc;
    private int allStock;
    private int addLadder;
    private double price;
    private String unit;
    private double discountPrice;
    /**
     * goodId is a plain int, not a reference to a details object, and reads 0 until set.
     */
    private int goodId;
    /**
     * channelPrice is a third double price beside price and discountPrice. None is derived from
     * another, so each must be set on its own.
     */
    private double channelPrice;

    public int getSkuWeight() {
        return skuWeight;
    }

    public void setSkuWeight(int skuWeight) {
        this.skuWeight = skuWeight;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getSaleWeight() {
        return saleWeight;
    }

    public void setSaleWeight(int saleWeight) {
        this.saleWeight = saleWeight;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumOfUnit() {
        return numOfUnit;
    }

    public void setNumOfUnit(int numOfUnit) {
        this.numOfUnit = numOfUnit;
    }

    public int getStockWarning() {
        return stockWarning;
    }

    public void setStockWarning(int stockWarning) {
        this.stockWarning = stockWarning;
    }

    /**
     * The pair is named isDelete and setDelete, so JavaBeans introspection reports a property
     * called delete while the field is called isDelete. Mapping by property and mapping by field
     * therefore use different names.
     */
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getUnitOfCalc() {
        return unitOfCalc;
    }

    public void setUnitOfCalc(String unitOfCalc) {
        this.unitOfCalc = unitOfCalc;
    }

    public int getAllStock() {
        return allStock;
    }

    public void setAllStock(int allStock) {
        this.allStock = allStock;
    }

    public int getAddLadder() {
        return addLadder;
    }

    public void setAddLadder(int addLadder) {
        this.addLadder = addLadder;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public double getChannelPrice() {
        return channelPrice;
    }

    /**
     * Like every setter here, it accepts any value, including negative or zero amounts, without
     * checks.
     */
    public void setChannelPrice(double channelPrice) {
        this.channelPrice = channelPrice;
    }
}
