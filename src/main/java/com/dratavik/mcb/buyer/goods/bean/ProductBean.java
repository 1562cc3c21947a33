/*
 * Holds one product record as a mutable data object: 38 private fields, each read and written
 * through its own getter and setter with no checks, conversion or derived values. Callers fill it
 * through the setters, or through a tool that calls them, and read the same values back unchanged.
 * No constructor is declared, so the implicit no-argument one leaves every int and double at zero
 * and every String null until a setter runs. All fields of ProductCategoryBean.GoodsDetailsBean
 * and most fields of ProductSpecsBean reappear here under the same names.
 */
package com.dratavik.mcb.buyer.goods.bean;

/**
 * No equals, hashCode or toString is declared. Two instances holding identical values are unequal
 * under equals, hash-based collections key them by identity, and printing one gives the default
 * class-name-and-hash form.
 */
public class ProductBean {

    /**
     * goodsSpecUnit : string
     * packageType : 0
     * saleNum : 0
     * saleWeight : 0
     * skuNum : 0
     * skuWeight : 0
     * appState : 0
     * id : 0
     * shopId : 0
     * title : string
     * subTitle : string
     * discountExplain : string
     * price : 0
     * discountPrice : 0
     * salesVolume : 0
     * createTime : string
     * state : 0
     * image : string
     * commentNum : 0
     * highPraise : 0
     * isDelete : 0
     * goodsDescribe : string
     * isPreCreate : 0
     * placeOfOrigin : string
     * weight1 : string
     * storageConditions : string
     * packing : string
     * storageMethod : string
     * cityid : 0
     * allStock : 0
     * shopName : string
     * shopImage : string
     * goodsClsId : 0
     * freightId : 0
     * stockWarning : 0
     * keyWord : string
     * paramerInfo : string
     * unit : string
     */

    private String goodsSpecUnit;
     /**
      * Fields follow the key order of the sample block above, which shows string or 0 for each
      * key. An unset int or double reads 0, the same as the sample, so a zero alone cannot tell a
      * missing value from a real zero.
      */
     private  int packageType;
     private  int saleNum;
     private  int  saleWeight;
     private int  skuNum;
     private  int skuWeight;
    private int appState;
    private int id;
    private int shopId;
    private String title;
    private String subTitle;
    private String discountExplain;
    /**
     * price and discountPrice are the only double fields, so they carry fractions under binary
     * floating-point rounding: adding 0.1 and 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double price;
    private double discountPrice;
    private int salesVolume;
    /**
     * createTime is plain text, not a date type, so nothing here parses or checks its format, and
     * sorting by it sorts strings.
     */
    private String createTime;
    private int state;
    private String image;
    private int commentNum;
    private int highPraise;
    /**
     * isDelete is an int here while ProductSpecsBean declares a boolean isDelete, so copying
     * between the two needs a number-to-true/false conversion.
     */
    private int isDelete;
    private String goodsDescribe;
    private int isPreCreate;
    private String placeOfOrigin;
    /**
     * weight1 is text while saleWeight and skuWeight are int, so using it in arithmetic requires
     * parsing it first.
     */
    private String weight1;
    private String storageConditions;
    private String packing;
    private String storageMethod;
    /**
     * The accessors are getCityid and setCityid, so tools that read bean properties see the name
     * cityid; renaming the field or methods changes that name.
     */
    private int cityid;
    private int allStock;
    private String shopName;
    private String shopImage;
    private int goodsClsId;
    private int freightId;
    private int stockWarning;
    private String keyWord;
    private String paramerInfo;
    private String unit;

    public String getGoodsSpecUnit() {
        return goodsSpecUnit;
    }

    /**
     * Every setter in the class stores its argument as given: null strings, negative counts and
     * zero prices are all accepted without complaint.
     */
    public void setGoodsSpecUnit(String goodsSpecUnit) {
        this.goodsSpecUnit = goodsSpecUnit;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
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

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public int getSkuWeight() {
        return skuWeight;
    }

    public void setSkuWeight(int skuWeight) {
        this.skuWeight = skuWeight;
    }

    public int getAppState() {
        return appState;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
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

    public String getDiscountExplain() {
        return discountExplain;
    }

    public void setDiscountExplain(String discountExplain) {
        this.discountExplain = discountExplain;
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

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getHighPraise() {
        return highPraise;
    }

    public void setHighPraise(int highPraise) {
        this.highPraise = highPraise;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public int getIsPreCreate() {
        return isPreCreate;
    }

    public void setIsPreCreate(int isPreCreate) {
        this.isPreCreate = isPreCreate;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getWeight1() {
        return weight1;
    }

    public void setWeight1(String weight1) {
        this.weight1 = weight1;
    }

    public String getStorageConditions() {
        return storageConditions;
    }

    public void setStorageConditions(String storageConditions) {
        this.storageConditions = storageConditions;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getStorageMethod() {
        return storageMethod;
    }

    public void setStorageMethod(String storageMethod) {
        this.storageMethod = storageMethod;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getAllStock() {
        return allStock;
    }

    /**
     * allStock and stockWarning are set independently and no code compares them, so a warning of
     * 20 beside a stock of 5 is stored as is.
     */
    public void setAllStock(int allStock) {
        this.allStock = allStock;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public int getGoodsClsId() {
        return goodsClsId;
    }

    public void setGoodsClsId(int goodsClsId) {
        this.goodsClsId = goodsClsId;
    }

    public int getFreightId() {
        return freightId;
    }

    public void setFreightId(int freightId) {
        this.freightId = freightId;
    }

    public int getStockWarning() {
        return stockWarning;
    }

    public void setStockWarning(int stockWarning) {
        this.stockWarning = stockWarning;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getParamerInfo() {
        return paramerInfo;
    }

    public void setParamerInfo(String paramerInfo) {
        this.paramerInfo = paramerInfo;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Each setter replaces the field outright. Strings are immutable, so anyone who read the old
     * unit earlier still holds that old text.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
