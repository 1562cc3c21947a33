package com.dratavik.mcb.common.me.bean;

/**
 * Reply of /user_address/getAddressList. No present code reads a member of it.
 */
public class AddressListBean {
}
