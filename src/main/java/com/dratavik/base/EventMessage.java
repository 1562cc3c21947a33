package com.dratavik.base;

/**
 * EventBus payload: a code naming the event and an optional value.
 */
public class EventMessage<T> {
    private String code;
    private T data;

    public EventMessage(String code, T data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
