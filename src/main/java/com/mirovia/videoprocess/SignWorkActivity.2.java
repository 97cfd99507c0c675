/*
 * Drives the sign-language editing screen, from launch through to exporting a finished video. On
 * start, initActivityMessageIntent reads the launch code and user extras and initialises the NLP
 * and login singletons. It then loads the renderer while showing progress, and creates, opens or
 * applies a project once loading passes the threshold. Export runs in order: generateVideo saves
 * the project, rewinds playback and records the show container through RecordUtil.
 * combineVideoAndAudio then mixes in the project audio, or copies the recording, and the result is
 * shown in ExportVideoDialog. mSignWorkState blocks export while sign motions are being requested,
 * and mEditorMode picks the recording geometry and speed formula.
 */
package com.mirovia.videoprocess;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.mirovia.controlls.ExportVideoDialog;
import com.mirovia.controlls.SignLangEditorLayout;
import com.mirovia.controlls.UIShowViewContainer;
import com.mirovia.ffmpeg.VideoCallback;
import com.mirovia.ffmpeg.VideoUtils;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.jni.SignLangView;
import com.mirovia.login.LoginUtil;
import com.mirovia.login.UserData;
import com.mirovia.nlp.NlpUtil;
import com.mirovia.recorder.ActivityRecorder;
import com.mirovia.recorder.BitmapUtil;
import com.mirovia.recorder.RecordCacheLogBack;
import com.mirovia.recorder.RecordUtil;
import com.mirovia.uidata.AudioFFmpegCmd;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIAudioData;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.FileUtil;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;

public class SignWorkActivity extends BaseActivity  {
    private RelativeLayout EditButtonRlayout;
    private RelativeLayout EditRlayout;
    private Context mContext;
    private SignLangEditorLayout mSignLangEditorLayout;
    private UIShowViewContainer mUIShowViewContainer;
    private RelativeLayout signControllerAreaRlayout;
    private RelativeLayout signShowAreaMask;
    private RelativeLayout signShowAreaRlayout;
    /**
     * Chooses the export path in generateVideo: 0 records the whole container at the sign
     * animation's speed. Any other value crops by the image view's margins and derives speed from
     * playback rate and frame rates.
     */
    private int mEditorMode = 0;
    /**
     * Filled from the project's mProjectTotalTime each time an export starts.
     */
    private long currenttotalTime = 0;
    private TextView saveToVideoTxtView;
    ExportVideoDialog exportVideoDialog;
    /**
     * RequireSignLang makes generateVideo refuse to export. generateVideo sets ExportVideo when
     * recording starts and None once the finished video is shown.
     */
    public SignWorkState mSignWorkState = SignWorkState.None;
    /**
     * Records which launch code initActivityMessageIntent matched, one of the four project-start
     * branches.
     */
    private MsgCodeEnum mSignWorkType = MsgCodeEnum.CreatNewSignEditProject;
    /**
     * Latch for the recording-backlog callback. It is set to 10000 after playback is paused so the
     * pause fires once, and reset to 0 when playback resumes.
     */
    private int mLastCount = 0;

