package com.dratavik.mcb.buyer.creditbuy.bean;

/**
 * 赊购有效期 option: name is shown in the picker, value (a number of months as text) is sent back.
 */
public class ValidityBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
