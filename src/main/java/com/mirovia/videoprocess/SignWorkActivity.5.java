/*
 * Runs the sign-language and video editing screen: it builds the timeline editor and then reacts
 * to broadcast message codes sent by buttons and dialogs. Each code carries its payload in intent
 * extras ("content", "text", "index"), and most handlers change three things in turn: the current
 * project held by ProjectDataManagement.INSTANCE, the timeline's edit container, and the preview
 * container. Both views keep their own selection pair (type plus list index). Handlers copy the
 * timeline's pair into the preview's pair before calling the preview's selected-item methods,
 * because those methods act on the preview's pair. Project type "0" drives the native SignLangUtil
 * engine and type "1" drives the preview's player, so many handlers branch on that string.
 */
package com.mirovia.videoprocess;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirovia.controlls.EditModifyColorDialog;
import com.mirovia.controlls.EditSignTextDialog;
import com.mirovia.controlls.EditSplitWordDialog;
import com.mirovia.controlls.EditSubtitleDialog;
import com.mirovia.controlls.EditorButtonLayout;
import com.mirovia.controlls.SelectAudioDialog;
import com.mirovia.controlls.SelectCameaOrFileDialog;
import com.mirovia.controlls.SignLangEditorLayout;
import com.mirovia.controlls.UIShowViewContainer;
import com.mirovia.controlls.UIVideoProcessCallBack;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIAudioData;
import com.mirovia.uidata.UIAudioProcessError;
import com.mirovia.uidata.UIExpressionData;
import com.mirovia.uidata.UIImageData;
import com.mirovia.uidata.UISelectType;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uidata.UISubttleData;
import com.mirovia.uidata.UIVideoData;
import com.mirovia.uidata.UIVideoProcessError;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.FileUtil;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;

import java.io.File;

/**
 * Activity that gets setMessageAcceptance, sendMessageAcceptance, showDialog, hideDialog and exit
 * from BaseActivity. The layout fields below must already hold their views before initEditorLayout
 * runs, because that method adds to EditRlayout at once and the receiver it registers reads the
 * other fields on every message.
 */
public class SignWorkActivity extends BaseActivity {

    /**
     * Used to inflate the editor, to show toasts, and as the Activity that launches the image
     * document picker, so it must be an Activity instance.
     */
    private Context mContext;
    //splash page
    private RelativeLayout splashLayout;
    /**
     * Editing area that the project-creation and project-opening handlers make visible while
     * hiding splashLayout.
     */
    private ConstraintLayout signlangEditRLayout;
    //flag
    public SignWorkState mSignWorkState = SignWorkState.None;
    //edit layout
    private RelativeLayout EditRlayout;
    /**
     * Timeline editor. Its getCurrentTime gives the start time for every newly added item, and its
     * getUiSelectKeyPair gives the selection (type and list index) that all Modify and Delete
     * handlers act on.
     */
    private SignLangEditorLayout mSignLangEditorLayout;
    //edit button layout
    private RelativeLayout EditButtonRlayout;
    /**
     * Bottom button panel whose show methods swap the visible edit panel. The quit handler also
     * uses its postDelayed to schedule the delayed exit.
     */
    private EditorButtonLayout mEditorButtonLayout;
    //videoview
    private RelativeLayout signShowAreaRlayout;
    /**
     * Preview container holding the player, the sign-language view and the overlays. It keeps a
     * separate selection pair, so handlers copy the timeline's selection into it before asking it
     * to update or delete the selected item.
     */
    private UIShowViewContainer mUIShowViewContainer;
    /**
     * Holds the "content" string from the latest QuitBottomImageDialog message.
     */
    private String imageCurrentCameaCachePath = "";
    //signLang
    private long mSignLangCurrentTime = 0;
    //@signcontroller View
    private TextView signControllerPlayBtn;
    /**
     * The scroll callback makes the play button visible and this pause button invisible, so after
     * any seek the controller shows the paused state.
     */
    private TextView signControllerPauseBtn;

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
                            if (ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType == "0") {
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


}
