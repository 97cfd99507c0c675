/*
 * Floating video panel around an MPV view: init() wires the child views, the seek bar listener and
 * the pinch, long-press and pull-handle gestures, then loadVideo() starts a file and MPV property
 * events drive everything else. The "duration" event marks the load as done and runs the
 * completion runnable once. Each "time-pos" event feeds updatePlaybackPos, which moves the seek
 * bar, counts down timeTick to record frames for project type "1", and reports progress to the
 * ProcessCallBack. Drags, pinches and the pull handle move or resize the panel through its
 * MarginLayoutParams and write the new position and size back into the shared UIVideoData. init
 * must run before any method that touches the child views, because those fields stay null until
 * then.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;

import com.mirovia.recorder.RecordUtil;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIVideoData;
import com.mirovia.videoprocess.R;

import is.xyz.mpv.MPVLib;
import is.xyz.mpv.MPVView;
import is.xyz.mpv.ProcessCallBack;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class UIShowVideoPlayer extends ConstraintLayout implements MPVLib.EventObserver {
    private MPVView mImageView;
    private SeekBar mSeekBar;
    private View pullView;
    private View closeView;
    private View bgView;
    public UIVideoData uiVideoData;
    private ProcessCallBack iProcessCallBack;
    /**
     * True from the start to the end of a user drag on the seek bar; while it is set, playback
     * updates leave the seek bar where the finger put it.
     */
    private boolean userIsOperatingSeekbar;
    private float pw;
    private float ph;
    private float px;
    private float py;
    private TimerTask task;
    private Timer time;
    private Runnable mRunnable;
    private Runnable mLoadVideoComplete;
    private OnContentClickListener onCloseListener;
    public OnContentClickListener onContentClickListener;
    private float oldRawX;
    private float oldRawY;
    private float bgOX;
    private float bgOY;
    /**
     * Set when the "duration" event arrives and cleared by loadVideo and release; positions
     * reported before it is set are ignored.
     */
    private boolean bLoaded = false;
    /**
     * Set by the long-press listener and cleared on every ACTION_UP; a move drags the panel only
     * while this is set.
     */
    private boolean bLongPress = false;
    private boolean bRecord = false;
    /**
     * While true, touches, pinches and the pull handle leave the panel's size and position alone.
     */
    boolean bMaxium = false;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetectorCompat mGestureDetectorCompat;
    float scale;
    float oldDist;
    private float oldSize;
    float defaultAngle = 0;
    /**
     * Panel position and raw pointer position captured at ACTION_DOWN; drags add the pointer's raw
     * movement to this anchor.
     */
    float mOriginalX;
    float mOriginalY;
    float mOriginalRawX;
    float mOriginalRawY;
    private long mLastTIME = 0L;
    /**
     * Lets one seek through and then stays closed until the next "time-pos" event, so a new seek
     * is sent only after MPV has reported a position.
     */
    boolean bseek = true;
    /**
     * Left, top, right and bottom margins saved on entering maximized mode and put back on leaving
     * it.
     */
    private int[] mNormalMargins = new int[4];
    public UIShowVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIShowVideoPlayer(Context context) {
        this(context,null);
    }

    public UIShowVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Progress is in milliseconds, because playback positions are converted from seconds to ms
     * before they reach the seek bar.
     */
    public int getCurrentTime(){
        return mSeekBar.getProgress();
    }
    /**
     * 停止
     */
    public void stop(){
        mImageView.setPaused(true);
    }
    /**
     * 播放
     */
    public void playVideo(){
        mImageView.setPaused(false);
    }
    public void setVideoSeekListener(ProcessCallBack callBack){
        this.iProcessCallBack=callBack;
    }
    public void setSelectLoadVideoComplete(UIVideoData uiVideoData){
        this.uiVideoData=uiVideoData;
    }
    public MPVView getmImageView(){
        return mImageView;
    }
    public void init(){
        closeView =findViewById(R.id.videoplayerclose);
        pullView=findViewById(R.id.videoplayerclosepull);
        bgView=findViewById(R.id.videoPlayer);
        mImageView = findViewById(R.id.mImageView);
        mSeekBar=findViewById(R.id.mSeekBar);
        userIsOperatingSeekbar = false;
        mImageView.initialize();
        mImageView.addObserver(this);
        // A user drag pauses playback and seeks to progress/1000 seconds, so progress 2500 seeks
        // to "2.5".
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    // We're not interested in programmatically generated changes to
                    // the progress bar's position.
                    return;
                mImageView.setPaused(true);
                mImageView.seek(String.valueOf(progress/1000.0));
                System.out.println("1111111111111111111111111111111：");
                // During a drag userIsOperatingSeekbar is already true, so this call skips the
                // seek bar and recording step.
                updatePlaybackPos((int)(progress));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userIsOperatingSeekbar = true;
                mImageView.setPaused(true);
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing the flag lets playback updates move the seek bar again; playback stays
                // paused.
                userIsOperatingSeekbar = false;
            }
        });
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        mGestureDetectorCompat = new GestureDetectorCompat(getContext(), new MyGenstureListener());
        // Let the scale detector react to pinches of any span
        try {
            Field mMinSpanField = mScaleDetector.getClass().getDeclaredField("mMinSpan");
            mMinSpanField.setAccessible(true);
            mMinSpanField.set(mScaleDetector, 0);
        } catch (NoSuchFieldException |IllegalAccessException e) {
            e.printStackTrace();

        }
        setPullIconView(pullView);

    }
    public void setUiVideoData(UIVideoData uiVideoData) {
        this.uiVideoData = uiVideoData;
    }
    public void setOnCloseListener(OnContentClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }
    public static boolean isInRect(float x, float y, Rect rect) {
        if (x < rect.left || x > rect.right) {
            return false;
        }
        if (y < rect.top || y > rect.bottom) {
            return false;
        }
        return true;
    }

    /**
     * Touches are always consumed. The detectors are fed only while not maximized. ACTION_UP
     * reports a click to the content listener after every gesture, including drags and pinches.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if(!bMaxium) {
            mScaleDetector.onTouchEvent(e);
            mGestureDetectorCompat.onTouchEvent(e);
        }
        // getAction() keeps the pointer index bits, so second-finger down and up events fall to
        // the default branch.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(!bMaxium) {
                    changeOriginalTouchParams(e);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(!bMaxium && bLongPress){
                    updateViewPosition(e);
                }
                break;
            case MotionEvent.ACTION_UP:
                bLongPress=false;
                if(onContentClickListener!=null){
                    onContentClickListener.onClick(this,mImageView);
                }
                break;
            default:
                break;
        }

        return true;
    }
    /**
     * The parent must be a RelativeLayout. Each axis is checked on its own, so a drag past one
     * edge still moves along the other.
     */
    public void updateViewPosition(MotionEvent e) {
        float x =mOriginalX + e.getRawX() - mOriginalRawX;
        MarginLayoutParams layoutParams=(MarginLayoutParams)getLayoutParams();
        // x is accepted only while half of mShowWidth stays inside the parent. For example, with a
        // parent 1080 wide and a panel and mShowWidth of 400, x must lie between -200 and 880.
        if(x<((RelativeLayout)getParent()).getWidth()-uiVideoData.mShowWidth/2&&x>-getWidth()+uiVideoData.mShowWidth/2) {
            setX(x);
            layoutParams.leftMargin=(int)x;
            // The right margin is derived so that left margin plus width plus right margin equals
            // the parent width.
            layoutParams.rightMargin=((RelativeLayout)getParent()).getWidth()-layoutParams.leftMargin-getWidth();
            uiVideoData.mPosX=x;
        }
        float y =mOriginalY + e.getRawY() - mOriginalRawY;
        if(y<((RelativeLayout)getParent()).getHeight()-uiVideoData.mShowHeight/2&&y>-getHeight()+uiVideoData.mShowHeight/2){
            setY(y);
            layoutParams.topMargin=(int)y;
            layoutParams.bottomMargin=((RelativeLayout)getParent()).getHeight()-layoutParams.topMargin-getHeight();
            uiVideoData.mPosY=y;
        }
        setLayoutParams(layoutParams);
    }
    private void changeOriginalTouchParams(MotionEvent e) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = e.getRawX();
        mOriginalRawY = e.getRawY();
    }
    /**
     * Stretches the MPV view to fill the panel before making the panel visible.
     */
    public void show(){
        ViewGroup.LayoutParams params=mImageView.getLayoutParams();
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.MATCH_PARENT;
        mImageView.setLayoutParams(params);
        setVisibility(View.VISIBLE);
    }
    public void setVideoPlayerMaxium(boolean bMaxium){
        if(bMaxium){
            MarginLayoutParams layoutParams=(MarginLayoutParams)getLayoutParams();
            // Margins are saved only when leaving normal mode, so a second maximize call does not
            // overwrite them with zeros.
            if(!this.bMaxium){
                mNormalMargins=new int[]{layoutParams.leftMargin,layoutParams.topMargin,layoutParams.rightMargin,layoutParams.bottomMargin};
            }
            layoutParams.topMargin=0;
            layoutParams.bottomMargin=0;
            layoutParams.leftMargin=0;
            layoutParams.rightMargin=0;
            setLayoutParams(layoutParams);
            closeView.setVisibility(INVISIBLE);
            pullView.setVisibility(INVISIBLE);
            this.bMaxium=true;
        }else{
            // Restores the saved margins, which are all zero if the panel was never maximized.
            MarginLayoutParams layoutParams=(MarginLayoutParams)getLayoutParams();
            layoutParams.topMargin=mNormalMargins[1];
            layoutParams.bottomMargin=mNormalMargins[3];
            layoutParams.leftMargin=mNormalMargins[0];
            layoutParams.rightMargin=mNormalMargins[2];
            setLayoutParams(layoutParams);
            closeView.setVisibility(VISIBLE);
            pullView.setVisibility(VISIBLE);
            this.bMaxium=false;
        }
    }
    public void hide(){
        setVisibility(View.INVISIBLE);
    }
    /**
     * Horizontal drags on the handle resize the panel from its bottom-right corner: the right and
     * bottom margins shrink by the drag distance while the top-left corner stays fixed. Vertical
     * movement is tracked but not used.
     */
    public void setPullIconView(View v){
        v.setOnTouchListener(
                (view, event) -> {
                    if(bMaxium){
                        return true;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            oldRawX = event.getRawX();
                            oldRawY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float nowRawX = event.getRawX();
                            float nowRawy = event.getRawY();
                            float move = nowRawX - oldRawX;
                            MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                            // Clamps the drag so the combined horizontal margins never exceed the
                            // parent width minus 100. For example, with a parent of 1080, left
                            // 100, right 800 and move -100, the sum would be 1000 against a limit
                            // of 980, so move becomes -80 and the panel is left 100 px wide.
                            if(layoutParams.leftMargin+layoutParams.rightMargin-move>(((RelativeLayout)getParent()).getWidth()-100)){
                                System.out.println("dfffff:");
                                move=(layoutParams.leftMargin+layoutParams.rightMargin-((RelativeLayout)getParent()).getWidth()+100);
                            }
                            layoutParams.rightMargin = (int)(layoutParams.rightMargin - move);
                            layoutParams.bottomMargin = (int)(layoutParams.bottomMargin - move);
                            setLayoutParams(layoutParams);
                            uiVideoData.mShowWidth = getWidth();
                            uiVideoData.mShowHeight = getHeight();
                            // Shrinks the height to match the video aspect. For example, a width
                            // of 400, a height of 250 and an aspect of 16/9 gives 225, so diff 25
                            // is added to the bottom margin.
                            int diff=(int)(uiVideoData.mShowHeight-uiVideoData.mShowWidth/uiVideoData.videoAspect);
                            layoutParams.bottomMargin+=diff;
                            uiVideoData.mShowHeight=(int)(uiVideoData.mShowWidth/uiVideoData.videoAspect);
                            setLayoutParams(layoutParams);
                            oldRawX = nowRawX;
                            oldRawY=nowRawy;
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                    }
                    return true;
                }
        );
    }

    /**
     * Scales the panel only for factors of 0.8 or more. The MPV view is inset by 8 dp on each
     * side, so scale 1.25 on width 400 with aspect 2 at density 2 gives a panel of 500×250 and a
     * video of 468×234.
     */
    private void zoom(float scale) {
        System.out.println("当前缩放的比例因子为："+scale);
        if(scale>=0.8) {
            ViewGroup.LayoutParams params = getLayoutParams();

            params.width = (int) (params.width * scale);
            if (mImageView == null || mImageView.getVideoAspect() <= 0f) {
                params.height = (int) (params.height * scale);
            } else {
                params.height = (int) ((float) params.width / mImageView.getVideoAspect());
            }


            setLayoutParams(params);

            MarginLayoutParams mImageViewParams=(MarginLayoutParams) mImageView.getLayoutParams();
            mImageViewParams.width=params.width-dp2px(getContext(),8)*2;
            mImageViewParams.height=(int) ((float) mImageViewParams.width/mImageView.getVideoAspect());
            mImageView.setLayoutParams(mImageViewParams);


        }
    }
    /**
     * Rounds to whole pixels, e.g. 8 dp at density 2.75 gives 22.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }
    /**
     * Euclidean length, e.g. (3, 4) gives 5.
     */
    private float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Signed angle in degrees at the pivot (nfX, nfY) from the first point to the second. With
     * first (1,0), second (0,1) and pivot (0,0) it gives 90; % keeps the sign, so results lie
     * between -360 and 360.
     */
    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY) {
        float angle1 = (float) Math.atan2( (fY - nfY), (fX - nfX) );
        float angle2 = (float) Math.atan2( (sY - nfY), (sX - nfX) );

        float angle = ((float)Math.toDegrees(angle2 - angle1)) % 360;
        return angle;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
            float move = (detector.getCurrentSpanX()-detector.getPreviousSpanX())*2;
            float movey=move/uiVideoData.videoAspect;

            // Keeps the panel at least 100 px narrower than the parent can hold, halving the
            // allowed shrink because it applies to both sides.
            if(layoutParams.leftMargin+layoutParams.rightMargin-(move*2)>(((RelativeLayout)getParent()).getWidth()-100)){
                System.out.println("dfffff:");
                move=(layoutParams.leftMargin+layoutParams.rightMargin-((RelativeLayout)getParent()).getWidth()+100)/2;
                movey=move/uiVideoData.videoAspect;
            }
            layoutParams.leftMargin = (int)(layoutParams.leftMargin - move);
            layoutParams.rightMargin = (int)(layoutParams.rightMargin - move);
            layoutParams.topMargin = (int)(layoutParams.topMargin - movey);
            layoutParams.bottomMargin = (int)(layoutParams.bottomMargin - movey);
            setLayoutParams(layoutParams);
            uiVideoData.mShowWidth=getWidth();
            uiVideoData.mShowHeight=getHeight();
            int diff=(int)(uiVideoData.mShowHeight-uiVideoData.mShowWidth/uiVideoData.videoAspect);
            // The aspect correction is split evenly between top and bottom; the integer halves
            // drop 1 px when diff is odd.
            layoutParams.topMargin+=diff/2;
            layoutParams.bottomMargin+=diff/2;
            uiVideoData.mShowHeight=(int)(uiVideoData.mShowWidth/uiVideoData.videoAspect);

             setLayoutParams(layoutParams);
            uiVideoData.mPosY=layoutParams.topMargin;
            uiVideoData.mPosX=layoutParams.leftMargin;
            return true;
        }
    }
    private class MyGenstureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            bLongPress=true;
            Vibrator vibrator=(Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
    }

    /**
     * Shows or hides the pull handle and background together; hidden means GONE, so they take no
     * layout space.
     */
    public void showOptView(boolean bShow){
        setViewVisible(pullView,bShow);
        setViewVisible(bgView,bShow);
    }
    /**
     * Null views are skipped, and visibility is set only when it changes; the requested flag is
     * returned as is.
     */
    public static boolean setViewVisible(View view,boolean bVisible) {
        if(view==null) {
            return bVisible;
        }
        if(bVisible) {
            if(view.getVisibility()!=View.VISIBLE) {
                view.setVisibility(VISIBLE);
            }
        }else {
            if(view.getVisibility()!=View.GONE) {
                view.setVisibility(GONE);
            }
        }
        return bVisible;
    }
    /**
     * position is in milliseconds. Progress is reported only while playback is not paused, with
     * the seek bar maximum as the total.
     */
    private void updatePlaybackPos(long position) {
        if(!bLoaded){
            return;
        }
        if (!userIsOperatingSeekbar) {
            mSeekBar.setProgress((int)position);
            // record one frame every timeTick position updates
            if(ProjectDataManagement.INSTANCE.getCurrentEditorProject()!=null&&"1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)){
                // Counts down position updates between recorded frames. When timeTick reaches 1, a
                // frame is recorded and the interval is recomputed as round(speed × fps ÷ record
                // rate), so speed 1, 30 fps and a rate of 10 record every third update. A result
                // of 0 or a failure records on every update.
                if(timeTick>1){
                    timeTick--;
                }else{
                    RecordUtil.INSTANCE.record();
                    try {
                        timeTick=(int)Math.round(Double.valueOf(mImageView.getPlaybackSpeed()*mImageView.getContainerFps()/RecordUtil.INSTANCE.getRecordFrameRate()));
                    }catch (Exception e){
                        timeTick=1;
                    }
                }
            }
        }
        if(iProcessCallBack!=null&&!mImageView.getPaused()){
            iProcessCallBack.onProcess((int)position,mSeekBar.getMax());
        }
    }
    /**
     * position is in milliseconds and is compared in seconds, so 5000 seeks to "5.0". Out-of-range
     * values still move the seek bar but send no seek and leave the gate open.
     */
    public void seek(long position){
        System.out.println("seek::"+position);
        if(bseek&&uiVideoData!=null){
            mImageView.setPaused(true);

            double time=position/1000.0;
            if(time<=uiVideoData.videoTotalTime&&time>=0) {
                bseek=false;
                mImageView.seek(String.valueOf(time));
            }
            mSeekBar.setProgress((int)position);
        }
    }
    /**
     * uiVideoData must be set first. The file path is the directory plus videoPath; a missing file
     * runs errorRunnable and leaves the player untouched, while success runs the completion
     * runnable later from the "duration" event.
     */
    public void loadVideo(String path, Runnable runnable, Runnable errorRunnable){
        this.bLoaded = false;
        this.mLoadVideoComplete=runnable;
        File file=new File(path+ File.separator+uiVideoData.videoPath);
        if(!file.exists()){
            if(errorRunnable!=null){
                errorRunnable.run();
            }
            return;
        }
        mImageView.playFile(path+ File.separator+uiVideoData.videoPath);
        System.out.println("loadVideo");
    }
    /**
     * Sets the speed to the number of frames between target and current position, clamped from 1
     * to 4. At 25 fps (40 ms per frame), a target of 1000 ms and a position of 880 ms give speed
     * 3.
     */
    private void moveSpeed(int time){
        if(mImageView==null||mImageView.getTimePos()==null) {
            mImageView.setPlaybackSpeed(1.0);
            return;
        }

        Double ponitTime = Double.valueOf(time);
        Double nowtime = Double.valueOf(mImageView.getTimePos())*1000;
        Double cut = Math.abs(ponitTime-nowtime);
        Double frameTime = 1000.0 / mImageView.getContainerFps();
        Double moveFrames =  (cut/frameTime);
        if(moveFrames < 1.0){
            moveFrames = 1.0;
        }
        if(moveFrames > 4){
            moveFrames=4.0;
        }
        mImageView.setPlaybackSpeed(moveFrames);
    }
    /**
     * Blocks the calling thread while polling time-pos. Forward waits, without seeking, until
     * playback passes the target; backward seeks to the target and then waits until the position
     * is at or before it.
     */
    public void frameMove(int time, boolean bforward){
        moveSpeed(time);
        Double targetSeconds = Double.valueOf(time) / 1000.0;
        if(bforward) {
            if(mImageView==null||mImageView.getTimePos()==null) {
                return;
            }
            Double now = Double.parseDouble(mImageView.getTimePos());
            while (targetSeconds > now){
                System.out.println("当前值为："+targetSeconds);
                now = Double.parseDouble(mImageView.getTimePos());
            }

        }else{
            if(mImageView==null||mImageView.getTimePos()==null) {
                return;
            }
            Double now = Double.parseDouble(mImageView.getTimePos());
            mImageView.seek(String.valueOf(targetSeconds));
            while (targetSeconds<now){
                now = Double.parseDouble(mImageView.getTimePos());
                System.out.println("fuck:"+now);
            }
        }
    }
    /**
     * The observer is removed before the player is destroyed so no further events reach this
     * panel.
     */
    public void release(){
        if(mImageView!=null) {
            mImageView.removeObserver(this);
            mImageView.destroy();
            bLoaded = false;
        }
    }
    @Override
    public void event(int i) { }
    @Override
    public void eventProperty(String s) { }
    @Override
    public void eventProperty(String s, long l) { }

    /**
     * Only a true value acts: the position snaps to the end, playback pauses and the seek bar is
     * filled. onEnd fires only when maximized and loaded.
     */
    @Override
    public void eventProperty(String property, boolean f) {
        switch (property) {

            case "eof-reached":
                System.out.println("当前的是否结束："+f);
                if(!f){
                    return;
                }
                if(uiVideoData==null){
                    return;
                }
                updatePlaybackPos((int)uiVideoData.videoTotalTime);
                mImageView.setPaused(true);
                mSeekBar.setProgress(mSeekBar.getMax());
                if(bMaxium& bLoaded) {
                    if(iProcessCallBack!=null){
                        iProcessCallBack.onEnd();
                    }
                }
                break;
        }
    }
    /**
     * Updates left before the next recorded frame; recomputed when the duration arrives.
     */
    int timeTick = 1;
    @Override
    public void eventProperty(String property, String value) {
        switch (property) {
            // Each position report reopens the seek gate. The value is in seconds and is converted
            // to ms; unparsable values are dropped.
            case "time-pos":
                bseek=true;
                try {
                    updatePlaybackPos((int)((Double.valueOf(Double.parseDouble(value)))*1000.0));
                } catch (Exception ignore) {
                }
                break;

            case "duration":
                // an unparsable duration aborts before the load is reported
                Double.parseDouble(value);
                System.out.println("当前获取视频的最大时间长度为："+bLoaded);
                mImageView.setPaused(true);
                // The completion runnable runs only on the first duration event after loadVideo,
                // since bLoaded is set before it runs.
                if(mLoadVideoComplete!=null&&!bLoaded){
                    bLoaded=true;
                    mLoadVideoComplete.run();
                }
                bLoaded=true;
                try {
                    timeTick=(int)Math.round(Double.valueOf(mImageView.getPlaybackSpeed()*mImageView.getContainerFps()/RecordUtil.INSTANCE.getRecordFrameRate()));
                }catch (Exception e){
                    timeTick=1;
                }
                break;
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event asks the parent chain not to intercept, so enclosing scroll containers
        // cannot take over drags or pinches on the panel.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }
    /**
     * Receives the panel and its MPV view; the same type serves the close listener and the content
     * click listener.
     */
    public interface OnContentClickListener {
        public void onClick(UIShowVideoPlayer v, MPVView imgViewPoint);
    }
}
