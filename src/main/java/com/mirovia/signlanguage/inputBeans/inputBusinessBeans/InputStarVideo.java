/*
 * Names a video and whether to add or remove a like or favorite. isAdd defaults to false, which
 * removes.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 点赞 / 收藏参数
 */
public class InputStarVideo {
    /**
     * 视频id
     */
    private int videoId;
    /**
     * true 添加，false 取消
     */
    private boolean isAdd;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
