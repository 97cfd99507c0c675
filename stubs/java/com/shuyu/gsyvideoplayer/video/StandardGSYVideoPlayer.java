/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served on Maven Central): a FrameLayout
 * that plays the URL or path given to setUp in Android's own VideoView, with the title, back, start
 * and full-screen views the callers reach and a thumb shown until the video is prepared. Events go
 * to the VideoAllCallBack. Full screen moves the player over the activity's content; its back
 * button brings it back.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Plays the URL given to setUp in a VideoView stacked under a thumb layer, a top bar with back and
 * title, and centred start and corner full-screen icons. startPlayLogic registers the player with
 * GSYVideoManager, which releases whichever player ran before, then starts the video. The start
 * icon moves between starting, pausing and resuming, and each step reports to the
 * VideoAllCallBack. Completion, errors and release all go through stopped, which shows the thumb
 * again and resets the icon, so the next tap starts again from the URL.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private VideoAllCallBack videoAllCallBack;
    private String url;
    private String title;
    private boolean started;
    private boolean playingBeforePause;
    private Activity fullscreenActivity;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalBackVisibility;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(v -> quitFullscreen());
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStart());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        videoView.setOnPreparedListener(mp -> {
            thumbContainer.setVisibility(GONE);
            if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, this);
        });
        videoView.setOnCompletionListener(mp -> {
            stopped();
            if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url, title, this);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            stopped();
            if (videoAllCallBack != null) videoAllCallBack.onPlayError(url, title, this);
            return true;
        });
    }

    /** cacheWithPlay is not acted on: the video is played straight from its URL or path. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(url, title, this);
        GSYVideoManager.instance().setCurrentPlayer(this);
        videoView.setVideoPath(url);
        videoView.start();
        started = true;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    private void clickStart() {
        if (url == null || url.isEmpty()) {
            if (videoAllCallBack != null) videoAllCallBack.onClickStartError(url, title, this);
        } else if (!started) {
            if (videoAllCallBack != null) videoAllCallBack.onClickStartIcon(url, title, this);
            startPlayLogic();
        } else if (videoView.isPlaying()) {
            videoView.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
            if (videoAllCallBack != null) {
                if (fullscreenActivity != null) videoAllCallBack.onClickStopFullscreen(url, title, this);
                else videoAllCallBack.onClickStop(url, title, this);
            }
        } else {
            videoView.start();
            startButton.setImageResource(android.R.drawable.ic_media_pause);
            if (videoAllCallBack != null) {
                if (fullscreenActivity != null) videoAllCallBack.onClickResumeFullscreen(url, title, this);
                else videoAllCallBack.onClickResume(url, title, this);
            }
        }
    }

    private void stopped() {
        started = false;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void onVideoPause() {
        playingBeforePause = videoView.isPlaying();
        if (playingBeforePause) {
            videoView.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    public void onVideoResume() {
        if (playingBeforePause) {
            videoView.start();
            startButton.setImageResource(android.R.drawable.ic_media_pause);
        }
        playingBeforePause = false;
    }

    public void release() {
        videoView.stopPlayback();
        stopped();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    /** actionBar is not acted on (the content view lies below it); statusBar hides the status bar. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Unlike the library, which builds a second player for full screen and returns it, this
        // stub returns nothing and moves this same view into the activity's content frame.
        if (fullscreenActivity != null || !(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalBackVisibility = backButton.getVisibility();
        moveTo(activity.findViewById(android.R.id.content), -1,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton.setVisibility(VISIBLE);
        fullscreenActivity = activity;
        if (videoAllCallBack != null) videoAllCallBack.onEnterFullscreen(url, title, this);
    }

    private void quitFullscreen() {
        if (fullscreenActivity == null) return;
        fullscreenActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        moveTo(normalParent, normalIndex, normalParams);
        backButton.setVisibility(normalBackVisibility);
        fullscreenActivity = null;
        if (videoAllCallBack != null) videoAllCallBack.onQuitFullscreen(url, title, this);
    }

    /** VideoView lets its player go when its surface goes, so the position and state are carried over. */
    private void moveTo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        int position = videoView.getCurrentPosition();
        boolean playing = videoView.isPlaying();
        ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, index, params);
        if (started) {
            videoView.seekTo(position);
            if (playing) videoView.start();
        }
    }
}
