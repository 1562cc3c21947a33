/*
 * Holds the full detail of one order as a mutable, Java-serializable record. It has every field of
 * OrderBean, including the nested pickup, invoice, evaluation and line-item beans, plus remark,
 * discount, stevedoring, refund, print-count, buyer and purchase-total fields. Each accessor
 * stores or returns its field directly, with no checks and no derived values. So totalMoney is
 * whatever the caller set and is never recomputed from goods, freight or the other amounts.
 * Numeric fields default to 0, booleans to false and references to null.
 */
package com.dratavik.mcb.common.order.bean;

import com.dratavik.mcb.common.evaluation.bean.EvaluationBean;
import com.dratavik.mcb.common.me.bean.InvoiceBean;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 订单：包括运费!
 */

public class OrderDetailBean implements Serializable {

    //线下支付凭证（卖家）
    private String offlinePayVoucherBySeller;
    //售后单退款金额
    private double changeRefundMoney;
    /**
     * Held only as set; no method here increments it, so any update is a read through the getter
     * followed by a write through the setter.
     */
    private int printNum;
    private int haveMoneyOrder;
    private int orderType;
    /**
     * When non-null, each nested bean must be Serializable itself, or Java serialization of this
     * detail object fails with NotSerializableException.
     */
    private PickerBean orderUserCar;///用户自提人信息
    private PickUpBean orderSysCar;///系统自提信息
    private InvoiceBean orderInvoice;//用户发票信息
    //用户评论
    private EvaluationBean goodsComment;
    //店铺名称
    private String shopName;
    //订单表ID
    private int id;
    //订单号
    private String orderNo;
    //付款金额
    private double payMoney;
    //采购金额
    private double purchaseMoney;
    //是不否支付
    private boolean isPay;
    //订单状态
    private int orderState;
    //渠道金额
    private double channelMoney;
    //订单总金额
    private double totalMoney;
    //商品店铺表ID
    private int shopId;
    //订单商品表ID
    private int orderId;
    //是不是被删除
    private boolean isDelete;
    //支付的时间
    private String payTime;
    //创建的时间
    private String createTime;
    //订单属于的用户id
    private int userId;
    //运费
    private double freightMoney;
    //商品总金额
    private double goodsMoney;
    //订单支付方式
    private String payType;
    //订单发货时间
    private String deliveryTime;
    //确认收货时间
    private String successTime;
    //线下汇款凭证
    private String offlinePayVoucher;


    //订单信息备注
    private String remark;
    //货款优惠
    private double preferentialMoney;
    //搬运金额
    private double stevedoingMoney;
    //退款金额
    private double refundMoney;
    //买家店家昵称
    private String buyerNickName;
    //买家采购额
    private double userAllPurchase;

    /**
     * Exposed through getIsChangMoney and setIsChangMoney, so under JavaBeans naming its property
     * name is isChangMoney. It is an int code, not a boolean.
     */
    private int isChangMoney;

    private String logo;
    /**
     * A primitive here, unlike the wrapper in OrderBean, so isRefund() returns it directly; a
     * fresh instance reads false.
     */
    private boolean isRefund;
    //////////////每个商品订单中的一些数据
    private List<OrderGoodsSpecsListBean> orderGoodsSpecsList;

    public String getOfflinePayVoucherBySeller() {
        return offlinePayVoucherBySeller;
    }

    public void setOfflinePayVoucherBySeller(String offlinePayVoucherBySeller) {
        this.offlinePayVoucherBySeller = offlinePayVoucherBySeller;
    }

    /**
     * Kept apart from refundMoney; neither setter updates the other, so the two amounts can hold
     * different values.
     */
    public double getChangeRefundMoney() {
        return changeRefundMoney;
    }

    public void setChangeRefundMoney(double changeRefundMoney) {
        this.changeRefundMoney = changeRefundMoney;
    }

