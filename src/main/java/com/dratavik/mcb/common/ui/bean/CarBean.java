/*
 * Declares an empty bean class with no fields or methods.
 */
package com.dratavik.mcb.common.ui.bean;

public class CarBean {
}
