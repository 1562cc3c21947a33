package com.dratavik.mcb.buyer.goods.bean;

import java.util.List;

/**
 * Reply of /goods/searchGoods (SearchBean<ProductBean>) and /shop/searchShop
 * (SearchBean<MerchantBean>).
 */
public class SearchBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
