/*
 * Contract with a ratio setter and pause and resume hooks for a video view.
 */
package com.mirovia.media;

/**
 * 按视频宽高比显示的视图
 */
public interface AspectRatioViewInterface {
    void setAspectRatio(double aspectRatio);

    void onPause();

    void onResume();
}
