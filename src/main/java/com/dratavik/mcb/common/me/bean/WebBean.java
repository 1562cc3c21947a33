/*
 * Wraps the reply's entity object, whose content string holds the page markup.
 */
package com.dratavik.mcb.common.me.bean;

/**
 * Reply of /web_editor/getWebEditorDetails: entity.content is the HTML shown by WebInfoActivity.
 */
public class WebBean {

    /**
     * The reply's entity; its content is the markup to show.
     */
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Inner type only carrying content.
     */
    public static class EntityBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
