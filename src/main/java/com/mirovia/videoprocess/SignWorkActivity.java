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
 */
package com.mirovia.videoprocess;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirovia.controlls.EditorButtonLayout;
import com.mirovia.controlls.ExitConfirmDialog;
import com.mirovia.controlls.ExportVideoDialog;
import com.mirovia.controlls.SignLangEditorLayout;
import com.mirovia.controlls.UIShowViewContainer;
import com.mirovia.recorder.ActivityRecorder;
import com.mirovia.recorder.BitmapUtil;
import com.mirovia.recorder.RecordUtil;
import com.mirovia.tts.TextToSpeechUtil;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import java.util.List;

/**
 * Most fields hold views found once in init; the rest is editor state that the click handlers and
 * dialogs read and change.
 */
public class SignWorkActivity extends BaseActivity {

    private EditText signTitleShowTxt;
    private ConstraintLayout signlangEditRLayout;//编辑区域
    private RelativeLayout EditRlayout; //编辑区域
    private RelativeLayout EditButtonRlayout; //编辑区域

    private RelativeLayout exitTxtView;
    private TextView saveToDraftTxtView;
    private TextView saveToVideoTxtView;

    private RelativeLayout signTitleBtnRlayout;//栏目区域

    private RelativeLayout signShowAreaMask; //环遮罩
    ExportVideoDialog exportVideoDialog;


    private RelativeLayout signShowAreaRlayout;

    //splash
    private ConstraintLayout splashParentLayout;

    private RelativeLayout splashLayout;

    private SeekBar mSeekBar;
    private ImageView logoImage;

    private TextView showTimerTxt;

    private RelativeLayout signControllerAreaRlayout;
    private TextView signControllerPlayBtn;
    private TextView signControllerPauseBtn;
    private TextView signControllerTimeTxt;
    private TextView signControllerBackBtn;
    private TextView signControllerAheadBtn;
    private TextView signControllerMaxiumBtn;

    private UIShowViewContainer mUIShowViewContainer; //运行视频区域
    private EditorButtonLayout mEditorButtonLayout; //编辑菜单区域
    private SignLangEditorLayout mSignLangEditorLayout;

    private Context mContext;

    private List<Bitmap> bitmapList;


    private int mAnimationIndex = 0;
    private long mSignLangCurrentTime = 0;
    private int forceStopClickCount = 1;

    /**
     * Time of the last accepted export click, used by the one-second debounce in the export
     * listener.
     */
    long lastClickTime = 0; //用于防止频繁点击视频生成


    /**
     * 0 makes saveToDraft capture the whole preview container with an empty Rect; any other value
     * captures its parent, cropped by the displayed video margins.
     */
    private int mEditorMode = 0;

    public static String projectTitle;
    private long currenttotalTime = 0;
    /**
     * ExportVideo blocks both exiting and draft saving, and RequireSignLang blocks draft saving;
     * openGeneratedVideo puts it back to None when it finishes.
     */
    public SignWorkState mSignWorkState = SignWorkState.None;
    /**
     * Chooses the branch viewBack takes; the default treats the screen as a brand-new sign project
     * until something else sets it.
     */
    private MsgCodeEnum mSignWorkType = MsgCodeEnum.CreatNewSignEditProject;
    /**
     * Snapshot that viewBack restores when the user declines to save an opened project; if it is
     * null, nothing is restored.
     */
    private UIProjectData mLastProjectData = null;
    private String imageCurrentCameaCachePath = "";
    /**
     * Tracks whether the title cursor is showing, so the outer touch listener hides the cursor and
     * keyboard only once per edit.
     */
    private boolean bCursorVisible = false;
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

}
