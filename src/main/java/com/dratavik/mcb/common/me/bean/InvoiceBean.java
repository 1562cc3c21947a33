/*
 * Holds one invoice header, with its id, title, tax number and default flag, reached through
 * getters and setters.
 */
package com.dratavik.mcb.common.me.bean;

import java.io.Serializable;

/**
 * 发票抬头. isDefault 1 = default. Serializable: returned as the "DATA" extra and held by the
 * order beans.
 */
public class InvoiceBean implements Serializable {

    /**
     * Record id of the invoice header.
     */
    private int id;
    private String title;
    private String dutyParagraph; // 税号
    /**
     * The default flag is an int, not a boolean, so callers compare it with 1.
     */
    private int isDefault;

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

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
