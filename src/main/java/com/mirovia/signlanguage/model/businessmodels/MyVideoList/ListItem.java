/*
 * Holds one video entry as plain fields with getters and setters: ids and counts as ints,
 * timestamps as longs, URLs and text as strings. auditStatus decides whether the entry is kept,
 * with 0 and 1 meaning published and shown and 2 meaning rejected. The fields match VideoWorks
 * except for auditStatus, and toString covers all the others.
 */
package com.mirovia.signlanguage.model.businessmodels.MyVideoList;

public class ListItem {
    /**
     * id根据审核状态判断是不是废弃，0 待审核（发布且展示在首页） 1 审核通过（发布且展示在首页） 2审核不通过（废弃）
     */
    private int auditStatus;

    /**
     * author
     */
    private int author;
    /**
     * coverUrl
     */
    private String coverUrl;
    /**
     * createdAt
     */
    private long createdAt;
    /**
     * createdBy
     */
    private String createdBy;
    /**
     * id
     */
    private int id;
    /**
     * intro
     */
    private String intro;
    /**
     * likes
     */
    private int likes;
    /**
     * nickName
     */
    private String nickName;
    /**
     * projectFileUrl
     */
    private String projectFileUrl;
    /**
     * screen
     */
    private int screen;
    /**
     * status
     */
    private String status;
    /**
     * title
     */
    private String title;
    /**
     * updatedAt
     */
    private long updatedAt;
    /**
     * updatedBy
     */
    private String updatedBy;
    /**
     * videoTime
     */
    private int videoTime;
    /**
     * videoTypeId
     */
    private int videoTypeId;
    /**
     * videoUrl
     */
    private String videoUrl;

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * Stores any int without checking it against the 0, 1 and 2 listed in the field doc, so code
     * reading it sees whatever was set.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * author is an int while createdBy and updatedBy are strings; nothing in this class links
     * them.
     */
    public void setAuthor(int author) {
        this.author = author;
    }

    public int getAuthor() {
        return author;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * createdAt and updatedAt are longs, and unset values read 0; this class does not convert them
     * to dates.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * id is a primitive int, so an entry never given one reads 0, just like the other int fields.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }


    public void setProjectFileUrl(String projectFileUrl) {
        this.projectFileUrl = projectFileUrl;
    }

    public String getProjectFileUrl() {
        return projectFileUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * likes is stored as given; nothing here increments it, so a new like count is only seen once
     * it is written back through setLikes.
     */
    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * screen and videoTime are plain ints whose unit and meaning come from the data that fills
     * them; this class only stores them.
     */
    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public int getVideoTypeId() {
        return videoTypeId;
    }

    public void setVideoTypeId(int videoTypeId) {
        this.videoTypeId = videoTypeId;
    }

    /**
     * Lists every field except auditStatus under the label Content, so log output does not show
     * the audit state.
     */
    @Override
    public String toString() {
        // String concatenation turns each null field into the text null, so unset strings print as
        // null inside the quotes and no exception is thrown.
        return "Content{" +
                "author=" + author +
                ", coverUrl='" + coverUrl + '\'' +
                ", createdAt=" + createdAt +
                ", createdBy='" + createdBy + '\'' +
                ", id=" + id +
                ", intro='" + intro + '\'' +
                ", likes=" + likes +
                ", nickName='" + nickName + '\'' +
                ", projectFileUrl='" + projectFileUrl + '\'' +
                ", screen=" + screen +
                ", status='" + status + '\'' +
                ", title='" + title + '\'' +
                ", updatedAt=" + updatedAt +
                ", updatedBy='" + updatedBy + '\'' +
                ", videoTime=" + videoTime +
                ", videoTypeId=" + videoTypeId +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}
