/*
 * Carries the result of creating or paying for an order as plain fields with getters and setters,
 * with WeChatMinPayBean nesting the WeChat payment parameters. Nothing is validated, so fields the
 * reply omits stay null, or 0 for orderId, and callers should choose which field to read from
 * payWay.
 */
package com.dratavik.mcb.common.order.bean;

/**
 * Reply of the create/pay calls: payWay picks the channel; alipayOrderStr is the Alipay order
 * string, weChatMinPay the WeChat PayReq fields.
 */
public class CreateOrderBean {

    /**
     * Stays 0 when the reply carries no orderId, since it is a primitive int.
     */
    private int orderId;
    private String payWay;
    private String alipayOrderStr;
    private WeChatMinPayBean weChatMinPay;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getAlipayOrderStr() {
        return alipayOrderStr;
    }

    public void setAlipayOrderStr(String alipayOrderStr) {
        this.alipayOrderStr = alipayOrderStr;
    }

    public WeChatMinPayBean getWeChatMinPay() {
        return weChatMinPay;
    }

    public void setWeChatMinPay(WeChatMinPayBean weChatMinPay) {
        this.weChatMinPay = weChatMinPay;
    }

    /**
     * All six fields are Strings, including timestamp, so they can be copied into the payment
     * request without conversion.
     */
    public static class WeChatMinPayBean {

        /**
         * partnerid and prepayid, like the other fields here, stay null when absent from the
         * reply.
         */
        private String partnerid;
        private String prepayid;
        private String packageX; // PayReq.packageValue
        private String noncestr;
        private String timestamp;
        /**
         * Passed on as received; this class never checks it.
         */
        private String paySign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
