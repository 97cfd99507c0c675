/*
 * Runs the sign-language editing screen: init looks up the title bar, preview area, splash and
 * playback-control views, and bindUIEvent wires the exit, save-draft and export buttons before
 * running the remaining setup helpers. The project being edited is shared through
 * ProjectDataManagement.INSTANCE, and its string mProjectState ("0" unsaved, "1" saved, "2"/"3"
 * video already produced) drives most decisions. Exiting goes through viewBack, which uses the
 * project type and that state to choose between prompting, silently saving, discarding or
 * restoring earlier data. Exporting either calls generateVideo directly or, when a video already
 * exists, asks whether to regenerate it or open it through openGeneratedVideo. mSignWorkState
 * gates saving and exiting while an export or a sign request is running.
 *
 * Drives the sign-language editing screen, from launch through to exporting a finished video. On
 * start, initActivityMessageIntent reads the launch code and user extras and initialises the NLP
 * and login singletons. It then loads the renderer while showing progress, and creates, opens or
 * applies a project once loading passes the threshold. Export runs in order: generateVideo saves
 * the project, rewinds playback and records the show container through RecordUtil.
 * combineVideoAndAudio then mixes in the project audio, or copies the recording, and the result is
 * shown in ExportVideoDialog. mSignWorkState blocks export while sign motions are being requested,
 * and mEditorMode picks the recording geometry and speed formula.
 *
 * Creates and opens editing projects for one editor screen, in two kinds: sign-language projects
 * (type "0", mode 0) and video projects (type "1", mode 1). Each entry point first empties the
 * timeline editor and the preview container, shows a loading dialog and disables Play. It then
 * loads the current project from the ProjectDataManagement singleton, fills the timeline tracks
 * and preview layers, and finally re-enables Play and hides the dialog. mSignWorkState tracks the
 * creation flow from CreatSignLang through RequireSignLang back to None. Sign-language playback
 * data is pushed into the SignLangUtil singleton, read from the first sign-language item's cache
 * path.
 *
 * Loads a project into the editor timeline (mSignLangEditorLayout) and the preview area
 * (mUIShowViewContainer). It can open an existing sign-language or video project, or build a new
 * video project from a file. Each path first clears both views and resets mSignWorkState, shows a
 * loading dialog and disables play. It then fills both views from the project that
 * ProjectDataManagement.INSTANCE reports as current. Video content is loaded asynchronously: the
 * success callback moves to the UI thread before touching views, and the failure callback shows a
 * toast and finishes the activity. A project type of "0" selects sign-language handling and "1"
 * selects video handling, and mEditorMode is set to 0 or 1 to match.
 *
 * Runs the sign-language and video editing screen: it builds the timeline editor and then reacts
 * to broadcast message codes sent by buttons and dialogs. Each code carries its payload in intent
 * extras ("content", "text", "index"), and most handlers change three things in turn: the current
 * project held by ProjectDataManagement.INSTANCE, the timeline's edit container, and the preview
 * container. Both views keep their own selection pair (type plus list index). Handlers copy the
 * timeline's pair into the preview's pair before calling the preview's selected-item methods,
 * because those methods act on the preview's pair. Project type "0" drives the native SignLangUtil
 * engine and type "1" drives the preview's player, so many handlers branch on that string.
 *
 * Runs the sign-language editor screen for one project, kept in ProjectDataManagement, and plays
 * it back in one of two ways. Type "0" projects are driven by SignLangUtil rendering callbacks,
 * and type "1" projects by the video player's progress callback. Both callbacks are marshalled
 * onto the UI thread, where they update the shared playback time, the time label, the timeline
 * scroll and, while exporting, the export dialog's progress. The play and pause buttons branch on
 * mEditorMode to resume or restart the matching engine and its audio. Export ends through
 * RecordUtil, either when playback finishes or through a double-press forced stop.
 *
 * Runs the sign-language video editor screen: it turns results from pickers and the camera into
 * editor messages, and it keeps playback and screen recording in step with lifecycle changes.
 * onActivityResult switches on the request code. Most branches copy the chosen file into the
 * current project directory, rebuild its path under the project cache path, and post an AddImage,
 * AddVideo, AddAudio or ModifyBackgroundColor message to the SIGNWORKACTIVITY receiver; the two
 * new-project branches instead start a project after a short delay. mSignWorkState and mEditorMode
 * are shared: recorder calls happen only while exporting, and the mode picks which view and
 * rectangle are recorded. exit clears both containers, stops the engine and drops the current
 * project before finishing.
 */
package com.mirovia.videoprocess;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSONObject;
import com.mirovia.controlls.EditModifyColorDialog;
import com.mirovia.controlls.EditSignTextDialog;
import com.mirovia.controlls.EditSplitWordDialog;
import com.mirovia.controlls.EditSubtitleDialog;
import com.mirovia.controlls.EditorButtonLayout;
import com.mirovia.controlls.ExitConfirmDialog;
import com.mirovia.controlls.ExportVideoDialog;
import com.mirovia.controlls.OperatedLoadingDialog;
import com.mirovia.controlls.SelectAudioDialog;
import com.mirovia.controlls.SelectCameaOrFileDialog;
import com.mirovia.controlls.SignLangEditorLayout;
import com.mirovia.controlls.UIShowViewContainer;
import com.mirovia.controlls.UIVideoProcessCallBack;
import com.mirovia.ffmpeg.VideoCallback;
import com.mirovia.ffmpeg.VideoUtils;
import com.mirovia.jni.ISignLanguageProcessBack;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.jni.SignLangView;
import com.mirovia.login.LoginUtil;
import com.mirovia.login.UserData;
import com.mirovia.nlp.NlpUtil;
import com.mirovia.recorder.ActivityRecorder;
import com.mirovia.recorder.BitmapUtil;
import com.mirovia.recorder.RecordCacheLogBack;
import com.mirovia.recorder.RecordUtil;
import com.mirovia.tts.TextToSpeechUtil;
import com.mirovia.uidata.AudioFFmpegCmd;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIAudioData;
import com.mirovia.uidata.UIAudioProcessError;
import com.mirovia.uidata.UIExpressionData;
import com.mirovia.uidata.UIImageData;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uidata.UISelectType;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uidata.UISignLangDataCallBack;
import com.mirovia.uidata.UISubttleData;
import com.mirovia.uidata.UIVideoData;
import com.mirovia.uidata.UIVideoProcessError;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.FileUtil;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.uiutil.PathUtil;

import is.xyz.mpv.ProcessCallBack;
import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Most fields hold views found once in init; the rest is editor state that the click handlers and
 * dialogs read and change.
 *
 * Editing screen that ties the timeline editor (SignLangEditorLayout) to the preview
 * (UIShowViewContainer) for the project held by ProjectDataManagement.
 *
 * Project-opening methods, editor mode and work state for the sign-language and video editing
 * screen.
 *
 * Activity that gets setMessageAcceptance, sendMessageAcceptance, showDialog and hideDialog
 * from BaseActivity. The layout fields below must already hold their views before initEditorLayout
 * runs, because that method adds to EditRlayout at once and the receiver it registers reads the
 * other fields on every message.
 *
 * Shared state such as mSignLangCurrentTime and mSignWorkState is written both from the button
 * handlers and from the playback callbacks, always on the UI thread.
 *
 * sendMessageAcceptance, hideDialog and getTypeBottomDialog are not declared here, so they come
 * from BaseActivity or its ancestors, as do the overridden onShow and setWindowFullScreen.
 */
public class SignWorkActivity extends BaseActivity {

    private EditText signTitleShowTxt;
    /**
     * Editing panel, made visible whenever an existing project is opened.
     *
     * Editing area that the project-creation and project-opening handlers make visible while
     * hiding splashLayout.
     */
    private ConstraintLayout signlangEditRLayout;//编辑区域
    //edit layout
    private RelativeLayout EditRlayout; //编辑区域
    //edit button layout
    /**
     * Shown once a project is dispatched, together with the add-item buttons of
     * mEditorButtonLayout.
     */
    private RelativeLayout EditButtonRlayout; //编辑区域

    private RelativeLayout exitTxtView;
    private TextView saveToDraftTxtView;
    /**
     * Disabled while a video loads and enabled again 200 ms after the load succeeds.
     */
    private TextView saveToVideoTxtView;

    private RelativeLayout signTitleBtnRlayout;//栏目区域

    /**
     * While this mask is visible, the back key is swallowed in onKeyDown.
     */
    private RelativeLayout signShowAreaMask; //环遮罩
    /**
     * Fetched lazily from getTypeBottomDialog() the first time a progress callback arrives during
     * export, and kept after that.
     */
    ExportVideoDialog exportVideoDialog;


    //videoview
    private RelativeLayout signShowAreaRlayout;

    //splash
    private ConstraintLayout splashParentLayout;

    //splash page
    private RelativeLayout splashLayout;

    private SeekBar mSeekBar;
    private ImageView logoImage;

    private TextView showTimerTxt;

    private RelativeLayout signControllerAreaRlayout;
    //@signcontroller View
    /**
     * The play and pause buttons are reset on every open: play is visible, pause is invisible, and
     * play stays disabled until the content is loaded.
     */
    private TextView signControllerPlayBtn;
    /**
     * The scroll callback makes the play button visible and this pause button invisible, so after
     * any seek the controller shows the paused state.
     */
    private TextView signControllerPauseBtn;
    private TextView signControllerTimeTxt;
    private TextView signControllerBackBtn;
    private TextView signControllerAheadBtn;
    private TextView signControllerMaxiumBtn;

    /**
     * Preview container holding the player, the sign-language view and the overlays. It keeps a
     * separate selection pair, so handlers copy the timeline's selection into it before asking it
     * to update or delete the selected item.
     *
     * Preview container. Its sign view's height/width ratio drives the background crop, its player
     * is released in onDestroy, and its player's margins define the recording rectangle when
     * mEditorMode is not 0.
     */
    private UIShowViewContainer mUIShowViewContainer; //运行视频区域
    /**
     * Bottom button panel whose show methods swap the visible edit panel. The quit handler also
     * uses its postDelayed to schedule the delayed exit.
     */
    private EditorButtonLayout mEditorButtonLayout; //编辑菜单区域
    /**
     * Timeline editor. Its getCurrentTime gives the start time for every newly added item, and its
     * getUiSelectKeyPair gives the selection (type and list index) that all Modify and Delete
     * handlers act on.
     *
     * Editing panel. onDestroy dereferences it without a null check, while exit checks for null
     * before clearing it.
     */
    private SignLangEditorLayout mSignLangEditorLayout;

    /**
     * Used for toasts inside anonymous Runnables, where this refers to the Runnable rather than
     * the activity.
     *
     * Used to inflate the editor, to show toasts, and as the Activity that launches the image
     * document picker, so it must be an Activity instance.
     */
    private Context mContext;

    /**
     * Frames cycled through logoImage by alphaAnimation; it must hold at least one bitmap before
     * the animation starts.
     */
    private List<Bitmap> bitmapList;


    /**
     * Index into bitmapList of the frame to show next; it wraps to 0 when the animation starts.
     */
    private int mAnimationIndex = 0;
    //signLang
    /**
     * Playback position passed to UpdateSignControllerTime when OnComplete refreshes the project,
     * so the refreshed time display keeps this value instead of restarting at 0 as OnSuccess does.
     *
     * Current playback position, shown against the project total by updateUISignLangView.
     *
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
     * Time of the last accepted export click, used by the one-second debounce in the export
     * listener.
     */
    long lastClickTime = 0; //用于防止频繁点击视频生成


    /**
     * 0 makes saveToDraft capture the whole preview container with an empty Rect; any other value
     * captures its parent, cropped by the displayed video margins.
     *
     * Chooses the export path in generateVideo: 0 records the whole container at the sign
     * animation's speed. Any other value crops by the image view's margins and derives speed from
     * playback rate and frame rates.
     *
     * 0 while a sign-language project is edited and 1 for a video project, the same number passed
     * to setShowContainsEditorModel.
     *
     * Set to 1 by both video paths and to 0 by the sign-language path.
     *
     * 0 selects sign-language rendering and 1 selects video playback, set by
     * showSignlangEditRLayout.
     *
     * 当前编辑器的模式；
     */
    private int mEditorMode = 0;// 0:表示手语

    /**
     * Static, so the title of the last project created here is shared by every instance of this
     * activity.
     */
    public static String projectTitle;
    /**
     * Filled from the project's mProjectTotalTime each time an export starts.
     */
    private long currenttotalTime = 0;
    //flag
    /**
     * ExportVideo blocks both exiting and draft saving, and RequireSignLang blocks draft saving;
     * openGeneratedVideo puts it back to None when it finishes.
     *
     * RequireSignLang makes generateVideo refuse to export. generateVideo sets ExportVideo when
     * recording starts and None once the finished video is shown.
     *
     * Set to CreatSignLang when creation starts and to RequireSignLang once the first data
     * arrives. It returns to None on completion, on error, or when an existing project is opened.
     *
     * Public, and reset to None whenever a project is opened or created, and again when creation
     * fails.
     *
     * While this is ExportVideo, play and pause are ignored and progress goes to the export dialog
     * instead of scrolling the editor.
     *
     * 当前编辑器的状态；
     */
    public SignWorkState mSignWorkState = SignWorkState.None;
    /**
     * Chooses the branch viewBack takes; the default treats the screen as a brand-new sign project
     * until something else sets it.
     *
     * Records which launch code initActivityMessageIntent matched, one of the four project-start
     * branches.
     */
    private MsgCodeEnum mSignWorkType = MsgCodeEnum.CreatNewSignEditProject;
    /**
     * Snapshot that viewBack restores when the user declines to save an opened project; if it is
     * null, nothing is restored.
     *
     * Snapshot of the opened project, taken after its modify time has been stamped, so the copy
     * already carries the new time.
     */
    private UIProjectData mLastProjectData = null;//临时存储要操作的项目
    /**
     * Holds the "content" string from the latest QuitBottomImageDialog message.
     *
     * 当前拍摄的图片所处的缓存路径；
     */
    private String imageCurrentCameaCachePath = "";
    /**
     * Tracks whether the title cursor is showing, so the outer touch listener hides the cursor and
     * keyboard only once per edit.
     */
    private boolean bCursorVisible = false;
    /**
     * Latch for the recording-backlog callback. It is set to 10000 after playback is paused so the
     * pause fires once, and reset to 0 when playback resumes.
     */
    private int mLastCount = 0;
    private int mLastprogress = 0;


