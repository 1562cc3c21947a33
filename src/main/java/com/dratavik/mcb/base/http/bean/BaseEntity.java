package com.dratavik.mcb.base.http.bean;

/**
 * Generic wrapper of a reply shaped {"entity": ...}. The entity stays null when the key is absent.
 */
public class BaseEntity<T> {

    private T entity;

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }
}
