/*
 * Wraps the home pop-up advertisement reply as a list of entries, each pairing an image with a
 * jump target. The class only stores values and does not act on jumpType itself.
 */
package com.dratavik.mcb.buyer.home.bean;

import java.util.List;

/**
 * 首页弹窗广告, reply of /home/getCenterAdv. jumpType 1 opens the goods jumpId, 2 the url jumpUrl.
 */
public class DialogBannerBean {

    /**
     * HomeFragment builds the dialog only when this list is non-null and holds at least one entry.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String image;
        /**
         * An int, so a type that was never set reads as 0, which is neither 1 nor 2.
         */
        private int jumpType;
        private int jumpId;
        private String jumpUrl;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public int getJumpId() {
            return jumpId;
        }

        public void setJumpId(int jumpId) {
            this.jumpId = jumpId;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
