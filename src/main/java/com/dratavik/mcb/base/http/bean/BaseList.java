package com.dratavik.mcb.base.http.bean;

import java.util.List;

/**
 * Generic wrapper of a reply shaped {"list": [...]}. The list stays null when the key is absent.
 */
public class BaseList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
