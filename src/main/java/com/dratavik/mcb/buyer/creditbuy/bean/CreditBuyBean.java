/*
 * Plain data holder for one credit-purchase record, with a private field and a getter/setter pair
 * per value and no validation or derived values. Both list adapters read it. The state drives
 * their switch, useMoney decides whether repayment is offered, and purchaseType 1 triggers the
 * cash-only layout. The amounts and time strings are printed as they are.
 */
package com.dratavik.mcb.buyer.creditbuy.bean;

public class CreditBuyBean {
    private int id;
    /*state: 1待审核,2已作废,3/7待签署,4执行中,5审核拒绝,6待商家签署,8已到期,55已取消*/
    private int state;
    /**
     * The list adapter displays this directly as the contract duration when cancelTime is empty.
     */
    private String validityMonthName;//有效期时长
    private double availableMoney;//可用余额
    private int shopId; //	商家id
    /**
     * The list adapter only compares this to 1, so every other value, 0 included, is laid out as a
     * credit purchase.
     */
    private int purchaseType;  // 购买类型（0-先赊后欠；1-现金支付）
    /**
     * Both adapters treat only a value above zero as an outstanding debt, so zero and negative
     * amounts behave the same.
     */
    private double useMoney;//待还款金额
    private double cashRepaymentMoney;//应还款金额
    private String shopName;//商家名称
    private String zbjContractId;
    /**
     * Kept as text and printed unparsed; in the executing state the contract adapter adds a suffix
     * after it.
     */
    private String signTime;//签署时间

    private String userName;
    private String createTime;
    /**
     * Both adapters show this as the credit amount through plain string concatenation, so no
     * rounding is applied.
     */
    private double money;//授信额度
    /**
     * A null or empty value makes the list adapter show the duration instead of this time.
     */
    private String cancelTime;
    private String purchaseNo;
    private int validityMonth;//授信额度期限月份
    /**
     * The list adapter prints this followed by a day unit, so 30 is shown as thirty days.
     */
    private int expireDay;// 支付天数
    /**
     * It is read through isCash and written through setCash, the JavaBean naming for a boolean
     * property called cash. It is stored apart from purchaseType, and its setter does not change
     * that field.
     */
    private boolean isCash;//是否现金支付

    private String offlinePayVoucher; // 线下支付凭证
    private int userId; //用户id

    public String getZbjContractId() {
        return zbjContractId;
    }

    public void setZbjContractId(String zbjContractId) {
        this.zbjContractId = zbjContractId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The adapters branch on this exact int, so any code not listed above falls into their
     * unknown-state branch.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getValidityMonthName() {
        return validityMonthName;
    }

    public void setValidityMonthName(String validityMonthName) {
        this.validityMonthName = validityMonthName;
    }

    public double getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(double availableMoney) {
        this.availableMoney = availableMoney;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(double useMoney) {
        this.useMoney = useMoney;
    }

    public double getCashRepaymentMoney() {
        return cashRepaymentMoney;
    }

    public void setCashRepaymentMoney(double cashRepaymentMoney) {
        this.cashRepaymentMoney = cashRepaymentMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public int getValidityMonth() {
        return validityMonth;
    }

    public void setValidityMonth(int validityMonth) {
        this.validityMonth = validityMonth;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
    }

    public boolean isCash() {
        return isCash;
    }

    public void setCash(boolean cash) {
        isCash = cash;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getOfflinePayVoucher() {
        return offlinePayVoucher;
    }

    public void setOfflinePayVoucher(String offlinePayVoucher) {
        this.offlinePayVoucher = offlinePayVoucher;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
