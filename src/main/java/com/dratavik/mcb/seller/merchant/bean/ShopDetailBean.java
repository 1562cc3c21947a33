package com.dratavik.mcb.seller.merchant.bean;

/**
 * Reply of /shop/getShopDetails. No present code reads a member of it.
 */
public class ShopDetailBean {
}
