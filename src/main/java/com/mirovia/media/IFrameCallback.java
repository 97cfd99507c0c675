package com.mirovia.media;

/**
 * MediaMoviePlayer的帧回调
 */
public interface IFrameCallback {
}
