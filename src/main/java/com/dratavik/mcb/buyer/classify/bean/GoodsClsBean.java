package com.dratavik.mcb.buyer.classify.bean;

/**
 * 商品分类. ClassifyFragment and SelectGoodsActivity build an "all" entry with the no-arg
 * constructor.
 */
public class GoodsClsBean {

    private int id;
    private String name;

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
}
