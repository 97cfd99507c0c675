package com.mirovia.media;

import android.graphics.Bitmap;

/**
 * 视频帧抽取的回调
 */
public interface IExtralCallBack {

    /**
     * 第一帧抽取完成
     */
    void onFirstFrameComplete(Bitmap bitmap);

    /**
     * 抽取到指定时间的帧
     */
    void onFramesAtTime(long time, Bitmap bitmap);

    /**
     * 所有帧抽取结束
     */
    void onFramesFinished();
}
