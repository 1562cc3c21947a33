/*
 * Holds one pickup point with its vehicle: address, online time, car type and number, plus a
 * contact name and mobile. It holds no default flag, unlike PickerBean.
 */
package com.dratavik.mcb.common.me.bean;

import java.io.Serializable;

/**
 * 系统自提点/车辆. Serializable: returned as the "DATA" extra and held by the order beans.
 */
public class PickUpBean implements Serializable {

    /**
     * Record id of the pickup point.
     */
    private int id;
    private String address;
    /**
     * Online time is kept as the server's string; nothing here parses it.
     */
    private String onlineTime;
    /**
     * Car type as a string, stored next to the car number.
     */
    private String carType;
    private String carNo;
    private String name;
    private String mobile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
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
}
