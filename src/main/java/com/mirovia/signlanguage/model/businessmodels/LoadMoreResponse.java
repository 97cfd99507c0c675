/*
 * Reads a multi-file upload reply whose data is a plain list of address strings, with its own code
 * and message instead of the generic wrapper.
 */
package com.mirovia.signlanguage.model.businessmodels;

import java.util.List;

/**
 * 上传多个文件的返回 {code, message, data:[url...]}
 */
public class LoadMoreResponse {
    private String code;
    private String message;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
