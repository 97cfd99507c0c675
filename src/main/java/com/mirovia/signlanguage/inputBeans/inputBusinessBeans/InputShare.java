/*
 * Holds the id of the video being shared.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 分享视频参数
 */
public class InputShare {
    /**
     * 视频id
     */
    private int videoId;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
