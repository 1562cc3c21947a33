/*
 * One help centre entry holding a title, its question text and a creation time string.
 */
package com.dratavik.mcb.common.me.bean;

/**
 * 帮助中心 item of /sys_help/selectList.
 */
public class HelpBean {

    private String title;
    /**
     * Body text of the entry, kept separate from its title.
     */
    private String question;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
