package com.dratavik.mcb.base.http;

/**
 * Envelope of every answer: status (200 ok), msg and data.
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
