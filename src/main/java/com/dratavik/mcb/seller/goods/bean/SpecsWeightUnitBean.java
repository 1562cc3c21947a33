/*
 * Holds one selectable unit name; SetPriceActivity lists these and matches a spec's unit against
 * it.
 */
package com.dratavik.mcb.seller.goods.bean;

/**
 * 重量单位 item of /goods_specs/getWeightSpecs.
 */
public class SpecsWeightUnitBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
