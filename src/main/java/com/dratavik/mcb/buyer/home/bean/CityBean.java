package com.dratavik.mcb.buyer.home.bean;

/**
 * 开通城市, item of /opening_city/getCityList and reply of /opening_city/getLatelyCity.
 */
public class CityBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
