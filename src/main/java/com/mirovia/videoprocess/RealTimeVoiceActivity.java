/*
 * Runs a full-screen live speech-to-sign-language session. Microphone speech goes through
 * RealTimeVoiceUtil, and its results come back to OnVoiceResult. That method shows partial text,
 * stores final sentences in two history lists, and sends each final sentence to NlpUtil; the sign
 * JSON that comes back is played by SignLangUtil on RealTimeSignLangView, and its word timing
 * drives the subtitle list. init must run before bindUIEvent, because bindUIEvent and every
 * listener use the views and helpers that init assigns. The layout switches between portrait,
 * landscape and picture-in-picture, and a one-second Timer keeps an elapsed-time label. Expired
 * tokens are refreshed and recognition restarted, within a budget of retries.
 */
package com.mirovia.videoprocess;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mirovia.controlls.ExitConfirmDialog;
import com.mirovia.controlls.uisliderlayout.BottomDrawerLayout;
import com.mirovia.controlls.uisliderlayout.SliderDeblockLayout;
import com.mirovia.jni.ISignLanguageProcessBack;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.jni.SignLangView;
import com.mirovia.login.LoginCallBack;
import com.mirovia.login.LoginUtil;
import com.mirovia.login.UserData;
import com.mirovia.nlp.NlpResultCallBack;
import com.mirovia.nlp.NlpUtil;
import com.mirovia.nlp.SplitText;
import com.mirovia.permissions.OnPermissionCallback;
import com.mirovia.permissions.XXPermissions;
import com.mirovia.realtimevoice.RealTimeVoiceUtil;
import com.mirovia.realtimevoice.VoiceResultCallBack;
import com.mirovia.subtitle.SubtitleRecycleView;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.voicehistory.VoiceHistoryData;
import com.mirovia.voicehistory.VoiceHistroyRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RealTimeVoiceActivity extends BaseActivity {
    private RelativeLayout characterView;
    private SignLangView RealTimeSignLangView;
    private RelativeLayout SubtitleLayout;
    private TextView subtitleInitTxt;
    private RecyclerView SubtitleRecycleViewLayout;
    private BottomDrawerLayout bottomDrawerLayout;

    private RelativeLayout normalLayout;
    private RecyclerView showLabelScrollView;
    private VoiceHistroyRecycleView mVoiceHistroyRecycleViewController;

    private RelativeLayout shrinkLayout;
    private SliderDeblockLayout sliderDeblockLayout;
    private TextView speedSignbtn;
    private TextView reverseScreenBtn;
    private TextView floatScreenBtn;

    private RelativeLayout landscapelLayout;
    private RecyclerView landLabelScrollView;
    private VoiceHistroyRecycleView mLandRecycleViewController;
    private TextView realtimelandscapeBtn;
    private TextView landscapeBackBtn;

    private RelativeLayout voiceUseTime;
    private TextView voiceUseTimeTxt;

    /**
     * True only once LoginUtil, NlpUtil and realTimeVoiceUtil have been initialised with
     * microphone permission granted; every start path checks it before calling StartRecognition,
     * and onDestroy checks it before StopRecord.
     */
    private boolean bInit = false;
    private RealTimeVoiceUtil realTimeVoiceUtil;
    /**
     * Holds partial (code 2) recognition fragments appended in arrival order; a final (code 1)
     * result clears it.
     */
    private String mTempVoiceResult = "";
    /**
     * Last final sentence received; cleared whenever recognition is stopped from the UI.
     */
    private String mCurrentVoiceHistory = "";

    Context mContext;

    SignLangUtil signLangUtil;
    SubtitleRecycleView mSubtitleRecycleView;

    /**
     * Default instance until initActivityMessageIntent replaces it with the JSON passed in the
     * intent; its tokens, user id and remaining ASR time feed the helpers' init and refresh calls.
     */
    UserData userData = new UserData();

    /**
     * Seconds part of the elapsed-time label, 0..59; incremented on the Timer thread by
     * updateTick.
     */
    private int voiceUserSencondTime = 0;

    private int voiceUserMinTime = 0;

    /**
     * The Timer keeps firing while this is true but updateTick returns at once, so pausing freezes
     * the count without cancelling the timer; starts true so nothing counts until recognition
     * begins.
     */
    private boolean bTickPause = true;
    /**
     * Number of successful token refreshes allowed before the user is asked whether to quit;
     * decremented per refresh in the code-103 branch and set back to 10 by init and
     * stopRealtimeUI.
     */
    private int refreshTokenCount = 10;

    private TimerTask VocieTimeTask;
    /**
     * Created by startTick and cancelled by stopTick and onDestroy; VocieTimeTask is the task it
     * runs each second.
     */
    private Timer VoiceTimeTimer;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_real_time_voice;
    }

    @Override
    protected boolean setWindowFullScreen() {
        return true;
    }

    @Override
    protected void init() {
        characterView = findViewById(R.id.characterView);
        RealTimeSignLangView = findViewById(R.id.RealTimeSignLangView);

        SubtitleLayout = findViewById(R.id.SubtitleLayout);
        subtitleInitTxt = findViewById(R.id.SubtitleInitTxt);
        SubtitleRecycleViewLayout = findViewById(R.id.SubtitleRecycleViewLayout);
        bottomDrawerLayout = findViewById(R.id.bottomDrawerLayout);

        normalLayout = findViewById(R.id.normalLayout);
        showLabelScrollView = findViewById(R.id.showLabelScrollView);
        mVoiceHistroyRecycleViewController = new VoiceHistroyRecycleView();

        shrinkLayout = findViewById(R.id.shrinkLayout);
        sliderDeblockLayout = findViewById(R.id.sliderDeblockLayout);
        speedSignbtn = findViewById(R.id.speedSignbtn);
        reverseScreenBtn = findViewById(R.id.reverseScreenBtn);
        floatScreenBtn = findViewById(R.id.floatScreenBtn);

        landscapelLayout = findViewById(R.id.landscapelLayout);
        landLabelScrollView = findViewById(R.id.landLabelScrollView);
        mLandRecycleViewController = new VoiceHistroyRecycleView();
        realtimelandscapeBtn = findViewById(R.id.realtimelandscapeBtn);
        landscapeBackBtn = findViewById(R.id.lanscapequit);

        voiceUseTime = findViewById(R.id.voiceUseTime);
        voiceUseTimeTxt = findViewById(R.id.voiceUseTimeTxt);

        mSubtitleRecycleView = new SubtitleRecycleView();
        signLangUtil = SignLangUtil.INSTANCE;
        realTimeVoiceUtil = new RealTimeVoiceUtil();
        mContext = RealTimeVoiceActivity.this;
        // The refresh budget starts at 10 for a new instance; stopRealtimeUI restores the same
        // value after each stop.
        refreshTokenCount = 10;
        // The activity always starts in the portrait arrangement, whatever rotation it was
        // launched in.
        changeToProtart();
    }

    @Override
    protected void bindUIEvent() {

        // Cleared so initActivityMessageIntent below performs a fresh initialisation of the speech
        // helpers.
        bInit = false;
        initData();
        // The subtitle adapter must be bound to its RecyclerView before initSignConfig registers
        // callbacks that push words into it.
        initSubtitle();
        initSignConfig();
        initActivityMessageIntent();
        initSpeed();
        // pauseTick before startTick means the timer thread starts ticking immediately but the
        // label only advances after rePauseTick is called when recording begins.
        pauseTick();
        startTick();

        speedSignbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the playback speed through 1..4: for example 2 becomes 3, and 4 becomes
                // 5, which wraps to 1; the new value is shown as "NX" and written back to the
                // controller.
                int speed = SignLangUtil.INSTANCE.getmSignLangController().getSpeed();
                speed++;
                if (speed > 4) {
                    speed = 1;
                }
                speedSignbtn.setText(String.valueOf(speed) + "X");
                SignLangUtil.INSTANCE.getmSignLangController().setSpeed(speed);
            }
        });

        reverseScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToLandScape();
            }
        });

        floatScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToPictureInPicture();
            }
        });

        realtimelandscapeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slider's voicing state is the single source of truth for whether recognition
                // is running, shared by this landscape toggle and the portrait slider.
                if (sliderDeblockLayout.getVoicingState()) {
                    //停止
                    realtimelandscapeBtn.setBackgroundResource(R.drawable.landscapeon);
                    // Stopping here pauses the elapsed counter but keeps its value, so a later
                    // start continues from the same time.
                    realTimeVoiceUtil.StopRecord();
                    sliderDeblockLayout.stopTimeTick();
                    pauseTick();
                    //关闭
                    floatScreenBtn.setVisibility(View.INVISIBLE);
                    reverseScreenBtn.setVisibility(View.VISIBLE);

                } else {
                    //启动
                    if (XXPermissions.isGranted(mContext, Manifest.permission.RECORD_AUDIO)) {
                        // The slider's own countdown is started before recognition so both UIs
                        // show a running session.
                        sliderDeblockLayout.startTimeTick();
                        //开始
                        realtimelandscapeBtn.setBackgroundResource(R.drawable.landsacapeoff);
                        // Despite its name, rePauseTick resumes counting by clearing bTickPause.
                        rePauseTick();
                        //关闭
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            // The float button is only offered on API 24+, where
                            // enterPictureInPictureMode exists; while recording, rotation is
                            // hidden so the user can only switch to floating.
                            floatScreenBtn.setVisibility(View.VISIBLE);
                            reverseScreenBtn.setVisibility(View.INVISIBLE);
                        }
                        if (!bInit) {
                            // Permission is already granted in this branch, so initRealTimeVoice
                            // completes synchronously and bInit can be tested straight after.
                            initRealTimeVoice();
                        }
                        if (bInit) {
                            realTimeVoiceUtil.StartRecognition(new VoiceResultCallBack() {
                                @Override
                                public void getVoiceResult(int code, String text) {
                                    OnVoiceResult(code, text);
                                }
                            });
                        } else {
                            Toast.makeText(mContext, "因为麦克风权限问题导致同声手语不能使用！", Toast.LENGTH_SHORT).show();
                            stopRealtimeUI();
                        }
                    } else {
                        // When permission is missing, a grant only enables the microphone; the
                        // user has to press the button again to start. A permanent denial opens
                        // the app settings page instead.
                        XXPermissions.with(mContext).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {

                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    Toast.makeText(mContext, "检测到已经永远禁用麦克风权限，请前往设置开启麦克风权限", Toast.LENGTH_SHORT).show();
                                    startAppSettings();
                                }
                            }
                        });
                    }
                }
            }
        });


        // Same two-step behaviour as the hardware back key: leaving landscape first, then closing
        // the session on the next press.
        landscapeBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (landscapelLayout.getVisibility() == View.VISIBLE) {//切回正常屏幕显示，第二次点击返回，就是正常返回
                    changeToProtart();
                    Toast.makeText(mContext, "再按一次返回", Toast.LENGTH_LONG).show();
                } else {
                    if (sliderDeblockLayout.getVoicingState()) {//关闭就是停止的意思
                        realtimelandscapeBtn.setBackgroundResource(R.drawable.landscapeon);
                        realTimeVoiceUtil.StopRecord();
                        sliderDeblockLayout.stopTimeTick();
                        pauseTick();
                        // Unlike the stop paths, leaving the screen also cancels the timer and
                        // zeroes the counters.
                        stopTick();
                    }
                    finishAndRemoveTask();//关闭实时语音
                    // Tells the receiver that the voice window has been closed so it can restore
                    // its own screen.
                    sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.RealTimeVoiceBackWindow, "");
                }
            }
        });
        // Forces the portrait arrangement again after the listeners are set, so the layout matches
        // the controls visible at start.
        changeToProtart();
        //延迟200毫秒后初始化底部控件
        speedSignbtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Run 200 ms later so the decor view has a measured height, which initBottom uses
                // to compute the drawer's stop positions.
                initBottom();
            }
        }, 200);

    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens this app's system detail page, addressed by a package: URI, so the user can grant
        // microphone or picture-in-picture access by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Rearranges the views for landscape, then requests the landscape orientation.
     */
    private void changeToLandScape() {
        // 将屏幕改成横屏
        //文字左下角
        landscapeBackBtn.setVisibility(View.VISIBLE);
        // Called while still in portrait, so the decor height is the long side of the screen; half
        // of it becomes the avatar width after rotation, for example 2000 px tall gives a 1000 px
        // avatar beside a 1000 px landscape panel.
        ViewGroup.LayoutParams lp1 = characterView.getLayoutParams();
        lp1.width = (getWindow().getDecorView().getMeasuredHeight() / 2);
        lp1.height = (ViewGroup.LayoutParams.MATCH_PARENT);
        characterView.setLayoutParams(lp1);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) (SubtitleLayout.getLayoutParams());
        // The subtitle block moves from the top to the bottom edge, 40 dp up; the top rule is
        // removed so the two anchors do not both apply.
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        params1.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params1.bottomMargin =  dp2px(mContext, 40);
        SubtitleLayout.setLayoutParams(params1);

        // The speed button switches from the right edge to the left, 10 dp in and 100 dp from the
        // bottom.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) (speedSignbtn.getLayoutParams());
        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.leftMargin = dp2px(mContext, 10);
        params2.bottomMargin =  dp2px(mContext, 100);
        speedSignbtn.setLayoutParams(params2);
        //底层那一堆控制
        bottomDrawerLayout.setVisibility(View.INVISIBLE);
        // The portrait drawer is hidden and the landscape panel, with its own history list and
        // start button, takes its place.
        landscapelLayout.setVisibility(View.VISIBLE);
        realtimelandscapeBtn.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams lp = landscapelLayout.getLayoutParams();
        lp.width = (getWindow().getDecorView().getMeasuredHeight() / 2);
        lp.height = (ViewGroup.LayoutParams.MATCH_PARENT);
        landscapelLayout.setLayoutParams(lp);

        // Requested last, after the layout parameters are set for the new shape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Any existing timer is cancelled first, so repeated calls never leave two tasks incrementing
     * the same counters.
     */
    private void startTick() {
        if (VoiceTimeTimer != null) {
            VoiceTimeTimer.cancel();
            VoiceTimeTimer = null;
        }
        VoiceTimeTimer = new Timer();
        VocieTimeTask = new TimerTask() {
            @Override
            public void run() {
                updateTick();
            }
        };
        // Fixed-rate scheduling with no initial delay: the first tick runs immediately, then once
        // per second on the Timer's own background thread.
        VoiceTimeTimer.scheduleAtFixedRate(VocieTimeTask, 0, 1000); // 1000 milliseconds = 1 second
    }


    /**
     * Advances the mm:ss label by one second. For example 00:59 becomes seconds 60, which rolls to
     * 0 with minutes 1, giving "01:00"; minutes are not capped, so 100 minutes shows as "100:00".
     */
    private void updateTick() {
        if (bTickPause) {
            return;
        }
        voiceUserSencondTime++;
        if (voiceUserSencondTime > 59) {
            voiceUserSencondTime = 0;
            voiceUserMinTime++;
        }
        String sencond = voiceUserSencondTime < 10 ? "0" + voiceUserSencondTime : String.valueOf(voiceUserSencondTime);
        String min = voiceUserMinTime < 10 ? "0" + voiceUserMinTime : String.valueOf(voiceUserMinTime);
        String voiceTimeStr = min + ":" + sencond;

        // The counters are updated on the Timer thread, but the TextView must be changed on the UI
        // thread, hence the post.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                voiceUseTimeTxt.setText(voiceTimeStr);
            }
        });
    }

    /**
     * Freezes the label by making updateTick return early; the Timer keeps running.
     */
    private void pauseTick() {
        bTickPause = true;
    }

    private void rePauseTick() {
        bTickPause = false;
    }

    /**
     * Zeroes both counters and cancels the Timer. The label keeps its last text until a new timer
     * from startTick ticks again.
     */
    private void stopTick() {
        voiceUserSencondTime = 0;
        voiceUserMinTime = 0;
        if (VoiceTimeTimer != null) {
            VoiceTimeTimer.cancel();
        }
        VoiceTimeTimer = null;

    }


    /**
     * Inverse of changeToLandScape: avatar full screen, subtitles at the top with 20 dp margin,
     * speed button on the right with 250 dp bottom margin, drawer visible, then portrait
     * orientation requested.
     */
    private void changeToProtart() {
        landscapeBackBtn.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams lp1 = characterView.getLayoutParams();
        lp1.width = (ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.height = (ViewGroup.LayoutParams.MATCH_PARENT);
        characterView.setLayoutParams(lp1);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) (SubtitleLayout.getLayoutParams());
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        params1.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params1.topMargin = dp2px(mContext, 20);
        SubtitleLayout.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) (speedSignbtn.getLayoutParams());
        // The left rule is removed before the right rule is added, so the button is never anchored
        // to both edges at once.
        params2.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.rightMargin = dp2px(mContext, 10);
        params2.bottomMargin =  dp2px(mContext, 250);
        speedSignbtn.setLayoutParams(params2);

        bottomDrawerLayout.setVisibility(View.VISIBLE);
        landscapelLayout.setVisibility(View.INVISIBLE);
        realtimelandscapeBtn.setVisibility(View.INVISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void changeToPictureInPicture() {
        // hasPipPermission can only return true on API 26+, so whenever this branch runs the API
        // 24 check below is already satisfied.
        if (hasPipPermission()) {

            onPause();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                enterPictureInPictureMode();
            }
        } else {
            // Without the picture-in-picture app op, a toast is shown and the app settings page is
            // opened.
            Toast.makeText(mContext, "没有悬浮权限，请设置允许应用画中画！", Toast.LENGTH_LONG).show();
            startAppSettings();
        }

    }


    /**
     * Reads the picture-in-picture app op for this uid and package; true only when the mode is
     * MODE_ALLOWED. Below API 26 the op does not exist and the method returns false.
     */
    private boolean hasPipPermission() {
        boolean isPipAllow = false;
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // On API 29+ the unsafe-prefixed variant is used because checkOpNoThrow is
                // deprecated there; both give the same mode comparison.
                isPipAllow = appOpsManager.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        Process.myUid(),
                        getPackageName()
                ) == AppOpsManager.MODE_ALLOWED;
            } else {
                isPipAllow = appOpsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        Process.myUid(),
                        getPackageName()
                ) == AppOpsManager.MODE_ALLOWED;
            }
        }

        return isPipAllow;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("44444444444444444444::onDestroy");
        // The Timer thread outlives the activity unless cancelled here.
        stopTick();

        // StopRecord is only sent to a recognizer that was initialised.
        if (bInit) {
            realTimeVoiceUtil.StopRecord();
        }
    }


    /**
     * Handles entering and leaving picture-in-picture; also handles the floating window being
     * closed while the activity is only in the CREATED (stopped) state.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {

        try {

            // CREATED here means the activity is stopped, which happens when the floating window
            // is dismissed rather than expanded.
            if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {

                // On API 31+ the session ends: recognition is stopped, the task is removed and the
                // receiver is told the window closed.
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                    stopRealtimeUI();
                    finishAndRemoveTask();
                    sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.RealTimeVoiceBackWindow, "");
                } else {
                    changeToProtart();//切回完整状态
                    SubtitleLayout.setVisibility(View.VISIBLE);
                    //独立窗口被放倒，让他回来
                    ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                    // Below API 31 the task is brought back to the front with the home screen
                    // behind it, and its task id is passed along so the receiver can refer to this
                    // window.
                    int taskId = getTaskId();
                    activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME);
                    sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.RealTimeVoiceNormalWindow, taskId);
                }
                // Returns without running the remaining mode handling or the superclass call. If
                // any exception occurs above, it is ignored and the normal handling below runs
                // instead.
                return;
            }
        } catch (Exception e) {

        }

        if (isInPictureInPictureMode) {
            //切换成画中画
            // 隐藏activity的所有组件
            bottomDrawerLayout.setVisibility(View.INVISIBLE);
            // In floating mode only the avatar stays visible: controls and subtitles are hidden
            // and the avatar is stretched to fill the small window.
            landscapelLayout.setVisibility(View.INVISIBLE);
            realtimelandscapeBtn.setVisibility(View.INVISIBLE);
            try {
                ViewGroup.LayoutParams lp = characterView.getLayoutParams();
                lp.width = (ViewGroup.LayoutParams.MATCH_PARENT);
                lp.height = (ViewGroup.LayoutParams.MATCH_PARENT);
                characterView.setLayoutParams(lp);
                SubtitleLayout.setVisibility(View.INVISIBLE);
                sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.RealTimeVoiceFloatWindow, "");
            } catch (Exception e) {

            }
        } else {
            // Back to full-screen mode: the portrait layout and subtitles are restored and the
            // receiver is told the window is normal again.
            changeToProtart();//切回完整状态
            SubtitleLayout.setVisibility(View.VISIBLE);
            //先进入后台，然后从后台跳出来的时候，变正常的
            sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.RealTimeVoiceNormalWindow, "");
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    /**
     * Clamps the stored speed before first use: above 4 becomes 2 and 1 becomes 2, so 1X is
     * reachable only by cycling the button; for example a stored 3 stays 3X and a stored 1 shows
     * 2X.
     */
    private void initSpeed() {
        int speed = SignLangUtil.INSTANCE.getmSignLangController().getSpeed();
        if (speed > 4) {
            speed = 2;
        }
        if(speed ==1){
            speed=2;
        }
        speedSignbtn.setText(String.valueOf(speed) + "X");
        SignLangUtil.INSTANCE.getmSignLangController().setSpeed(speed);
    }

    private void initData() {
        mCurrentVoiceHistory = "";
        mTempVoiceResult = "";
    }

    private void initSignConfig() {
        // The sign renderer is initialised before loading the model into RealTimeSignLangView.
        signLangUtil.init(mContext);
        signLangUtil.loadSignLang(RealTimeSignLangView, new SignLangView.OnRenderLoadCallBack() {
            @Override
            public void onLoadProcess(int process) {
                // The code treats a progress value of 101 or more as loading complete; the camera
                // is then placed on the view's UI queue.
                if (process >= 101) {//加载完成，调整镜头角度
                    RealTimeSignLangView.post(new Runnable() {
                        @Override
                        public void run() {
                            RealTimeSignLangView.SetCameraPostion(3, 1.2f, 0);
                        }
                    });
                }
                // Caching is disabled and the playback listener registered inside the progress
                // callback, so they take effect once loading starts reporting.
                signLangUtil.getmSignLangController().setbDataCache(false);
                signLangUtil.setSignLangControllerBack(new ISignLanguageProcessBack() {
                    @Override
                    public void OnCurrentTimeCallBack(int currentTime, @NonNull String word) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Words arrive from the player's timeline callback; only non-blank
                                // words advance the subtitle highlight.
                                if (!word.trim().isEmpty()) {
                                    mSubtitleRecycleView.processLyricMsg(word);
                                }
                            }
                        });

                    }

                    @Override
                    public void OnSignLangDataCallBack(@NonNull String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each keyframe JSON chunk produced by the player is handed to the
                                // view on the UI thread.
                                RealTimeSignLangView.setKeyFrameAnimation(json);
                            }
                        });

                    }

                    @Override
                    public void OnEndPlayCallBack() {
                    }

                    @Override
                    public void OnPreparePlay(@NonNull String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Before a clip plays, its JSON is used to fill the subtitle list
                                // that later word callbacks highlight.
                                mSubtitleRecycleView.setLyricUIData(json);
                            }
                        });


                    }
                });
            }
        });

    }

    private void initSubtitle() {
        mSubtitleRecycleView.init(mContext, SubtitleRecycleViewLayout);
    }

    /**
     * Sets the drawer's stop positions from the screen height. For example, height 2000 px at
     * density 3 gives top 30 px, middle 2000-1188 = 812 px and bottom 2000-600 = 1400 px.
     */
    private void initBottom() {
        int minVal = getWindow().getDecorView().getHeight() - dp2px(mContext,200);
        int maxVal = dp2px(mContext,10);
        int centerVal = getWindow().getDecorView().getHeight() - dp2px(mContext,396);
        bottomDrawerLayout.init(maxVal, centerVal, minVal);
        bottomDrawerLayout.setBottomDrawerLayoutStateChange(new BottomDrawerLayout.BottomDrawerLayoutStateChange() {
            @Override
            public void onStateChange(int state, View dragView) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // States 0 and 1 give the history area all of its parent's height except
                        // the shrink bar's; state 2 collapses it to zero height so only the bar
                        // shows.
                        if (state == 0) // display entire drawer view
                        {
                            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) (normalLayout.getLayoutParams());
                            params1.height = ((View) normalLayout.getParent()).getHeight() - shrinkLayout.getHeight();
                            normalLayout.setLayoutParams(params1);
                        } else if (state == 1) // display half drawer view
                        {
                            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) (normalLayout.getLayoutParams());
                            params1.height = ((View) normalLayout.getParent()).getHeight() - shrinkLayout.getHeight();
                            normalLayout.setLayoutParams(params1);
                        } else if (state == 2) // only display part of drawer view
                        {
                            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) (normalLayout.getLayoutParams());
                            params1.height = 0;
                            normalLayout.setLayoutParams(params1);
                        }

                    }
                });
            }
        });
