/*
 * Holds one video work as plain fields with getters and setters: the same fields as ListItem
 * without auditStatus, with nickName added at the end. Ints hold ids, counts and durations, longs
 * the timestamps, and strings the URLs and text; unset ints and longs read 0 and strings null.
 * None of the setters check their input.
 */
package com.mirovia.signlanguage.model.businessmodels.OtherHomePage;

public class VideoWorks {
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

    /**
     * nickName
     */
    private String nickName;

    /**
     * nickName is the only field toString leaves out, so logged entries do not show the author's
     * nickname.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * author is an int id while createdBy and updatedBy are strings; nothing in this class relates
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
     * createdAt and updatedAt are stored as raw longs with no unit conversion; a work never given
     * one reads 0.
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
     * A work lacking an id reads 0 because the field is a primitive int, so it cannot be told
     * apart from an explicit 0.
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

    /**
     * likes is only written through setLikes; the class keeps no counter of its own.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getLikes() {
        return likes;
    }

    public void setProjectFileUrl(String projectFileUrl) {
        this.projectFileUrl = projectFileUrl;
    }

    public String getProjectFileUrl() {
        return projectFileUrl;
    }

    /**
     * screen, videoTime and videoTypeId are stored as given; their ranges come from the data that
     * fills them.
     */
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

    /**
     * Builds a fixed key=value listing in declaration order, quoting string fields and leaving
     * numbers bare.
     */
    @Override
    public String toString() {
        // Concatenation turns a null string field into the text null, so this never throws on
        // unset fields.
        return "VideoWorks{" +
                "author=" + author +
                ", coverUrl='" + coverUrl + '\'' +
                ", createdAt=" + createdAt +
                ", createdBy='" + createdBy + '\'' +
                ", id=" + id +
                ", intro='" + intro + '\'' +
                ", likes=" + likes +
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
