/*
 * Wraps the rows of one invoice list reply in list.
 */
package com.dratavik.mcb.common.me.bean;

import java.util.List;

/**
 * Reply of /order_Invoice/selectPage.
 */
public class MerchantInvoiceBean {

    /**
     * Rows of the reply.
     */
    private List<MerchantInvoiceListBean> list;

    public List<MerchantInvoiceListBean> getList() {
        return list;
    }

    public void setList(List<MerchantInvoiceListBean> list) {
        this.list = list;
    }
}
