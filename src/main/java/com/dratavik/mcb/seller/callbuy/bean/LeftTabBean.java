/*
 * Declares an empty type with no fields or methods.
 */
package com.dratavik.mcb.seller.callbuy.bean;

public class LeftTabBean {
}