    public int getPrintNum() {
        return printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    public int getHaveMoneyOrder() {
        return haveMoneyOrder;
    }

    public void setHaveMoneyOrder(int haveMoneyOrder) {
        this.haveMoneyOrder = haveMoneyOrder;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public PickerBean getOrderUserCar() {
        return orderUserCar;
    }

    public void setOrderUserCar(PickerBean orderUserCar) {
        this.orderUserCar = orderUserCar;
    }

    public PickUpBean getOrderSysCar() {
        return orderSysCar;
    }

    public void setOrderSysCar(PickUpBean orderSysCar) {
        this.orderSysCar = orderSysCar;
    }

    public InvoiceBean getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(InvoiceBean orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public EvaluationBean getGoodsComment() {
        return goodsComment;
    }

    public void setGoodsComment(EvaluationBean goodsComment) {
        this.goodsComment = goodsComment;
    }

    /**
     * Under JavaBeans naming this pair exposes the property pay, while field-based serializers see
     * isPay.
     */
    public boolean isPay() {
        return isPay;
    }

    /**
     * The parameter is named pay, so the unqualified assignment already reaches the field isPay
     * without needing this.
     */
    public void setPay(boolean pay) {
        isPay = pay;
    }

    public int getIsChangMoney() {
        return isChangMoney;
    }

    public void setIsChangMoney(int isChangMoney) {
        this.isChangMoney = isChangMoney;
    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Same pattern as setPay: the parameter delete does not shadow the field isDelete, so no this
     * is needed.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBuyerNickName() {
        return buyerNickName;
    }

    public void setBuyerNickName(String buyerNickName) {
        this.buyerNickName = buyerNickName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getPurchaseMoney() {
        return purchaseMoney;
    }

    public void setPurchaseMoney(double purchaseMoney) {
        this.purchaseMoney = purchaseMoney;
    }

    /**
     * Stored separately from purchaseMoney; nothing here sums or compares the two.
     */
    public double getUserAllPurchase() {
        return userAllPurchase;
    }

    public void setUserAllPurchase(double userAllPurchase) {
        this.userAllPurchase = userAllPurchase;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public double getChannelMoney() {
        return channelMoney;
    }

    public void setChannelMoney(double channelMoney) {
        this.channelMoney = channelMoney;
    }

    /**
     * Returned as stored, not derived. With goodsMoney 100, freightMoney 10 and totalMoney never
     * set, this still returns 0.0.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    /**
     * Like the other amounts, it is not added into totalMoney or payMoney by this bean.
     */
    public double getStevedoingMoney() {
        return stevedoingMoney;
    }

    public void setStevedoingMoney(double stevedoingMoney) {
        this.stevedoingMoney = stevedoingMoney;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the same list reference that was set, so changes made through it are seen by every
     * holder; it may be null.
     */
    public List<OrderGoodsSpecsListBean> getOrderGoodsSpecsList() {
        return orderGoodsSpecsList;
    }

    public void setOrderGoodsSpecsList(List<OrderGoodsSpecsListBean> orderGoodsSpecsList) {
        this.orderGoodsSpecsList = orderGoodsSpecsList;
    }

    public double getPreferentialMoney() {
        return preferentialMoney;
    }

    public void setPreferentialMoney(double preferentialMoney) {
        this.preferentialMoney = preferentialMoney;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOfflinePayVoucher() {
        return offlinePayVoucher;
    }

    public void setOfflinePayVoucher(String offlinePayVoucher) {
        this.offlinePayVoucher = offlinePayVoucher;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    @Override
    public String toString() {
        // Prints the core order fields but leaves out printNum, remark, buyerNickName,
        // isChangMoney, goodsMoney and the stevedoring, refund, purchase-total and voucher fields.
        // Nested beans and the list use their own toString.
        return "OrderDetailBean{" +
                "orderType=" + orderType +
                ", haveMoneyOrder=" + haveMoneyOrder +
                ", orderUserCar=" + orderUserCar +
                ", orderSysCar=" + orderSysCar +
                ", orderInvoice=" + orderInvoice +
                ", goodsComment=" + goodsComment +
                ", shopName='" + shopName + '\'' +
                ", id=" + id +
                ", orderNo='" + orderNo + '\'' +
                ", payMoney=" + payMoney +
                ", purchaseMoney=" + purchaseMoney +
                ", isPay=" + isPay +
                ", orderState=" + orderState +
                ", channelMoney=" + channelMoney +
                ", totalMoney=" + totalMoney +
                ", shopId=" + shopId +
                ", orderId=" + orderId +
                ", isDelete=" + isDelete +
                ", payTime='" + payTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", userId=" + userId +
                ", freightMoney=" + freightMoney +
                ", payType='" + payType + '\'' +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", successTime='" + successTime + '\'' +
                ", preferentialMoney=" + preferentialMoney +
                ", logo='" + logo + '\'' +
                ", isRefund=" + isRefund +
                ", orderGoodsSpecsList=" + orderGoodsSpecsList +
                '}';
    }
}
