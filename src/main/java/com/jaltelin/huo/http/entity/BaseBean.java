package com.jaltelin.huo.http.entity;

// Every server answer: code 200 carries msg, any other code the error text in tips.
public class BaseBean<T> {
    private int code;
    private String tips;
    private T msg;

    public int getCode() {
        return code;
    }

    public String getTips() {
        return tips;
    }

    public T getMsg() {
        return msg;
    }
}
