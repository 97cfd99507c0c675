/*
 * A resizable, draggable video window: a ConstraintLayout that plays a local file through
 * MediaPlayer on a SurfaceView, with a close button, a resize handle and a seek bar. It has two
 * setup paths. init(UIVideoData) builds a floating window whose long-press drag, pinch and handle
 * gestures move and resize it. init(String) enters maximized mode and registers the surface
 * callbacks, so surfaceCreated builds, prepares and starts the player for the stored path.
 * mVideoState gates playVideo and Pause, and is advanced by the prepared and completion callbacks
 * and by pauses that IoTimer delays 100 ms. Every geometry change writes the displayed size and
 * position back into the shared uiVideoData, keeping height at width divided by videoAspect.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;

import com.mirovia.media.VideoState;
import com.mirovia.uidata.UIVideoData;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.videoprocess.R;

import is.xyz.mpv.ProcessCallBack;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Implementing SurfaceHolder.Callback lets the surface lifecycle create and release the
 * MediaPlayer, but only once init(String) has registered this object on the holder.
 */
public class UIShowPlayer extends ConstraintLayout implements SurfaceHolder.Callback {
    /**
     * Shared window geometry: mShowWidth, mShowHeight, mPosX, mPosY and videoAspect are read and
     * overwritten by the drag, handle and pinch code, so it must be set by init(UIVideoData)
     * before those gestures arrive.
     */
    public UIVideoData uiVideoData;

    private SurfaceView mImageView;
    private SeekBar mSeekBar;
    private View closeView;
    private View pullView;
    private View bgView;
    /**
     * While true, updatePlaybackPos leaves the seek bar's progress alone; init(UIVideoData) resets
     * it to false.
     */
    private boolean userIsOperatingSeekbar;
    private ProcessCallBack iProcessCallBack;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetectorCompat mGestureDetectorCompat;

    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private Runnable onCompletion;
    private Runnable mLoadVideoComplete;

    /**
     * None until the player is prepared or while a 100 ms restart-then-pause is pending, Playing
     * after onPrepared, and Pause after such a delayed pause.
     */
    private VideoState mVideoState = VideoState.None;


    public UIShowPlayer(Context context) {
        this(context, null);
    }

    public UIShowPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIShowPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void loadVideo(Runnable loadVideo) {

    }

