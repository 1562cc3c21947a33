/*
 * Holds sales totals for the year, the month and the day as doubles, reached through getters and
 * setters.
 */
package com.dratavik.mcb.common.me.bean;

/**
 * 销售额统计, reply of /data_statistics/getDataStatisticsTotalMoney.
 */
public class StatisticsBean {

    /**
     * Year total; the month and day totals below use the same type.
     */
    private double yearAmount;
    private double monthAmount;
    private double dayAmount;

    public double getYearAmount() {
        return yearAmount;
    }

    public void setYearAmount(double yearAmount) {
        this.yearAmount = yearAmount;
    }

    public double getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(double monthAmount) {
        this.monthAmount = monthAmount;
    }

    public double getDayAmount() {
        return dayAmount;
    }

    public void setDayAmount(double dayAmount) {
        this.dayAmount = dayAmount;
    }
}
