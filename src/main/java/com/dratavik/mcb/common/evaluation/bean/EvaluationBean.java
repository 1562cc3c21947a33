/*
 * One review record with the reviewer's avatar and nickname, its time, text, score, image string
 * and merchant reply, held as plain fields behind getters and setters.
 */
package com.dratavik.mcb.common.evaluation.bean;

import java.io.Serializable;

/**
 * 评价. image holds comma-separated urls. Serializable because OrderBean and OrderDetailBean hold
 * one.
 */
public class EvaluationBean implements Serializable {

    /**
     * Every field is a String or a double, so an OrderBean or OrderDetailBean that holds one can
     * be serialized without any extra handling for this class.
     */
    private String headImage;
    private String nickName;
    private String createTime;
    private String content;
    /**
     * A double, so fractional scores such as 4.5 are kept as they are.
     */
    private double score;
    /**
     * A single string, not a list; splitting it into separate urls is left to whoever reads it.
     */
    private String image;
    private String reply; // 商家回复

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
