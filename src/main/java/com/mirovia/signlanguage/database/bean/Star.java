/*
 * Holds one liked video as a row of the star table, carrying the video's own fields plus an
 * orderId that sets its place in the liked list. StarDao_Impl writes every field through its
 * insert binding and rebuilds each Star by calling the no-argument constructor and then each
 * setter. Each field therefore needs a getter and setter that match its column name. The
 * all-fields constructor is marked @Ignore so Room never uses it; it exists for building a Star in
 * code.
 */
package com.mirovia.signlanguage.database.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 本地点赞表：点赞的视频，orderId 决定列表顺序
 */
@Entity(tableName = "star")
public class Star {
    @PrimaryKey
    private int id;
    private int auditStatus;
    private int author;
    /**
     * String fields such as this one may be null; StarDao_Impl stores null as SQL NULL and reads
     * NULL back as null, while int and long fields always hold a number.
     */
    private String coverUrl;
    private long createdAt;
    private String createdBy;
    private String intro;
    private int likes;
    private String nickName;
    private String projectFileUrl;
    private int screen;
    private String status;
    private String title;
    private long updatedAt;
    private String updatedBy;
    private int videoTime;
    private int videoTypeId;
    private String videoUrl;
    /**
     * StarDao_Impl.getAll sorts by this value ascending, so a Star with orderId 2 comes before one
     * with 5; rows with equal orderId have no set order between them.
     */
    private int orderId;

    public Star() {
    }

    /**
     * Parameters follow the table's column order, with id first and orderId last. Many are
     * adjacent ints (auditStatus, author, likes, screen, videoTime, videoTypeId), so swapping two
     * still compiles and stores wrong values.
     */
    @Ignore
    public Star(int id, int auditStatus, int author, String coverUrl, long createdAt, String createdBy, String intro, int likes, String nickName, String projectFileUrl, int screen, String status, String title, long updatedAt, String updatedBy, int videoTime, int videoTypeId, String videoUrl, int orderId) {
        this.id = id;
        this.auditStatus = auditStatus;
        this.author = author;
        this.coverUrl = coverUrl;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.intro = intro;
        this.likes = likes;
        this.nickName = nickName;
        this.projectFileUrl = projectFileUrl;
        this.screen = screen;
        this.status = status;
        this.title = title;
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        this.videoTime = videoTime;
        this.videoTypeId = videoTypeId;
        this.videoUrl = videoUrl;
        this.orderId = orderId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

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

    public String getProjectFileUrl() {
        return projectFileUrl;
    }

    public void setProjectFileUrl(String projectFileUrl) {
        this.projectFileUrl = projectFileUrl;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
