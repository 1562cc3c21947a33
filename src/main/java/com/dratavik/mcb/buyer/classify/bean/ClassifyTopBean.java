/*
 * Wraps a list of category entries behind a getter and setter; the list stays null until set.
 */
package com.dratavik.mcb.buyer.classify.bean;

import java.util.List;

public class ClassifyTopBean {

    private List<GoodsClsBean> list;

    public List<GoodsClsBean> getList() {
        return list;
    }

    public void setList(List<GoodsClsBean> list) {
        this.list = list;
    }

}
