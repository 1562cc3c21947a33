package com.dratavik.mcb.buyer.shopcar.bean;

/**
 * Reply of /shop_car/addGoodsToShopCar and /shop_car/deleteShopCar. Callers only reload the
 * cart, so no member is read.
 */
public class OperateShopCarBean {
}
