/*
 * Subclass of the GSYVideoPlayer standard player that adds only constructors; the parent is named
 * in full because both classes share a simple name.
 */
package com.mirovia.signlanguage.tools.videoPlayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 作品播放页使用的播放器控件（GSYVideoPlayer 的标准播放器）
 */
public class StandardGSYVideoPlayer extends com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
