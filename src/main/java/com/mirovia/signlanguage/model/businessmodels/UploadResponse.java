/*
 * Holds the single address string returned by an upload or share request.
 */
package com.mirovia.signlanguage.model.businessmodels;

/**
 * 上传单个文件 / 分享视频的返回地址
 */
public class UploadResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
