/*
 * Holds the reply to an archive upload as one list of address strings, not as named fields.
 */
package com.mirovia.signlanguage.model.businessmodels;

import java.util.List;

/**
 * 上传工程压缩包的返回：zip 地址、mp4 地址、封面地址
 */
public class UploadZIPResponse {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
