/*
 * Holds one row of a statistics list, a category name with its total weight and total money, as a
 * mutable bean with plain accessors and no logic.
 */
package com.dratavik.mcb.common.me.bean;

/**
 * 数据统计列表item的bean
 */

public class StatisticsListBean {

    /**
     * clsName : 废黄纸
     * weight : 111.2
     * totalMoney : 331.23
     */
    //类别
    private String clsName;
    //总重量
    private double weight;
    //总金额
    private double totalMoney;
    //总重（文本）
    private String weightStr;

    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Returns only the text that setWeightStr stored; nothing here derives it from weight, so the
     * two can disagree unless the caller sets both.
     */
    public String getWeightStr() {
        return weightStr;
    }

    public void setWeightStr(String weightStr) {
        this.weightStr = weightStr;
    }
}
