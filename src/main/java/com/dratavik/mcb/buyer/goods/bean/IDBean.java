package com.dratavik.mcb.buyer.goods.bean;

/**
 * Reply of /goods/getPreCreateGoodsId: the id reserved for a new product.
 */
public class IDBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
