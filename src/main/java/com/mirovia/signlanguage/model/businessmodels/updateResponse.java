/*
 * Holds the result of an update check: a numeric and a display version, release date, a force
 * flag, notes, a download URL, the package MD5 text and a version number for the MD5 file. All
 * fields are plain values with unchecked setters; unset ints read 0 and strings null.
 */
package com.mirovia.signlanguage.model.businessmodels;

/**
 * 检查更新实体类
 */
public class updateResponse {

    /**
     * 版本号
     */
    private int verNo;
    /**
     * 版本
     */
    private String version;
    /**
     * 发布日期
     */
    private String releaseDate;
    /**
     * 强制升级标志 强制升级：1；不采用强制升级：0
     */
    private int forceUpdate;
    /**
     * 升级说明
     */
    private String note;
    /**
     * 下载地址
     */
    private String downloadUrl;
    /**
     * 安装包的MD5码
     */
    private String packageMD5;
    /**
     * 补丁档对应MD5档的版本号
     */
    private int actMD5FileVerNo;

    public void setVerNo(int verNo) {
        this.verNo = verNo;
    }

    public int getVerNo() {
        return verNo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * Stores any int; the field doc defines only 1 for forced and 0 for optional, and an unset
     * flag reads 0, the optional case.
     */
    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Only the expected MD5 text is kept here; this class does no hashing or comparison.
     */
    public void setPackageMD5(String packageMD5) {
        this.packageMD5 = packageMD5;
    }

    public String getPackageMD5() {
        return packageMD5;
    }

    public void setActMD5FileVerNo(int actMD5FileVerNo) {
        this.actMD5FileVerNo = actMD5FileVerNo;
    }

    public int getActMD5FileVerNo() {
        return actMD5FileVerNo;
    }
}
