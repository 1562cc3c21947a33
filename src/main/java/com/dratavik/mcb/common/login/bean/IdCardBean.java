/*
 * Holds the number and name read from an ID card front as plain get/set pairs, with no checks.
 */
package com.dratavik.mcb.common.login.bean;

/**
 * 身份证正面识别结果 (/user/checkFrontIDCard).
 */
public class IdCardBean {

    private String num; // 身份证号
    private String name;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
