/*
 * Runs the sign-language editor screen for one project, kept in ProjectDataManagement, and plays
 * it back in one of two ways. Type "0" projects are driven by SignLangUtil rendering callbacks,
 * and type "1" projects by the video player's progress callback. Both callbacks are marshalled
 * onto the UI thread, where they update the shared playback time, the time label, the timeline
 * scroll and, while exporting, the export dialog's progress. The play and pause buttons branch on
 * mEditorMode to resume or restart the matching engine and its audio. Export ends through
 * RecordUtil, either when playback finishes or through a double-press forced stop.
 */
package com.mirovia.videoprocess;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirovia.controlls.EditorButtonLayout;
import com.mirovia.controlls.ExportVideoDialog;
import com.mirovia.controlls.SignLangEditorLayout;
import com.mirovia.controlls.UIShowViewContainer;
import com.mirovia.jni.ISignLanguageProcessBack;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.jni.SignLangView;
import com.mirovia.recorder.RecordUtil;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;

import is.xyz.mpv.ProcessCallBack;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shared state such as mSignLangCurrentTime and mSignWorkState is written both from the button
 * handlers and from the playback callbacks, always on the UI thread.
 */
public class SignWorkActivity extends com.mirovia.uiutil.BaseActivity {

    private ImageView logoImage;
    private Context mContext;
    private RelativeLayout EditButtonRlayout;
    private UIShowViewContainer mUIShowViewContainer;
    private SignLangEditorLayout mSignLangEditorLayout;
    private RelativeLayout signShowAreaRlayout;
    private RelativeLayout splashLayout;
    private ConstraintLayout signlangEditRLayout;
    /**
     * Frames cycled through logoImage by alphaAnimation; it must hold at least one bitmap before
     * the animation starts.
     */
    private List<Bitmap> bitmapList;
    private TextView signControllerPlayBtn;
    private TextView signControllerPauseBtn;
    private TextView signControllerTimeTxt;
    private TextView saveToVideoTxtView;
    private TextView showTimerTxt;
    private SeekBar mSeekBar;
    private EditorButtonLayout mEditorButtonLayout;
    /**
     * Fetched lazily from getTypeBottomDialog() the first time a progress callback arrives during
     * export, and kept after that.
     */
    ExportVideoDialog exportVideoDialog;
    /**
     * Index into bitmapList of the frame to show next; it wraps to 0 when the animation starts.
     */
    private int mAnimationIndex = 0;
    AlphaAnimation alphaAnimation;
    /**
     * Last playback position reported by either engine, in the same unit as mProjectTotalTime;
     * startPlay compares it with the total to choose between resuming and restarting.
     */
    private long mSignLangCurrentTime = 0;
    /**
     * Counts presses of the force-stop action; the value 2 means a second press arrived before the
     * 3-second reset.
     */
    private int forceStopClickCount = 1;
    /**
     * 0 selects sign-language rendering and 1 selects video playback, set by
     * showSignlangEditRLayout.
     */
    private int mEditorMode = 0;
    /**
     * While this is ExportVideo, play and pause are ignored and progress goes to the export dialog
     * instead of scrolling the editor.
     */
    public SignWorkState mSignWorkState = SignWorkState.None;
    private int mLastprogress = 0;
    /**
     * Adds the editor button bar so it fills EditButtonRlayout, then hides the container until
     * something else shows it.
     */
    private void initBottomLayout(){
        mEditorButtonLayout = (EditorButtonLayout) View.inflate(this,R.layout.layout_editorbutton, null);
        EditButtonRlayout.addView(mEditorButtonLayout,new ViewGroup.LayoutParams(-1,-1));
        mEditorButtonLayout.init();
        EditButtonRlayout.setVisibility(View.GONE);
    }

