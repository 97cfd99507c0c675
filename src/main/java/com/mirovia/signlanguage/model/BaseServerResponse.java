/*
 * Wraps a reply as a code string, a message and a payload of type T. Code and data can also be
 * set; message can only be read.
 */
package com.mirovia.signlanguage.model;

/**
 * 服务器返回的统一格式 {code, message, data}
 */
public class BaseServerResponse<T> {
    private String code;
    private String message;
    private T data;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