//外部控制语音开关
        sliderDeblockLayout.setLockStateChanged(new SliderDeblockLayout.LockStateChanged() {
            @Override
            public void onStateChange(boolean lockerStatus) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlocking the slider starts a session the same way as the landscape
                        // button; a failed initialisation shows a toast and resets the UI.
                        if (lockerStatus) {
                            if (!bInit) {
                                initRealTimeVoice();
                            }
                            if (bInit) {
                                //开始
                                realtimelandscapeBtn.setBackgroundResource(R.drawable.landsacapeoff);
                                rePauseTick();
                                realTimeVoiceUtil.StartRecognition(new VoiceResultCallBack() {
                                    @Override
                                    public void getVoiceResult(int code, String text) {
                                        OnVoiceResult(code, text);
                                    }
                                });
                                //关闭
                                floatScreenBtn.setVisibility(View.VISIBLE);
                                reverseScreenBtn.setVisibility(View.INVISIBLE);
                            } else {
                                Toast.makeText(mContext, "因为麦克风权限问题导致同声手语不能使用！", Toast.LENGTH_SHORT).show();
                                stopRealtimeUI();
                            }
                        } else {

                            // Locking stops recording and pauses the counter, keeping the elapsed
                            // value.
                            System.out.println("锁住了。开始关闭同声手语");
                            //停止
                            realTimeVoiceUtil.StopRecord();
                            pauseTick();
                            //关闭
                            floatScreenBtn.setVisibility(View.INVISIBLE);
                            reverseScreenBtn.setVisibility(View.VISIBLE);

                            // stop is called now and again 50 ms later, with the subtitle list
                            // reset in the delayed run, so any sign output still arriving just
                            // after the stop is also cleared.
                            signLangUtil.stop();
                            IoTimer ioTimer = IoTimer.INSTANCE;
                            ioTimer.delayDO(50, new Runnable() {
                                @Override
                                public void run() {
                                    signLangUtil.stop();
                                    mSubtitleRecycleView.resetLyricItems();
                                }
                            });


                            //开始
                            realtimelandscapeBtn.setBackgroundResource(R.drawable.landscapeon);

                            // The welcome text is shown again in place of the cleared recognition
                            // text.
                            mCurrentVoiceHistory = "";
                            subtitleInitTxt.setVisibility(View.VISIBLE);
                            subtitleInitTxt.setText("欢迎使用晨光手语");
                        }
                    }
                });
            }
        });
        //初始化列表
        mVoiceHistroyRecycleViewController.init(mContext, showLabelScrollView);
        // Both history lists are bound here, after layout, and from then on receive the same
        // entries.
        mLandRecycleViewController.init(mContext, landLabelScrollView);
    }

    /**
     * Dispatches recognizer codes: 2 is a partial fragment, 1 a final sentence, 3 the remaining
     * ASR time, 103 an expired token; any other code is an error that stops the session. It is
     * also called internally with -1 when no time remains.
     */
    private void OnVoiceResult(int code, String msg) {
        if (code == 2) {
            //不断叠加，直接显示
            mTempVoiceResult = mTempVoiceResult + msg;
            // Fragments accumulate, for example "hel" then "lo" shows "hello", until a final
            // result clears them.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    subtitleInitTxt.setText(mTempVoiceResult);
                }
            });
        } else if (code == 1) {
            // A final sentence clears the partial buffer and is stored as the current history
            // entry.
            mTempVoiceResult = "";
            //只有这里是不需要显示的
            mCurrentVoiceHistory = msg;
            // The history entry is added 100 ms later through the view's message queue, which also
            // puts it on the UI thread.
            subtitleInitTxt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addVoiceHistoryItem(msg);
                }
            }, 100);

            // The cleared buffer empties the caption and the caption is hidden, so the sign
            // animation replaces the text.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    subtitleInitTxt.setText(mTempVoiceResult);
                    //加载动画之前可以消除掉文字
                    subtitleInitTxt.setVisibility(View.INVISIBLE);
                }
            });
            //获取到一次语音结果，就要去请求nlp转手语动画
            NlpUtil.INSTANCE.requireNLPByControl(msg, new NlpResultCallBack() {
                @Override
                public void GetNlpResult(int resultCode, SplitText result) {
                    // NLP result 0 plays the returned sign JSON without interrupting the current
                    // clip; 103 means the NLP token expired and goes through the same
                    // refresh-and-restart path as the recognizer's 103.
                    if (resultCode == 0) {
                        signLangUtil.PlayImmediatelyNoInterrupt(result.mJson);
                    } else if (resultCode == 103) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OnVoiceResult(103, "");//让同声手语重新登录一下，重启录音
                            }
                        });
                    }

                }
            });
        } else if (code == 3) {
            // The message is the remaining time as a decimal number; Long.parseLong throws on
            // anything else. Zero or less ends the session through the error branch.
            userData.asrRemainingTime = Long.parseLong(msg);
            if (userData.asrRemainingTime <= 0) {
                OnVoiceResult(-1, "剩余时长为0");
            } else {
                sliderDeblockLayout.updateVoiceTotalTime(userData.asrRemainingTime);
            }
        } else if (code == 103) {

            // Refreshes the login token; the callback is moved to the UI thread before touching
            // views or the recognizer.
            userData.RefreshUserToken(new LoginCallBack() {
                @Override
                public void LoginResultCallBack(int code, String message) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 0) {//更新令牌成功
                                rePauseTick();
                                // Each successful refresh uses one unit of the budget: starting
                                // from 10, the tenth success reaches 0 and shows the quit dialog
                                // instead of restarting.
                                refreshTokenCount = refreshTokenCount - 1;
                                if (refreshTokenCount <= 0) {
                                    // Both dialog choices stop recognition: the first also cancels
                                    // the timer, removes the task and notifies the receiver; the
                                    // second keeps the screen open but stopped.
                                    ExitConfirmDialog exitConfirmDialog = showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_exitconfirm, Gravity.CENTER, -1, -1);
                                    exitConfirmDialog.init("同声手语多次发生令牌失效，是否退出同声手语？", "是", "取消");
                                    exitConfirmDialog.setClickEvent(new Runnable() {
                                        @Override
                                        public void run() {//退出录音
                                            hideDialog();
                                            stopRealtimeUI();
                                            stopTick();
                                            finishAndRemoveTask();//关闭实时语音
                                            sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.RealTimeVoiceBackWindow, "");
                                        }
                                    }, new Runnable() {
                                        @Override
                                        public void run() {//继续录音
                                            hideDialog();
                                            realTimeVoiceUtil.StopRecord();
                                            stopRealtimeUI();
                                        }
                                    });
                                } else {

                                    // The recognizer is stopped before the new tokens are pushed
                                    // to both the ASR and NLP helpers, so the restart uses fresh
                                    // credentials.
                                    realTimeVoiceUtil.StopRecord();
                                    realTimeVoiceUtil.RefreshToken(userData.accessToken, userData.refreshToken);
                                    NlpUtil.INSTANCE.RefreshToken(userData.accessToken, userData.refreshToken);
                                    // Permission is checked again because it may have been revoked
                                    // while the session was running.
                                    if (!XXPermissions.isGranted(mContext, Manifest.permission.RECORD_AUDIO)) {
                                        stopRealtimeUI();
                                        return;
                                    }
                                    //延迟100毫秒再试一遍
                                    subtitleInitTxt.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The restart runs 100 ms later and uses the same
                                            // bInit guard as the start buttons.
                                            if (!bInit) {
                                                initRealTimeVoice();
                                            }
                                            if (bInit) {
                                                realTimeVoiceUtil.StartRecognition(new VoiceResultCallBack() {
                                                    @Override
                                                    public void getVoiceResult(int code, String text) {
                                                        OnVoiceResult(code, text);
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(mContext, "因为麦克风权限问题导致同声手语不能使用！", Toast.LENGTH_SHORT).show();
                                                stopRealtimeUI();
                                            }
                                        }
                                    }, 100);
                                }
                            } else {//登录失效
                                // A failed refresh means the login has expired: the UI is reset,
                                // the receiver is asked to show the login screen, and the task is
                                // removed one second later.
                                Toast.makeText(mContext, "实时语音发生错误：登录失效，请重新登录", Toast.LENGTH_LONG).show();
                                stopRealtimeUI();
                                //返回登录界面
                                sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.BackToLoginView, "");
                                //延迟1秒结束录音画面
                                IoTimer ioTimer = IoTimer.INSTANCE;
                                ioTimer.delayDO(1000, new Runnable() {
                                    @Override
                                    public void run() {
                                        finishAndRemoveTask();//关闭实时语音
                                    }
                                });
                            }
                        }
                    });
                }
            });

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A message containing "failed to connect" is shown as a no-network toast; any
                    // other error text is shown unchanged, then the session is reset.
                    if (msg.contains("failed to connect")) {
                        Toast.makeText(mContext, "无网络连接！", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                    }
                    stopRealtimeUI();
                }
            });
        }
    }

    /**
     * Returns the screen to its idle state from any error, stop or dialog path. It stops
     * recording, pauses the counter without resetting it, clears sign output now and again after
     * 50 ms, restores the welcome caption, stops the slider and restores the 10-refresh budget.
     */
    private void stopRealtimeUI() {
        realTimeVoiceUtil.StopRecord();
        pauseTick();
        signLangUtil.stop();
        IoTimer ioTimer = IoTimer.INSTANCE;
        ioTimer.delayDO(50, new Runnable() {
            @Override
            public void run() {
                signLangUtil.stop();
            }
        });
        mSubtitleRecycleView.resetLyricItems();
        //开始
        realtimelandscapeBtn.setBackgroundResource(R.drawable.landscapeon);

        mCurrentVoiceHistory = "";
        subtitleInitTxt.setVisibility(View.VISIBLE);
        subtitleInitTxt.setText("欢迎使用晨光手语");
        // sliderDeblockLayout is checked for null before use, unlike the other views in this
        // method.
        if (sliderDeblockLayout != null) {
            sliderDeblockLayout.stopTimeTick();
        }
        mCurrentVoiceHistory = "";
        realtimelandscapeBtn.setBackgroundResource(R.drawable.landscapeon);
        refreshTokenCount = 10;
        //关闭
        reverseScreenBtn.setVisibility(View.VISIBLE);
        // Once idle, rotation is offered again and floating is hidden, the reverse of the start
        // paths.
        floatScreenBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * The same data object is added to both the portrait and landscape lists, so they always show
     * the same entries; null text is ignored.
     */
    private void addVoiceHistoryItem(String oriText) {
        if(oriText!=null){
            VoiceHistoryData voiceHistoryData = new VoiceHistoryData();
            voiceHistoryData.oriText = oriText;
            mLandRecycleViewController.addVoiceHistoryData(voiceHistoryData);
            mVoiceHistroyRecycleViewController.addVoiceHistoryData(voiceHistoryData);
        }
    }

    private void updateVoiceHistoryItem() {
    }


    /**
     * Handles the back key in two steps: in landscape it returns to portrait and shows a toast to
     * press again; otherwise it stops any running session, removes the task and notifies the
     * receiver.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 监控/拦截/屏蔽返回键
            case KeyEvent.KEYCODE_BACK:
                if (landscapelLayout.getVisibility() == View.VISIBLE) {//切回正常屏幕显示，第二次点击返回，就是正常返回
                    changeToProtart();
                    Toast.makeText(mContext, "再按一次返回", Toast.LENGTH_LONG).show();
                } else {
                    if (sliderDeblockLayout.getVoicingState()) {//关闭就是停止的意思
                        stopRealtimeUI();
                    }
                    finishAndRemoveTask();//关闭实时语音
                    sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.RealTimeVoiceBackWindow, "");
                }


                // Every key, back included, returns false without calling the superclass.
                return false;
        }
        return false;
    }


    /**
     * Pushes test words into the subtitle list from a Timer: first after 3 s, then every 40 ms.
     */
    private void testSubtitle() {
        List<String> words = new ArrayList<>();
        words.add("你好");
        words.add("天气");
        words.add("很好");
        words.add("伟大");
        words.add("生活");
        words.add("开始");
        words.add("走向");
        words.add("毁灭");
        words.add("双");
        words.add("十一");
        words.add("非常");
        words.add("开心");
        words.add("很");
        words.add("假一赔十");
        words.add("获取");
        // Resetting the shared counter makes each run start from the first word.
        size = 0;
        Timer t = new Timer();
        // Only the tick with size 0 adds a word; later ticks push empty lists until size reaches
        // the 15 words, after which ticks do nothing.
        t.scheduleAtFixedRate(new java.util.TimerTask() {
            @Override
            public void run() {
                List<String> tt = new ArrayList<>();
                if (size < words.size()) {
                    if (size == 0) {
                        tt.add(words.get(size));
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mSubtitleRecycleView.setLyricUIData(tt);
                        }
                    });
                    size++;
                }
            }

        }, 3000, 40);
    }

    /**
     * Tick counter for testSubtitle, read and written on its Timer thread.
     */
    int size = 0;

    /**
     * Reads launch parameters only when the intent's "code" extra matches OpenVoice; otherwise the
     * endpoint fields stay null and userData keeps its default instance.
     */
    private void initActivityMessageIntent() {
        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        if (MsgCodeEnum.OpenVoice.toString().equals(code)) {
            asrProxyService = intent.getStringExtra("asrProxyService");
            nlpProxyService = intent.getStringExtra("nlpProxyService");
            prodCode = intent.getStringExtra("prodCode");
            userServiceAddress = intent.getStringExtra("userServiceAddress");
            // userData is parsed from a JSON extra with fastjson. Its remaining ASR time starts
            // the slider's countdown, then initRealTimeVoice runs, which may show the microphone
            // permission prompt.
            userData = JSONObject.parseObject(intent.getStringExtra("userData"), UserData.class);

            //1：开启倒计时
            sliderDeblockLayout.init(userData.asrRemainingTime);
            //2：开始实时语音//录制音，防止上个页面直接进行语言识别。需要用户同意
            initRealTimeVoice();
        }
    }

    /**
     * Initialises the login, NLP and ASR helpers once, guarded by bInit. With permission granted
     * this completes before returning; otherwise it asks for permission, and bInit only becomes
     * true later in the grant callback, so a caller checking bInit right after sees false.
     */
    private void initRealTimeVoice() {
        if (!bInit) {
            if (XXPermissions.isGranted(mContext, Manifest.permission.RECORD_AUDIO)) {
                LoginUtil.INSTANCE.Init(userServiceAddress, prodCode, mContext);
                NlpUtil.INSTANCE.init(nlpProxyService, userData.userId, prodCode, userData.accessToken, userData.refreshToken, mContext);
                realTimeVoiceUtil.init(asrProxyService, userData.userId, prodCode, userData.accessToken, mContext);
                bInit = true;
                // With no remaining time, the session is ended at once through the error branch.
                if (userData.asrRemainingTime <= 0) {
                    OnVoiceResult(-1, "语音时长为0");
                }
            } else {
                XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Initialisation only happens when every requested permission was granted,
                        // and it runs on the UI thread.
                        if (allGranted) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoginUtil.INSTANCE.Init(userServiceAddress, prodCode, mContext);
                                    NlpUtil.INSTANCE.init(nlpProxyService, userData.userId, prodCode, userData.accessToken, userData.refreshToken, mContext);
                                    realTimeVoiceUtil.init(asrProxyService, userData.userId, prodCode, userData.accessToken, mContext);
                                    bInit = true;
                                    if (userData.asrRemainingTime <= 0) {
                                        OnVoiceResult(-1, "语音时长为0");
                                    }
                                }
                            });

                        } else {
                            Toast.makeText(mContext, "拒绝了语音权限，将无法使用同声手语！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {

                        // Only a permanent denial sends the user to settings; an ordinary denial
                        // does nothing.
                        if (doNotAskAgain) {
                            Toast.makeText(mContext, "检测到已经永远禁用麦克风权限，请前往设置开启麦克风权限", Toast.LENGTH_SHORT).show();
                            startAppSettings();
                        }
                    }
                });
            }
        }
    }

    /**
     * Service endpoints and product code taken from the launch intent and passed to each helper's
     * init.
     */
    String asrProxyService;
    String nlpProxyService;
    String prodCode;
    String userServiceAddress;

    /**
     * Converts dp to whole pixels with the screen density, rounding to nearest: 40 dp at density
     * 2.75 is 110 px, and 10 dp is 27.5, which rounds to 28 px.
     */
    public static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dipValue * scale);
    }



}
