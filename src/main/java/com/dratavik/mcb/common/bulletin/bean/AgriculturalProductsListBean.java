/*
 * Holds one agricultural news item: id is sent to the detail request, title, createTime and
 * content fill the detail dialog, and isLook carries the read flag.
 */
package com.dratavik.mcb.common.bulletin.bean;

/**
 * 农副产品资讯. isLook 1 = unread dot shown.
 */
public class AgriculturalProductsListBean {

    /**
     * Read by the list's click handler and sent as the id parameter of the detail request.
     */
    private int id;
    private String title;
    private String createTime;
    private String content;
    /**
     * Kept as an int rather than a boolean, so it can hold whatever number the reply sends.
     */
    private int isLook;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getIsLook() {
        return isLook;
    }

    public void setIsLook(int isLook) {
        this.isLook = isLook;
    }
}
