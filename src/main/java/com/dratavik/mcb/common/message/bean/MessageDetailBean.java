/*
 * Holds one system message: title, creation time and body, plus the ids of the order or purchase
 * it refers to.
 */
package com.dratavik.mcb.common.message.bean;

/**
 * 系统消息详情 (/sys_message/getSysMessageDetails). orderId / purchaseId are 0 when the
 * message is about neither.
 */
public class MessageDetailBean {

    private String title;
    private String createTime;
    /**
     * Message body as sent by the server.
     */
    private String content;
    /**
     * Order this message points to; 0 marks a message with no order.
     */
    private int orderId;
    /**
     * Purchase this message points to; 0 marks a message with no purchase.
     */
    private int purchaseId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }
}
