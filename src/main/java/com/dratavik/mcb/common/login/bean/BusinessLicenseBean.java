/*
 * Holds the credit code and company name from a business licence check as plain get/set pairs,
 * with no validation or defaults.
 */
package com.dratavik.mcb.common.login.bean;

/**
 * 营业执照识别结果 (/user/checkBusinessLicense).
 */
public class BusinessLicenseBean {

    private String credit; // 统一社会信用代码
    private String name; // 企业名称

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
