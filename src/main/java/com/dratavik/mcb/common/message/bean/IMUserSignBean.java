package com.dratavik.mcb.common.message.bean;

/**
 * IM login of /im/getUserSign: identifier is the IM user id, sign the UserSig.
 */
public class IMUserSignBean {

    private String identifier;
    private String sign;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
