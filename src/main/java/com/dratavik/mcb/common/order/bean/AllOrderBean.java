/*
 * Wraps a list of OrderBean entries in one field; getList returns null until setList is called.
 */
package com.dratavik.mcb.common.order.bean;

import java.util.List;

/**
 * Reply of /order/customerOrderList and /order/shopOrderList.
 */
public class AllOrderBean {

    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }
}
