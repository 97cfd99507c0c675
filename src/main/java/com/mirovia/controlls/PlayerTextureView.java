/*
 * Provides a TextureView that keeps a requested aspect ratio and exposes its texture as a Surface
 * for the MediaMoviePlayer it owns. The surface listener creates a Surface when the texture
 * becomes available and releases it when the texture is destroyed, so getSurface returns null
 * outside that window. play, pause, resume, stop and seekTo pass straight to the player. prepare
 * records the path and places this view into mRelativeLayout, which callers must assign first.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirovia.media.AspectRatioViewInterface;
import com.mirovia.media.IFrameCallback;
import com.mirovia.media.MediaMoviePlayer;

public class PlayerTextureView extends TextureView implements TextureView.SurfaceTextureListener, AspectRatioViewInterface {

    private Surface mSurface;
    public RelativeLayout mRelativeLayout;
    Message message = new Message();
    /**
     * -1 means no ratio was requested, and onMeasure then leaves measuring to the superclass.
     */
    private double mRequestedAspect = -1.0;
    private String mVideoPath = "";

    private MediaMoviePlayer mMediaMoviePlayer;

    public PlayerTextureView(Context context) {
        this(context,null,0);
    }
    
    public PlayerTextureView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    
    public PlayerTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);

        setSurfaceTextureListener(this);
        mMediaMoviePlayer = new MediaMoviePlayer();
    }

    /**
     * Negative values throw. Zero is accepted and, like -1, turns adjustment off. Layout is
     * requested only when the value actually changes.
     */
    @Override public void setAspectRatio(double aspectRatio) {
        if (aspectRatio < 0.0) {
            throw new IllegalArgumentException();
        }
        if (mRequestedAspect != aspectRatio) {
            mRequestedAspect = aspectRatio;
            requestLayout();
        }
    }

    /**
     * Works on the content area without padding. For example, 1080x1920 has a view ratio of
     * 0.5625; with a requested ratio of 1.7778 the difference is about 2.16, which is positive, so
     * the height becomes 1080 / 1.7778, about 607, and the width is kept. Differences within 1%
     * leave the incoming specs untouched.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRequestedAspect > 0) {
            int initialWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int initialHeight = View.MeasureSpec.getSize(heightMeasureSpec);

            final int horizPadding = getPaddingLeft() + getPaddingRight();
            final int vertPadding = getPaddingTop() + getPaddingBottom();
            initialWidth -= horizPadding;
            initialHeight -= vertPadding;

            final double viewAspectRatio = (double) initialWidth / initialHeight;
            final double aspectDifference = mRequestedAspect / viewAspectRatio - 1;

            if (Math.abs(aspectDifference) > 0.01) {
                if (aspectDifference > 0) {
                    // width priority, decrease height
                    initialHeight = (int) (initialWidth / mRequestedAspect);
                } else {
                    // height priority, decrease width
                    initialWidth = (int) (initialHeight * mRequestedAspect);
                }
                // Padding is added back so the EXACTLY specs cover the whole view, not just its
                // content.
                initialWidth += horizPadding;
                initialHeight += vertPadding;
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(initialWidth, View.MeasureSpec.EXACTLY);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(initialHeight, View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        // Any earlier Surface is released before the new texture is wrapped, so only one Surface
        // is held.
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = new Surface(st);
        System.out.println("ppppadasdasdadasddddddddddddd");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
    }

    /**
     * mRelativeLayout must be non-null. Removing all its children first also detaches this view if
     * it was already there, so addView does not fail for a view that already has that parent.
     */
    public void prepare(final String videoPath) {
        mVideoPath = videoPath;

        mRelativeLayout.removeAllViews();
        mRelativeLayout.addView(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }
    public void play() {
        mMediaMoviePlayer.play();
    }
    public void pause() {
        mMediaMoviePlayer.pause();
    }
    public void resume() {
        mMediaMoviePlayer.resume();
    }
    public void stop() {
        mMediaMoviePlayer.stop();
    }
    public void seekTo(long timeUs) {
        mMediaMoviePlayer.seekTo(timeUs);
    }

    public void setIFrameCallback(IFrameCallback Callback) {
        mMediaMoviePlayer.setIFrameCallback(Callback);
    }

    public MediaMoviePlayer getMediaMoviePlayer() {
        return mMediaMoviePlayer;
    }

    /**
     * Clearing mSurface makes getSurface return null. Returning true lets the TextureView release
     * the SurfaceTexture itself.
     */
    @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }

    public Surface getSurface() {
        return mSurface;
    }
}
