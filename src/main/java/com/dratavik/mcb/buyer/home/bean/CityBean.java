package com.dratavik.mcb.buyer.home.bean;

/**
 * 开通城市, item of /opening_city/getCityList and reply of /opening_city/getLatelyCity.
 */
public class CityBean {

    private int id;
    private String name; // 城市名

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
