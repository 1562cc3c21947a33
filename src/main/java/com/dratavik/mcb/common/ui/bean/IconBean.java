package com.dratavik.mcb.common.ui.bean;

/**
 * Grid icon item: a drawable res id, a title and a badge count (0 hides the badge).
 */
public class IconBean {

    private int icon;
    private String title;
    private int badgeNum;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBadgeNum() {
        return badgeNum;
    }

    public void setBadgeNum(int badgeNum) {
        this.badgeNum = badgeNum;
    }
}
