/*
 * Loads a project into the editor timeline (mSignLangEditorLayout) and the preview area
 * (mUIShowViewContainer). It can open an existing sign-language or video project, or build a new
 * video project from a file. Each path first clears both views and resets mSignWorkState, shows a
 * loading dialog and disables play. It then fills both views from the project that
 * ProjectDataManagement.INSTANCE reports as current. Video content is loaded asynchronously: the
 * success callback moves to the UI thread before touching views, and the failure callback shows a
 * toast and finishes the activity. A project type of "0" selects sign-language handling and "1"
 * selects video handling, and mEditorMode is set to 0 or 1 to match.
 */
package com.mirovia.videoprocess;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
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
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.IoTimer;

/**
 * Project-opening methods, editor mode and work state for the sign-language and video editing
 * screen.
 */
public class SignWorkActivity extends BaseActivity {

    private EditText signTitleShowTxt;
    /**
     * Editing panel, made visible whenever an existing project is opened.
     */
    private ConstraintLayout signlangEditRLayout;
    private EditorButtonLayout mEditorButtonLayout;
    private SignLangEditorLayout mSignLangEditorLayout;
    /**
     * The play and pause buttons are reset on every open: play is visible, pause is invisible, and
     * play stays disabled until the content is loaded.
     */
    private TextView signControllerPlayBtn;
    private TextView signControllerPauseBtn;
    private UIShowViewContainer mUIShowViewContainer;
    /**
     * Disabled while a video loads and enabled again 200 ms after the load succeeds.
     */
    private TextView saveToVideoTxtView;
    /**
     * Shown once a project is dispatched, together with the add-item buttons of
     * mEditorButtonLayout.
     */
    private RelativeLayout EditButtonRlayout;
    /**
     * Used for toasts inside anonymous Runnables, where this refers to the Runnable rather than
     * the activity.
     */
    private Context mContext;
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

    /**
     * Current playback position, shown against the project total by updateUISignLangView.
     */
    private long mSignLangCurrentTime = 0;
    /**
     * Set to 1 by both video paths and to 0 by the sign-language path.
     */
    private int mEditorMode = 0;// 0:表示手语
    /**
     * Public, and reset to None whenever a project is opened or created, and again when creation
     * fails.
     */
    public SignWorkState mSignWorkState =SignWorkState.None;

}
