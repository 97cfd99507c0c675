/*
 * Receives the number of frames still waiting in FFmpegRecorder's queue, after each add and each
 * write.
 */
package com.mirovia.recorder;

/**
 * 录制队列中等待写入的帧数回调
 */
public interface RecordCacheLogBack {
    void onCacheCount(int count);
}
