/*
 * Holds one int, videoTypeId, which reads 0 until setVideoTypeId is called.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

public class InputGetNewestVideoList {
    private int videoTypeId;

    public int getVideoTypeId() {
        return videoTypeId;
    }

    public void setVideoTypeId(int videoTypeId) {
        this.videoTypeId = videoTypeId;
    }
}
