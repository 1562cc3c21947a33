/*
 * Plain mutable holder for one message entry: eight private fields, each reached through a getter
 * and setter pair with no checks, so unset ints read as 0 and unset strings as null.
 */
package com.dratavik.mcb.common.message.bean;

/**
 * 系统消息. isLook 1 = read. Passed to MessageDetailActivity as Gson JSON in the "json" extra.
 */
public class MessageListBean {

    private int id;
    private String icon;
    private String title;
    private String content;
    /**
     * The time is kept as the raw string it was given; nothing here parses or checks its format.
     */
    private String createTime;
    private int isLook;
    /**
     * orderId and purchaseId stay 0 when never set, so this class alone cannot tell a 0 id from a
     * missing one.
     */
    private int orderId;
    private int purchaseId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsLook() {
        return isLook;
    }

    public void setIsLook(int isLook) {
        this.isLook = isLook;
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
