package com.dratavik.mcb.common.order.bean;

/**
 * Reply of /order/setPrintNum: the order's print count.
 */
public class PrintNumberBean {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
