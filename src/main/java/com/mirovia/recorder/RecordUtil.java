/*
 * Singleton front for frame recording that joins a screen capturer to the frame recorder. init()
 * or UpdateView() chooses the view and margins, and startRecord() starts the recorder. Each
 * record() call captures the view once and queues the bitmap while the state is Recording.
 * stopRecord() lets the recorder encode the video, and stopForceRecord() discards it. Capture does
 * nothing until init() has run.
 */
package com.mirovia.recorder;

import android.graphics.Rect;
import android.view.View;

/**
 * 帧录制：播放时逐帧截取视图显示的画面，结束后用ffmpeg合成视频
 */
public class RecordUtil {

    public static final RecordUtil INSTANCE = new RecordUtil();

    /**
     * 录制帧率，与手语动画每秒25帧一致
     */
    private static final int RECORD_FRAME_RATE = 25;

    private static final String VIDEO_TYPE = ".mp4";

    /**
     * Replaced on each init(), so later captures use the newest view and margins.
     */
    private ActivityRecorder mActivityRecorder;

    private final FFmpegRecorder mFFmpegRecorder = new FFmpegRecorder();

    /**
     * 设置录制的视图，rect为视图四边裁掉的宽度
     */
    public void init(View view, Rect rect) {
        mActivityRecorder = new ActivityRecorder(view, rect);
    }

    /**
     * 录制过程中更新录制的视图与区域
     */
    public void UpdateView(View view, Rect rect) {
        init(view, rect);
    }

    public int getRecordFrameRate() {
        return RECORD_FRAME_RATE;
    }

    public FFmpegRecorder.RecordState getRecordState() {
        return mFFmpegRecorder.getRecordState();
    }

    public void setRecordCacheLogBack(RecordCacheLogBack recordCacheLogBack) {
        mFFmpegRecorder.setRecordCacheLogBack(recordCacheLogBack);
    }

    /**
     * 截取当前画面
     */
    public void captureViewBitmap(ActivityRecorder.Callback callback) {
        if (mActivityRecorder != null) {
            mActivityRecorder.capture(callback);
        }
    }

    /**
     * 开始录制，视频输出到 path + videoName + .mp4，合成结束后执行runnable
     */
    public void startRecord(String path, String videoName, Runnable runnable) {
        // For path "dir/" and name "clip" the video is written to dir/clip.mp4; path is joined as
        // given, so it must end with its own separator.
        mFFmpegRecorder.start(path + videoName + VIDEO_TYPE, RECORD_FRAME_RATE, runnable);
    }

    /**
     * 录制一帧
     */
    public void record() {
        if (mFFmpegRecorder.getRecordState() == FFmpegRecorder.RecordState.Recording) {
            // Capture is asynchronous; addFrame checks the state again when the bitmap arrives, so
            // a frame captured just before a pause or stop is dropped.
            captureViewBitmap(mFFmpegRecorder::addFrame);
        }
    }

    public void pauseRecord() {
        mFFmpegRecorder.pause();
    }

    public void rePauseRecord() {
        mFFmpegRecorder.resume();
    }

    /**
     * 停止录制并合成视频
     */
    public void stopRecord() {
        mFFmpegRecorder.stop();
    }

    /**
     * 强制停止录制，丢弃已录制的内容
     */
    public void stopForceRecord(Runnable runnable) {
        mFFmpegRecorder.cancel(runnable);
    }
}
