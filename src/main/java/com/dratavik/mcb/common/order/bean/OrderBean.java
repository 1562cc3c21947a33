/*
 * Holds one order's data as a mutable, Java-serializable record with a getter and setter for each
 * field. It nests the user pickup person, the system pickup point, the invoice, an evaluation and
 * a list of OrderGoodsSpecsListBean line items. Nothing is computed or checked: amounts, ids and
 * state codes are stored exactly as set. The refund flag is a nullable Boolean, so its accessor
 * turns an absent value into false. toString gives a one-line dump that leaves out some fields.
 */
package com.dratavik.mcb.common.order.bean;

import com.dratavik.mcb.common.evaluation.bean.EvaluationBean;
import com.dratavik.mcb.common.me.bean.InvoiceBean;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 订单
 */

public class OrderBean implements Serializable {

    /**
     * Every int and double field starts at 0 and every boolean at false, so a value that was never
     * set cannot be told apart from a real 0 or false.
     */
    private int haveMoneyOrder;
    private int orderType;
    /**
     * When non-null, these three nested beans must themselves be Serializable, or Java
     * serialization of the whole order throws NotSerializableException at runtime.
     */
    private PickerBean orderUserCar;///用户自提人信息
    private PickUpBean orderSysCar;///系统自提信息
    private InvoiceBean orderInvoice;//用户发票信息
    private String shopName;

    /**
     * id, shopId, orderId and userId are independent integers; nothing here checks that they match
     * each other or any other record.
     */
    private int id;
    private String orderNo;
    private double payMoney;
    private double purchaseMoney;
    /**
     * isPay and isDelete are primitives, unlike isRefund below, so they can never be null.
     */
    private boolean isPay;
    private int orderState;
    private double channelMoney;
    private double totalMoney;
    private int shopId;
    private int orderId;
    private boolean isDelete;
    /**
     * The time fields are kept as plain strings exactly as received; nothing here parses them, so
     * ordering or comparing them as dates needs parsing by the caller.
     */
    private String payTime;
    private String createTime;
    private int userId;//买家Id
    private double freightMoney;/* 运费 */
    private double goodsMoney;
    private String payType;
    private String deliveryTime;
    private String successTime;
    private String offlinePayVoucher; //线下汇款凭证
    private String offlinePayVoucherBySeller; //线下汇款凭证(卖家)

    /**
     * The seller's voucher is readable and writable here but is not written out by toString.
     */
    public String getOfflinePayVoucherBySeller() {
        return offlinePayVoucherBySeller;
    }

    public void setOfflinePayVoucherBySeller(String offlinePayVoucherBySeller) {
        this.offlinePayVoucherBySeller = offlinePayVoucherBySeller;
    }

    private String logo;
    /**
     * Kept as a Boolean wrapper so it can be null when never set; isRefund() maps that null to
     * false rather than unboxing it.
     */
    private Boolean isRefund;
    /**
     * The only nested bean that toString does not print.
     */
    private EvaluationBean goodsComment;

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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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
     * Under JavaBeans naming this pair exposes a property called pay, while a serializer that
     * works from fields sees the name isPay.
     */
    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean isPay) {
        this.isPay = isPay;
    }

    /**
     * Same naming split as isPay: the bean property is delete, while the field is isDelete.
     */
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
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

    /**
     * The list reference is stored and returned as given, so the caller and this bean share one
     * list; a null list stays null, with no empty-list default.
     */
    private List<OrderGoodsSpecsListBean> orderGoodsSpecsList;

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

    public List<OrderGoodsSpecsListBean> getOrderGoodsSpecsList() {
        return orderGoodsSpecsList;
    }

    public void setOrderGoodsSpecsList(List<OrderGoodsSpecsListBean> orderGoodsSpecsList) {
        this.orderGoodsSpecsList = orderGoodsSpecsList;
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

    /**
     * Returns false both for an explicit false and for null. For example, a freshly built
     * OrderBean gives false here instead of throwing NullPointerException on unboxing.
     */
    public boolean isRefund() {
        return isRefund != null && isRefund;
    }

    /**
     * Autoboxes the primitive argument, so after any call the field is non-null; this setter
     * offers no way to put it back to null.
     */
    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    @Override
    public String toString() {
        // Leaves out goodsMoney, offlinePayVoucher, offlinePayVoucherBySeller and goodsComment.
        // Nested beans and the list print through their own toString, a null reference prints as
        // null, and a null quoted field such as orderNo prints as 'null'.
        return "OrderBean{" +
                "haveMoneyOrder=" + haveMoneyOrder +
                ", orderType=" + orderType +
                ", orderUserCar=" + orderUserCar +
                ", orderSysCar=" + orderSysCar +
                ", orderInvoice=" + orderInvoice +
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
                ", logo='" + logo + '\'' +
                ", isRefund=" + isRefund +
                ", orderGoodsSpecsList=" + orderGoodsSpecsList +
                '}';
    }
}
