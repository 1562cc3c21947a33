/*
 * Holds one of the user's own pickup people with their vehicle, as listed, edited and returned by
 * PickUpManageActivity.
 */
package com.dratavik.mcb.common.me.bean;

import java.io.Serializable;

/**
 * 用户自提人/车辆. Serializable: returned as the "DATA" extra and held by the order beans.
 */
public class PickerBean implements Serializable {

    /**
     * This id is what the edit, delete and set-default requests send.
     */
    private int id;
    private String name;
    private String mobile;
    private String carNo;
    /**
     * Read through isDefault and written through setDefault. Setting a default sends a request and
     * reloads the list instead of flipping this flag locally.
     */
    private boolean isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