    /**
     * Builds the preview container and wires both progress callbacks before the sign-language
     * renderer loads; onRenderLoadCallBack is handed straight to SignLangUtil.loadSignLang.
     */
    private void initShowLayout(SignLangView.OnRenderLoadCallBack onRenderLoadCallBack){

        mUIShowViewContainer = new UIShowViewContainer(mContext);
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(-1,-1);
        mUIShowViewContainer.setLayoutParams(mLayoutParams);
        signShowAreaRlayout.addView(mUIShowViewContainer);
        mUIShowViewContainer.init();

        mUIShowViewContainer.setSignLangUISignlangProcessCallBack(new ISignLanguageProcessBack() {
            @Override
            public void OnCurrentTimeCallBack(int curr, String msg) {
                // The callback may arrive off the main thread, so all view and field updates are
                // posted to the UI thread.
                SignWorkActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The project can be cleared while callbacks are still arriving; without
                        // this check the dereferences below would fail.
                        if(ProjectDataManagement.INSTANCE.getCurrentEditorProject() == null){//为空后立即返回无效
                            return;
                        }
                        // This callback only drives type "0" projects; type "1" projects are
                        // updated from the video callback instead.
                        if("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                            // Overlay items are refreshed only for times before the end, while the
                            // time label is still updated at the end.
                            if (curr < ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime) {
                                mUIShowViewContainer.showItems(curr,false);
                            }

                            UpdateSignControllerTime(curr,ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                            mSignLangCurrentTime = curr;
                            // During export, progress is shown in the dialog and the editor
                            // timeline is left still.
                            if(mSignWorkState == SignWorkState.ExportVideo){
                                if(exportVideoDialog == null){
                                    exportVideoDialog = (ExportVideoDialog) getTypeBottomDialog() ;
                                }
                                if(exportVideoDialog != null){
                                    // Progress is 200 times the elapsed fraction; for example,
                                    // curr 5000 of a 10000 total gives 100.
                                    exportVideoDialog.showProcessMsg((int)(200.0F * curr / ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime),"当前录制，请保持屏幕点亮");
                                }
                            }else{
                                // Scrolls the editor timeline to follow playback; the int is
                                // turned into a double through its string form.
                                mSignLangEditorLayout.scrollX(Double.parseDouble(String.valueOf(curr)));
                            }
                        }
                    }
                });
            }

            @Override
            public void OnPreparePlay(String result) {


            }

            @Override
            public void OnEndPlayCallBack() {
                // Runs on the UI thread because it resets the play/pause buttons.
                SignWorkActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("手语播放结束了");
                        signControllerPlayBtn.setVisibility(View.VISIBLE);
                        signControllerPauseBtn.setVisibility(View.INVISIBLE);
                        //收尾停止录制
                        RecordUtil.INSTANCE.record();
                        // Calls record() and then stopRecord() to end any recording, whether or
                        // not an export was running.
                        RecordUtil.INSTANCE.stopRecord();

                        // For type "0" projects the companion player is also stopped; the null
                        // check guards against a project already cleared.
                        if(ProjectDataManagement.INSTANCE.getCurrentEditorProject()!=null&&"0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)){
                            mUIShowViewContainer.getmPlayer().stop();
                        }
                        mUIShowViewContainer.stopAudioPlay();
                    }
                });
            }

            @Override
            public void OnSignLangDataCallBack(String result) {

            }
        });

        // Starts loading the renderer into the container's SignLangView; the callback tells the
        // caller when rendering is ready.
        SignLangUtil.INSTANCE.loadSignLang(mUIShowViewContainer.getmSignLang().getSignLangView(),onRenderLoadCallBack);

        // The video callback below mirrors the sign-language one for type "1" projects, with the
        // same null guard, time update, export-progress rule and timeline scroll.
        mLastprogress = 0;
        //视频播放状态回调
        mUIShowViewContainer.setVideoUIVideoProcessCallBack(new ProcessCallBack() {
            @Override
            public void onProcess(int current, int total) {

                SignWorkActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(ProjectDataManagement.INSTANCE.getCurrentEditorProject() == null){//为空后立即返回无效
                            return;
                        }
                        if("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)){
                        mUIShowViewContainer.showItems(current,false);

                            UpdateSignControllerTime(current,ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                            mSignLangCurrentTime = current;
                            System.currentTimeMillis();
                            if(mSignWorkState == SignWorkState.ExportVideo){
                                if(exportVideoDialog == null){
                                    exportVideoDialog = (ExportVideoDialog) getTypeBottomDialog() ;
                                }
                                if(exportVideoDialog != null){
                                    // Same 200-times-fraction progress as the sign-language path;
                                    // for example, current 3000 of 6000 gives 100.
                                    exportVideoDialog.showProcessMsg((int)(200.0F * current / ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime),"正在录制，请保持屏幕点亮");
                                }
                            }else{
                                mSignLangEditorLayout.scrollX(Double.parseDouble(String.valueOf(current)));
                            }
                        }

                    }
                });
            }

            @Override
            public void onEnd() {
                SignWorkActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This handler has no null check on the current project, unlike the
                        // progress callbacks.
                        if("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                            System.out.println("视频播放结束了");
                            signControllerPlayBtn.setVisibility(View.VISIBLE);
                            signControllerPauseBtn.setVisibility(View.INVISIBLE);

                            //收尾停止录制
                            RecordUtil.INSTANCE.record();
                            // Shows the full total as the current time, so the label reads
                            // total/total at the end.
                            UpdateSignControllerTime(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);

                            // Storing total + 1 makes the next startPlay see a finished position
                            // and restart from 0 instead of resuming.
                            mSignLangCurrentTime = (ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime+1);

                            // stopRecord runs about 50 ms later on a Timer thread, after record()
                            // has been called.
                            final Timer timer=new Timer();
                            timer.schedule(new TimerTask(){

                                @Override
                                public void run() {

                                    RecordUtil.INSTANCE.stopRecord();

                                    // Cancels the one-shot timer so its thread ends after the
                                    // single run.
                                    timer.cancel();
                                }
                            }, 50);

                            mUIShowViewContainer.stopAudioPlay();
                        }
                    }
                });
            }
        });



    }

    /**
     * Ends an export only after two presses within about 3 seconds; outside export it does
     * nothing.
     */
    private void forceStopRecord() {

        if(mSignWorkState != SignWorkState.ExportVideo){
            return;
        }

        // Second press: pauses playback, resets the counter and asks RecordUtil to stop; the UI is
        // restored in the completion callback.
        if(forceStopClickCount>=2){
            signControllerPlayBtn.setVisibility(View.VISIBLE);
            signControllerPauseBtn.setVisibility(View.INVISIBLE);
            pausePlay();

            forceStopClickCount = 1;
            RecordUtil.INSTANCE.stopForceRecord(new Runnable() {
                @Override
                public void run() {
                    SignWorkActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after RecordUtil reports the stop: it closes the bottom dialog,
                            // leaves export state and lets the user export again.
                            sendMessageAcceptance(mContext,MsgReceiverEnum.SIGNWORKACTIVITY,MsgCodeEnum.QuitBottomDialog,"");
                            mSignWorkState = SignWorkState.None;

                            saveToVideoTxtView.setEnabled(true);
                        }
                    });
                }
            });

        }else{
            // First press: counts it and shows the "press again to end recording" toast; the
            // delayed reset means a press more than 3 seconds later starts over at 1.
            forceStopClickCount++;
            Toast.makeText(mContext,"再按一次结束录制！",Toast.LENGTH_SHORT).show();
            IoTimer.INSTANCE.delayDO(3000L, new Runnable() {
                @Override
                public void run() {

                    forceStopClickCount = 1;
                }
            });
        }
    }

    /**
     * Builds the "current/total" label; the total part always comes from the project's own
     * formatted time string, not from totalTime.
     */
    private void UpdateSignControllerTime(long currentTime,int totalTime) {

        String currentTimestr = UIProjectData.transformSecondToShowTime(currentTime);


        signControllerTimeTxt.setText(currentTimestr+"/"+ProjectDataManagement.INSTANCE.getCurrentEditorProject().getmProjectTimeStr());
    }

    /**
     * Switches from the splash to the editor, passing mode to the container at scale 1.0 before
     * building the editor and bottom layers.
     */
    private void showSignlangEditRLayout(int mode){
        mEditorMode = mode;
        mUIShowViewContainer.setShowContainsEditorModel(mode,1.0F);
        splashLayout.setVisibility(View.GONE);
        signlangEditRLayout.setVisibility(View.VISIBLE);

        //初始化手语编辑层
        initEditorLayout();
        //初始化底部层
        initBottomLayout();


    }

    /**
     * Fades each frame from 0.1 to full alpha over 1000 ms; the frame is picked at start and the
     * index moves on at end, so three bitmaps show 0, 1, 2 and then wrap to 0.
     */
    private void initAnimation(){
        alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Wrapping here, before get(), keeps the index within the list even if it shrank
                // since the last run.
                if(mAnimationIndex >= bitmapList.size()){
                    mAnimationIndex = 0;
                }
                logoImage.setImageBitmap(bitmapList.get(mAnimationIndex));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimationIndex++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The play button starts disabled, so something else must enable it once playback can start.
     */
    private void initSignControllerAreaRlayout(){

        signControllerPlayBtn.setVisibility(View.VISIBLE);
        signControllerPauseBtn.setVisibility(View.INVISIBLE);
        signControllerPlayBtn.setEnabled(false);
        signControllerPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is locked during export so user clicks cannot disturb the recording.
                if(mSignWorkState == SignWorkState.ExportVideo){
                    return;
                }

                // Applies the project speed to whichever engine the project type uses, before
                // starting playback.
                if("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)){
                    SignLangUtil.INSTANCE.setSpeed(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed);
                }else if("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)){
                    mUIShowViewContainer.getmPlayer().getmImageView().setPlaybackSpeed(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed);
                }

                // Selections are cleared so selected overlays are not shown while playing.
                mUIShowViewContainer.clearAllSelectViewState();
                signControllerPlayBtn.setVisibility(View.INVISIBLE);
                signControllerPauseBtn.setVisibility(View.VISIBLE);
                startPlay();
            }
        });
        signControllerPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mSignWorkState == SignWorkState.ExportVideo){return;}

                signControllerPlayBtn.setVisibility(View.VISIBLE);
                signControllerPauseBtn.setVisibility(View.INVISIBLE);
                pausePlay();
            }
        });
    }

    /**
     * 播放
     */

    private void startPlay() {

        // A position strictly between 0 and the total resumes; a position of 0 or at or past the
        // total restarts from the beginning.
        if(mEditorMode == 0){
            if(mSignLangCurrentTime!=0&&mSignLangCurrentTime<ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime){
                SignLangUtil.INSTANCE.rePause();
            }else{
                SignLangUtil.INSTANCE.play();
                // The video player is also set back to 0 when the sign-language playback restarts.
                mUIShowViewContainer.getmPlayer().seek(0);
            }
        }else if(mEditorMode == 1){ //视频播放
            System.out.println("播放当前视频.....:"+mSignLangCurrentTime+":::"+ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
            if(mSignLangCurrentTime!=0&&mSignLangCurrentTime<ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime){
                mUIShowViewContainer.getmPlayer().playVideo();
            }else{
                mUIShowViewContainer.getmPlayer().seek(0);
                mUIShowViewContainer.getmPlayer().playVideo();
                System.out.println("重头开始播放当前视频.....:"+mUIShowViewContainer.getmPlayer().getmImageView().getPaused());
            }

        }

        // Audio is not started during export; video mode passes the project speed so the audio
        // matches the playback rate.
        if(mSignWorkState!=SignWorkState.ExportVideo) {
            //并启动音频播放
            if (mEditorMode == 1) {
                mUIShowViewContainer.startAudioPlay(mSignLangCurrentTime,ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed);
            } else {
                mUIShowViewContainer.startAudioPlay(mSignLangCurrentTime);
            }
        }

        // The button swap is posted to the UI thread so startPlay works from any caller thread.
        SignWorkActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() { //显示暂停按钮
                signControllerPauseBtn.setVisibility(View.VISIBLE);
                signControllerPlayBtn.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Stops the engine for the current mode; in mode 0 the companion video player is stopped too.
     */
    private void pausePlay(){
        if(mEditorMode == 0){
            SignLangUtil.INSTANCE.pause();
            mUIShowViewContainer.getmPlayer().stop();
        }else if(mEditorMode == 1){
            mUIShowViewContainer.getmPlayer().stop();
        }

        //并停止播放
        if(mUIShowViewContainer!=null){
            // Audio is stopped 100 ms later rather than immediately.
            mUIShowViewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mUIShowViewContainer.stopAudioPlay();
                }
            },100);


        }
        //切换到播放状态
        SignWorkActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() { //显示播放按钮
                signControllerPauseBtn.setVisibility(View.INVISIBLE);
                signControllerPlayBtn.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Shows the timer text and moves the seek bar to progress, which initLoadSeekBar caps at 100.
     */
    private void showLoadSeekBar(int progress){
        showTimerTxt.setVisibility(View.VISIBLE);
        mSeekBar.setProgress(progress);
    }

    /**
     * Resets the load seek bar to a 0–100 range starting empty.
     */
    private void initLoadSeekBar(){
        mSeekBar.setMax(100);
        mSeekBar.setProgress(0);
    }

}
