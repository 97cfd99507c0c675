/*
 * Holds one download entry's URL, name, optional cover URL and status code; status starts at 0
 * because the constructor does not set it.
 */
package com.mirovia.signlanguage.utils.downloadUtils;

/**
 * 下载任务的基本信息
 */
public class ItemInfo {
    private String url;
    // 文件名（测试页中为包名）
    private String pkgName;
    // 0：未开始 1：下载中 2：暂停 3：已完成 4：失败
    private int status;
    private String coverUrl;

    /**
     * url and pkgName are fixed after construction; only status and cover change.
     */
    public ItemInfo(String url, String pkgName) {
        this.url = url;
        this.pkgName = pkgName;
    }

    public String getUrl() {
        return url;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
