/*
 * Groups the data used to settle an order at checkout: the chosen pickup person, the invoice, the
 * system pickup point, the cart's line items and a total amount, each with plain accessors. Unlike
 * the other order beans it does not implement Serializable and has no toString, so it prints in
 * the default Object form.
 */
package com.dratavik.mcb.common.order.bean;

import com.dratavik.mcb.buyer.shopcar.bean.ShopCarListBean;
import com.dratavik.mcb.common.me.bean.InvoiceBean;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;

import java.util.List;

/**
 * @description: 下单时结算
 */

public class OrderSettlementBean {
    //用户自提人
    private PickerBean usercar;
    //用户发票
    private InvoiceBean userInvoice;
    //系统自提点
    private PickUpBean sysCar;
    //购物车每个商品数据
    private List<ShopCarListBean> shopCarList;
    //总金额
    private double totalMoney;

    public PickerBean getUsercar() {
        return usercar;
    }

    public void setUsercar(PickerBean usercar) {
        this.usercar = usercar;
    }

    public InvoiceBean getUserInvoice() {
        return userInvoice;
    }

    public void setUserInvoice(InvoiceBean userInvoice) {
        this.userInvoice = userInvoice;
    }

    public PickUpBean getSysCar() {
        return sysCar;
    }

    public void setSysCar(PickUpBean sysCar) {
        this.sysCar = sysCar;
    }

    public List<ShopCarListBean> getShopCarList() {
        return shopCarList;
    }

    public void setShopCarList(List<ShopCarListBean> shopCarList) {
        this.shopCarList = shopCarList;
    }

    /**
     * Stored as set and not summed from shopCarList, so an empty or null cart list leaves it
     * unchanged.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
