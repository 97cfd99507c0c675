/*
 * Callbacks for a video job's progress, output path, quit and errors.
 */
package com.mirovia.ffmpeg;

/**
 * 视频处理结果回调
 */
public interface VideoCallback {
    void onProcess(int progress);

    void onEnd(String path);

    void onQuit();

    void onError(int errorCode, String description);
}
