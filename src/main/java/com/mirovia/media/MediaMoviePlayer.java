/*
 * Tracks playback state: play and stop set it from any state, pause applies only while started or
 * playing, and resume only turns Pause into RePause.
 */
package com.mirovia.media;

/**
 * 视频播放器的播放状态与控制(PlayerTextureView使用)
 */
public class MediaMoviePlayer {

    private VideoState mVideoState = VideoState.None;

    /**
     * 请求跳转到的时间(微秒)
     */
    private long mSeekTimeUs = -1;

    private IFrameCallback mIFrameCallback;

    public void setIFrameCallback(IFrameCallback callback) {
        this.mIFrameCallback = callback;
    }

    public void play() {
        mVideoState = VideoState.Start;
    }

    public void pause() {
        if (mVideoState == VideoState.Start || mVideoState == VideoState.Playing) {
            mVideoState = VideoState.Pause;
        }
    }

    public void resume() {
        if (mVideoState == VideoState.Pause) {
            mVideoState = VideoState.RePause;
        }
    }

    public void stop() {
        mVideoState = VideoState.End;
    }

    public void seekTo(long timeUs) {
        // Only records the target time. -1 means no seek is pending.
        mSeekTimeUs = timeUs;
    }
}