    AlphaAnimation alphaAnimation;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_work;
    }

    @Override
    protected void init() {
        // Every view field is assigned here, and bindUIEvent dereferences exitTxtView and the
        // other buttons, so init has to run before the listeners are bound.
        super.init();
        mContext = this;
        splashParentLayout = (ConstraintLayout) findViewById(R.id.splashParentLayout);
        //顶部Title栏目
        signTitleBtnRlayout = (RelativeLayout) findViewById(R.id.signTitleBtnRlayout);
        // Looked up through signTitleBtnRlayout, so the id is searched only inside the title bar
        // rather than the whole window.
        exitTxtView = (RelativeLayout) signTitleBtnRlayout.findViewById(R.id.exitTxtView);
        saveToDraftTxtView = (TextView) signTitleBtnRlayout.findViewById(R.id.saveToDraftTxtView);
        saveToVideoTxtView = (TextView) signTitleBtnRlayout.findViewById(R.id.saveToVideoTxtView);
        signTitleShowTxt = (EditText) signTitleBtnRlayout.findViewById(R.id.signTitleShowTxt);


        //中部手势区域ShowArea
        signlangEditRLayout = (ConstraintLayout) findViewById(R.id.signlangEditRLayout);
        signShowAreaRlayout = (RelativeLayout) findViewById(R.id.signShowAreaRlayout);
        signShowAreaMask = (RelativeLayout) signShowAreaRlayout.findViewById(R.id.signShowAreaMask); //遮罩，避免点击

        splashLayout = (RelativeLayout) findViewById(R.id.splashLayout);
        mSeekBar = (SeekBar) splashLayout.findViewById(R.id.mWebLoadSeekBar);
        logoImage = (ImageView) splashLayout.findViewById(R.id.logoImage);
        showTimerTxt = (TextView) splashLayout.findViewById(R.id.showTimerTxt);

        signControllerAreaRlayout = (RelativeLayout) findViewById(R.id.signControllerAreaRlayout);
        signControllerPlayBtn = (TextView) signControllerAreaRlayout.findViewById(R.id.signControllerPlayBtn);
        signControllerPauseBtn = (TextView) signControllerAreaRlayout.findViewById(R.id.signControllerPauseBtn);
        signControllerTimeTxt = (TextView) signControllerAreaRlayout.findViewById(R.id.signControllerTimeTxt);
        signControllerBackBtn = (TextView) signControllerAreaRlayout.findViewById(R.id.signControllerBackBtn);
        signControllerAheadBtn = (TextView) signControllerAreaRlayout.findViewById(R.id.signControllerAheadBtn);
        signControllerMaxiumBtn = (TextView) signControllerAreaRlayout.findViewById(R.id.signControllerMaxiumBtn);

        EditRlayout = (RelativeLayout) findViewById(R.id.EditRlayout);
        EditButtonRlayout = (RelativeLayout) findViewById(R.id.EditButtonRlayout);


        // The speech singleton gets the application context rather than this activity, so it is
        // not tied to this screen's lifetime.
        TextToSpeechUtil.INSTANCE.init(getApplicationContext());
    }

    private void startAppSettings() {
        // Opens the system details page for this app; the "package:" URI identifies which app's
        // settings to show.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    //退出时根据工程类型与状态决定是否提示保存
    private void viewBack() {
        // Brand-new sign or video projects skip to the last two branches; an existing project
        // whose type is neither Open nor Apply matches no inner branch, and the screen simply
        // stays open.
        if (mSignWorkType != MsgCodeEnum.CreatNewSignEditProject
                && mSignWorkType != MsgCodeEnum.CreatNewVideoEditProject) {
            if (mSignWorkType == MsgCodeEnum.OpenSignEditProject) {
                // Only state "0" shows a prompt; for an opened project in any other state the data
                // are saved without asking and the screen closes.
                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null
                        && "0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState)) {
                    ExitConfirmDialog exitConfirmDialog = (ExitConfirmDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_exitconfirm, Gravity.CENTER, -1, -1);
                    exitConfirmDialog.init("是否保存当前工程", "是", "取消");
                    exitConfirmDialog.setClickEvent(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            saveToDraft();
                            // The state is forced to "1" and saved again even if saveToDraft
                            // returned early, for example while a sign request was still pending.
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "1";
                            ProjectDataManagement.INSTANCE.saveCurrentProjectData();
                            exit();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            //恢复打开前的工程数据
                            if (mLastProjectData != null) {
                                ProjectDataManagement.INSTANCE.setCurrentEditorProject(mLastProjectData);
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "1";
                                ProjectDataManagement.INSTANCE.saveCurrentProjectData();
                            }
                            exit();
                        }
                    });
                } else {
                    hideDialog();
                    saveToDraft();
                    ProjectDataManagement.INSTANCE.saveCurrentProjectData();
                    exit();
                }
            } else if (mSignWorkType == MsgCodeEnum.ApplySignEditProject) {
                // An applied project in state "0" asks whether to keep it among recent projects;
                // answering no clears the current project instead of saving it.
                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null
                        && "0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState)) {
                    ExitConfirmDialog exitConfirmDialog = (ExitConfirmDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_exitconfirm, Gravity.CENTER, -1, -1);
                    exitConfirmDialog.init("是否保存到最近工程", "是", "否");
                    exitConfirmDialog.setClickEvent(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            saveToDraft();
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "1";
                            ProjectDataManagement.INSTANCE.saveCurrentProjectData();
                            exit();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            ProjectDataManagement.INSTANCE.clearCurrentEditProject();
                            exit();
                        }
                    });
                } else {
                    hideDialog();
                    saveToDraft();
                    ProjectDataManagement.INSTANCE.saveCurrentProjectData();
                    exit();
                }
            }
        } else if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null
                && "0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState)) {
            ExitConfirmDialog exitConfirmDialog = (ExitConfirmDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_exitconfirm, Gravity.CENTER, -1, -1);
            exitConfirmDialog.init("当前工程未保存，是否退出？", "退出", "取消");
            exitConfirmDialog.setClickEvent(new Runnable() {
                @Override
                public void run() {
                    hideDialog();
                    ProjectDataManagement.INSTANCE.clearCurrentEditProject();
                    exit();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    hideDialog();
                }
            });
        } else {
            // Any other case, including no current project, saves the current data and closes
            // without capturing a thumbnail.
            hideDialog();
            ProjectDataManagement.INSTANCE.saveCurrentProjectData();
            exit();
        }
    }

    @Override
    protected void bindUIEvent() {
        super.bindUIEvent();


        exitTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit is ignored during export, and if a bottom dialog is open the first press
                // only closes it.
                if (mSignWorkState == SignWorkState.ExportVideo) {
                    return;
                }

                if (getTypeBottomDialog() != null) {
                    hideDialog();
                    return;
                }

                viewBack();
            }
        });
        saveToDraftTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToDraft();
            }
        });
        saveToVideoTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止频繁点击
                long currentTime = System.currentTimeMillis();
                // Example: clicks at 5000 ms and 5600 ms give a 600 ms gap, so the second is
                // dropped; a click at 6200 ms is 1200 ms after the last accepted one and goes
                // through, because lastClickTime changes only on accepted clicks.
                if (currentTime - lastClickTime < 1000) return;
                else lastClickTime = currentTime; //记录上次点击时间

                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() == null) return;

                System.out.println("点了输出视频！！！！！！！：：：" + System.currentTimeMillis());
                // States "2" and "3" mean a video was already produced, so the user chooses
                // between regenerating it and opening the existing one.
                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState.equals("2")
                        || ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState.equals("3")) {
                    ExitConfirmDialog exitConfirmDialog = (ExitConfirmDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_exitconfirm, Gravity.CENTER, -1, -1);
                    exitConfirmDialog.init("已经生成了视频，是否重新生成？", "重新生成", "取消");
                    exitConfirmDialog.setClickEvent(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            // The button stays disabled until openGeneratedVideo re-enables it,
                            // which stops a second export from starting while one is in progress.
                            saveToVideoTxtView.setEnabled(false);
                            // After a 200 ms delay the work is sent through runOnUiThread, so
                            // generateVideo touches views on the UI thread whatever thread IoTimer
                            // uses.
                            IoTimer.INSTANCE.delayDO(200, new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            generateVideo();
                                        }
                                    });
                                }
                            });

                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            // The cancel choice does not cancel the export; it opens the video
                            // that is already on disk.
                            saveToVideoTxtView.setEnabled(false);
                            IoTimer.INSTANCE.delayDO(200, new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            openGeneratedVideo();
                                        }
                                    });
                                }
                            });
                        }
                    });


                } else {
                    // With no earlier video, generation starts at once, and the button is not
                    // disabled here.
                    generateVideo();
                }

            }
        });

        // These helpers run after the title-bar listeners are attached, all relying on the views
        // found in init.
        initLoadSeekBar();
        initSignControllerAreaRlayout();  //手语区域播放控制器
        initActivityMessageIntent();
        initEditText();
    }


    private void saveToDraft() {
        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() == null) return;
        // Saving is refused silently during export, and with a message while the sign request is
        // still pending; with no current project nothing happens.
        if (mSignWorkState == SignWorkState.ExportVideo) {
            return;
        }
        if (mSignWorkState == SignWorkState.RequireSignLang) {
            Toast.makeText(mContext, "手语动作未请求完成，请稍后保存", Toast.LENGTH_LONG).show();
            return;
        }
        Rect rect;
        if (mEditorMode == 0) {
            rect = new Rect(0, 0, 0, 0);
            RecordUtil.INSTANCE.init(mUIShowViewContainer, rect);
        } else {
            // The margins come back as strings and are parsed with Integer.parseInt, which throws
            // NumberFormatException if any of them is not a plain integer.
            int left = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginLeft());
            int right = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginRight());
            int top = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginTop());
            int bottom = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginBottom());
            // Rect takes (left, top, right, bottom), so the parsed values are reordered from the
            // left, right, top, bottom order in which they were read.
            rect = new Rect(left, top, right, bottom);
            // In this mode the parent of the container is recorded, so the margins crop the
            // capture down to the video area inside it.
            RecordUtil.INSTANCE.init((android.view.View) (mUIShowViewContainer.getParent()), rect);
        }

        //保存缩略图
        String path = ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath() + UIProjectData.mProjectThrumbnailPath;
        // The capture reports back through a callback, so the thumbnail may be written after the
        // state below is saved and the toast is shown.
        RecordUtil.INSTANCE.captureViewBitmap(new ActivityRecorder.Callback() {
            @Override
            public void onResult(Bitmap b) {
                BitmapUtil.saveImageToSD(b, path);
            }
        });
        // "1" marks the project as saved, which later stops viewBack from asking about unsaved
        // changes.
        ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "1";
        ProjectDataManagement.INSTANCE.saveCurrentProjectData();
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();

    }


    private void initEditText() {
        bCursorVisible = false;
        signTitleShowTxt.setCursorVisible(false);

        // The title is limited to 20 characters; the filter truncates longer input rather than
        // rejecting it.
        signTitleShowTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        signTitleShowTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                    // Only spaces are stripped before the emptiness check, so a title made only of
                    // other whitespace, such as tabs, is still accepted as a name.
                    if (signTitleShowTxt.getText().toString().replace(" ", "").isEmpty()) {
                        Toast.makeText(mContext, "标题不能为空！", Toast.LENGTH_SHORT).show();
                        // After one second the stored name is put back if the field is still
                        // blank; example: deleting "Demo" one character at a time stores "Dem",
                        // "De" and "D", then the empty text shows the warning and is restored to
                        // "D".
                        signTitleShowTxt.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (signTitleShowTxt.getText().toString().replace(" ", "").isEmpty()) {
                                    signTitleShowTxt.setText(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectName);
                                }
                            }
                        }, 1000);
                    } else {
                        // The project name is updated on every change that leaves text, so the
                        // stored name always holds the last non-blank title.
                        ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectName = signTitleShowTxt.getText().toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        signTitleShowTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN turns the cursor on, and returning false lets the EditText
                // still take focus and show the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    signTitleShowTxt.setCursorVisible(true);// 再次点击显示光标
                    bCursorVisible = true;
                }
                return false;
            }
        });

        ((View) ((View) signTitleShowTxt.getParent()).getParent()).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The flag makes this run once per edit; later touches do nothing until the field
                // is touched again.
                if (bCursorVisible) {
                    bCursorVisible = false;
                    signTitleShowTxt.setCursorVisible(false);// 不显示光标
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false keeps the touch flowing to the normal handling of the layout.
                return false;
            }
        });

    }

    //打开视频
    private void openGeneratedVideo() {
        // The returned dialog may be null; in that case init is tried once more after 500 ms,
        // reading the field again at that time.
        exportVideoDialog = (ExportVideoDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_exportvideo, Gravity.CENTER, -1, -1);

        if (exportVideoDialog != null) {
            exportVideoDialog.init();
        } else {
            IoTimer.INSTANCE.delayDO(500, new Runnable() {
                @Override
                public void run() {
                    if (exportVideoDialog != null) {
                        exportVideoDialog.init();
                    }
                }
            });
        }
        // The preview is loaded one second later on the UI thread, from the project folder plus
        // the output video name and type, shown at the project's ratio.
        IoTimer.INSTANCE.delayDO(1000, new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (exportVideoDialog != null) {
                            String mVideoPath = ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath() + UIProjectData.OutPutVideoName + UIProjectData.VideoType;
                            exportVideoDialog.showPreviewVideo(mVideoPath, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio);
                        }
                        //状态设为None
                        mSignWorkState = SignWorkState.None;
                        saveToVideoTxtView.setEnabled(true);
                    }
                });
            }
        });
    }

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
                                        mSignWorkState = SignWorkState.None;
                                        saveToVideoTxtView.setEnabled(true);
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

    /**
     * Starts an asynchronous creation request and reacts through three callbacks. Every callback
     * wraps its work in runOnUiThread because it touches views, so this code does not depend on
     * which thread the callbacks arrive on.
     */
    private void creatNewSignEditProject(final String ttitle, final String projectDir) {
        projectTitle = ttitle;
        mEditorMode = 0;
        // Both views are emptied before the new project loads so tracks from a previous project do
        // not mix with the new ones.
        mSignLangEditorLayout.clearAll();
        mUIShowViewContainer.clearAll();
        mSignWorkState = SignWorkState.CreatSignLang;
        // The cast result can be null, so every use of the dialog below is guarded.
        final OperatedLoadingDialog operatedLoadingDialog = (OperatedLoadingDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_operatedloading, Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (operatedLoadingDialog != null) {
            operatedLoadingDialog.init("正在创建手语工程...");
        }
        signControllerPlayBtn.setVisibility(View.VISIBLE);
        signControllerPauseBtn.setVisibility(View.INVISIBLE);
        // Play stays disabled until OnSuccess has loaded the controller data, so playback cannot
        // start on empty data.
        signControllerPlayBtn.setEnabled(false);
        //首先清除手语
        SignLangUtil.INSTANCE.clear();
        hideSignShowAreaMask();
        // The preview's current pixel size is handed to the project data, so the container must
        // already be laid out; before layout both values are 0.
        ProjectDataManagement.INSTANCE.addUISignLangProjectData(ttitle, projectDir, mUIShowViewContainer.getWidth(), mUIShowViewContainer.getHeight(), new UISignLangDataCallBack() {
            @Override
            public void OnSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String mProjectNameTmp = ttitle;
                        // Only the first 10 characters are shown, e.g. a 14-character title
                        // displays characters 0 to 9, while titles of 10 or fewer stay whole.
                        if (mProjectNameTmp.length() > 10) {
                            mProjectNameTmp = mProjectNameTmp.substring(0, 10);
                        }
                        signTitleShowTxt.setText(mProjectNameTmp);
                        // Assumes the new project has at least one sign-language item; get(0) on
                        // an empty list would throw here.
                        SignLangUtil.INSTANCE.setmSignLangControllerData(UISignLangData.getmSignLangDatas(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).mDataCachePath));
                        mUIShowViewContainer.setShowContainsEditorModel(0, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio);
                        // The background value is not applied directly but sent as a
                        // ModifyBackgroundColor message addressed to this activity.
                        sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyBackgroundColor, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).background);
                        System.out.println("ProjectDataManagement.INSTANCE.getCurrentEditorProject()" + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                        UpdateSignControllerTime(0, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                        // The total time is narrowed to int for the timeline length.
                        mSignLangEditorLayout.setTimeLine((int) ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                        mSignLangEditorLayout.setSignEditorViewMode(0);
                        // The false flag marks sign-language mode; the video branch of
                        // openSignEditProject passes true.
                        mSignLangEditorLayout.getUiEditContentContainer().addTextsEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas, false);
                        //添加字幕编辑
                        mSignLangEditorLayout.getUiEditContentContainer().addSubtitlesEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData);
                        signControllerPlayBtn.setEnabled(true);
                        SignLangUtil.INSTANCE.setmSignLangControllerData(UISignLangData.getmSignLangDatas(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).mDataCachePath));

                        // New projects pass true here, whereas opening an existing project passes
                        // false.
                        mUIShowViewContainer.addShowSubtitles(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData, true);
                        EditButtonRlayout.setVisibility(View.VISIBLE);
                        mEditorButtonLayout.setEditorButtonLayoutMode(ProjectDataManagement.INSTANCE.getCurrentEditorProject());
                        mEditorButtonLayout.showEditAddItem();
                        if (operatedLoadingDialog != null)
                            hideDialog();
                        // RequireSignLang means the first data is shown but OnComplete has not
                        // arrived yet.
                        mSignWorkState = SignWorkState.RequireSignLang;
                    }
                });
            }

            @Override
            public void OnComplete() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Returns early if the project was cleared meanwhile, for example by
                        // OnError calling clearCurrentEditProject, so the get(0) calls below never
                        // run on a missing project.
                        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() == null || ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas == null) {
                            return;
                        }
                        SignLangUtil.INSTANCE.setmSignLangControllerData(UISignLangData.getmSignLangDatas(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).mDataCachePath));
                        UpdateSignControllerTime(mSignLangCurrentTime, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                        // updateTimeline resizes the existing timeline to the final total time
                        // instead of rebuilding it as setTimeLine does in OnSuccess.
                        mSignLangEditorLayout.updateTimeline((int) ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                        // Reselects the first sign-language edit by its uuid so its track reflects
                        // the completed data.
                        mSignLangEditorLayout.getUiEditContentContainer().modifySelectTextEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).uuid);
                        // Subtitles may be empty; the size check keeps get(0) from throwing.
                        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null && ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData.size() > 0)
                            mSignLangEditorLayout.getUiEditContentContainer().modifySelectSubtitleEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData.get(0).uuid);
                        // Only the creation states are reset, so any other state set while waiting
                        // is left as it is.
                        if (mSignWorkState == SignWorkState.RequireSignLang || mSignWorkState == SignWorkState.CreatSignLang) mSignWorkState = SignWorkState.None;
                    }
                });
            }

            @Override
            public void OnError(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                        if (mSignLangEditorLayout != null) {
                            mSignLangEditorLayout.clearAll();
                        }
                        if (mUIShowViewContainer != null) {
                            mUIShowViewContainer.clearAll();
                        }
                        mSignWorkState = SignWorkState.None;
                        if (operatedLoadingDialog != null)
                            hideDialog();
                        //----清除当前数据
                        ProjectDataManagement.INSTANCE.clearCurrentEditProject();
                        // A message containing "token" sends QuitCurrentView to this activity and
                        // shows a notice instead of calling finish(); any other error closes the
                        // activity directly.
                        if(msg.contains("token")){
                            com.mirovia.uiutil.BaseActivity.sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitCurrentView, "");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext,"登录过期，正在退出当前页面进入",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }else {
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * The first sign-language item's background string has the form type:value. Splitting with
     * limit 2 keeps any later colons in the value, e.g. "image:a:b.png" gives type "image" and
     * value "a:b.png". The string must contain a colon, otherwise backs has one element and
     * reading backs[1] throws.
     */
    private void changeSignLangBackground() {
        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
            if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                String[] backs = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).background.split(":", 2);
                String type = backs[0];
                String value = backs[1];
                if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                    // Every branch resets the view to a transparent background first, so an
                    // earlier image or color never shows through; unknown types stay transparent.
                    if (type.equals("alpha")) {
                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                    } else if (type.equals("image")) {
                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                        // Image values are paths relative to the project folder held by
                        // ProjectDataManagement.
                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundBitmap(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + value);
                    } else if (type.equals("color")) {
                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundColor(value);
                    } else {
                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                    }
                }
            }
        }

    }

    /**
     * Resets both views and the controls, then looks the project up by uuid. A type "0" project
     * loads synchronously, while a type "1" project loads its main video asynchronously. A missing
     * project or one with an empty cache path shows a toast and closes the activity.
     */
    private void openSignEditProject(String uuid) {
        signlangEditRLayout.setVisibility(View.VISIBLE);
        signControllerPlayBtn.setVisibility(View.VISIBLE);
        signControllerPauseBtn.setVisibility(View.INVISIBLE);
        signControllerPlayBtn.setEnabled(false);
        mSignLangEditorLayout.clearAll();
        mUIShowViewContainer.clearAll();
        mSignWorkState = SignWorkState.None;
        UIProjectData mTemProjectData = ProjectDataManagement.INSTANCE.getmUIProjectDataByUUID(uuid, false);
        if (mTemProjectData != null && !mTemProjectData.mProjectCachePath.isEmpty()) {
            // The modify time is stamped on the stored project before the copy is made.
            mTemProjectData.mProjectModifyTime = System.currentTimeMillis();
            mLastProjectData = UIProjectData.copy(mTemProjectData);
            // The displayed name is read from the current editor project rather than from
            // mTemProjectData.
            String mProjectNameTmp = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectName;
            // A null or empty name is shown as a single space; other names are cut to 10
            // characters as when creating.
            if (mProjectNameTmp != null && mProjectNameTmp != "" && !mProjectNameTmp.isEmpty()) {
                if (mProjectNameTmp.length() > 10) {
                    mProjectNameTmp = mProjectNameTmp.substring(0, 10);
                }
            } else {
                mProjectNameTmp = " ";
            }
            signTitleShowTxt.setText(mProjectNameTmp);
            // Sign-language projects load entirely inside this call on the UI thread, so the
            // dialog is shown and hidden within the same call.
            if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                final OperatedLoadingDialog operatedLoadingDialog = (OperatedLoadingDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_operatedloading, Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                if (operatedLoadingDialog != null) {
                    operatedLoadingDialog.init("正在打开手语工程...");
                }
                mEditorMode = 0;
                hideSignShowAreaMask();

                mUIShowViewContainer.setShowContainsEditorModel(0, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio);
                // The first sign-language item becomes the preview's selected data before its
                // playback data is loaded.
                mUIShowViewContainer.getmSignLang().setSelectSignLangData(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0));
                SignLangUtil.INSTANCE.setmSignLangControllerData(UISignLangData.getmSignLangDatas(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).mDataCachePath));
                UpdateSignControllerTime(0, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                SignLangUtil.INSTANCE.setSpeed(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed);
                System.out.println("当前打开的项目的时长为：：：" + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                mSignLangEditorLayout.setTimeLine((int) ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                mSignLangEditorLayout.setSignEditorViewMode(0);
                // The background is applied only after the preview has been switched to mode 0 and
                // given its data.
                changeSignLangBackground();

                //加载其他项目数据
                mSignLangEditorLayout.getUiEditContentContainer().addTextsEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas, false);
                mSignLangEditorLayout.getUiEditContentContainer().addSubtitlesEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData);
                mSignLangEditorLayout.getUiEditContentContainer().addImageEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData);
                mSignLangEditorLayout.getUiEditContentContainer().addVideoEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData);
                mSignLangEditorLayout.getUiEditContentContainer().addExpressionEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIExpressionData);
                mSignLangEditorLayout.getUiEditContentContainer().addAudioEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);

                // Preview layers are added after the timeline tracks; subtitles pass false here,
                // unlike new projects.
                mUIShowViewContainer.addShowSubtitles(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData, false);
                mUIShowViewContainer.addShowVideos(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData);
                mUIShowViewContainer.addShowImages(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData);
                mUIShowViewContainer.addShowAudios(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);
                signControllerPlayBtn.setEnabled(true);
                if (operatedLoadingDialog != null)
                    hideDialog();

            } else if ("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                mEditorMode = 1;
                saveToVideoTxtView.setEnabled(false);
                final OperatedLoadingDialog operatedLoadingDialog = (OperatedLoadingDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_operatedloading, Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                if (operatedLoadingDialog != null) {
                    operatedLoadingDialog.init("正在打开视频工程...");
                }
                mUIShowViewContainer.setShowContainsEditorModel(1, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio);
                mUIShowViewContainer.getmPlayer().uiVideoData = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mMainVideoData;
                // The speed string falls back to 1.0 when it is missing or not a number, because
                // any parsing exception is swallowed; "1.5" gives 1.5.
                Double mSpeed = 1.0;
                try {
                    mSpeed = Double.valueOf(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed);
                } catch (Exception e) {
                }
                mUIShowViewContainer.getmPlayer().getmImageView().setPlaybackSpeed(mSpeed);
                // The first Runnable runs once the main video has loaded and hops to the UI
                // thread; the second runs on failure.
                mUIShowViewContainer.getmPlayer().loadVideo(ProjectDataManagement.INSTANCE.mProjectFilepath, new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The time display uses the project total, while the timeline
                                // length uses the main video's own total time.
                                UpdateSignControllerTime(0, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                                signControllerPlayBtn.setEnabled(true);
                                mSignLangEditorLayout.setTimeLine((int) ProjectDataManagement.INSTANCE.getCurrentEditorProject().mMainVideoData.videoTotalTime);
                                mSignLangEditorLayout.setSignEditorViewMode(1);
                                mSignLangEditorLayout.getUiEditContentContainer().setVideoKeysEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mMainVideoData);
                                // The true flag marks video mode for the text tracks, unlike the
                                // false used for sign-language projects.
                                mSignLangEditorLayout.getUiEditContentContainer().addTextsEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas, true);
                                mSignLangEditorLayout.getUiEditContentContainer().addSubtitlesEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData);
                                mSignLangEditorLayout.getUiEditContentContainer().addImageEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData);
                                mSignLangEditorLayout.getUiEditContentContainer().addVideoEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData);
                                mSignLangEditorLayout.getUiEditContentContainer().addAudioEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);
                                mUIShowViewContainer.addShowSubtitles(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData, false);
                                mUIShowViewContainer.addShowVideos(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData);
                                mUIShowViewContainer.addShowImages(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData);
                                // Only video projects add the sign-language items as preview text
                                // layers.
                                mUIShowViewContainer.addShowTexts(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas);
                                mUIShowViewContainer.addShowAudios(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);
                                // The guard allows a video project with no sign-language items;
                                // selection is skipped then.
                                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null && ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas != null && ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.size() > 0)
                                    mUIShowViewContainer.getmSignLang().setSelectSignLangData(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0));//选择第一个手语数据
                                // The preview mask stays up, and saving stays disabled, until 200
                                // ms after the tracks are built.
                                IoTimer.INSTANCE.delayDO(200, new Runnable() {
                                    @Override
                                    public void run() {
                                        hideSignShowAreaMask();
                                        saveToVideoTxtView.setEnabled(true);
                                    }
                                });
                                if (operatedLoadingDialog != null)
                                    hideDialog();
                            }
                        });
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // A missing or unsupported main video shows a long toast and closes the
                        // activity.
                        Toast.makeText(mContext, "视频路径不存在或者视频格式不支持", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });

            }
            // The edit buttons are shown right away for every project type, even before a video
            // project finishes loading.
            EditButtonRlayout.setVisibility(View.VISIBLE);
            mEditorButtonLayout.setEditorButtonLayoutMode(ProjectDataManagement.INSTANCE.getCurrentEditorProject());
            mEditorButtonLayout.showEditAddItem();
        } else {
            // Reached when the uuid matches no project or the project has an empty cache path.
            Toast.makeText(this, "没有该工程！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    /**
     * Only mProjectState and mProjectModifyTime are written to the object found by uuid (looked up
     * with false as the second argument). The title, type and all content are read from
     * getCurrentEditorProject() instead, so those two are expected to be the same project.
     */
    private void applySignEditProject( String uuid) {
        signlangEditRLayout.setVisibility(View.VISIBLE);
        signControllerPlayBtn.setVisibility(View.VISIBLE);
        signControllerPauseBtn.setVisibility(View.INVISIBLE);
        signControllerPlayBtn.setEnabled(false);
        // Both views are cleared before loading, so items from a previously opened project do not
        // remain on the timeline or in the preview.
        mSignLangEditorLayout.clearAll();
        mUIShowViewContainer.clearAll();
        mSignWorkState =SignWorkState.None;
        UIProjectData project = ProjectDataManagement.INSTANCE.getmUIProjectDataByUUID(uuid,false);
        // A missing project, or one with an empty cache path, goes to the else branch: a short
        // toast, then the activity finishes.
        if(project != null && !project.mProjectCachePath.isEmpty()) {
            project.mProjectState = "0";
            // Modification time in epoch milliseconds.
            project.mProjectModifyTime = System.currentTimeMillis();
            String projectName = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectName;
            // The title is capped at 10 characters, so "ABCDEFGHIJKL" (12 characters) becomes
            // "ABCDEFGHIJ". A null or empty name becomes a single space.
            if (projectName == null || projectName == "" || projectName.isEmpty()){ projectName=" "; }else { if (projectName.length() > 10){ projectName = projectName.substring(0, 10); } } signTitleShowTxt.setText(projectName);
            // A type that is neither "0" nor "1" skips both branches, yet the edit buttons below
            // are still shown.
            boolean isSignLangProject = "0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType);
            boolean isVideoProject = "1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType);
            if(isSignLangProject){//手语工程逻辑
                // showDialog may return null, so every use of dlg, including the final hideDialog,
                // is guarded.
                OperatedLoadingDialog dlg = (OperatedLoadingDialog)showDialog(R.style.dialog_bottom_full,R.style.animation_diag,R.layout.dialog_operatedloading, Gravity.CENTER,-1,-1);
                if (dlg != null) {
                    dlg.init("正在打开手语工程...");
                }
                mEditorMode = 0;
                // The mask is hidden at once here. Sign-language content is filled in
                // synchronously and has no load to wait for, unlike the video path.
                hideSignShowAreaMask();
                mUIShowViewContainer.setShowContainsEditorModel(0, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio);
                // Requires at least one entry in mUISignLangDatas. The first entry becomes the
                // selected sign-language data in the preview.
                mUIShowViewContainer.getmSignLang().setSelectSignLangData(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0));
                // The playback controller's data is parsed from that first entry's mDataCachePath.
                SignLangUtil.INSTANCE.setmSignLangControllerData(UISignLangData.getmSignLangDatas(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).mDataCachePath));
                // The time display starts at 0 and runs to the project's stored total time.
                UpdateSignControllerTime(0, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                System.out.println("当前打开的项目的时长为：：："+ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                SignLangUtil.INSTANCE.setSpeed(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed);
                mSignLangEditorLayout.setTimeLine(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                mSignLangEditorLayout.setSignEditorViewMode(0);
                changeSignLangBackground();
                // The sign-language path passes false to addTextsEdit, while the video path passes
                // true. Expression edits are added only in this path.
                mSignLangEditorLayout.getUiEditContentContainer().addTextsEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas,false);
                mSignLangEditorLayout.getUiEditContentContainer().addSubtitlesEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData);
                mSignLangEditorLayout.getUiEditContentContainer().addImageEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData);
                mSignLangEditorLayout.getUiEditContentContainer().addVideoEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData);
                mSignLangEditorLayout.getUiEditContentContainer().addExpressionEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIExpressionData);
                mSignLangEditorLayout.getUiEditContentContainer().addAudioEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);

                // The preview receives subtitles, videos, images and audios, but not texts. The
                // video path also adds texts with addShowTexts.
                mUIShowViewContainer.addShowSubtitles(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData,false);
                mUIShowViewContainer.addShowVideos(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData);
                mUIShowViewContainer.addShowImages(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData);
                mUIShowViewContainer.addShowAudios(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);
                // Play is enabled only after every item is on the timeline and in the preview.
                signControllerPlayBtn.setEnabled(true);
                if (dlg != null) { hideDialog(); }
            }else if(isVideoProject) {//视频工程逻辑
                mEditorMode = 1;
                // Saving stays disabled until the delayed task in the load-success callback
                // enables it.
                saveToVideoTxtView.setEnabled(false);
                OperatedLoadingDialog dlg = (OperatedLoadingDialog)showDialog(R.style.dialog_bottom_full,R.style.animation_diag,R.layout.dialog_operatedloading, Gravity.CENTER,-1,-1);
                if (dlg != null) {
                    dlg.init("正在打开视频工程...");
                }
                mUIShowViewContainer.setShowContainsEditorModel(1, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio);
                mUIShowViewContainer.getmPlayer().uiVideoData = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mMainVideoData;
                // Defaults to 1.0. If converting mProjectSpeed throws, the exception is swallowed
                // and 1.0 is kept, so "1.5" gives 1.5 but an unparsable value plays at normal
                // speed.
                Double playBackRatio = 1.0;
                try {
                    playBackRatio = new Double(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed);
                } catch (Exception e) {

                }
                mUIShowViewContainer.getmPlayer().getmImageView().setPlaybackSpeed(playBackRatio);
                // Loads from ProjectDataManagement.INSTANCE.mProjectFilepath. The first Runnable
                // handles success and the second handles failure.
                mUIShowViewContainer.getmPlayer().loadVideo(ProjectDataManagement.INSTANCE.mProjectFilepath,
                        new Runnable() {
                            @Override
                            public void run() {
                                // Every view update below is posted to the UI thread, because the
                                // success Runnable is not assumed to run there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UpdateSignControllerTime(0, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                                        signControllerPlayBtn.setEnabled(true);
                                        // The timeline length comes from the main video's
                                        // videoTotalTime cast to int, which drops any fraction.
                                        // The time display instead uses mProjectTotalTime.
                                        mSignLangEditorLayout.setTimeLine((int)ProjectDataManagement.INSTANCE.getCurrentEditorProject().mMainVideoData.videoTotalTime);
                                        mSignLangEditorLayout.setSignEditorViewMode(1);
                                        // Video keys from mMainVideoData are placed on the
                                        // timeline before the overlay items are added.
                                        mSignLangEditorLayout.getUiEditContentContainer().setVideoKeysEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mMainVideoData);
                                        mSignLangEditorLayout.getUiEditContentContainer().addTextsEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas,true);
                                        mSignLangEditorLayout.getUiEditContentContainer().addSubtitlesEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData);
                                        mSignLangEditorLayout.getUiEditContentContainer().addImageEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData);
                                        mSignLangEditorLayout.getUiEditContentContainer().addVideoEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData);
                                        mSignLangEditorLayout.getUiEditContentContainer().addAudioEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);
                                        mUIShowViewContainer.addShowSubtitles(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData,false);
                                        mUIShowViewContainer.addShowVideos(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData);
                                        mUIShowViewContainer.addShowImages(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData);
                                        mUIShowViewContainer.addShowTexts(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas);
                                        mUIShowViewContainer.addShowAudios(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);
                                        // IoTimer waits 200 ms before removing the mask and
                                        // enabling saving, so those happen after the views above
                                        // are populated.
                                        IoTimer.INSTANCE.delayDO(200, new Runnable() {
                                            @Override
                                            public void run() {
                                                hideSignShowAreaMask();
                                                saveToVideoTxtView.setEnabled(true);
                                            }
                                        });

                                        // dlg is captured from the enclosing method, so this hides
                                        // the dialog shown before the load started.
                                        if (dlg != null) { hideDialog(); }

                                    }
                                });
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                // On a load failure the activity finishes without filling any
                                // views.
                                Toast.makeText(mContext,"视频路径不存在或者视频格式不支持",Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
            }
            // This runs straight after dispatch, so for a video project the edit buttons appear
            // before the asynchronous load has finished.
            EditButtonRlayout.setVisibility(View.VISIBLE);
            mEditorButtonLayout.setEditorButtonLayoutMode(ProjectDataManagement.INSTANCE.getCurrentEditorProject());
            mEditorButtonLayout.showEditAddItem();
        }else{
            Toast.makeText(this,"没有该工程！",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Builds a new video project from filePath through ProjectDataManagement. The video is loaded
     * only after the project data reports completion, so the two asynchronous steps run one after
     * the other.
     */
    private void creatNewVideoEditProject(String filePath) {
        mEditorMode = 1;
        mSignLangEditorLayout.clearAll();
        mUIShowViewContainer.clearAll();
        mSignWorkState =SignWorkState.None;
        OperatedLoadingDialog dlg = (OperatedLoadingDialog)showDialog(R.style.dialog_bottom_full,R.style.animation_diag,R.layout.dialog_operatedloading, Gravity.CENTER,-1,-1);
        if (dlg != null) {
            dlg.init("正在创建视频工程...");
        }
        signControllerPlayBtn.setVisibility(View.VISIBLE);
        signControllerPauseBtn.setVisibility(View.INVISIBLE);
        signControllerPlayBtn.setEnabled(false);

        saveToVideoTxtView.setEnabled(false);
        // The mask covers the show area for the whole creation and load. It is removed 200 ms
        // after the video loads successfully.
        showSignShowAreaMask();
        ProjectDataManagement.INSTANCE.addVideoUIprojectData(filePath, new UISignLangDataCallBack() {
            @Override
            public void OnSuccess() {
            }

            @Override
            public void OnComplete() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads getCurrentEditorProject(), which relies on addVideoUIprojectData
                        // having made the new project current before OnComplete is called.
                        String projectName = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectName;
                        // Same truncation as in applySignEditProject: at most 10 characters, and a
                        // space when the name is empty or null.
                        if (projectName == null || projectName == "" || projectName.isEmpty()){ projectName=" "; }else { if (projectName.length() > 10){ projectName = projectName.substring(0, 10); } } signTitleShowTxt.setText(projectName);
                        showSignShowAreaMask();
                        mUIShowViewContainer.getmPlayer().uiVideoData = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mMainVideoData;
                        mUIShowViewContainer.getmPlayer().loadVideo(ProjectDataManagement.INSTANCE.mProjectFilepath,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                UpdateSignControllerTime(0, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                                                signControllerPlayBtn.setEnabled(true);
                                                System.out.println("creatNewVideoEditProject");
                                                mSignLangEditorLayout.setTimeLine((int)ProjectDataManagement.INSTANCE.getCurrentEditorProject().mMainVideoData.videoTotalTime);
                                                mSignLangEditorLayout.setSignEditorViewMode(1);
                                                // A new project gets only its video keys and audio
                                                // items. No text, subtitle, image or video overlay
                                                // edits exist yet.
                                                mSignLangEditorLayout.getUiEditContentContainer().setVideoKeysEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mMainVideoData);
                                                mSignLangEditorLayout.getUiEditContentContainer().addAudioEdits(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);
                                                mUIShowViewContainer.addShowAudios(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);
                                                // Unlike the open path, the edit buttons appear only
                                                // after the video has loaded successfully.
                                                EditButtonRlayout.setVisibility(View.VISIBLE);
                                                mEditorButtonLayout.setEditorButtonLayoutMode(ProjectDataManagement.INSTANCE.getCurrentEditorProject());
                                                mEditorButtonLayout.showEditAddItem();
                                                IoTimer.INSTANCE.delayDO(200, new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideSignShowAreaMask();
                                                        saveToVideoTxtView.setEnabled(true);
                                                    }
                                                });
                                                if (dlg != null) { hideDialog(); }
                                            }
                                        });
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                        // Uses a short toast here, where the open path uses a long
                                        // one. The activity then finishes.
                                        Toast.makeText(mContext,"视频路径不存在或者视频格式不支持",Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                        // Here the preview's editor model and ratio are set after loadVideo has
                        // been started, whereas applySignEditProject sets them before loading.
                        mUIShowViewContainer.setShowContainsEditorModel(1, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio);
                    }
                });
            }

            @Override
            public void OnError(String s) {
                // The error path toasts the message it receives, clears both views, resets the
                // work state, hides the dialog, clears the current edit project in
                // ProjectDataManagement and finishes. No partly created project stays current.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext,s,Toast.LENGTH_LONG).show();
                        // These null checks mean cleanup still runs if the views were never
                        // assigned.
                        if (mSignLangEditorLayout != null) {
                            mSignLangEditorLayout.clearAll();
                        }
                        if (mUIShowViewContainer != null) {
                            mUIShowViewContainer.clearAll();
                        }
                        mSignWorkState = SignWorkState.None;
                        if (dlg != null) { hideDialog(); }
                        ProjectDataManagement.INSTANCE.clearCurrentEditProject();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Refreshes the views after a sign-language text edit. Type "0" also updates the time display
     * from mSignLangCurrentTime and resizes the timeline to mProjectTotalTime. Type "1" refreshes
     * only the selected text edit, and any other type does nothing.
     */
    private void updateUISignLangView(){
        if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {//更新手语视图
            UpdateSignControllerTime(mSignLangCurrentTime, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
            mSignLangEditorLayout.updateTimeline(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
            mSignLangEditorLayout.getUiEditContentContainer().modifySelectTextEdit();
        }else if("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)){
            mSignLangEditorLayout.getUiEditContentContainer().modifySelectTextEdit();
        }
    }

    //init Edit Layout Views
    private void initEditorLayout() {
        // Builds the timeline editor and wires it up. The inflated layout is attached full-size to
        // EditRlayout and then initialised. Next a scroll callback is registered that seeks
        // playback, and last a broadcast receiver is registered that handles every editing message
        // for this screen.
        mSignLangEditorLayout = (SignLangEditorLayout) View.inflate(mContext, R.layout.layout_signlangeditor, null);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        EditRlayout.addView(mSignLangEditorLayout, layoutParams);
        mSignLangEditorLayout.init();

        // Called with the time the timeline was scrolled to. It seeks whichever engine the project
        // type uses, redraws the preview overlays for that time, stores the time in
        // mSignLangCurrentTime and refreshes the controller's time display.
        mSignLangEditorLayout.setmHorizontalScrollProcessCallBack(new UIVideoProcessCallBack() {
            @Override
            public void onVideoProcess(int processTime) {
                // With no open project the scroll is ignored entirely, including the play/pause
                // toggle below.
                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() == null) {
                    return;
                }
                // Type "0" seeks the native sign-language engine and type "1" seeks the preview's
                // player. For any other type no seek happens, but the buttons are still reset
                // below.
                if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {//signLang project
                    SignLangUtil.INSTANCE.seek(processTime);
                    // The overlays are redrawn after the seek so they match the time just sought.
                    // The stored time is later reused when the fine-update callback refreshes the
                    // controller.
                    mUIShowViewContainer.showItems(processTime, true);
                    mSignLangCurrentTime = processTime;
                    // Given the current and total time, for example 3000 of a 10000 project, so
                    // the controller can show both values.
                    UpdateSignControllerTime(mSignLangCurrentTime, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                } else if ("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {//video project
                    mUIShowViewContainer.getmPlayer().seek(processTime);
                    mUIShowViewContainer.showItems(processTime, true);
                    mSignLangCurrentTime = processTime;
                    UpdateSignControllerTime(mSignLangCurrentTime, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                }
                signControllerPlayBtn.setVisibility(View.VISIBLE);
                signControllerPauseBtn.setVisibility(View.INVISIBLE);
            }
        });
        //message handle
        setMessageAcceptance(MsgReceiverEnum.SIGNWORKACTIVITY, new BroadcastReceiver() {
            // Reads the MsgCodeEnum from the "code" extra and dispatches on it. A message without
            // extras, or with no code, fails here, since a switch on a null enum throws
            // NullPointerException.
            @Override
            public void onReceive(Context context, Intent intent) {
                // Shared by the background, bottom-dialog and image-dialog handlers to hold their
                // "content" string.
                String callBack = null;
                final MsgCodeEnum mce = (MsgCodeEnum) intent.getExtras().get("code");
                switch (mce) {
                    // OpenVoice hands off to openVoice with no payload.
                    case OpenVoice://设置声音
                        openVoice();
                        break;
                    // Only this case makes the button panel visible. The other Open cases below
                    // just swap the panel's contents, so they rely on it already being shown.
                    case OpenEditorAddItemView://click add button
                        EditButtonRlayout.setVisibility(View.VISIBLE);
                        mEditorButtonLayout.showEditAddItem();
                        break;
                    case OpenEditorTextButton:
                        mEditorButtonLayout.showTextEditItem();
                        // Video projects also preload the speed of the selected text item. The
                        // index is checked against 0 and the list size because the selection can
                        // be -1 or point past the list, in which case no speed is shown.
                        if ("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                            int currentIndex = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            if (currentIndex < ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.size() && currentIndex >= 0) {
                                mEditorButtonLayout.showTextSpeedData(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(currentIndex).speed);
                            }
                        }
                        break;
                    case OpenEditorSubtitleButton:
                        mEditorButtonLayout.showSubtitleEditItem();
                        break;
                    case OpenEditorImageButton:
                        mEditorButtonLayout.showImageEditItem();
                        break;
                    case OpenEditorVideoButton:
                        mEditorButtonLayout.showVideoEditItem();
                        break;
                    case OpenEditoreMotionButton:
                        mEditorButtonLayout.showMotionEditItem();
                        break;
                    case OpenEditorAudioButton:
                        mEditorButtonLayout.showAudioEditItem();
                        break;
                    case AddSignLangText://添加文本
                        // The open dialog is closed and playback paused first, so the new text is
                        // placed at a fixed timeline position.
                        hideDialog();
                        pausePlay();
                        // Adding is refused past the project end; for example, with a total of
                        // 10000 and the cursor at 10200 a toast appears and nothing is created. A
                        // cursor exactly at the total is still allowed.
                        if (mSignLangEditorLayout.getCurrentTime() > ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime) {
                            Toast.makeText(mContext, "当前时间点无法添加任何元素", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                        }
                        int currentTime = mSignLangEditorLayout.getCurrentTime();
                        System.out.println("当前的时间是：" + currentTime);
                        // Only the start time is filled in, and the item is not added to the
                        // project here. The dialog takes over, and the later addUISignLangData
                        // callback reads the list's last element as the new item.
                        UISignLangData tmpUISignLangData = new UISignLangData();
                        tmpUISignLangData.startTime = currentTime;
                        // showDialog's result is cast to the class matching the layout passed in,
                        // and init is skipped if it returns null.
                        final EditSignTextDialog editSignTextDialog = (EditSignTextDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_editsigntext, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        if (editSignTextDialog != null) {
                            editSignTextDialog.init(tmpUISignLangData);
                        }
                        break;
                    case AddSubtitleText:
                        hideDialog();
                        pausePlay();
                        // Same end-of-project guard as for sign text.
                        if (mSignLangEditorLayout.getCurrentTime() > ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime) {
                            Toast.makeText(mContext, "当前时间点无法添加任何元素", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                        }
                        int currentSubtitletime = mSignLangEditorLayout.getCurrentTime();
                        final UISubttleData tmpUISubttleData = new UISubttleData();
                        tmpUISubttleData.startTime = currentSubtitletime;
                        // A default span of 1000 after the start. The addUISubtitleData callback
                        // later replaces endTime with a value based on the text length.
                        tmpUISubttleData.endTime = tmpUISubttleData.startTime + 1000;
                        final EditSubtitleDialog editSubtitleDialog = (EditSubtitleDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_editsubtitle, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        if (editSubtitleDialog != null) {
                            // The new subtitle is passed with index -1, the same call shape the
                            // dialog's init takes in every use here.
                            editSubtitleDialog.init(tmpUISubttleData, -1);
                        }
                        break;
                    case AddImage:
                        // The "content" extra is the image path. A timeline selection of None adds
                        // a new image, an Image selection replaces that image's file, and any
                        // other selection ignores the message.
                        String imagePath = intent.getExtras().getString("content");
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.None) {
                            System.out.println("当前的图片的时间为：" + mSignLangEditorLayout.getCurrentTime() + ":::" + imagePath);
                            // New images span 1000 from the cursor and are centred in the show
                            // area using integer halves; for example, a 720 by 405 area gives
                            // position 360, 202.
                            UIImageData mUIImageData = new UIImageData(mSignLangEditorLayout.getCurrentTime(), mSignLangEditorLayout.getCurrentTime() + 1000, imagePath, signShowAreaRlayout.getWidth()/2,signShowAreaRlayout.getHeight()/2);
                            // The image goes into the project list first, then onto the timeline,
                            // then into the preview, so all three hold the same object.
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData.add(mUIImageData);
                            mSignLangEditorLayout.getUiEditContentContainer().addImageEdit(mUIImageData);
                            mUIShowViewContainer.addShowImage(mUIImageData);
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                            System.out.println(mUIShowViewContainer.getmPlayer().getVisibility());
                        } else if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Image) {
                            // The timeline's index is used directly on the project's image list.
                            // It is also copied into the preview's selection before
                            // updateSelectImageItemView, because that method acts on the selected
                            // item.
                            int index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData.get(index).modifyImagePath(imagePath);
                            mSignLangEditorLayout.getUiEditContentContainer().modifySelectImageEdit();
                            mUIShowViewContainer.getUiSelectKeyPair().type = UISelectType.Image;
                            mUIShowViewContainer.getUiSelectKeyPair().index = index;
                            mUIShowViewContainer.updateSelectImageItemView();
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case ModifyImage:
                        // Only acts while an image is selected. The Image selection stays in
                        // place, so an AddImage message arriving while it is still set takes the
                        // replace branch above.
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Image) {
                            //show select camera and file dialog
                            final SelectCameaOrFileDialog mSelectCameaOrFileDialog = (SelectCameaOrFileDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_selectcameraorfile, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            if (mSelectCameaOrFileDialog != null) {
                                mSelectCameaOrFileDialog.init(0);
                            }
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case DeleteImage:
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Image) {
                            // The project data is removed first. The timeline selection is then
                            // copied to the preview before either view deletes its item, so both
                            // views get the same index.
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().deleteUIImageData(mSignLangEditorLayout.getUiSelectKeyPair().index);
                            mUIShowViewContainer.getUiSelectKeyPair().index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            mUIShowViewContainer.getUiSelectKeyPair().type = mSignLangEditorLayout.getUiSelectKeyPair().type;
                            mUIShowViewContainer.deleteSelectImageItemView();
                            //update mSignLangEditorLayout
                            mSignLangEditorLayout.getUiEditContentContainer().deleteSelectImageEdit();
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case ModifySubtitle:
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Subtitle) {
                            // The selected subtitle is edited in place; the dialog answers "updateUISubtitleData".
                            int subtitleIndex = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            final EditSubtitleDialog mEditSubtitleDialog = (EditSubtitleDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_editsubtitle, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            if (mEditSubtitleDialog != null) {
                                mEditSubtitleDialog.init(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData.get(subtitleIndex), subtitleIndex);
                            }
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case DeleteSubtitle:
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Subtitle) {
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().deleteUISubtitleData(mSignLangEditorLayout.getUiSelectKeyPair().index);
                            mUIShowViewContainer.getUiSelectKeyPair().index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            mUIShowViewContainer.getUiSelectKeyPair().type = mSignLangEditorLayout.getUiSelectKeyPair().type;
                            mUIShowViewContainer.deleteSelectSubtitleItemView();
                            mSignLangEditorLayout.getUiEditContentContainer().deleteSelectSubtitleEdit();
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case DeleteAllSubtitle:
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Subtitle) {
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().deleteAllUISubtitleData();
                            mUIShowViewContainer.getUiSelectKeyPair().index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            mUIShowViewContainer.getUiSelectKeyPair().type = mSignLangEditorLayout.getUiSelectKeyPair().type;
                            mUIShowViewContainer.deleteAllSubtitleItemView();
                            mSignLangEditorLayout.getUiEditContentContainer().deleteAllSubtitleEdit();
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case ModifyRatio:
                        // "content" is the ratio as width:height, e.g. "16:9". The preview is laid
                        // out again, which clears its layers, so they are added back.
                        String[] ratio = intent.getExtras().getString("content").split(":");
                        ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio = Float.parseFloat(ratio[0]) / Float.parseFloat(ratio[1]);
                        mUIShowViewContainer.setShowContainsEditorModel(mEditorMode, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectRatio);
                        mUIShowViewContainer.addShowSubtitles(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData, false);
                        mUIShowViewContainer.addShowVideos(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData);
                        mUIShowViewContainer.addShowImages(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIImageData);
                        mUIShowViewContainer.addShowAudios(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas);
                        ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                        break;
                    case AddVideo:
                        // "content" holds the video path. UIVideoData reads the file's length, and
                        // a videoTotalTime of zero or less means the format could not be read.
                        String videoPath = intent.getExtras().getString("content");
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.None) {
                            // The project state is set to "0" before the checks, so it changes
                            // even when the video is later refused for overlap or format.
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                            UIVideoData mUIVideoData = new UIVideoData(mSignLangEditorLayout.getCurrentTime(), videoPath);
                            if (mUIVideoData.videoTotalTime > 0) {
                                // A video whose time range overlaps an existing one is refused
                                // with a toast, and the views are not touched.
                                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject().checkVideoDataTimeOverlap(mUIVideoData)) {
                                    Toast.makeText(mContext, "同一时间段不能同时添加多条视频", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                mSignLangEditorLayout.getUiEditContentContainer().addVideoEdit(mUIVideoData);
                                mUIShowViewContainer.addShowVideo(mUIVideoData);
                                // The path is rewritten to the project cache path plus the file
                                // name only after both views were given the item, so the views
                                // were created from the original path.
                                mUIVideoData.videoPath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(mUIVideoData.videoPath);
                            } else {
                                Toast.makeText(mContext, "不支持该格式视频", Toast.LENGTH_SHORT).show();
                            }
                        } else if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Video) {
                            // Replacing needs an existing video selected. modifyVideoPath reports
                            // the outcome as a UIVideoProcessError.
                            int index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                            System.out.println("ggggggggggggggggggggggggggggg::" + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData.get(index).startTime + "::" + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData.get(index).endTime);
                            UIVideoProcessError mError = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData.get(index).modifyVideoPath(videoPath);
                            // On success both views update the selected item, and the stored path
                            // is then switched to the cache path plus file name, in the same order
                            // as when adding.
                            if (mError == UIVideoProcessError.Success) {//update View
                                mSignLangEditorLayout.getUiEditContentContainer().modifySelectVideoEdit();
                                mUIShowViewContainer.getUiSelectKeyPair().type = UISelectType.Video;
                                mUIShowViewContainer.getUiSelectKeyPair().index = index;
                                mUIShowViewContainer.updateSelectShowVideoContent(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData.get(index));
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData.get(index).videoPath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData.get(index).videoPath);
                            } else if (mError == UIVideoProcessError.ParseVideoError) {
                                Toast.makeText(mContext, "视频导入出错", Toast.LENGTH_LONG).show();
                            } else if (mError == UIVideoProcessError.ImportVideoLengthOutSide) {
                                Toast.makeText(mContext, "视频替换时长超出原视频时长，请裁剪", Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case ModifyVideo:
                        // Same as ModifyImage, but it opens the camera-or-file dialog with flag 1
                        // while a video is selected.
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Video) {
                            //show select camera and file dialog
                            final SelectCameaOrFileDialog mSelectCameaOrFileDialog = (SelectCameaOrFileDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_selectcameraorfile, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            if (mSelectCameaOrFileDialog != null) {
                                mSelectCameaOrFileDialog.init(1);
                            }
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case DeleteVideo:
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Video) {
                            // Copies the timeline selection into the preview and removes the
                            // selected video from the preview, then from the timeline.
                            mUIShowViewContainer.getUiSelectKeyPair().index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            mUIShowViewContainer.getUiSelectKeyPair().type = mSignLangEditorLayout.getUiSelectKeyPair().type;
                            mUIShowViewContainer.deleteSelectVideoItemView();
                            //update mSignLangEditorLayout
                            mSignLangEditorLayout.getUiEditContentContainer().deleteSelectVideoEdit();
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case AddAudio:
                        // "content" is the audio file path and "text" its display name. A
                        // selection of None adds audio, and an Audio selection replaces the file.
                        String audioPath = intent.getExtras().getString("content");
                        String audioPathName = intent.getExtras().getString("text");
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.None) {
                            UIAudioData mUIAudioData = new UIAudioData(mSignLangEditorLayout.getCurrentTime(), audioPath, audioPathName);
                            // An audioTotalTime of zero or less means the file could not be read,
                            // and a toast refuses it. Otherwise the item goes to the project, the
                            // timeline and the preview, and only then is its path switched to the
                            // cache path plus file name.
                            if (mUIAudioData.audioTotalTime > 0) {
                                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                    ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                                }
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().addUIAudioData(mUIAudioData);
                                mSignLangEditorLayout.getUiEditContentContainer().addAudioEdit(mUIAudioData);
                                mUIShowViewContainer.addShowAudio(mUIAudioData);
                                mUIAudioData.audioPath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(mUIAudioData.audioPath);
                            } else {
                                Toast.makeText(mContext, "不支持该格式音频", Toast.LENGTH_SHORT).show();
                            }
                        } else if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Audio) {
                            int audioIndex = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            // The replace result is checked like the video case. Only on success
                            // are the selection copied to the preview and the path rewritten, and
                            // the two known failures each show a long toast.
                            UIAudioProcessError mError = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas.get(audioIndex).modifyAudioPath(audioPath);
                            if (mError == UIAudioProcessError.Success) {//update View
                                mSignLangEditorLayout.getUiEditContentContainer().modifySelectAudioEdit();
                                mUIShowViewContainer.getUiSelectKeyPair().type = UISelectType.Audio;
                                mUIShowViewContainer.getUiSelectKeyPair().index = audioIndex;
                                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                    ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                                }
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas.get(audioIndex).audioPath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIAudioDatas.get(audioIndex).audioPath);
                            } else if (mError == UIAudioProcessError.ParseAudioError) {
                                Toast.makeText(mContext, "音频导入出错", Toast.LENGTH_LONG).show();
                            } else if (mError == UIAudioProcessError.ImportAudioLengthOutSide) {
                                Toast.makeText(mContext, "音频替换时长超出原音频时长，请裁剪", Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case ModifyAudio:
                        // Reopens the audio picker while an audio item is selected. The Audio
                        // selection stays set, so a following AddAudio takes the replace branch.
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Audio) {
                            final SelectAudioDialog selectAudioDialog = (SelectAudioDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_selectaudio, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            if (selectAudioDialog != null) {
                                selectAudioDialog.init();
                            }
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case DeleteAudio:
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Audio) {
                            // The data is removed first, then the selection is mirrored to the
                            // preview and the item is removed from the preview and then from the
                            // timeline, the same order as DeleteImage.
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().deleteUIAudioData(mSignLangEditorLayout.getUiSelectKeyPair().index);
                            mUIShowViewContainer.getUiSelectKeyPair().index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            mUIShowViewContainer.getUiSelectKeyPair().type = mSignLangEditorLayout.getUiSelectKeyPair().type;
                            mUIShowViewContainer.deleteSelectAudioItemView();
                            //update mSignLangEditorLayout
                            mSignLangEditorLayout.getUiEditContentContainer().deleteSelectAudioEdit();
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case AddMotion:
                        // The project state is set before the selection check, so it changes even
                        // when the selection type makes the rest of the case do nothing.
                        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                        }
                        String code = intent.getExtras().getString("content");
                        // The "content" string is turned into the integer expression code that
                        // both the add and the modify branches use.
                        int mExpressionCode = UIExpressionData.transformMotionIndexToString(code);
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.None) {
                            int currentStartTime = mSignLangEditorLayout.getCurrentTime();
                            // New expressions span 1000 from the cursor. They go into the project
                            // list and the timeline, but the preview container is not updated in
                            // this case.
                            UIExpressionData mUIExpressionData = new UIExpressionData(currentStartTime, currentStartTime + 1000, mExpressionCode);
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIExpressionData.add(mUIExpressionData);
                            mSignLangEditorLayout.getUiEditContentContainer().addExpressionEdit(mUIExpressionData);
                        } else if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Express) {
                            int expressionIndex = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            // The selected expression gets the new code in place, and the timeline
                            // then redraws its selected expression edits.
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIExpressionData.get(expressionIndex).modifyExpression(mExpressionCode);
                            mSignLangEditorLayout.getUiEditContentContainer().modifySelectExpressionEdits();
                        }
                        break;
                    case ModifyMotion:
                        // Opens the camera-or-file dialog with flag 2 while an expression is
                        // selected.
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Express) {
                            //show select camera and file dialog
                            final SelectCameaOrFileDialog mSelectCameaOrFileDialog = (SelectCameaOrFileDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_selectcameraorfile, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            if (mSelectCameaOrFileDialog != null) {
                                mSelectCameaOrFileDialog.init(2);
                            }
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case DeleteMotion:
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Express) {
                            // The project entry is removed first, then the timeline's selected
                            // motion edit; the preview is not involved.
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().deleteUIExpressData(mSignLangEditorLayout.getUiSelectKeyPair().index);
                            mSignLangEditorLayout.getUiEditContentContainer().deleteSelectMotionEdit();
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case ModifySplitWord://分词
                        // Split-word editing is refused with a toast while mSignWorkState is
                        // RequireSignLang.
                        if (mSignWorkState == SignWorkState.RequireSignLang) {
                            Toast.makeText(mContext, "手语动作未请求完成，请稍后编辑", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Text) {
                            int index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            //show EditSplitWordDialog
                            final EditSplitWordDialog editSplitWordDialog = (EditSplitWordDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_editsplitword, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            if (editSplitWordDialog != null) {
                                // The dialog gets the selected text data, its index, and the
                                // preview's sign-language view, so it can work on that item
                                // directly.
                                editSplitWordDialog.init(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(index), index, mUIShowViewContainer.getmSignLang());
                            }
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                        }
                        break;
                    case DeleteTextItem:
                        if (mSignLangEditorLayout.getUiSelectKeyPair().type == UISelectType.Text) {
                            //update data
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                            }
                            // For type "0" the data is removed and the whole sign-language view is
                            // rebuilt on the UI thread via updateUISignLangView, instead of
                            // deleting single items.
                            if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().removeUISignLangDate(mSignLangEditorLayout.getUiSelectKeyPair().index);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateUISignLangView();
                                    }
                                });
                            } else if ("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                                // For type "1" the views are updated before the data is removed.
                                // The timeline and preview delete their selected item, and the
                                // player re-seeks to the cursor so the frame is redrawn.
                                mUIShowViewContainer.getUiSelectKeyPair().index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                                mUIShowViewContainer.getUiSelectKeyPair().type = mSignLangEditorLayout.getUiSelectKeyPair().type;
                                mSignLangEditorLayout.getUiEditContentContainer().deleteSelectTextEdit();
                                mUIShowViewContainer.deleteSelectSignTextItemView();
                                mUIShowViewContainer.getmPlayer().seek(mSignLangEditorLayout.getCurrentTime());
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().removeUISignLangDate(mSignLangEditorLayout.getUiSelectKeyPair().index);
                                // hide the sign lang view when no sentence is shown at the current time
                                if (!mUIShowViewContainer.shouldShowSingLangView(mSignLangEditorLayout.getCurrentTime())) {
                                    mUIShowViewContainer.getmSignLang().hide();
                                }
                                System.out.println("当前的时间为1：" + mSignLangEditorLayout.getCurrentTime() + "::::" + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                            }
                        }
                        break;
                    case ModifySignLangSpeed:
                        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                        }
                        // Only video projects handle this. The "content" int speed is applied to
                        // the selected text item via the preview, after copying the selection
                        // across.
                        if ("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                            int mSpeed = intent.getExtras().getInt("content");
                            mUIShowViewContainer.getUiSelectKeyPair().index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            mUIShowViewContainer.getUiSelectKeyPair().type = mSignLangEditorLayout.getUiSelectKeyPair().type;
                            mUIShowViewContainer.modifySelectSignSpeed(mSpeed);
                        }
                        break;

                    case ModifySpeed:
                        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                        }
                        // The new mProjectSpeed is already stored in the project, and this pushes
                        // it to the engine for the project type: the native engine for "0", the
                        // player's image view for "1".
                        if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                            SignLangUtil.INSTANCE.setSpeed(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed);
                        } else if ("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                            mUIShowViewContainer.getmPlayer().getmImageView().setPlaybackSpeed(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed);
                        }
                        // Audio speed moves a tenth further from 1 than the project speed. For
                        // example, 1.5 gives 1.55, 0.5 gives 0.45, and 1 stays 1.
                        float currentAudioSpeed = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed + 0.1f * (ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectSpeed - 1);
                        // The result only drops below zero when the project speed is under 1/11.
                        // In that case audio falls back to normal speed 1.0 rather than being
                        // negative.
                        if (currentAudioSpeed < 0) {
                            currentAudioSpeed = 1.0f;
                        }
                        mUIShowViewContainer.modifyAudioSpeed(currentAudioSpeed);
                        break;
                    case ModifyBackgroundColor:
                        pausePlay();
                        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                            ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "0";
                        }
                        hideDialog();
                        callBack = intent.getExtras().getString("content");
                        // "content" has the form type:value. The limit of 2 keeps any later colons
                        // inside the value, so "image:a:b.png" splits into "image" and "a:b.png".
                        // The content must contain a colon, since both parts are read.
                        String[] colors = callBack.split(":", 2);
                        String modifyType = colors[0];
                        String modifyColor = colors[1];
                        // Sign projects have one background, stored on the first sign-language
                        // item. Changes are applied to the sign view and written back to item 0,
                        // and this only happens when at least one item exists.
                        if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null && ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas != null && ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.size() != 0) {
                                // "init" opens the colour dialog with the stored background
                                // string. The string uses the same type:value form this handler
                                // parses, so it can be passed back through.
                                if (modifyType.equals("init")) {
                                    ((EditModifyColorDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_editmodifycolor, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).init(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).background);
                                } else if (modifyType.equals("alpha")) {
                                    mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                                    ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).background = "alpha" + ":" + 0;
                                } else if (modifyType.equals("image")) {
                                    // The value "url" starts the document picker for an image with
                                    // request code 4. Any other value is used as a file name under
                                    // mProjectFilepath and stored as image:name.
                                    if (modifyColor.equals("url")) {
                                        Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                        intent2.addCategory(Intent.CATEGORY_OPENABLE);
                                        intent2.setType("image/*");
                                        ((Activity) mContext).startActivityForResult(intent2, 4);
                                    } else {
                                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundBitmap(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + modifyColor);
                                        ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).background = "image" + ":" + modifyColor;
                                    }
                                } else if (modifyType.equals("color")) {
                                    // The background is first reset to transparent and then the
                                    // colour is applied. The same reset runs before the image
                                    // branch, so each change starts from a clear background.
                                    mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                                    mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundColor(modifyColor);
                                    ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).background = "color" + ":" + modifyColor;
                                }
                            }
                        } else if ("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                            mUIShowViewContainer.getUiSelectKeyPair().index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            mUIShowViewContainer.getUiSelectKeyPair().type = mSignLangEditorLayout.getUiSelectKeyPair().type;
                            // Video projects change the selected item's background. The index must
                            // be 0 to size-1; for example, with 3 items index 2 passes and 3
                            // fails. A negative index in the just-copied preview selection also
                            // fails.
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null && ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas != null && ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.size() != 0 && mSignLangEditorLayout.getUiSelectKeyPair().index <= ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.size() - 1 && mUIShowViewContainer.getUiSelectKeyPair().index >= 0) {
                                if (modifyType.equals("init")) {
                                    ((EditModifyColorDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_editmodifycolor, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).init(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(mSignLangEditorLayout.getUiSelectKeyPair().index).background);
                                } else if (modifyType.equals("alpha")) {
                                    mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                                    ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(mSignLangEditorLayout.getUiSelectKeyPair().index).background = "alpha" + ":" + 0;
                                    // Besides the sign view and the stored data, the preview is
                                    // told the new value for the selected item using the same
                                    // type:value string.
                                    mUIShowViewContainer.modifySelectSignBackground("alpha" + ":" + 0);
                                } else if (modifyType.equals("image")) {
                                    if (modifyColor.equals("url")) {
                                        Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                        intent2.addCategory(Intent.CATEGORY_OPENABLE);
                                        intent2.setType("image/*");
                                        ((Activity) mContext).startActivityForResult(intent2, 4);
                                    } else {
                                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                                        mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundBitmap(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + modifyColor);
                                        ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(mSignLangEditorLayout.getUiSelectKeyPair().index).background = "image" + ":" + modifyColor;
                                        mUIShowViewContainer.modifySelectSignBackground("image" + ":" + modifyColor);
                                    }
                                } else if (modifyType.equals("color")) {
                                    mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundAlpha();
                                    mUIShowViewContainer.getmSignLang().getSignLangView().setSignLangViewBackGroundColor(modifyColor);
                                    ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(mSignLangEditorLayout.getUiSelectKeyPair().index).background = "color" + ":" + modifyColor;
                                    mUIShowViewContainer.modifySelectSignBackground("color" + ":" + modifyColor);
                                }
                                // The preview selection is cleared once the change is done, so
                                // later selected-item calls on the preview do not reuse this
                                // index.
                                mUIShowViewContainer.getUiSelectKeyPair().index = -1;
                                mUIShowViewContainer.getUiSelectKeyPair().type = UISelectType.None;
                            }
                        }
                        break;
                    case OpenAddVoiceBottomDialog:
                        pausePlay();
                        // Same end-of-project guard as the add handlers before the audio picker
                        // opens.
                        if (mSignLangEditorLayout.getCurrentTime() > ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime) {
                            Toast.makeText(mContext, "当前时间点无法添加任何元素", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        final SelectAudioDialog selectAudioDialog = (SelectAudioDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_selectaudio, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        if (selectAudioDialog != null) {
                            selectAudioDialog.init();
                        }
                        break;
                    case OpenBottomDialog:
                        pausePlay();
                        if (mSignLangEditorLayout.getCurrentTime() > ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime) {
                            Toast.makeText(mContext, "当前时间点无法添加任何元素", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The int flag in "content" is passed unchanged to the camera-or-file
                        // dialog.
                        int mOpenBottomDialogFlag = intent.getExtras().getInt("content");
                        final SelectCameaOrFileDialog mSelectCameaOrFileDialog = (SelectCameaOrFileDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_selectcameraorfile, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        if (mSelectCameaOrFileDialog != null) {
                            mSelectCameaOrFileDialog.init(mOpenBottomDialogFlag);
                        }
                        break;
                    case QuitBottomDialog:
                        // "content" names what the closing dialog finished. Most names refresh the
                        // views for that change and then close the dialog, and an unknown name
                        // just closes it.
                        callBack = intent.getExtras().getString("content");
                        if ("updateUISignLangData".equals(callBack)) {
                            if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                                // Only type "0" rebuilds its sign data here, but both types
                                // rebuild the sign-language view on the UI thread.
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().updateUISignLangData();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateUISignLangView();
                                }
                            });
                            hideDialog();
                        } else if ("updateUISubtitleData".equals(callBack)) {
                            // The selection is mirrored to the preview so both views redraw the
                            // same edited subtitle.
                            mUIShowViewContainer.getUiSelectKeyPair().index = mSignLangEditorLayout.getUiSelectKeyPair().index;
                            mUIShowViewContainer.getUiSelectKeyPair().type = mSignLangEditorLayout.getUiSelectKeyPair().type;
                            mSignLangEditorLayout.getUiEditContentContainer().modifySelectSubtitleEdit();
                            mUIShowViewContainer.updateSelectShowSubtitle();
                            hideDialog();
                        } else if ("addUISignLangData".equals(callBack)) {
                            //add one
                            mSignLangEditorLayout.getUiEditContentContainer().addTextEdit(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.size() - 1), true);
                            mUIShowViewContainer.addShowText(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.size() - 1));
                            hideDialog();
                        } else if ("fineUpdateUISignLangData".equals(callBack)) {
                            // The "index" extra names the finely edited text item. Unlike the
                            // other names, this one leaves the dialog open.
                            int index = intent.getExtras().getInt("index");
                            System.out.println("sdsdsdsdsdsasassdsdssdsdsdsdsdsd");
                            if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                                // For type "0" the data is rebuilt and the new total is pushed to
                                // the controller and the timeline length. The native controller
                                // data is then reloaded from the first item's cache path.
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().updateUISignLangData();
                                UpdateSignControllerTime(mSignLangCurrentTime, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                                mSignLangEditorLayout.updateTimeline(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectTotalTime);
                                SignLangUtil.INSTANCE.setmSignLangControllerData(UISignLangData.getmSignLangDatas(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.get(0).mDataCachePath));
                            }
                            mSignLangEditorLayout.getUiEditContentContainer().modifySelectTextEdit(index);
                        } else if ("addUISubtitleData".equals(callBack)) {
                            final UISubttleData mUISubttleData = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData.get(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData.size() - 1);
                            // The subtitle is centred horizontally using maxLength times fontSize
                            // as its width. It sits above the bottom edge at two font heights per
                            // line plus 10; for example, a 1080 by 600 area with fontSize 40,
                            // maxLength 10 and two lines gives 340 and 430.
                            mUISubttleData.posX = (mUIShowViewContainer.getWidth() - mUISubttleData.maxLength * mUISubttleData.fontSize) / 2.0f;
                            mUISubttleData.posY = mUIShowViewContainer.getHeight() - mUISubttleData.splits.length * 2 * mUISubttleData.fontSize - 10.0f;
                            // The duration is 200 per character, so five characters last 1000,
                            // replacing the default span set when the dialog opened.
                            mUISubttleData.endTime = mUISubttleData.startTime + mUISubttleData.text.length() * 200;
                            mSignLangEditorLayout.getUiEditContentContainer().addSubtitlesEdit(mUISubttleData);
                            mUIShowViewContainer.addShowSubtitle(mUISubttleData, true);
                            hideDialog();
                        } else if ("ExitCurrentView".equals(callBack)) {
                            hideDialog();
                            finish();
                        } else if ("StopExportVideo".equals(callBack)) {
                            // Recording is stopped first, then the key-frame decoder is paused
                            // again. The chain of null checks skips that step when no key-frame
                            // extractor exists.
                            forceStopRecord();
                            if (mSignLangEditorLayout.getUiEditContentContainer() != null && mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos != null && mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral != null) {
                                mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos.videoKeyFrameExtral.rePauseDecode();
                            }
                        } else if ("IssueVideo".equals(callBack)) {
                            // Releases the timeline's content container before closing the dialog
                            // and finishing the activity.
                            if (mSignLangEditorLayout.getUiEditContentContainer() != null && mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos != null) {
                                mSignLangEditorLayout.getUiEditContentContainer().release();
                            }
                            hideDialog();
                            finish();
                        } else {
                            hideDialog();
                        }
                        break;
                    case QuitBottomImageDialog:
                        callBack = intent.getExtras().getString("content");
                        // The string is only stored; the dialog is closed without changing the
                        // project.
                        imageCurrentCameaCachePath = callBack;
                        hideDialog();
                        break;
                    case CreatNewSignEditProject:
                        // Each project-opening code swaps the splash for the editor first and then
                        // waits 500 via IoTimer before doing the work, so the editor is already
                        // shown when the project loads.
                        splashLayout.setVisibility(View.GONE);
                        signlangEditRLayout.setVisibility(View.VISIBLE);
                        // The title and text are read into final locals so the delayed Runnable
                        // can use them after the intent is gone.
                        final String signTitle = intent.getExtras().getString("SignTitle");
                        final String signText = intent.getExtras().getString("SignText");
                        IoTimer.INSTANCE.delayDO(500, new Runnable() {
                            @Override
                            public void run() {
                                creatNewSignEditProject(signTitle, signText);
                            }
                        });
                        break;
                    case CreatNewVideoEditProject:
                        splashLayout.setVisibility(View.GONE);
                        signlangEditRLayout.setVisibility(View.VISIBLE);
                        // A new video project starts from the camera-or-file dialog with flag 3;
                        // no project is created in this case.
                        final SelectCameaOrFileDialog mCameaOrFileDialog = (SelectCameaOrFileDialog) showDialog(R.style.dialog_bottom_full, R.style.animation_diag, R.layout.dialog_selectcameraorfile, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        if (mCameaOrFileDialog != null) {
                            mCameaOrFileDialog.init(3);
                        }
                        break;
                    case CreatVideoEditApply:
                        splashLayout.setVisibility(View.GONE);
                        signlangEditRLayout.setVisibility(View.VISIBLE);
                        // The chosen video path is taken from "content" and used to create the
                        // video project after the same 500 delay.
                        final String videoApplyPath = intent.getExtras().getString("content");
                        IoTimer.INSTANCE.delayDO(500, new Runnable() {
                            @Override
                            public void run() {
                                creatNewVideoEditProject(videoApplyPath);
                            }
                        });
                        break;
                    case OpenSignEditProject:
                        splashLayout.setVisibility(View.GONE);
                        signlangEditRLayout.setVisibility(View.VISIBLE);
                        // "content" holds the uuid of the saved project to open after the delay.
                        final String uuid = intent.getExtras().getString("content");
                        IoTimer.INSTANCE.delayDO(500, new Runnable() {
                            @Override
                            public void run() {
                                openSignEditProject(uuid);
                            }
                        });
                        break;
                    case QuitCurrentView:
                        hideDialog();
                        // The current project is saved before leaving. The broadcast back to the
                        // output receiver and exit are posted 1000 later on the button panel.
                        if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null) {
                            ProjectDataManagement.INSTANCE.saveCurrentProjectData();
                        }
                        mEditorButtonLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BaseActivity.sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.BackToLoginView, "");
                                exit();
                            }
                        }, 1000);
                        break;
                    // Codes with no case here are ignored.
                    default:
                        break;
                }
            }
        });
    }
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

    /**
     * Every branch except the new-project ones hands the editor a path built as mProjectCachePath
     * plus the file name that FileUtil takes from the copied or captured file, not the copy's own
     * location.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled picker or camera returns here; case 0
        // relies on this alone because it never checks RESULT_OK.
        if (resultCode == 0)
            return;

        switch (requestCode) {
            case 0:// 拍照后获取拍照的图片；
                // The camera writes to imageCurrentCameaCachePath, so the result Intent is not
                // read; if no file was written, nothing is sent.
                if (new File(imageCurrentCameaCachePath).exists()) {
                    String cachePath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(imageCurrentCameaCachePath);
                    if (cachePath != "")
                        sendMessageAcceptance(this, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.AddImage, cachePath);
                }
                break;
            case 1:// 添加图片：
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        // The picked content is copied into the project directory first, and only
                        // the copy's name is carried over to the cache path.
                        String path = PathUtil.copyFileForUrl(mContext, uri, ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath());
                        String cachePath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(path);
                        if (cachePath != "")
                            sendMessageAcceptance(this, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.AddImage, cachePath);
                    }
                }
                break;
            case 2:// 导入视频；
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = PathUtil.copyFileForUrl(mContext, uri, ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath());
                        File file = new File(path);
                        // The limit is 500 * 1024 * 1024 = 524,288,000 bytes, computed as long. A
                        // failed copy leaves no file, which the exists test catches, since
                        // File.length() is 0 for a missing file.
                        if (!file.exists() || file.length() >= 500L * 1024L * 1024L) {
                            Toast.makeText(mContext, "导入视频的大小超过500M，请重新选择", Toast.LENGTH_LONG).show();
                            // The rejected copy is removed so it does not stay in the project
                            // directory.
                            if (file.exists()) {
                                file.delete();
                            }
                            return;
                        }
                        if (path != "") {
                            String cachePath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(path);
                            sendMessageAcceptance(this, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.AddVideo, cachePath);// 添加视频片段到；
                        }
                    }
                }
                break;
            case 3:// 创建新的视频编辑工程：
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        // Unlike the import branches, the video is opened where it lies through
                        // PathUtil.getPath and is not copied, so a rejection has nothing to
                        // delete.
                        String projectVideoPath = PathUtil.getPath(mContext, uri);
                        final String videoPath = projectVideoPath;
                        hideDialog();
                        File file = new File(videoPath);
                        if (!file.exists() || file.length() >= 500L * 1024L * 1024L) {
                            hideDialog();
                            Toast.makeText(mContext, "导入视频的大小超过500M，请重新选择", Toast.LENGTH_LONG).show();

                            // With no usable video there is no project to edit, so the screen is
                            // left through exit one second after the toast is shown.
                            IoTimer.INSTANCE.delayDO(1000L, new Runnable() {
                                @Override
                                public void run() {
                                    exit();
                                }
                            });
                            return;
                        }
                        if (videoPath != "") {
                            // Creation runs 500 ms later on the timer; videoPath is final so the
                            // anonymous Runnable can capture it.
                            IoTimer.INSTANCE.delayDO(500L, new Runnable() {
                                @Override
                                public void run() {
                                    creatNewVideoEditProject(videoPath);
                                }
                            });
                        }
                    }
                }
                break;
            case 4://设置特效背景图；
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = PathUtil.getPath(mContext, uri);
                        // Projects of type "0" get a centre crop matching the preview's aspect
                        // ratio; other types get the picked file copied unchanged.
                        if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
                            path = copyBitmapToSd(path);
                        } else {
                            path = PathUtil.copyFileForUrl(mContext, uri, ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath());
                        }
                        if (path != "") {
                            String imagePath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(path);
                            // The background is sent under the ModifyBackgroundColor code, with an
                            // "image:" prefix in front of the cache path as its payload.
                            String content = "image:" + imagePath;

                            sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyBackgroundColor, content);
                        }
                    }
                }
                break;
            case 5://添加音频；
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = PathUtil.copyFileForUrl(mContext, uri, ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath());
                        if (path != "") {
                            String videoPath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(path);
                            // This Intent is never started. It only carries two extras as the
                            // AddAudio payload: "content" with the cache path, and "text" with the
                            // file name minus its extension.
                            Intent intent = new Intent(MsgReceiverEnum.SIGNWORKACTIVITY.toString());
                            intent.putExtra("content", videoPath);
                            intent.putExtra("text", FileUtil.INSTANCE.getFileNameWithoutExtent(path));

                            sendMessageAcceptance(this, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.AddAudio, intent);
                        }
                    }
                }
                break;
            case 6://录制视频；
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        String projectVideoPath = PathUtil.getPath(mContext, uri);
                        final String videoPath = projectVideoPath;
                        // Same checks as case 3 for a freshly recorded video, except the dialog is
                        // hidden before the toast and the message asks to record again.
                        File file = new File(videoPath);
                        if (!file.exists() || file.length() >= 500L * 1024L * 1024L) {
                            Toast.makeText(mContext, "拍摄的视频的大小超过500M，请重新拍摄", Toast.LENGTH_LONG).show();
                            hideDialog();
                            IoTimer.INSTANCE.delayDO(1000L, new Runnable() {
                                @Override
                                public void run() {
                                    exit();
                                }
                            });
                            return;
                        }

                        if (videoPath != "") {
                            hideDialog();

                            IoTimer.INSTANCE.delayDO(500L, new Runnable() {
                                @Override
                                public void run() {
                                    creatNewVideoEditProject(videoPath);
                                }
                            });
                        }
                    }
                }
                break;
            case 7://选择音频：
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        final String path = PathUtil.copyFileForUrl(mContext, uri, ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath());
                        if (path != "") {
                            final String videoPath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(path);

                            // Same payload as case 5, but it is built and sent 100 ms later
                            // through mContext; path and videoPath are final so the Runnable can
                            // capture them.
                            IoTimer.INSTANCE.delayDO(100L, new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(MsgReceiverEnum.SIGNWORKACTIVITY.toString());
                                    intent.putExtra("content", videoPath);
                                    intent.putExtra("text", FileUtil.INSTANCE.getFileNameWithoutExtent(path));

                                    sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.AddAudio, intent);
                                }
                            });
                        }
                    }
                }
                break;
            case 8:// 导入视频版本2：
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = PathUtil.copyFileForUrl(mContext, uri, ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath());
                        // Same as case 2, except the oversized copy is deleted before the toast is
                        // shown.
                        File file = new File(path);
                        if (!file.exists() || file.length() >= 500L * 1024L * 1024L) {
                            if (file.exists()) {
                                file.delete();
                            }
                            Toast.makeText(mContext, "导入视频的大小超过500M，请重新选择", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (path != "") {
                            String cachePath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + FileUtil.INSTANCE.getFileName(path);
                            sendMessageAcceptance(this, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.AddVideo, cachePath);                // 添加视频片段到；
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 将用户选择的图片裁剪后保存如特效容器中；
     */
    private String copyBitmapToSd(String path) {
        // Centre-crops the picked image to the preview's height/width ratio, writes it as a JPEG
        // in the project directory, and returns the new path.
        String resultPath = "";
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        // The cast makes this a float division. A 1000x2000 view gives a ratio of 2.0, and a
        // 2000x1000 view gives 0.5.
        float showHeightWidthPercent = (float) mUIShowViewContainer.getmSignLang().getSignLangView().getHeight() / mUIShowViewContainer.getmSignLang().getSignLangView().getWidth();
        int cutWidth = bitmap.getWidth();
        int cutHeight = bitmap.getHeight();

        // Tall preview. With ratio 2.0, a 3000x4000 image gets cutWidth 4000/2 = 2000, so a
        // 2000x4000 region is kept. A 4000x3000 image gives 4000*2 = 8000, which is more than
        // 3000, so the whole image is kept.
        if (showHeightWidthPercent > 1f) {
            if (cutHeight > cutWidth) {
                int tempheight = (int) (cutHeight / showHeightWidthPercent);
                if (tempheight <= cutWidth) {
                    cutWidth = tempheight;
                }
            } else {
                int tempWidth = (int) (cutWidth * showHeightWidthPercent);
                if (tempWidth <= cutHeight) {
                    cutHeight = tempWidth;
                }
            }
        } else if (showHeightWidthPercent < 1f) {
            if (cutHeight <= cutWidth) {
                int tempheight = (int) (cutHeight / showHeightWidthPercent);
                if (tempheight <= cutWidth) {
                    cutWidth = tempheight;
                }
            } else {
                int tempWidth = (int) (cutWidth * showHeightWidthPercent);
                if (tempWidth <= cutHeight) {
                    cutHeight = tempWidth;
                }
            }
        } else {
            // Square preview. The image is cut to a square on its shorter side, for example
            // 3000x4000 becomes 3000x3000.
            if (cutHeight > cutWidth) {
                cutHeight = cutWidth;
            } else {
                cutWidth = cutHeight;
            }
        }


        // The cut sizes only ever shrink from the bitmap's own, so these offsets centre the crop
        // and are never negative. For 3000x4000 cut to 2000x4000, sX is 500 and sY is 0.
        int sX = (bitmap.getWidth() - cutWidth) / 2;
        if (sX < 0) sX = 0;
        int sY = (bitmap.getHeight() - cutHeight) / 2;
        if (sY < 0) sY = 0;
        bitmap = Bitmap.createBitmap(bitmap, sX, sY, cutWidth, cutHeight);

        // The file is named after the current time in milliseconds; the caller then re-roots this
        // name under the project cache path.
        String dstPath = ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath() + System.currentTimeMillis() + ".jpg";

        BitmapUtil.saveImageToSD(bitmap, dstPath);
        resultPath = dstPath;

        return resultPath;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("SignWorkACTIVITY::onDestroy");
        if (mUIShowViewContainer != null && mUIShowViewContainer.getmPlayer() != null)
            mUIShowViewContainer.getmPlayer().release();// 释放视频播放器；

        // The content container is released only when its mKeyFrameVideos list exists.
        if (mSignLangEditorLayout.getUiEditContentContainer() != null && mSignLangEditorLayout.getUiEditContentContainer().mKeyFrameVideos != null)
            mSignLangEditorLayout.getUiEditContentContainer().release();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Recorder and playback are touched only during export. Other states leave them alone,
        // which is why exit resets the state before finishing.
        if (mSignWorkState == SignWorkState.ExportVideo) {// 暂停播放、暂停录制；
            RecordUtil.INSTANCE.pauseRecord();
            pausePlay();

            if (mEditorMode != 0) {
                // The margins come back as strings and are parsed with Integer.parseInt, which
                // throws NumberFormatException on non-numeric text.
                int left = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginLeft());
                int right = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginRight());
                int top = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginTop());
                int bottom = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginBottom());
                // Rect takes (left, top, right, bottom), so the margins are reordered from the
                // order they were read in. In this mode the recorded view is the container's
                // parent.
                RecordUtil.INSTANCE.UpdateView((View) mUIShowViewContainer.getParent(), new Rect(left, top, right, bottom));
            } else {
                // In mode 0 the container itself is recorded, with an all-zero rectangle.
                RecordUtil.INSTANCE.UpdateView(mUIShowViewContainer, new Rect(0, 0, 0, 0));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback and the recording region are restored first. Recording resumes 100 ms
        // afterwards on the timer.
        if (mSignWorkState == SignWorkState.ExportVideo) {// 开启播放、开启录制,设置录制区域；
            startPlay();
            if (mEditorMode != 0) {
                int left = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginLeft());
                int right = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginRight());
                int top = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginTop());
                int bottom = Integer.parseInt(mUIShowViewContainer.getmPlayer().getmImageView().getDisplayVideoMarginBottom());
                RecordUtil.INSTANCE.UpdateView((View) mUIShowViewContainer.getParent(), new Rect(left, top, right, bottom));
            } else {
                RecordUtil.INSTANCE.UpdateView(mUIShowViewContainer, new Rect(0, 0, 0, 0));
            }

            IoTimer.INSTANCE.delayDO(100L, new Runnable() {
                @Override
                public void run() {
                    RecordUtil.INSTANCE.rePauseRecord();// 开启录制
                }
            });
        }

        // The cast throws ClassCastException when the bottom dialog is of another type; the empty
        // catch ignores that, so only an export dialog has its player view refreshed.
        try {
            ExportVideoDialog typeBottomDialog = (ExportVideoDialog) getTypeBottomDialog();
            if (typeBottomDialog != null) {
                typeBottomDialog.updateMediaPlayerView();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected boolean setWindowFullScreen() {
        return true;
    }

    /**
     * Every key returns false. For back, the checks run in order: mask shown, creating sign
     * language, no current project (finish), exporting, open bottom dialog, and only then
     * viewBack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("当前按下的键是：：：" + keyCode);

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (signShowAreaMask.getVisibility() == View.VISIBLE)
                    return false;
                if (mSignWorkState == SignWorkState.CreatSignLang) {
                    return false;
                }

                // With no current project there is nothing to save or leave, so the activity
                // finishes directly.
                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject() == null) {
                    finish();
                    return false;
                }
                if (mSignWorkState == SignWorkState.ExportVideo) {
                    return false;
                }
                // An open bottom dialog is asked to close through QuitBottomDialog messages
                // instead of leaving the editor.
                if (getTypeBottomDialog() != null) {// 如果存在底部的对话框，则先关闭对话框；
                    sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
                    sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
                    return false;
                }
                viewBack();

                break;
        }

        return false;
    }


    /**
     * 清空编辑内容并退出当前页面；
     */
    private void exit() {
        // Both containers are null-checked here because exit can run from a delayed timer callback
        // in onActivityResult.
        if (mSignLangEditorLayout != null)
            mSignLangEditorLayout.clearAll();
        if (mUIShowViewContainer != null)
            mUIShowViewContainer.clearAll();

        // Resetting the state to None keeps onPause and onResume away from the recorder while the
        // activity is finishing.
        this.mSignWorkState = SignWorkState.None;
        SignLangUtil.INSTANCE.stop();// 释放当前引擎资源；

        // With the current project cleared, a later back press in a new editor would take the
        // finish-directly path until another project is set.
        ProjectDataManagement.INSTANCE.setCurrentEditorProject(null);// 当前工程的数据；

        finish();
    }

}