    /**
     * Acts only from Pause, so calls made before preparation or during the pending restart window
     * are ignored.
     */
    public void playVideo() {
        if (mVideoState == VideoState.Pause) {
            mMediaPlayer.start();
            mVideoState = VideoState.Playing;
        }
    }
    /**
     * Acts only from Playing, so it is a no-op while the state is None or already Pause.
     */
    public void Pause() {
        if (mVideoState == VideoState.Playing) {
            mMediaPlayer.pause();
            mVideoState = VideoState.Pause;
        }
    }
    public boolean isPlaying() {
        return mVideoState == VideoState.Playing;
    }
    public void setVideoSeekListener(ProcessCallBack iSeek) {
        this.iProcessCallBack = iSeek;
    }
    public SurfaceView getmImageView() {
        return mImageView;
    }
    /**
     * Floating-window setup: it must run after the layout with these ids is inflated, and the
     * MediaPlayer it creates has no data source or display.
     */
    public void init(UIVideoData uiData) {
        closeView = findViewById(R.id.videoplayerclose);
        pullView = findViewById(R.id.videoplayerclosepull);
        bgView = findViewById(R.id.videoPlayer);
        mImageView = findViewById(R.id.mImageView);

        mSeekBar = findViewById(R.id.mSeekBar);
        userIsOperatingSeekbar = false;

        uiVideoData = uiData;
        // The same OnContentClickListener type serves both the close button and a content tap, so
        // listeners receive this view and its SurfaceView either way.
        closeView.setOnClickListener((view) -> {
            if (onCloseListener != null)
                onCloseListener.onClick(this, mImageView);
        });
        setPullIconView(pullView);

        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        mGestureDetectorCompat = new GestureDetectorCompat(getContext(), new MyGenstureListener());
        // Zeroes the detector's private mMinSpan via reflection so a pinch counts at any finger
        // distance; if the field is absent or inaccessible, the trace is printed and the default
        // threshold stays.
        try {
            Field minSpan = mScaleDetector.getClass().getDeclaredField("mMinSpan");
            minSpan.setAccessible(true);
            minSpan.set(mScaleDetector, 0);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        mMediaPlayer = new MediaPlayer();
    }
    public void setOnPreparedListener(Runnable loadVideoComplete) {
        this.mLoadVideoComplete = loadVideoComplete;
    }
    /**
     * While true, onTouchEvent and the resize handle swallow every touch without acting.
     */
    boolean bMaxium = false;
    private String mVideoPath = null;

    /**
     * Maximized setup: the MediaPlayer created here is released and replaced in surfaceCreated,
     * which reads mVideoPath.
     */
    public void init(String path) {

        closeView = findViewById(R.id.videoplayerclose);
        pullView = findViewById(R.id.videoplayerclosepull);
        bgView = findViewById(R.id.videoPlayer);
        mImageView = findViewById(R.id.mImageView);
        mSeekBar = findViewById(R.id.mSeekBar);

        bMaxium = true;
        mImageView.getHolder().addCallback(this);
        mVideoPath = path;
        mMediaPlayer = new MediaPlayer();

    }

    /**
     * stop is called only when a path was set through init(String); nulling the player makes the
     * later null checks in updateMediaPlayer and the callbacks return early.
     */
    public void release() {
        if (mMediaPlayer == null) return;
        if (mVideoPath != null) mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        mVideoState = VideoState.None;
    }
    /**
     * Starts playback and marks the state None, so playVideo and Pause ignore calls during the 100
     * ms gap. The delayed task then pauses and marks Pause, after re-checking for a release in
     * between.
     */
    public void updateMediaPlayer() {
        if (mVideoPath == null) return;
        if (mMediaPlayer == null) return;

        mMediaPlayer.start();
        mVideoState = VideoState.None;
        IoTimer.INSTANCE.delayDO(100L, new Runnable() {
            @Override
            public void run() {
                if (mMediaPlayer == null) return;
                mMediaPlayer.pause(); mVideoState = VideoState.Pause;
            }
        });

    }
    float scale;

    public void setOnCompletionListener(Runnable onCompletion) {
        this.onCompletion = onCompletion;
    }

    /**
     * Releases any existing player and builds a new one on mVideoPath, wires the listeners, binds
     * the display and prepares asynchronously. A null path makes new File throw, and that
     * exception, like any IO error, is caught and printed, leaving mVideoState unchanged.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        try {
            System.out.println("surfaceCreated::");
            File videoFile = new File(mVideoPath);
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(videoFile.getAbsolutePath());
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The state becomes Playing and the load callback runs even when the player
                    // was released before preparation finished.
                    if (mMediaPlayer != null) {
                        mMediaPlayer.start();
                    }
                    mVideoState = VideoState.Playing;
                    if (mLoadVideoComplete != null) {
                        mLoadVideoComplete.run();
                    }
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    //播放结束
                    if (mMediaPlayer != null) {
                        // start() on a completed MediaPlayer restarts from the beginning, and the
                        // state is None until the delayed pause below runs.
                        mMediaPlayer.start();
                    }
                    mVideoState = VideoState.None;

                    /**
                     * 当前播放的视频会重新播放
                     * 所以调用了 pause
                     */
                    IoTimer.INSTANCE.delayDO(100L, () -> {
                        if (mMediaPlayer != null) {
                            mMediaPlayer.pause();
                        }
                        // onCompletion runs only after the player is paused and the state is
                        // Pause, so it can call playVideo.
                        mVideoState = VideoState.Pause;
                        if (onCompletion != null)
                            onCompletion.run();
                    });
                }
            });

            // The display must be attached before preparation so the decoded frames reach this
            // surface.
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(surfaceHolder);
                mMediaPlayer.prepareAsync();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    /**
     * Releasing here and nulling the field lets a later surfaceCreated rebuild the player from
     * mVideoPath.
     */
    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        System.out.println("ssssssssssssssssssssssssssssssssssaaaaaaa::");
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mVideoState = VideoState.None;
        }
    }

    private OnContentClickListener onCloseListener;

    public void setOnCloseListener(OnContentClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    OnContentClickListener onContentClickListener;

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    /**
     * All four edges are inclusive: (100, 50) lies inside Rect(0, 0, 100, 50).
     */
    public static boolean isInRect(float x, float y, Rect rect) {
        if (x >= rect.left && x <= rect.right) {
            if (y >= rect.top && y <= rect.bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drag anchors captured on ACTION_DOWN: the view's position and the finger's raw screen
     * position.
     */
    float mOriginalX;
    float mOriginalY;
    float mOriginalRawX;
    float mOriginalRawY;

    private boolean bLongPress = false;


    /**
     * Both detectors see every event before the switch, and returning true consumes the stream so
     * MOVE and UP keep arriving.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bMaxium) return true;
        mScaleDetector.onTouchEvent(event);
        mGestureDetectorCompat.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                changeOriginalTouchParams(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // The window follows the finger only after MyGenstureListener has flagged a long
                // press.
                if (bLongPress) {
                    updateViewPosition(event);
                }
                break;
            // A tap must last under 200 ms, move less than 10 px on each axis from the down point,
            // and end inside the SurfaceView's global visible rect. For example, down at (300,
            // 400) and up at (305, 406) after 150 ms counts as a tap.
            case MotionEvent.ACTION_UP:
                bLongPress = false;
                Rect mRect = new Rect();
                mImageView.getGlobalVisibleRect(mRect);
                if (event.getEventTime() - event.getDownTime() < 200) {
                    if (Math.abs(event.getRawX() - mOriginalRawX) < 10 &&
                            Math.abs(event.getRawY() - mOriginalRawY) < 10) {
                        if (isInRect(event.getRawX(), event.getRawY(), mRect)) {
                            if (onContentClickListener != null) {
                                onContentClickListener.onClick(this, mImageView);
                            }
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Sets the flag that makes ACTION_MOVE drag the window; ACTION_UP clears it again.
     */
    private class MyGenstureListener extends GestureDetector.SimpleOnGestureListener {
        public MyGenstureListener() {
            super();
        }

        @Override
        public void onLongPress(MotionEvent e) {
            bLongPress = true;
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

            //震动100ms
            vibrator.vibrate(100);
        }
    }

    /**
     * Each axis is checked separately: the new value is the anchor position plus the finger's raw
     * delta. It is applied only strictly inside the bounds. With a parent width of 1080,
     * mShowWidth 400 and an own width of 420, x must lie between -220 and 880. The parent must be
     * a RelativeLayout or the cast throws.
     */
    public void updateViewPosition(MotionEvent event) {
        float tempX = (mOriginalX + event.getRawX() - mOriginalRawX);
        if (tempX < (((RelativeLayout) getParent()).getWidth() - uiVideoData.mShowWidth / 2) && tempX > -(getWidth() - uiVideoData.mShowWidth / 2)) {
            setX(tempX);
            uiVideoData.mPosX = tempX;
        }
        float tempY = mOriginalY + event.getRawY() - mOriginalRawY;
        if (tempY < (((RelativeLayout) getParent()).getHeight() - uiVideoData.mShowHeight / 2) && tempY > -(getHeight() - uiVideoData.mShowHeight / 2)) {
            setY(tempY);
            uiVideoData.mPosY = tempY;
        }

    }

    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
    }

    /**
     * Stretches the SurfaceView to fill this container.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        mImageView.setLayoutParams(params);
    }
    /**
     * Margins are edited on the existing params object: 0 when maximized and 28 raw pixels when
     * restored. Only the maximized branch changes the close and pull icons' visibility.
     */
    public void setVideoPlayerMaxium(boolean bMaximum) {
        if (bMaximum) {
            //全屏播放，不显示控制按钮。

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mImageView.getLayoutParams();
            params.topMargin = 0;
            params.bottomMargin = 0;
            params.leftMargin = 0;
            params.rightMargin = 0;

            closeView.setVisibility(View.INVISIBLE);
            pullView.setVisibility(View.INVISIBLE);

            //MotionEvent:屏蔽点击事件
            bMaxium = true;

        } else {
            //恢复
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mImageView.getLayoutParams();
            params.topMargin = 28;
            params.bottomMargin = 28;
            params.leftMargin = 28;
            params.rightMargin = 28;
            bMaxium = false;
        }
    }
    public void hide() {
        mImageView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * Moving the handle right by _x shrinks the right and bottom margins by _x, growing the
     * window. If the horizontal margins would exceed the parent width minus 100, _x is replaced by
     * that overshoot. For example, with left 0, right 900, parent 1080 and _x -100, the margins
     * total 1000 > 980, so _x becomes 20 and the right margin 880.
     */
    public void setPullIconView(View pullIcon) {
        pullIcon.setOnTouchListener((view, motionEvent) -> {
            if (bMaxium) return true;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = motionEvent.getRawX();
                    oldRawY = motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newRawX = motionEvent.getRawX();
                    float newRawY = motionEvent.getRawY();

                    float _x = newRawX - oldRawX;

                    ViewGroup.MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();

                    if (params.leftMargin + params.rightMargin - _x > ((RelativeLayout) getParent()).getWidth() - 100) {
                        System.out.println("dfffff:");
                        _x = params.leftMargin + params.rightMargin - _x - ((RelativeLayout) getParent()).getWidth() + 100;
                    }
                    params.rightMargin = (int) (params.rightMargin - _x);
                    params.bottomMargin = (int) (params.bottomMargin - _x);

                    setLayoutParams(params);
                    uiVideoData.mShowWidth = getWidth();
                    uiVideoData.mShowHeight = getHeight();

                    // Corrects the bottom margin so height equals width divided by aspect: a width
                    // of 640 at 16/9 targets 360, so a height of 400 gives offsetY 40.
                    int offsetY = (int) ((uiVideoData.mShowHeight) - (uiVideoData.mShowWidth / uiVideoData.videoAspect));
                    params.bottomMargin += offsetY;
                    uiVideoData.mShowHeight = (int) (uiVideoData.mShowWidth / uiVideoData.videoAspect);

                    setLayoutParams(params);

                    // Advancing the anchor each move makes _x a per-event delta; oldRawY is
                    // stored, but only horizontal motion drives the resize.
                    oldRawX = newRawX;
                    oldRawY = newRawY;

                    break;
                case MotionEvent.ACTION_UP:

                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * Factors below 0.8 are ignored. Height comes from the aspect when it is positive, and the
     * SurfaceView is inset 8 dp per side. For example, width 600 × 1.2 = 720 and aspect 1.6 give
     * 450; at density 2 the inner size is 688 × 430.
     */
    private void zoom(float scale) {
        System.out.println("当前缩放的比例因子为：" + scale);
        if (scale < 0.8) return;
        ViewGroup.LayoutParams vp = getLayoutParams();
        vp.width *= scale;
        if (mImageView != null && !(uiVideoData.videoAspect <= 0)) {
            vp.height = (int) (vp.width / uiVideoData.videoAspect);
        } else {
            vp.height *= scale;
        }

        setLayoutParams(vp);

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mImageView.getLayoutParams();
        p.width = vp.width - dp2px(getContext(), 8f) * 2;
        p.height = (int) (p.width / uiVideoData.videoAspect);
        uiVideoData.mShowWidth = p.width;
        uiVideoData.mShowHeight = p.height;
        mImageView.setLayoutParams(p);
    }
    /**
     * Rounds dp times screen density, so 8 dp at density 2.75 gives 22 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    /**
     * Euclidean length of (x, y): (3, 4) gives 5.
     */
    private float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Doubles the horizontal span change, then shrinks the left and right margins by _x and
         * the top and bottom by _y = _x / aspect. For example, a span growth of 15 gives _x 30; at
         * aspect 1.5, _y is 20 and the width grows by 60. The clamp mirrors the handle's, using
         * the doubled delta and halving the overshoot.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();

            float _x = 2 * (detector.getCurrentSpanX() - detector.getPreviousSpanX());
            float _y = _x / uiVideoData.videoAspect;

            if (params.leftMargin + params.rightMargin - _x * 2 > ((RelativeLayout) getParent()).getWidth() - 100) {
                System.out.println("dfffff:");
                _x = (params.leftMargin + params.rightMargin - _x * 2 - ((RelativeLayout) getParent()).getWidth() + 100) / 2;
                _y = _x / uiVideoData.videoAspect;
            }

            params.leftMargin = (int) (params.leftMargin - _x);
            params.rightMargin = (int) (params.rightMargin - _x);

            params.topMargin = (int) (params.topMargin - _y);
            params.bottomMargin = (int) (params.bottomMargin - _y);
            setLayoutParams(params);
            uiVideoData.mShowWidth = getWidth();
            uiVideoData.mShowHeight = getHeight();

            int offsetY = (int) ((uiVideoData.mShowHeight) - (uiVideoData.mShowWidth / uiVideoData.videoAspect));
            // The aspect correction is split between top and bottom; integer halving drops an odd
            // pixel.
            params.topMargin += offsetY / 2;
            params.bottomMargin += offsetY / 2;
            uiVideoData.mShowHeight = (int) (uiVideoData.mShowWidth / uiVideoData.videoAspect);

            setLayoutParams(params);
            uiVideoData.mPosY = getY();
            uiVideoData.mPosX = getX();

            return true;
        }

        /**
         * Returning true is required for onScale calls to follow.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }
    }

    /**
     * Signed angle in degrees at c from ray c→f to ray c→s, within (-360, 360). For example,
     * f=(1,0), s=(0,1) and c=(0,0) give 90.
     */
    private float angleBetweenLines(float fX, float fY, float sX, float sY, float cX, float cY) {
        float angle1 = (float) Math.atan2((fY - cY), (fX - cX));
        float angle2 = (float) Math.atan2((sY - cY), (sX - cX));

        float angle = ((float) Math.toDegrees(angle2 - angle1)) % 360;
        return angle;

    }

    float oldDist;
    float defaultAngle = 0;
    private float oldRawX;
    private float oldRawY;

    /**
     * Toggles the resize handle and the background view together, hiding them with GONE.
     */
    public void showOptView(boolean bShow) {
        setViewVisible(pullView, bShow);
        setViewVisible(bgView, bShow);
    }

    private float px, py, pw, ph;
    private float bgOX, bgOY;
    private float oldSize;
    /**
     * Null-safe, and it calls setVisibility only when the state changes. It returns show even when
     * the view is null.
     */
    public static boolean setViewVisible(View view, boolean show) {
        if (view != null) {
            if (show) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
        return show;
    }

    public interface OnContentClickListener {
        void onClick(UIShowPlayer view, SurfaceView imageView);
    }

    /**
     * While the user drags the seek bar its progress is left alone, but the callback still
     * receives the position and the bar's max.
     */
    private void updatePlaybackPos(int position) {
        if (!userIsOperatingSeekbar) {
            mSeekBar.setProgress(position);
        }
        if (iProcessCallBack != null) {
            iProcessCallBack.onProcess(position, mSeekBar.getMax());
        }
    }

    /**
     * seekTo takes milliseconds. The following Pause acts only from Playing, so a paused player
     * stays paused at the new position.
     */
    public void seek(int position) {
        this.mMediaPlayer.seekTo(position);
        Pause();
    }
}