    /**
     * Export runs in stages: guard, save, rewind, thumbnail capture and dialog. A 50 ms delayed
     * start of playback and recording follows, then the audio merge and the preview. Completion
     * and failure arrive through callbacks, not as a return value.
     */
    private void generateVideo() {//视频生成，完成后显示视频生成界面
        this.mUIShowViewContainer.clearAllSelectViewState();
        // While sign motions are still being requested, export is refused and the button is
        // re-enabled right away so the user can try again.
        if(mSignWorkState ==SignWorkState.RequireSignLang){
            Toast.makeText(mContext,"手语动作未请求完成，请稍后生成",Toast.LENGTH_SHORT).show();
            saveToVideoTxtView.setEnabled(true);
            return;
        }
        // The button stays disabled for the whole export. In this method it is re-enabled only by
        // the guard above or 500 ms after a successful result.
        saveToVideoTxtView.setEnabled(false);
        // The project is saved before recording so that the output and thumbnail paths below refer
        // to the current project data.
        ProjectDataManagement.INSTANCE.saveCurrentProjectData();
        mSignWorkState = SignWorkState.ExportVideo;
        // Fallback speed of 1 is used when the video-mode speed calculation below throws.
        double web_Speed = 1;
        Double speed;
        // Sign-only mode rewinds and plays the sign animation and records the whole container; the
        // all-zero Rect means no cropping margins.
        if(mEditorMode ==0){
            SignLangUtil.INSTANCE.seek(0);
            SignLangUtil.INSTANCE.play();
            RecordUtil.INSTANCE.init(mUIShowViewContainer,new Rect(0,0,0,0));
            web_Speed = SignLangUtil.INSTANCE.getSpeed();

        }else {
            // Video mode rewinds both the player and the sign animation to 0 so they start
            // together. Playback itself starts later, inside the delayed task.
            mUIShowViewContainer.getmPlayer().seek(0);
            SignLangUtil.INSTANCE.seek(0);
            // The display margins come back as strings and are parsed with Integer.parseInt, which
            // throws NumberFormatException if one is not a plain integer.
            int videoViewPaddingLeft =Integer.parseInt(  mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginLeft());
            int videoViewPaddingRight=  Integer.parseInt( mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginRight())  ;
            int videoViewPaddingTop=  Integer.parseInt( mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginTop());
            int videoViewPaddingBottom=  Integer.parseInt( mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginBottom())  ;
            // Rect takes (left, top, right, bottom), so the four margins are passed in that order.
            RecordUtil.INSTANCE.init(mUIShowViewContainer,new Rect( videoViewPaddingLeft, videoViewPaddingTop,videoViewPaddingRight,videoViewPaddingBottom));

            try {
                // Speed = playback speed × container fps ÷ recording frame rate. For example,
                // playback speed 1, container fps 30 and record rate 15 give 2. Any exception here
                // leaves web_Speed at 1.
                web_Speed = Double.valueOf(this.mUIShowViewContainer.getmPlayer().getmImageView().getPlaybackSpeed()*this.mUIShowViewContainer.getmPlayer().getmImageView().getContainerFps()/RecordUtil.INSTANCE.getRecordFrameRate());
            }catch (Exception e){

            }

        }
        // Grabs a bitmap of the view asynchronously and saves it as the project thumbnail at
        // project path + mProjectThrumbnailPath.
        RecordUtil.INSTANCE.captureViewBitmap(new ActivityRecorder.Callback() {
            @Override
            public void onResult(Bitmap b) {
                BitmapUtil.saveImageToSD(b,ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath()+UIProjectData.mProjectThrumbnailPath);

            }
        });
        this.currenttotalTime = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime;
        // If showDialog returns null, a single re-check runs 500 ms later and calls init only if
        // the field is non-null by then.
        exportVideoDialog = (ExportVideoDialog) this.showDialog(R.style.dialog_bottom_full,
                R.style.animation_diag, R.layout.dialog_exportvideo, Gravity.CENTER, -1, -1);;
        if(exportVideoDialog!=null) {
          exportVideoDialog.init();
        }else {
            IoTimer.INSTANCE.delayDO(500, new Runnable() {
                @Override
                public void run() {
                    if(exportVideoDialog!=null){
                        exportVideoDialog.init();
                    }
                }
            });
        }
        // web_Speed is reassigned above, so it cannot be captured by the anonymous classes below.
        // This effectively final copy is what they use.
        speed = new Double(web_Speed);//视频生成速度参数
        // After a 50 ms delay, playback starts, key-frame decoding is paused and recording begins.
        // Each callback that ends this export (quit, end, error) calls rePauseDecode again.
        IoTimer.INSTANCE.delayDO(50, new Runnable() {
            @Override
            public void run() {//开始
                mUIShowViewContainer.getmPlayer().playVideo();
                if(mSignLangEditorLayout.getUiEditContentContainer()!=null) {
                    if (mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos != null &&
                            mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral != null) {
                        mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral.pauseDecode();
                    }
                }
                // The temporary recording is written into the current project directory.
                String tmpVideoPath =  ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath();

                // Audio is not captured by the recorder. It is stopped here and added afterwards
                // from the project's audio data in combineVideoAndAudio.
                mUIShowViewContainer.stopAudioPlay();
                String videoName = "tmpVideo";
                // startRecord produces tmpVideo in the project directory. Its completion runnable
                // rebuilds that file's path as directory + name + VideoType and passes it on for
                // merging.
                RecordUtil.INSTANCE.startRecord(tmpVideoPath,videoName,new Runnable() {
                    @Override
                    public void run() {//录制结束后还需要将视频和声音合成到一起
                        String videoPath = tmpVideoPath+videoName+UIProjectData.VideoType;
                        combineVideoAndAudio(videoPath, speed, new VideoCallback() {
                            @Override
                            public void onQuit() {
                                // Quit only resumes key-frame decoding. It does not reset
                                // mSignWorkState or re-enable the button.
                                if(mSignLangEditorLayout.getUiEditContentContainer()!=null) {
                                    if (mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos != null &&
                                            mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral != null) {
                                        mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral.rePauseDecode();
                                    }
                                }
                            }

                            @Override
                            public void onEnd(String videoPath) {//生成视频结束的回调
                                // UI work for the finished video is posted with runOnUiThread so
                                // it runs on the main thread whichever thread reports the end.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {//展示视频生成结果界面与效果
                                        if(exportVideoDialog!= null) {

                                            // Sets the project's state string to "2" and saves
                                            // again so the change is persisted.
                                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState =  "2";
                                            ProjectDataManagement.INSTANCE.saveCurrentProjectData();
                                            // Rebuilt from the same parts combineVideoAndAudio
                                            // uses for its output, so it matches the path that
                                            // method reports.
                                            String outVideoPath = ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath() + UIProjectData.OutPutVideoName + UIProjectData.VideoType;
                                            exportVideoDialog.showPreviewVideo(outVideoPath, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio);
                                            if (mSignLangEditorLayout.getUiEditContentContainer() != null) {
                                                if (mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos != null &&
                                                        mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral != null) {
                                                    mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral.rePauseDecode();
                                                }
                                            }
                                        }
                                        // The state resets immediately so a new export is allowed;
                                        // only the button waits the extra 500 ms.
                                        mSignWorkState = SignWorkState.None;
                                        saveToVideoTxtView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                saveToVideoTxtView.setEnabled(true);
                                            }
                                        },500);//防止快速点击
                                    }
                                });

                            }
                            @Override
                            public void onProcess(int process) {


                            }
                            @Override
                            public void onError(int error, String errorTip) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext,"录制视频出错："+errorTip,Toast.LENGTH_SHORT).show();
                                        hideDialog();
                                        if(mSignLangEditorLayout.getUiEditContentContainer()!=null) {
                                            if (mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos != null &&
                                                    mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral != null) {
                                                mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral.rePauseDecode();
                                            }
                                        }
                                    }
                                });
                            }

                        });
                    }
                });
                //检查录制队列是否积压，积压过多时暂停播放，队列清空后恢复播放
                RecordUtil.INSTANCE.setRecordCacheLogBack(new RecordCacheLogBack() {
                    @Override
                    public void onCacheCount(int count) {
                        System.out.println("当前录制队列大小为："+count+"::"+mLastCount);
                        // The backlog check uses the latch in mLastCount. A count of 150 with
                        // mLastCount 0 pauses playback and sets the latch to 10000. Later counts
                        // from 2 to 100 do nothing. A count of 1 while latched resumes playback
                        // and clears the latch.
                        if(count>100){
                            if(mLastCount<100){//首次检测到积压，暂停播放
                                pausePlay();
                                mLastCount = 10000;
                            }
                        }else if(count<2&&mLastCount>100){//积压清空后恢复播放
                            startPlay();
                            // Repeats the stopAudioPlay made before recording began, so resuming
                            // does not bring back live audio.
                            mUIShowViewContainer.stopAudioPlay();
                            mLastCount =0;
                        }
                    }
                });
            }
        });
    }
    /**
     * Writes to project path + OutPutVideoName + VideoType. With no current project it reports
     * onError(-1) and returns. The temporary recording is deleted only after success. Callers
     * always receive the output path in onEnd, not the path VideoUtils passes back.
     */
    private void combineVideoAndAudio(String videoPath,Double speed,VideoCallback videoCallback){//合成视频与音频
        String outPutVideoPath = ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath()+UIProjectData.OutPutVideoName+UIProjectData.VideoType;
        if(ProjectDataManagement.INSTANCE.getCurrentEditorProject()==null){
            if(videoCallback!=null)
                videoCallback.onError(-1,"当前项目数据为空");
            return;
        }
        // Turns the project's audio clips, scaled by the recording speed, into a list of input
        // files and an ffmpeg filter string.
        AudioFFmpegCmd audioFFmpegCmd = UIAudioData.transformUIAudioDataToFFmpegCMDs(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas,speed);
        // With at least one audio file the recording is merged with the audio. With none (null
        // command, null list or empty list) the recording is copied unchanged to the output path.
        if(audioFFmpegCmd!=null&&audioFFmpegCmd.audioPaths!=null&&audioFFmpegCmd.audioPaths.size()!=0) {
            VideoUtils.INSTANCE.combineVideoAudio(videoPath, audioFFmpegCmd.audioPaths
                    ,  audioFFmpegCmd.filterCmdMsg , outPutVideoPath, new VideoCallback() {
                        @Override
                        public void onEnd(String path) {
                            FileUtil.INSTANCE.deleteFile(videoPath);
                            if(videoCallback!=null) {
                                videoCallback.onEnd(outPutVideoPath);
                            }
                        }
                        // Progress, error and quit events are forwarded to the caller's callback
                        // as received, each behind a null check.
                        @Override
                        public void onProcess(int process) {
                            if(videoCallback!=null){
                                videoCallback.onProcess(process);
                            }
                        }
                        @Override
                        public void onError(int error, String errorTip) {
                            if(videoCallback!=null){
                                videoCallback.onError(error,errorTip);
                            }
                        }
                        @Override
                        public void onQuit() {
                            if(videoCallback!=null){
                                videoCallback.onQuit();
                            }
                        }
                    });
        }else {
            // The copy branch has the same callback contract as the merge branch, so callers
            // cannot tell the two apart.
            VideoUtils.INSTANCE.copyVideo(videoPath, outPutVideoPath, new VideoCallback() {
                @Override
                public void onEnd(String path) {
                    FileUtil.INSTANCE.deleteFile(videoPath);
                    if (videoCallback != null) {
                        videoCallback.onEnd(outPutVideoPath);
                    }
                }
                @Override
                public void onProcess(int process) {
                    if (videoCallback != null) {
                        videoCallback.onProcess(process);
                    }
                }
                @Override
                public void onError(int error, String errorTip) {
                    if (videoCallback != null) {
                        videoCallback.onError(error, errorTip);
                    }
                }
                @Override
                public void onQuit() {
                    if (videoCallback != null) {
                        videoCallback.onQuit();
                    }
                }
            });
        }
    }
    /**
     * Expands the show area to the full constrained height and hides the controller, edit and
     * edit-button areas.
     */
    private void openVoice(){//展示区域占满高度，隐藏控制与编辑区域
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) signShowAreaRlayout.getLayoutParams();
        // A percent height of 1 means 100% of the constraint. setLayoutParams is needed so the
        // change is applied.
        layoutParams.matchConstraintPercentHeight = 1;
        signShowAreaRlayout.setLayoutParams(layoutParams);
        this.mUIShowViewContainer.setShowContainsEditorModel(0,1);
        signControllerAreaRlayout.setVisibility(View.GONE);
        EditRlayout.setVisibility(View.GONE);
        EditButtonRlayout.setVisibility(View.GONE);
    }
    private void showSignShowAreaMask(){
        // bringToFront puts the mask above its sibling views so it covers the show area.
        this.signShowAreaMask.setVisibility(View.VISIBLE);
        this.signShowAreaMask.bringToFront();
    }
    private void hideSignShowAreaMask(){
        // INVISIBLE keeps the mask's layout space, whereas GONE would remove it from layout.
        this.signShowAreaMask.setVisibility(View.INVISIBLE);
    }
    /**
     * The "code" extra is compared with the toString() of four MsgCodeEnum constants; an unmatched
     * or missing code does nothing. Every branch parses the userData JSON extra into UserData and
     * reads its fields without a null check. Each also initialises NlpUtil and LoginUtil, stores
     * the user, masks the show area and loads the renderer.
     */
    private void initActivityMessageIntent() {
        String code = getIntent().getStringExtra("code");
        System.out.println("code:::"+code);

        if (MsgCodeEnum.CreatNewSignEditProject.toString().equals( code)) {
            String title = getIntent().getStringExtra("title");
            String text = getIntent().getStringExtra("text");
            String nlpProxyService = getIntent().getStringExtra("nlpProxyService");
            String userDataStr = getIntent().getStringExtra("userData");
            String prodCode = getIntent().getStringExtra("prodCode");
            String userServiceAddresss = getIntent().getStringExtra("userServiceAddress");
            UserData userData = JSONObject.parseObject(userDataStr, UserData.class);
            System.out.println("当前用户数据为：："+ userData.userId);
            // NlpUtil receives the user id and both tokens. LoginUtil is then initialised and
            // given the same UserData.
            NlpUtil.INSTANCE.init(nlpProxyService,userData.userId,prodCode, userData.accessToken, userData.refreshToken,mContext);
            LoginUtil.INSTANCE.Init(userServiceAddresss,prodCode, mContext);

            LoginUtil.INSTANCE.setCurrentUserData(userData);
            mSignWorkType = MsgCodeEnum.CreatNewSignEditProject;
            showSignShowAreaMask();
            // The render-load callback can fire many times. Each report updates the seek bar on
            // the UI thread, but project work starts only once progress reaches 101 or more.
            initShowLayout(new SignLangView.OnRenderLoadCallBack() {
                @Override
                public void onLoadProcess(int process) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadSeekBar(process);
                            if (process >= 101) {
                                showSignShowAreaMask();
                                showSignlangEditRLayout(0);
                                // Creates the project from the title and text extras read at the
                                // top of this branch.
                                creatNewSignEditProject(title, text);
                                mUIShowViewContainer.getmSignLang().getSignLangView().ResetCameraPosition();
                            }
                        }
                    });
                }
            });
        } else if (MsgCodeEnum.CreatNewVideoEditProject.toString().equals( code)) {
            // The video-edit branch reads no title or text extras. It switches the edit layout to
            // mode 1.
            String nlpProxyService = getIntent().getStringExtra("nlpProxyService");
            String userDataStr = getIntent().getStringExtra("userData");
            String prodCode = getIntent().getStringExtra("prodCode");
            String userServiceAddresss = getIntent().getStringExtra("userServiceAddress");
            UserData userData = JSONObject.parseObject(userDataStr, UserData.class);

            NlpUtil.INSTANCE.init(nlpProxyService,userData.userId,prodCode, userData.accessToken, userData.refreshToken,mContext);
            LoginUtil.INSTANCE.Init(userServiceAddresss,prodCode, mContext);

            LoginUtil.INSTANCE.setCurrentUserData(userData);
            mSignWorkType = MsgCodeEnum.CreatNewVideoEditProject;
            showSignShowAreaMask();
            initShowLayout(new SignLangView.OnRenderLoadCallBack() {
                @Override
                public void onLoadProcess(int process) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadSeekBar(process);
                            if (process >= 101) {
                                showSignShowAreaMask();
                                mUIShowViewContainer.getmSignLang().getSignLangView().ResetCameraPosition();
                                showSignlangEditRLayout(1);
                                // Once loading is done, a CreatNewVideoEditProject message with an
                                // empty payload is sent to the SIGNWORKACTIVITY receiver.
                                BaseActivity.sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.CreatNewVideoEditProject, "");
                            }
                        }
                    });
                }
            });
        } else if (MsgCodeEnum.OpenSignEditProject.toString().equals( code)) {
            String nlpProxyService = getIntent().getStringExtra("nlpProxyService");
            String userDataStr = getIntent().getStringExtra("userData");
            String prodCode = getIntent().getStringExtra("prodCode");
            String userServiceAddresss = getIntent().getStringExtra("userServiceAddress");
            UserData userData = JSONObject.parseObject(userDataStr, UserData.class);
            NlpUtil.INSTANCE.init(nlpProxyService,userData.userId,prodCode, userData.accessToken, userData.refreshToken,mContext);
            LoginUtil.INSTANCE.Init(userServiceAddresss,prodCode, mContext);
            LoginUtil.INSTANCE.setCurrentUserData(userData);
            mSignWorkType = MsgCodeEnum.OpenSignEditProject;
            showSignShowAreaMask();
            // The uuid is read before loading starts and captured by the callback, which uses it
            // once loading completes.
            String uuid = getIntent().getStringExtra("uuid");
            initShowLayout(new SignLangView.OnRenderLoadCallBack() {
                @Override
                public void onLoadProcess(int process) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadSeekBar(process);
                            if (process >= 101) {
                                showSignShowAreaMask();
                                mUIShowViewContainer.getmSignLang().getSignLangView().ResetCameraPosition();
                                showSignlangEditRLayout(0);
                                // The project is opened 500 ms after the edit layout is shown,
                                // through IoTimer.
                                IoTimer.INSTANCE.delayDO(500, new Runnable() {
                                    @Override
                                    public void run() {
                                        openSignEditProject(uuid);
                                    }
                                });
                            }
                        }
                    });
                }
            });
        } else if (MsgCodeEnum.ApplySignEditProject.toString().equals( code)) {
            String nlpProxyService = getIntent().getStringExtra("nlpProxyService");
            String userDataStr = getIntent().getStringExtra("userData");
            String prodCode = getIntent().getStringExtra("prodCode");
            String userServiceAddresss = getIntent().getStringExtra("userServiceAddress");
            UserData userData = JSONObject.parseObject(userDataStr, UserData.class);
            NlpUtil.INSTANCE.init(nlpProxyService,userData.userId,prodCode, userData.accessToken, userData.refreshToken,mContext);
            LoginUtil.INSTANCE.Init(userServiceAddresss,prodCode, mContext);

            LoginUtil.INSTANCE.setCurrentUserData(userData);
            mSignWorkType = MsgCodeEnum.ApplySignEditProject;
            showSignShowAreaMask();
            // This branch also reads uuid up front, then applies the project after loading.
            String uuid = getIntent().getStringExtra("uuid");
            initShowLayout(new SignLangView.OnRenderLoadCallBack() {
                @Override
                public void onLoadProcess(int process) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadSeekBar(process);
                            if (process >= 101) {
                                showSignShowAreaMask();
                                mUIShowViewContainer.getmSignLang().getSignLangView().ResetCameraPosition();
                                showSignlangEditRLayout(0);
                                // Unlike the open branch, the 500 ms delay here uses the view's
                                // postDelayed, which runs the task on the UI thread.
                                mUIShowViewContainer.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        applySignEditProject(uuid);
                                    }
                                }, 500);

                            }
                        }
                    });
                }
            });
        }
    }
}
