/*
 * Creates and opens editing projects for one editor screen, in two kinds: sign-language projects
 * (type "0", mode 0) and video projects (type "1", mode 1). Each entry point first empties the
 * timeline editor and the preview container, shows a loading dialog and disables Play. It then
 * loads the current project from the ProjectDataManagement singleton, fills the timeline tracks
 * and preview layers, and finally re-enables Play and hides the dialog. mSignWorkState tracks the
 * creation flow from CreatSignLang through RequireSignLang back to None. Sign-language playback
 * data is pushed into the SignLangUtil singleton, read from the first sign-language item's cache
 * path.
 */
package com.mirovia.videoprocess;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirovia.controlls.EditorButtonLayout;
import com.mirovia.controlls.OperatedLoadingDialog;
import com.mirovia.controlls.SignLangEditorLayout;
import com.mirovia.controlls.UIShowViewContainer;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uidata.UISignLangDataCallBack;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;

import java.io.File;

/**
 * Editing screen that ties the timeline editor (SignLangEditorLayout) to the preview
 * (UIShowViewContainer) for the project held by ProjectDataManagement.
 */
public class SignWorkActivity extends com.mirovia.uiutil.BaseActivity {
    private ConstraintLayout signlangEditRLayout;
    private SignLangEditorLayout mSignLangEditorLayout;
    private UIShowViewContainer mUIShowViewContainer;
    private RelativeLayout EditButtonRlayout;
    private TextView signControllerPlayBtn;
    private TextView signControllerPauseBtn;
    private EditText signTitleShowTxt;
    private TextView saveToVideoTxtView;
    /**
     * Playback position passed to UpdateSignControllerTime when OnComplete refreshes the project,
     * so the refreshed time display keeps this value instead of restarting at 0 as OnSuccess does.
     */
    private long mSignLangCurrentTime = 0;
    private Context mContext;

    private EditorButtonLayout mEditorButtonLayout;
    /**
     * 0 while a sign-language project is edited and 1 for a video project, the same number passed
     * to setShowContainsEditorModel.
     */
    private int mEditorMode = 0;

    /**
     * Static, so the title of the last project created here is shared by every instance of this
     * activity.
     */
    public static String projectTitle;
    /**
     * Set to CreatSignLang when creation starts and to RequireSignLang once the first data
     * arrives. It returns to None on completion, on error, or when an existing project is opened.
     */
    public SignWorkState mSignWorkState = SignWorkState.None;
    /**
     * Snapshot of the opened project, taken after its modify time has been stamped, so the copy
     * already carries the new time.
     */
    private UIProjectData mLastProjectData = null;//临时存储要操作的项目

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
                                    Toast.makeText(mContext,"登录过期，正在退出当前页面进入",0).show();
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
}
