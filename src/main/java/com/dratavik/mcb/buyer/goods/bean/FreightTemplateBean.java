/*
 * Holds one template's numeric id and display name as plain properties with getters and setters,
 * and does no other work.
 */
package com.dratavik.mcb.buyer.goods.bean;

/**
 * 运费模板 / 装卸费模板 item of /freight/selectAllList and /stevedoing/selectAllList.
 */
public class FreightTemplateBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
