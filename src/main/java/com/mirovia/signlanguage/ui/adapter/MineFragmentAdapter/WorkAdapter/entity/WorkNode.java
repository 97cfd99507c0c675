/*
 * Holds one video work's fields as a BRVAH node for the node-based adapters. All values are set
 * once in the constructor and read only through getters, since the class has no setters.
 * getChildNode returns null, which makes every WorkNode a leaf with no expandable children.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.WorkAdapter.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class WorkNode extends BaseNode {
    private int auditStatus;        // 审核状态
    private int author;             // 作者id
    private String coverUrl;        // 视频封面 url
    private long createdAt;         // 创作时间
    private String createdBy;
    private int id;                 // 视频id
    private String intro;           // 视频简介
    private int likes;              // 点赞数
    private String nickName;        // 作者昵称
    private String projectFileUrl;
    private int screen;
    private String status;          // 视频状态
    private String title;           // 视频标题
    private long updatedAt;
    private String updatedBy;
    private int videoTime;          // 视频时长
    private int videoTypeId;        // 视频类型 id
    private String videoUrl;        // 视频 url 地址

    /**
     * Parameters follow field order, auditStatus first and videoUrl last. Several neighbours share
     * a type, for example author and id are both int, so swapped arguments still compile.
     */
    public WorkNode(int auditStatus, int author, String coverUrl, long createdAt, String createdBy, int id, String intro, int likes, String nickName, String projectFileUrl, int screen, String status, String title, long updatedAt, String updatedBy, int videoTime, int videoTypeId, String videoUrl) {
        this.auditStatus = auditStatus;
        this.author = author;
        this.coverUrl = coverUrl;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.id = id;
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
    }

    public String getTitle() {
        return title;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getAuthor() {
        return author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public int getLikes() {
        return likes;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProjectFileUrl() {
        return projectFileUrl;
    }

    public int getScreen() {
        return screen;
    }

    public String getStatus() {
        return status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public int getVideoTypeId() {
        return videoTypeId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returning null instead of a list tells the node adapter that this node has nothing to
     * expand.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
