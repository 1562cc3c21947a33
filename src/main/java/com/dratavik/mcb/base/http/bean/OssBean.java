package com.dratavik.mcb.base.http.bean;

/**
 * Upload policy from /file/getAliOssPolicy, used by OssUtils for a form POST to the OSS host.
 * The object key is dir + a file name; the uploaded file's url is host + "/" + key.
 */
public class OssBean {

    private String accessId; // OSSAccessKeyId
    private String policy; // Base64 policy
    private String signature;
    private String dir; // key prefix
    private String host; // upload url

    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
