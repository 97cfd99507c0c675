/*
 * Describes one video in a paged list: its ids and author, text, the addresses of its cover, video
 * and project file, a like count, and fields for who created or last changed it and when. Every
 * field has a plain getter and setter with no checks, so an entry can be filled from a reply or
 * changed locally.
 */
package com.mirovia.signlanguage.model.businessmodels.VideoContentList;

/**
 * 视频列表中的一个视频（QB122022）
 */
public class Content {
    /**
     * Video id. An unset int reads 0, so 0 does not tell a missing id from a real one.
     */
    private int id;
    /**
     * The author as an int id, separate from the display name held in nickName.
     */
    private int author;
    private String coverUrl;
    /**
     * Creation time as a long. It is stored exactly as received; no unit conversion happens here.
     */
    private long createdAt;
    private String createdBy;
    private String intro;
    /**
     * Like count. setLikes stores any int unchanged, including negatives.
     */
    private int likes;
    private String nickName;
    private String projectFileUrl;
    /**
     * Screen ratio kept as an int code, not as a computed ratio.
     */
    private int screen;
    /**
     * Status is a string, so callers compare text, not numbers.
     */
    private String status;
    private String title;
    /**
     * Last update time, a long stored as received, the same as createdAt.
     */
    private long updatedAt;
    private String updatedBy;
    /**
     * Video length as a whole number; fractions cannot be held.
     */
    private int videoTime;
    /**
     * The video's type as a numeric id.
     */
    private int videoTypeId;
    private String videoUrl;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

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

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Overwrites the count; nothing here adds to it or subtracts from it.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getLikes() {
        return likes;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setProjectFileUrl(String projectFileUrl) {
        this.projectFileUrl = projectFileUrl;
    }

    public String getProjectFileUrl() {
        return projectFileUrl;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public int getScreen() {
        return screen;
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

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTypeId(int videoTypeId) {
        this.videoTypeId = videoTypeId;
    }

    public int getVideoTypeId() {
        return videoTypeId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
