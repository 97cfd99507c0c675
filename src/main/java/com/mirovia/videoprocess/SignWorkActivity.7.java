/*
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

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.mirovia.controlls.ExportVideoDialog;
import com.mirovia.controlls.SignLangEditorLayout;
import com.mirovia.controlls.UIShowViewContainer;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.recorder.BitmapUtil;
import com.mirovia.recorder.RecordUtil;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.FileUtil;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.uiutil.PathUtil;

import java.io.File;

/**
 * sendMessageAcceptance, hideDialog, getTypeBottomDialog, startPlay, pausePlay, viewBack and
 * creatNewVideoEditProject are not declared here, so they come from BaseActivity or its ancestors,
 * as do the overridden onShow and setWindowFullScreen.
 */
public class SignWorkActivity extends BaseActivity {

    // region Controls

    private Context mContext;

    /**
     * Editing panel. onDestroy dereferences it without a null check, while exit checks for null
     * before clearing it.
     */
    private SignLangEditorLayout mSignLangEditorLayout;

    /**
     * While this mask is visible, the back key is swallowed in onKeyDown.
     */
    private RelativeLayout signShowAreaMask;

    /**
     * Preview container. Its sign view's height/width ratio drives the background crop, its player
     * is released in onDestroy, and its player's margins define the recording rectangle when
     * mEditorMode is not 0.
     */
    private UIShowViewContainer mUIShowViewContainer;


    // endregion

    /**
     * 当前编辑器的模式；
     */
    private int mEditorMode = 0;

    /**
     * 当前编辑器的状态；
     */
    public SignWorkState mSignWorkState = SignWorkState.None;

    /**
     * 当前拍摄的图片所处的缓存路径；
     */
    private String imageCurrentCameaCachePath = "";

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
