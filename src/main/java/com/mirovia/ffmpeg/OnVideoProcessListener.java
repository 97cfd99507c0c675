/*
 * Callbacks for the start, success, failure and progress of an ffmpeg run.
 */
package com.mirovia.ffmpeg;

/**
 * ffmpeg指令执行过程的监听
 */
public interface OnVideoProcessListener {
    void onProcessStart();

    void onProcessSuccess();

    void onProcessFailure();

    void onProcessProgress(float progress);
}
