/*
 * Gathers a work to publish: its title and intro, the video length and screen ratio code, and
 * three address strings for the project archive, cover and video. The setters store values as
 * given; nothing here checks that they are set or well formed.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 发布作品参数
 */
public class InputPublishWorksBean {
    /**
     * 标题
     */
    private String title;
    /**
     * 简介
     */
    private String intro;
    /**
     * 视频时长（秒）
     */
    private int videoTime;
    /**
     * 画面比例
     */
    private int screen;
    /**
     * 工程压缩包地址
     */
    private String projectFileUrl;
    /**
     * 封面地址
     */
    private String coverUrl;
    /**
     * 视频地址
     */
    private String videoUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Whole seconds as an int, so a fractional length must be rounded before it is set.
     */
    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public void setProjectFileUrl(String projectFileUrl) {
        this.projectFileUrl = projectFileUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
