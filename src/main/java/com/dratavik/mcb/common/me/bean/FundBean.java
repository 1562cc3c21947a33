package com.dratavik.mcb.common.me.bean;

/**
 * 资金, reply of /money_manager/getShopMoney. No present code reads a member of it.
 */
public class FundBean {
}
