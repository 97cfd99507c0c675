/*
 * Groups the frames between two key frames and orders them by time.
 */
package com.mirovia.media;

import java.util.Collections;
import java.util.List;

/**
 * 两个关键帧之间抽取出的所有帧
 */
public class KeyFrames {

    /**
     * 前一个关键帧的时间(微秒)
     */
    public long start = 0;

    /**
     * 后一个关键帧的时间(微秒)
     */
    public long end = 0;

    public List<VideoBitMaps> mFrames;

    /**
     * 按时间先后整理帧
     */
    public void updateKeyFrames() {
        // Sorts in place by mTimeKey, ascending. mFrames must be assigned first.
        Collections.sort(mFrames, (a, b) -> Integer.compare(a.mTimeKey, b.mTimeKey));
    }
}
