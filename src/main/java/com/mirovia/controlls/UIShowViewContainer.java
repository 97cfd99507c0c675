/*
 * Hosts the editor's preview canvas: one sign-language view and one video player view, with
 * subtitle and image overlays stacked on top and audio controllers that have no view. init()
 * creates the two fixed views, so it must run before the mode, add, delete and show methods, all
 * of which dereference them. A timeline time is pushed into showItems (or
 * updatePlayer/updateSignLang after edits), which shows or hides each overlay by its time range
 * and places whichever of the sign view or the player is the floating layer for the current mode.
 * Taps record the chosen item in the shared uiSelectKeyPair as a type plus an index into one of
 * the lists, and the delete, modify and update methods act on that index and then reset it.
 * Positions are margins computed from getWidth() and getHeight(), so placement needs the container
 * laid out first.
 */
package com.mirovia.controlls;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.jni.ISignLanguageProcessBack;
import com.mirovia.jni.SignLangControllerState;
import com.mirovia.jni.SignLangData;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.recorder.FFmpegRecorder;
import com.mirovia.recorder.RecordUtil;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIAudioData;
import com.mirovia.uidata.UIImageData;
import com.mirovia.uidata.UISelectKeyPair;
import com.mirovia.uidata.UISelectType;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uidata.UISubttleData;
import com.mirovia.uidata.UIVideoData;
import com.mirovia.uiutil.BaseLayout;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.videoprocess.R;

import is.xyz.mpv.MPVView;
import is.xyz.mpv.ProcessCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UIShowViewContainer extends RelativeLayout {

    /**
     * Subtitle overlays in insertion order; when a subtitle is selected, uiSelectKeyPair.index is
     * a position in this list.
     */
    List<UIShowSubtitles> subtitlesEditViews = new ArrayList<>();
    List<UIShowImage> imageEditorsViews = new ArrayList<>();
    List<UIShowPlayer> mPlayers = new ArrayList<>();
    /**
     * After addShowText this is the same list object as the current project's mUISignLangDatas, so
     * removals and edits here change the project data directly.
     */
    List<UISignLangData> mSignLangDatas = new ArrayList<>();
    /**
     * After addVideoItemView this is the same list object as the current project's mUIVideoData,
     * so deletions and replacements here are project edits.
     */
    List<UIVideoData> mVideoDatas = new ArrayList<>();
    UIShowVideoPlayer mPlayer;
    /**
     * Audio controllers in the order they were added; the selection index for audio points into
     * this list.
     */
    List<UIShowAudio> mAudioControlls = new ArrayList<>();
    /**
     * Layout mode set by setShowContainsEditorModel; showItems and the delete and update methods
     * branch on whether it is 1 or not.
     */
    private int mMode = 0;
    SignLang mSignLang;
    /**
     * Multiplier applied to the sign-language frame index in showItems; it is taken from the
     * active clip's speed when that clip is first shown.
     */
    int signLangSpeed = 1;
    /**
     * Null until init(); several methods replace it with a new instance instead of resetting its
     * fields, and the click listeners read the field at click time, so they always write into the
     * current instance.
     */
    private UISelectKeyPair uiSelectKeyPair;

    public UIShowViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIShowViewContainer(Context context) {
        this(context, null);
    }

    public UIShowViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public UISelectKeyPair getUiSelectKeyPair() {
        return uiSelectKeyPair;
    }

    /**
     * The player view is added before the sign view, so the sign view is drawn above it until one
     * of them is brought to the front.
     */
    public void init() {
        initVideoPlayerItemView();
        initSignLangItemView();
        uiSelectKeyPair=new UISelectKeyPair();
    }

    public void clearAll(){
        clearItemView();
    }

    /**
     * Drops the current selection and hides the option handles of every overlay. In mode 1 the
     * sign view is the editable floating layer, so its handles are hidden; in any other mode the
     * player's are. Requires init() to have run, as mSignLang and mPlayer are dereferenced.
     */
    public void clearAllSelectViewState(){
        uiSelectKeyPair=new UISelectKeyPair();
        for(int i=0;i<subtitlesEditViews.size();i++){
            subtitlesEditViews.get(i).showOptView(false);
        }
        for(int i=0;i<imageEditorsViews.size();i++){
            imageEditorsViews.get(i).showOptView(false);
        }
        for(int i=0;i<mPlayers.size();i++){
            mPlayers.get(i).showOptView(false);
        }
        if(mMode==1){
            mSignLang.showOptView(false);
        }else{
            mPlayer.showOptView(false);
        }
    }


    /**
     * Switches between the two layouts and clears all overlays and the selection first, so callers
     * must add subtitles, images, audio, videos and sign texts again after a mode change. In mode
     * 0 the sign view fills the container and a tap on it only clears the selection; in mode 1 the
     * player fills the container and the sign view becomes a floating, selectable layer. The ratio
     * argument does not enter any computation here.
     */
    public void setShowContainsEditorModel(int mode,float ratio){
        //更新模式：0：手语在主屏幕，视频作为弹出层；1：手语作为弹出层，视频作为主屏幕
        mMode=mode;
        clearItemView();
        uiSelectKeyPair=new UISelectKeyPair();
        // Makes the container itself fill its parent, since all child margins are computed against
        // the container's width and height.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if(mMode==0){//手语在主界面，视频在弹出界面
            mSignLang.setSignLangMaxium(true);
            mSignLang.setOnContentClickListener(new BaseLayout.OnContentClickListener() {
                @Override
                public void onClick(ConstraintLayout constraintLayout,View view) {
                    // The mode is read at tap time, so this listener does nothing once the
                    // container has switched to another mode before a new listener replaces it.
                    if(mMode==0){
                        clearAllSelectViewState();
                    }
                }
            });
            mSignLang.show();
            mSignLang.showOptView(false);
            // The player stays hidden here; updatePlayer or showItems shows and places it once a
            // video clip covers the current time.
            mPlayer.hide();
        }else if(mMode==1){//视频在主屏幕，手语视频在弹出层
            mSignLang.setSignLangMaxium(false);
            mSignLang.show();
            mSignLang.setOnContentClickListener(new BaseLayout.OnContentClickListener() {
                @Override
                public void onClick(ConstraintLayout constraintLayout,View view) {
                    if(mMode==1){
                        ((SignLang)constraintLayout).showOptView(true);
                    }
                }
            });
            mPlayer.setVideoPlayerMaxium(true);
            // A width and height of -1 equal MATCH_PARENT, so the player covers the whole
            // container in this mode.
            ViewGroup.LayoutParams layoutParams = mPlayer.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -1;
            mPlayer.setLayoutParams(layoutParams);
            mPlayer.show();
            mPlayer.showOptView(false);
            mPlayer.setOnContentClickListener(new UIShowVideoPlayer.OnContentClickListener() {
                @Override
                public void onClick(UIShowVideoPlayer uiShowPlayer, MPVView mpvView) {
                    clearAllSelectViewState();
                    uiSelectKeyPair=new UISelectKeyPair();
                }
            });
            // Raises the player above the sign view; addShowText later brings the sign view in
            // front again so the floating sign layer stays tappable.
            mPlayer.bringToFront();
        }
    }

    /**
     * Installs a single process-wide callback on SignLangUtil that wraps the caller's callback, so
     * each call replaces whatever wrapper was installed before. A null caller callback is allowed:
     * every forward is null-checked, and the recording and animation steps still run.
     */
    public void setSignLangUISignlangProcessCallBack(ISignLanguageProcessBack uiSignlangProcessCallBack) {
        SignLangUtil.INSTANCE.setSignLangControllerBack(new ISignLanguageProcessBack() {
            @Override
            public void OnCurrentTimeCallBack(int currentTime, String timeStr) {
                // On each time tick, a frame is recorded only for project type "0" while a sign
                // controller exists and is in the Playing state; other project types or states
                // never trigger recording here.
                if ("0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType) && SignLangUtil.INSTANCE.getmSignLangController() != null && SignLangUtil.INSTANCE.getSignLangControllerState() == SignLangControllerState.Playing) {
                    RecordUtil.INSTANCE.record();
                }
                if (uiSignlangProcessCallBack != null) {
                    uiSignlangProcessCallBack.OnCurrentTimeCallBack(currentTime, timeStr);
                }
            }

            @Override
            public void OnEndPlayCallBack() {
                if (uiSignlangProcessCallBack != null) {
                    uiSignlangProcessCallBack.OnEndPlayCallBack();
                }
            }

            @Override
            public void OnPreparePlay(String time) {
                if (uiSignlangProcessCallBack != null) {
                    uiSignlangProcessCallBack.OnPreparePlay(time);
                }
            }

            @Override
            public void OnSignLangDataCallBack(String actionData) {
                if (uiSignlangProcessCallBack != null) {
                    uiSignlangProcessCallBack.OnSignLangDataCallBack(actionData);
                }
                // View.post runs the keyframe update on the UI thread, since the view's animation
                // is changed from inside this callback.
                UIShowViewContainer.this.post(new Runnable() {
                    @Override
                    public void run() {
                        UIShowViewContainer.this.getmSignLang().getSignLangView().setKeyFrameAnimation(actionData);
                    }
                });
            }
        });
    }

    /**
     * Video position updates go straight to the player; this container does not wrap or filter
     * them.
     */
    public void setVideoUIVideoProcessCallBack(ProcessCallBack processCallBack) {
        mPlayer.setVideoSeekListener(processCallBack);
    }

    /**
     * Pauses every controller regardless of its time range.
     */
    public void stopAudioPlay() {
        for (int i = 0; i < mAudioControlls.size(); i++) {
            mAudioControlls.get(i).pause();
        }
    }

    /**
     * Starts each clip whose range contains playTime, both ends inclusive, at normal speed. For a
     * clip spanning 1000 to 5000, playTime 5000 still plays here, while showItems uses strict
     * bounds and would pause it at that time.
     */
    public void startAudioPlay(long playTime) {
        for (int i = 0; i < mAudioControlls.size(); i++) {
            if (playTime >= mAudioControlls.get(i).uiAudioData.startTime && playTime <= mAudioControlls.get(i).uiAudioData.endTime) {
                mAudioControlls.get(i).setSpeed(1.0f);
                mAudioControlls.get(i).play();
            }
        }
    }


    /**
     * Same inclusive range test as the one-argument version, but sets the given speed before
     * playing instead of resetting it to 1.0.
     */
    public void startAudioPlay(long playTime, float speed) {
        for (int i = 0; i < mAudioControlls.size(); i++) {
            if (playTime >= mAudioControlls.get(i).uiAudioData.startTime && playTime <= mAudioControlls.get(i).uiAudioData.endTime) {
                mAudioControlls.get(i).setSpeed(speed);
                mAudioControlls.get(i).play();
            }
        }
    }

    /**
     * Applies the speed to every controller, including ones that are currently paused, so they
     * resume at this speed later.
     */
    public void modifyAudioSpeed(float speed) {
        for (int i = 0; i < mAudioControlls.size(); i++) {
            mAudioControlls.get(i).setSpeed(speed);
        }
    }

    public SignLang getmSignLang() {
        return mSignLang;
    }

    public UIShowVideoPlayer getmPlayer() {
        return mPlayer;
    }

    /**
     * Starts a new image list and adds every image hidden (isAddImageSize false); showItems
     * reveals each one when the time falls inside its range.
     */
    public void addShowImages(List<UIImageData> imageDatas) {
        imageEditorsViews = new ArrayList<>();
        for (int i = 0; i < imageDatas.size(); i++) {
            addShowImage(imageDatas.get(i), false);
        }
    }

    /**
     * Stores the given list itself, so later deletions and edits through the selection act on the
     * caller's list.
     */
    public void addShowTexts(List<UISignLangData> signLangDatas) {
        mSignLangDatas = signLangDatas;
    }

    /**
     * Points the sign data at the project's list and installs the tap handler for the sign view. A
     * tap clears any other selection, then looks up the clip currently loaded in the sign view by
     * uuid; if found, its position becomes the selected Text index and the handles are shown,
     * otherwise the selection is set to none. In mode 1 the sign layer is repositioned for the
     * player's current time right away.
     */
    public void addShowText(UISignLangData uiSignLangData) {
        mSignLangDatas = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas;
        mSignLang.setOnContentClickListener(new BaseLayout.OnContentClickListener() {
            @Override
            public void onClick(ConstraintLayout constraintLayout,View view) {
                clearAllSelectViewState();
                System.out.println("当前模式为333333333："+mMode);
                if (mMode == 1) {
                    ((SignLang) constraintLayout).showOptView(true);
                }
                mPlayer.getCurrentTime();
                int currentPlaySignLangPos = -1;
                // Takes the first entry whose uuid matches the loaded clip and stops there; an
                // empty list or a sign view with no loaded clip leaves the position at -1.
                for (int i = 0; i < mSignLangDatas.size(); i++) {
                    if (i >= 0 && i < mSignLangDatas.size() && mSignLangDatas.size() > 0 && mSignLang.uiSignLangData != null && mSignLang.uiSignLangData.uuid == mSignLangDatas.get(i).uuid) {
                        currentPlaySignLangPos = i;
                        break;
                    }
                }
                if(currentPlaySignLangPos!=-1){
                    uiSelectKeyPair.type=UISelectType.Text;
                    uiSelectKeyPair.index=currentPlaySignLangPos;
                    mSignLang.showOptView(true);
                }else{
                    uiSelectKeyPair.type=UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }

            }
        });
        if (mMode == 1) {
            updateSignLang(mPlayer.getCurrentTime());
        }
        mSignLang.bringToFront();
    }

    /**
     * Variant for an image added by the user: it is shown at once, and a tap selects it as an
     * Image by its position in imageEditorsViews.
     */
    public void addShowImage(UIImageData uiImageData) {
        addImageItemView(uiImageData, true, new UIShowImage.OnContentClickListener() {
            @Override
            public void onClick(UIShowImage uiShowImage, ImageView imageEditorView) {
                clearAllSelectViewState();
                int currentPlayImagePos=-1;
                // No break, so if several images share the uuid the last match is selected; with
                // no match the selection becomes none but the tapped image still shows its
                // handles.
                for (int i = 0; i < imageEditorsViews.size(); i++) {
                    if (i >= 0 && i < imageEditorsViews.size() && imageEditorsViews.size() > 0 && imageEditorsViews.get(i).uiImageData.uuid == uiShowImage.uiImageData.uuid) {
                        currentPlayImagePos = i;
                    }
                }
                if(currentPlayImagePos!=-1){
                    uiSelectKeyPair.type=UISelectType.Image;
                    uiSelectKeyPair.index=currentPlayImagePos;
                }else{
                    uiSelectKeyPair.type=UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }
                uiShowImage.showOptView(true);
            }
        });
    }

    /**
     * Same tap handling as the one-argument variant, with the initial visibility chosen by
     * isAddImageSize.
     */
    public void addShowImage(UIImageData uiImageData,boolean isAddImageSize) {
        addImageItemView(uiImageData, isAddImageSize, new UIShowImage.OnContentClickListener() {
            @Override
            public void onClick(UIShowImage uiShowImage, ImageView imageEditorView) {
                clearAllSelectViewState();
                int currentPlayImagePos=-1;
                for (int i = 0; i < imageEditorsViews.size(); i++) {
                    if (i >= 0 && i < imageEditorsViews.size() && imageEditorsViews.size() > 0 && imageEditorsViews.get(i).uiImageData.uuid == uiShowImage.uiImageData.uuid) {
                        currentPlayImagePos = i;
                    }
                }
                if(currentPlayImagePos!=-1){
                    uiSelectKeyPair.type=UISelectType.Image;
                    uiSelectKeyPair.index=currentPlayImagePos;
                }else{
                    uiSelectKeyPair.type=UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }
                uiShowImage.showOptView(true);
            }
        });
    }

    /**
     * 更新当前选择的图片内容
     */
    public void updateSelectImageItemView(){
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        imageEditorsViews.get(uiSelectKeyPair.index).updateImageContent();
    }

    //删除当前选择的图片
    public void deleteSelectImageItemView() {
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        if (uiSelectKeyPair.index < imageEditorsViews.size() && uiSelectKeyPair.index >= 0) {
            removeView(imageEditorsViews.get(uiSelectKeyPair.index));
            imageEditorsViews.remove(uiSelectKeyPair.index);
        }
        uiSelectKeyPair.type=UISelectType.None;
        uiSelectKeyPair.index=-1;
    }

    //删除当前选择的视频
    public void deleteSelectVideoItemView() {
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        System.out.println("当前。。。。。。。。。。。。。：："+uiSelectKeyPair.index+"::"+mVideoDatas.size());
        if (uiSelectKeyPair.index < mVideoDatas.size() && uiSelectKeyPair.index >= 0) {
            mVideoDatas.remove(uiSelectKeyPair.index);
        }
        System.out.println("当前111111。。。。。。。。。。。。。：："+uiSelectKeyPair.index+"::"+mVideoDatas.size());
        if(mMode==0){
            updatePlayer(SignLangUtil.INSTANCE.getmCurrentTime());
        }
        uiSelectKeyPair.type=UISelectType.None;
        uiSelectKeyPair.index=-1;
    }

    //删除当前选择的音频
    public void deleteSelectAudioItemView() {
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        if (uiSelectKeyPair.index < mAudioControlls.size() && uiSelectKeyPair.index >= 0) {
            mAudioControlls.get(uiSelectKeyPair.index).release();
            mAudioControlls.remove(uiSelectKeyPair.index);
        }
        uiSelectKeyPair.type=UISelectType.None;
        uiSelectKeyPair.index=-1;
    }

    //删除当前选择的字幕
    public void deleteSelectSubtitleItemView() {
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        if (uiSelectKeyPair.index < subtitlesEditViews.size() && uiSelectKeyPair.index >= 0) {
            removeView(subtitlesEditViews.get(uiSelectKeyPair.index));
            subtitlesEditViews.remove(uiSelectKeyPair.index);
        }
        uiSelectKeyPair.type=UISelectType.None;
        uiSelectKeyPair.index=-1;
    }

    //删除当前选擇的文本
    public void deleteSelectSignTextItemView() {
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        if (uiSelectKeyPair.index < mSignLangDatas.size() && uiSelectKeyPair.index >= 0) {
            mSignLangDatas.remove(uiSelectKeyPair.index);
        }
        uiSelectKeyPair.type=UISelectType.None;
        uiSelectKeyPair.index=-1;
    }

    /**
     * The background string is later split by changeSignLangBackground as "type:content". The
     * selection is reset after the change, so each further edit needs a new tap on the clip.
     */
    public void modifySelectSignBackground(String background) {
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        if (uiSelectKeyPair.index < mSignLangDatas.size() && uiSelectKeyPair.index >= 0) {
            mSignLangDatas.get(uiSelectKeyPair.index).background=background;
        }
        uiSelectKeyPair.type=UISelectType.None;
        uiSelectKeyPair.index=-1;
    }

    /**
     * The new speed takes effect in showItems only when this clip is next loaded, because
     * signLangSpeed is captured at that moment.
     */
    public void modifySelectSignSpeed(int speed) {
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        if (uiSelectKeyPair.index < mSignLangDatas.size() && uiSelectKeyPair.index >= 0) {
            mSignLangDatas.get(uiSelectKeyPair.index).speed=speed;
        }
        uiSelectKeyPair.type=UISelectType.None;
        uiSelectKeyPair.index=-1;
    }

    /**
     * True when any sign clip covers the time, with both ends inclusive; an empty list gives
     * false.
     */
    public boolean shouldShowSingLangView(int currentTime) {
        int currentPlaySignLangPos = -1;
        for (int i = 0; i < mSignLangDatas.size(); i++) {
            if (currentTime >= mSignLangDatas.get(i).startTime && currentTime <= mSignLangDatas.get(i).endTime) {
                currentPlaySignLangPos = i;
                break;
            }
        }
        if (currentPlaySignLangPos != -1) {
            return true;
        } else {
            return false;
        }
    }

    //删除当前所有字幕信息
    public void deleteAllSubtitleItemView() {
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        for (int i = 0; i < subtitlesEditViews.size(); i++) {
            removeView(subtitlesEditViews.get(i));
        }
        subtitlesEditViews.clear();
        uiSelectKeyPair.type=UISelectType.None;
        uiSelectKeyPair.index=-1;
    }

    /**
     * Inflates an image overlay, adds it full size, then narrows it to its stored rectangle with
     * margins. The layout params are cast to MarginLayoutParams because RelativeLayout converts
     * the plain params passed to addView into its own params, which extend MarginLayoutParams.
     */
    private void addImageItemView(UIImageData uiImageData, boolean isAddImageSize, UIShowImage.OnContentClickListener imageEditorViewOnContentClickListener) {
        UIShowImage imageEditorView = (UIShowImage) inflate(getContext(), R.layout.layout_uishowimage, null);
        addView(imageEditorView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageEditorView.init(uiImageData);
        // Handles of existing images are hidden so that at most the new image can be the
        // highlighted one.
        for (int i = 0; i < imageEditorsViews.size(); i++) {
            imageEditorsViews.get(i).showOptView(false);
        }
        imageEditorsViews.add(imageEditorView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageEditorView.getLayoutParams();
        imageEditorView.setImageViewMaxium(false);
        layoutParams.leftMargin = (int) (uiImageData.mPosX);
        layoutParams.topMargin = (int) (uiImageData.mPosY);
        // Right and bottom margins are what remains of the container after the rectangle. Example:
        // container width 1080, mPosX 100, mShowWidth 300 gives rightMargin 680, so the image
        // spans 100 to 400. Before layout getWidth() is 0 and these margins come out negative.
        layoutParams.rightMargin = (int) (getWidth() - layoutParams.leftMargin - uiImageData.mShowWidth);
        layoutParams.bottomMargin = (int) (getHeight() - layoutParams.topMargin - uiImageData.mShowHeight);
        imageEditorView.setLayoutParams(layoutParams);
        // Closing removes the overlay by object from both the list and the layout, so indices of
        // later images shift down by one.
        imageEditorView.setOnCloseListener((uiShowImage, constraintLayout) -> {
            imageEditorsViews.remove(uiShowImage);
            removeView(uiShowImage);
        });
        // Only the tapped image shows its handles, then the caller's listener runs to update the
        // selection.
        imageEditorView.setOnContentClickListener((uiShowImage, imageEditorView1) -> {
            for (int i = 0; i < imageEditorsViews.size(); i++) {
                UIShowImage imageEditorViews = imageEditorsViews.get(i);
                imageEditorViews.showOptView(imageEditorViews == uiShowImage);
            }
            if(imageEditorViewOnContentClickListener!=null){
                imageEditorViewOnContentClickListener.onClick(uiShowImage,imageEditorView1);
            }
        });
        // Images added by the user appear immediately; images loaded from a project stay hidden
        // until showItems finds the time inside their range.
        if (isAddImageSize) {
            imageEditorView.show();
            imageEditorView.showOptView(false);
        } else {
            imageEditorView.hide();
            imageEditorView.showOptView(false);
        }
        // The picture is loaded after a delay of 500 through IoTimer rather than during inflation.
        IoTimer.INSTANCE.delayDO(500, new Runnable() {
            @Override
            public void run() {
                imageEditorView.setImageContent(uiImageData.mImagePath);
            }
        });
    }


    //更新当前选择的字幕控件
    public void updateSelectShowSubtitle(){
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        subtitlesEditViews.get(uiSelectKeyPair.index).updateSubtitleContent();
        // The first step waits 100 ms after updateSubtitleContent before reading the subtitle's
        // layout params and recomputing them.
        subtitlesEditViews.get(uiSelectKeyPair.index).postDelayed(new Runnable() {
            @Override
            public void run() {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) subtitlesEditViews.get(uiSelectKeyPair.index).getLayoutParams();
                // The box height is proportion × fontSize × 2 per line and the width is proportion
                // × fontSize × maxLength. Example: proportion 1.5, fontSize 20, two lines and
                // maxLength 10 give a height of 120 and a width of 300, with the margins set to
                // whatever is left of the container.
                marginLayoutParams.bottomMargin = (int) (getHeight()
                        - marginLayoutParams.topMargin
                        - subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.proportion
                        * subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.fontSize * 2 * subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.splits.length);
                marginLayoutParams.rightMargin = (int) (getWidth() - subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.proportion
                        * subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.fontSize * subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.maxLength - marginLayoutParams.leftMargin);
                System.out.println("marginLayoutParams.rightMargin::"+marginLayoutParams.rightMargin);
                subtitlesEditViews.get(uiSelectKeyPair.index).setLayoutParams(marginLayoutParams);
                // The old size is captured before mShowWidth and mShowHeight are overwritten so
                // the second step can measure how much the box grew.
                int mLastW = subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowWidth;
                int mLastH = subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowHeight;
                System.out.println("mLastW::mLastH::"+mLastW+"::"+mLastH);
                subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowWidth = (int) (getWidth() - marginLayoutParams.rightMargin - marginLayoutParams.leftMargin);
                subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowHeight = (int) (getHeight() - marginLayoutParams.topMargin - marginLayoutParams.bottomMargin);
                System.out.println("getWidth()"+getWidth()+"::"+marginLayoutParams.rightMargin+"::"+marginLayoutParams.leftMargin);
                System.out.println("getHeight()"+getHeight()+"::"+marginLayoutParams.topMargin+"::"+marginLayoutParams.bottomMargin);
                System.out.println(" subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowWidth::"+ subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowWidth+"::"+ subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowHeight);
                // The second step shifts all four margins by half the growth, which moves the box
                // without changing its size. Example: width 200 grown to 300 gives offsetX 100, so
                // leftMargin drops by 50 and rightMargin rises by 50, and the centre stays where
                // it was.
                subtitlesEditViews.get(uiSelectKeyPair.index).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int offsetX = subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowWidth - mLastW;
                        int offsetY = subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowHeight - mLastH;
                        System.out.println("offsetX::offsetY"+offsetX+"::"+offsetY);
                        marginLayoutParams.leftMargin = marginLayoutParams.leftMargin - offsetX / 2;
                        marginLayoutParams.topMargin = marginLayoutParams.topMargin - offsetY / 2;
                        marginLayoutParams.rightMargin = marginLayoutParams.rightMargin + offsetX / 2;
                        marginLayoutParams.bottomMargin = marginLayoutParams.bottomMargin + offsetY / 2;
                        subtitlesEditViews.get(uiSelectKeyPair.index).setLayoutParams(marginLayoutParams);
                        subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.posX = marginLayoutParams.leftMargin;
                        subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.posY = marginLayoutParams.topMargin;
                        // The ratio is height over width in float arithmetic; a width of 0 gives
                        // Infinity or NaN rather than an exception.
                        subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mRatio=(float) subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowHeight/ subtitlesEditViews.get(uiSelectKeyPair.index).uiSubttleData.mShowWidth;
                    }
                },100);
            }
        },100);
    }

    /**
     * Adds one subtitle and makes a tap select it as a Subtitle by its position in
     * subtitlesEditViews. If several subtitles share the uuid the last one wins; with no match the
     * selection becomes none but the tapped subtitle still shows its handles.
     */
    public void addShowSubtitle(UISubttleData uiSubtitleData, boolean isAddTextSize) {
        addShowTextItemView(uiSubtitleData, isAddTextSize, new UIShowSubtitles.OnContentClickListener() {
            @Override
            public void onClick(UIShowSubtitles uiShowSubtitles,TextView textView) {
                clearAllSelectViewState();
                int currentPackShowSubtitle=-1;
                for (int i = 0; i < subtitlesEditViews.size(); i++) {
                    if (i >= 0 && i < subtitlesEditViews.size() && subtitlesEditViews.size() > 0 && subtitlesEditViews.get(i).uiSubttleData.uuid == uiShowSubtitles.uiSubttleData.uuid) {
                        currentPackShowSubtitle = i;
                    }
                }
                if(currentPackShowSubtitle!=-1){
                    uiSelectKeyPair.type=UISelectType.Subtitle;
                    uiSelectKeyPair.index=currentPackShowSubtitle;
                }else{
                    uiSelectKeyPair.type=UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }
                uiShowSubtitles.showOptView(true);
            }
        });
    }

    /**
     * Replaces all subtitle overlays: existing views are removed from the layout first, then each
     * entry is added in order, so list positions match the given list.
     */
    public void addShowSubtitles(List<UISubttleData> uiSubtitleDatas, boolean isAddTextSize) {
        for (int i = 0; i < subtitlesEditViews.size(); i++) {
            removeView(subtitlesEditViews.get(i));
        }
        subtitlesEditViews = new ArrayList<>();
        subtitlesEditViews.clear();
        for (int i = 0; i < uiSubtitleDatas.size(); i++) {
            addShowSubtitle(uiSubtitleDatas.get(i), isAddTextSize);
        }
    }

    /**
     * Inflates a subtitle overlay and places it with margins like the image overlays. With
     * isAddTextSize true, the size is derived from the font metrics (see the example on the resize
     * step in updateSelectShowSubtitle) and written back into the data's mShowWidth, mShowHeight
     * and mRatio; with false, the stored size is reused unchanged.
     */
    private void addShowTextItemView(UISubttleData uiSubtitleData, boolean isAddTextSize, UIShowSubtitles.OnContentClickListener subtitleEditorOnContentClickListener) {
        UIShowSubtitles subtitlesEditView = (UIShowSubtitles) inflate(getContext(), R.layout.layout_uishowsubtitles, null);
        addView(subtitlesEditView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        subtitlesEditView.init(uiSubtitleData);
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) subtitlesEditView.getLayoutParams();
        marginLayoutParams.topMargin = (int) (uiSubtitleData.posY);
        if (isAddTextSize) {
            marginLayoutParams.bottomMargin = (int) (getHeight() - marginLayoutParams.topMargin - uiSubtitleData.proportion * uiSubtitleData.fontSize * 2 * uiSubtitleData.splits.length);
        } else {
            marginLayoutParams.bottomMargin = (int) (getHeight() - marginLayoutParams.topMargin - uiSubtitleData.mShowHeight);
        }
        marginLayoutParams.leftMargin = (int) (uiSubtitleData.posX);
        if (isAddTextSize) {
            marginLayoutParams.rightMargin = (int) (getWidth() - uiSubtitleData.proportion * uiSubtitleData.fontSize * uiSubtitleData.maxLength - marginLayoutParams.leftMargin);
        } else {
            marginLayoutParams.rightMargin = (int) (getWidth() - uiSubtitleData.mShowWidth - marginLayoutParams.leftMargin);
        }
        subtitlesEditView.setLayoutParams(marginLayoutParams);
        if (isAddTextSize) {
            uiSubtitleData.mShowWidth = (int) (getWidth() - marginLayoutParams.rightMargin - marginLayoutParams.leftMargin);
            uiSubtitleData.mShowHeight = (int) (getHeight() - marginLayoutParams.topMargin - marginLayoutParams.bottomMargin);
            uiSubtitleData.mRatio=(float) uiSubtitleData.mShowHeight/ uiSubtitleData.mShowWidth;
        }
        // The new view's handles are hidden together with the others, so no subtitle starts out
        // highlighted.
        subtitlesEditViews.add(subtitlesEditView);
        for (int i = 0; i < subtitlesEditViews.size(); i++) {
            subtitlesEditViews.get(i).showOptView(false);
        }
        // Closing removes the overlay by object from the list and the layout, shifting the
        // positions of later subtitles.
        subtitlesEditView.setOnCloseListener((uiShowSubtitles, constraintLayout) -> {
            subtitlesEditViews.remove(uiShowSubtitles);
            removeView(uiShowSubtitles);
        });
        subtitlesEditView.setOnContentClickListener((uiShowSubtitles, constraintLayout) -> {
            for (int i = 0; i < subtitlesEditViews.size(); i++) {
                UIShowSubtitles subtitleEditorViews = subtitlesEditViews.get(i);
                subtitleEditorViews.showOptView(subtitleEditorViews == uiShowSubtitles);
            }
            if(subtitleEditorOnContentClickListener!=null){
                subtitleEditorOnContentClickListener.onClick(uiShowSubtitles,constraintLayout);
            }
        });
        subtitlesEditView.setSubtitleContent();
        subtitlesEditView.showOptView(false);
        // Every subtitle starts hidden, whatever isAddTextSize is; showItems reveals it inside its
        // time range.
        subtitlesEditView.hide();
        // The content is refreshed again 200 ms later, after the view has been attached and
        // placed.
        subtitlesEditView.postDelayed(new Runnable() {
            @Override
            public void run() {
                subtitlesEditView.updateSubtitleContent();
            }
        },200);

    }

    /**
     * Replaces the selected entry of the project's video list with the new data; requires a valid
     * index, as only the None type is checked. In mode 0 the floating player is then reloaded for
     * the sign timeline's current time.
     */
    public void updateSelectShowVideoContent(UIVideoData uiVideoData){
        if(uiSelectKeyPair.type==UISelectType.None){
            return;
        }
        int currentPlayVideoPos = uiSelectKeyPair.index;
        mVideoDatas.set(currentPlayVideoPos, uiVideoData);
        if (mMode == 0) {
            updatePlayer(SignLangUtil.INSTANCE.getmCurrentTime());
        }
    }

    /**
     * Turns off child clipping on v, when it is a ViewGroup, and on each ancestor ViewGroup, so
     * children drawn outside their parent's bounds stay visible. The walk stops at the first view
     * without a parent or whose parent is not a View, and that view itself is left unchanged.
     */
    public void disableClipOnParents(View v) {
        if (v.getParent() == null) {
            return;
        }
        if (v instanceof ViewGroup) {
            ((ViewGroup) v).setClipChildren(false);
        }
        if (v.getParent() instanceof View) {
            disableClipOnParents((View) v.getParent());
        }
    }

    /**
     * A video added by the user is appended to the project's list before the player is updated.
     */
    public void addShowVideo(UIVideoData uiVideoData) {
        addVideoItemView(uiVideoData, true);
    }

    /**
     * Resets the player list and runs the video setup once per entry; with isAddVideo false the
     * entries are expected to be in the project's list already, so each pass only re-reads that
     * list, reinstalls the tap handler and places the player again.
     */
    public void addShowVideos(List<UIVideoData> uiVideoDatas) {
        mPlayers = new ArrayList<>();
        System.out.println("addShowVideos::"+uiVideoDatas.size());
        for (int i = 0; i < uiVideoDatas.size(); i++) {
            addVideoItemView(uiVideoDatas.get(i), false);
        }
    }

    /**
     * Audio has no view; the controller is only kept in the list, where showItems and the start
     * and stop methods drive it by its time range.
     */
    public void addShowAudio(UIAudioData uiAudioData) {
        UIShowAudio audioControll = new UIShowAudio();
        audioControll.init(uiAudioData);
        mAudioControlls.add(audioControll);
    }

    public void addShowAudios(List<UIAudioData> uiAudioDatas) {
        for (int i = 0; i < uiAudioDatas.size(); i++) {
            addShowAudio(uiAudioDatas.get(i));
        }
    }

    /**
     * Points mVideoDatas at the project's list and, for new videos, appends to it. The single
     * shared player gets a tap handler that clears other selections and records the position of
     * the clip the player has loaded, found by uuid, or none when it has no loaded clip.
     */
    private void addVideoItemView(UIVideoData uiVideoData, boolean isAddVideo) {
        mVideoDatas = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUIVideoData;
        if (isAddVideo) {
            mVideoDatas.add(uiVideoData);
        }
        mPlayer.setOnContentClickListener(new UIShowVideoPlayer.OnContentClickListener() {
            @Override
            public void onClick(UIShowVideoPlayer uiShowPlayer, MPVView mpvView) {
                clearAllSelectViewState();
                System.out.println("当前模式为22222："+mMode);
                if (mMode == 1) {
                    uiShowPlayer.showOptView(true);
                }
                mPlayer.getCurrentTime();
                int currentPlaySignLangPos = -1;
                for (int i = 0; i < mVideoDatas.size(); i++) {
                    if (i >= 0 && i < mVideoDatas.size() && mVideoDatas.size() > 0&&mPlayer.uiVideoData!=null&&mPlayer.uiVideoData.uuid==mVideoDatas.get(i).uuid) {
                        currentPlaySignLangPos = i;
                        break;
                    }
                }
                if(currentPlaySignLangPos!=-1){
                    uiSelectKeyPair.type=UISelectType.Text;
                    uiSelectKeyPair.index=currentPlaySignLangPos;
                    mPlayer.showOptView(true);
                }else{
                    uiSelectKeyPair.type=UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }
            }
        });
        // In mode 0 the player is the floating layer, so it is placed right away for the sign
        // timeline's current time; bringToFront keeps it above the sign view.
        if (mMode == 0) {
            updatePlayer(SignLangUtil.INSTANCE.getmCurrentTime());
        }
        mPlayer.bringToFront();
    }

    /**
     * Creates a separate player overlay that stays invisible until its video has loaded. The load
     * callback hands its work to the UI thread through runOnUiThread, so the context must be an
     * Activity or the cast throws.
     */
    private void addVideoItemView1(UIVideoData uiVideoData, UIShowPlayer.OnContentClickListener videoEditorOnContentClickListener) {
        UIShowPlayer PlayerView = (UIShowPlayer) inflate(getContext(), R.layout.layout_uishowplayer, null);
        PlayerView.setVisibility(View.INVISIBLE);
        addView(PlayerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        PlayerView.init(uiVideoData);
        PlayerView.loadVideo(new Runnable() {
            @Override
            public void run() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mPlayers.size(); i++) {
                            mPlayers.get(i).showOptView(false);
                        }
                        mPlayers.add(PlayerView);
                        PlayerView.setOnCloseListener((uiShowPlayer, constraintLayout) -> {
                            subtitlesEditViews.remove(uiShowPlayer);
                            removeView(uiShowPlayer);
                        });
                        PlayerView.setOnContentClickListener((uiShowPlayer, constraintLayout) -> {
                            for (int i = 0; i < mPlayers.size(); i++) {
                                UIShowPlayer playerView = mPlayers.get(i);
                                playerView.showOptView(playerView == uiShowPlayer);
                            }
                            if(videoEditorOnContentClickListener!=null){
                                videoEditorOnContentClickListener.onClick(uiShowPlayer,constraintLayout);
                            }
                        });
                        // Placement uses the same margin scheme as images, from the data's
                        // position and display size, after which the overlay is hidden until a
                        // time range shows it.
                        MarginLayoutParams layoutParams = (MarginLayoutParams) PlayerView.getLayoutParams();
                        PlayerView.setVideoPlayerMaxium(false);
                        layoutParams.leftMargin = (int) (uiVideoData.mPosX);
                        layoutParams.topMargin = (int) (uiVideoData.mPosY);
                        layoutParams.rightMargin = (int) (getWidth() - layoutParams.leftMargin - uiVideoData.mShowWidth);
                        layoutParams.bottomMargin = (int) (getHeight() - layoutParams.topMargin - uiVideoData.mShowHeight);
                        PlayerView.setLayoutParams(layoutParams);
                        PlayerView.hide();
                        PlayerView.showOptView(false);
                    }
                });
            }
        });
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<UIShowPlayer> getmPlayers() {
        return mPlayers;
    }

    /**
     * Creates the sign view, makes it the container's mSignLang and shows it with its handles
     * hidden; setShowContainsEditorModel later decides whether it fills the container.
     */
    public void initSignLangItemView() {
        SignLang signLangView = (SignLang) inflate(getContext(), R.layout.layout_signlang, null);
        addView(signLangView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        signLangView.init();
        mSignLang = signLangView;
        mSignLang.show();
        mSignLang.showOptView(false);
    }

    /**
     * Creates the shared video player and keeps it hidden until a mode or a clip time shows it.
     */
    public void initVideoPlayerItemView() {
        mPlayer = (UIShowVideoPlayer) inflate(getContext(), R.layout.layout_uishowvideoplayer, null);
        addView(mPlayer, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlayer.init();
        mPlayer.showOptView(false);
        mPlayer.hide();
    }

    public void startRecord() {

    }

    /**
     * Syncs every item to the timeline time. Subtitles, images and audio are active only when
     * startTime < time < endTime, so a clip is off at exactly its start and end times.
     * isSetProgress marks a seek: audio seeks instead of playing, and the current video seeks
     * instead of resuming.
     */
    public void showItems(int time, boolean isSetProgress) {
        for (int i = 0; i < subtitlesEditViews.size(); i++) {
            if (time > subtitlesEditViews.get(i).uiSubttleData.startTime && time < subtitlesEditViews.get(i).uiSubttleData.endTime) {
                subtitlesEditViews.get(i).show();
            } else {
                subtitlesEditViews.get(i).hide();
            }
        }
        for (int i = 0; i < imageEditorsViews.size(); i++) {
            if (time > imageEditorsViews.get(i).uiImageData.startTime && time < imageEditorsViews.get(i).uiImageData.endTime) {
                imageEditorsViews.get(i).show();
            } else {
                imageEditorsViews.get(i).hide();
            }
        }

        // Audio is driven here only while the recorder is idle (RecordState.None); during
        // recording these controllers are left as they are.
        if(RecordUtil.INSTANCE.getRecordState() == FFmpegRecorder.RecordState.None){
            for (int i = 0; i < mAudioControlls.size(); i++) {
                if (time > mAudioControlls.get(i).uiAudioData.startTime && time < mAudioControlls.get(i).uiAudioData.endTime) {
                    if (isSetProgress) {
                        mAudioControlls.get(i).seek(time);
                    } else {
                        mAudioControlls.get(i).play();
                    }
                } else {
                    mAudioControlls.get(i).pause();
                }
            }
        }
        // In mode 1 the sign view floats and follows the time; in mode 0 the video player does.
        // The first clip in list order whose range contains the time is used.
        if (mMode == 1) {
            int currentPlaySignLangPos = -1;
            for (int i = 0; i < mSignLangDatas.size(); i++) {
                if (time > mSignLangDatas.get(i).startTime && time < mSignLangDatas.get(i).endTime) {
                    currentPlaySignLangPos = i;
                    break;
                }
            }
            // A clip that differs from the loaded one, or a hidden sign view, causes a reload: the
            // view is placed, the clip data is loaded on a child thread through IoTimer, the
            // background and speed are applied, and the view is shown.
            if (currentPlaySignLangPos != -1 && (mSignLang.uiSignLangData == null || mSignLangDatas.get(currentPlaySignLangPos).uuid != mSignLang.uiSignLangData.uuid || mSignLang.getVisibility() != View.VISIBLE)) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) mSignLang.getLayoutParams();
                layoutParams.leftMargin = (int) (mSignLangDatas.get(currentPlaySignLangPos).uiBaseData.mPosX);
                layoutParams.topMargin = (int) (mSignLangDatas.get(currentPlaySignLangPos).uiBaseData.mPosY);
                layoutParams.rightMargin = (int) (getWidth() - layoutParams.leftMargin - mSignLangDatas.get(currentPlaySignLangPos).uiBaseData.mShowWidth);
                layoutParams.bottomMargin = (int) (getHeight() - layoutParams.topMargin - mSignLangDatas.get(currentPlaySignLangPos).uiBaseData.mShowHeight);
                mSignLang.setLayoutParams(layoutParams);
                int finalCurrentPlaySignLangPos = currentPlaySignLangPos;
                IoTimer.INSTANCE.childThreadDo(new Runnable() {
                    @Override
                    public void run() {
                        mSignLang.setSelectSignLangData(mSignLangDatas.get(finalCurrentPlaySignLangPos));
                    }
                });
                changeSignLangBackground(currentPlaySignLangPos);
                signLangSpeed = mSignLangDatas.get(currentPlaySignLangPos).speed;
                mSignLang.show();
            } else if (currentPlaySignLangPos == -1 && mSignLang.getVisibility() == View.VISIBLE) {
                mSignLang.hide();
                mSignLang.setSelectSignLangData(null);
            } else if (currentPlaySignLangPos != -1 && mSignLang.uiSignLangData != null && mSignLangDatas.get(currentPlaySignLangPos).uuid == mSignLang.uiSignLangData.uuid) {
                // The clip that is already loaded advances by frame at 25 frames per 1000 time
                // units, scaled by the speed. Example: time 3400 and startTime 1000 give 2.4 × 25
                // = 60, and a speed of 2 gives frame 120. Only frames from 0 up to two less than
                // the data size are sent to SignLangUtil.
                int currentFrame = (int) ((float) (time - mSignLangDatas.get(currentPlaySignLangPos).startTime) / 1000 * 25);
                currentFrame *= signLangSpeed;
                if (mSignLang.getSelectSignLangData() != null && currentFrame < mSignLang.getSelectSignLangData().size() - 1 && currentFrame > -1) {
                    String data = ((SignLangData) mSignLang.getSelectSignLangData().get(currentFrame)).data;
                    SignLangUtil.INSTANCE.setKeyFrameData(data);
                }
            }
        } else {
            int currentPlayVideoPos = -1;
            for (int i = 0; i < mVideoDatas.size(); i++) {
                if (time > mVideoDatas.get(i).startTime && time < mVideoDatas.get(i).endTime) {
                    currentPlayVideoPos = i;
                    break;
                }
            }
            // A different clip, or a hidden player, causes a reload: the player is placed at the
            // clip's rectangle and loads from the project path; on success playback starts unless
            // this call is a seek, and on failure a short Toast is shown.
            if (currentPlayVideoPos != -1 && (mPlayer.uiVideoData == null || mVideoDatas.get(currentPlayVideoPos).uuid != mPlayer.uiVideoData.uuid || mPlayer.getVisibility() != View.VISIBLE)) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) mPlayer.getLayoutParams();
                layoutParams.leftMargin = (int) (mVideoDatas.get(currentPlayVideoPos).mPosX);
                layoutParams.topMargin = (int) (mVideoDatas.get(currentPlayVideoPos).mPosY);
                layoutParams.rightMargin = (int) (getWidth() - layoutParams.leftMargin - mVideoDatas.get(currentPlayVideoPos).mShowWidth);
                layoutParams.bottomMargin = (int) (getHeight() - layoutParams.topMargin - mVideoDatas.get(currentPlayVideoPos).mShowHeight);
                mPlayer.setLayoutParams(layoutParams);
                mPlayer.setSelectLoadVideoComplete(mVideoDatas.get(currentPlayVideoPos));
                mPlayer.loadVideo(ProjectDataManagement.INSTANCE.mProjectFilepath, new Runnable() {
                    @Override
                    public void run(){
                        if (!isSetProgress) {
                            mPlayer.playVideo();
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "视频文件路径不存在或者视频格式不正确", Toast.LENGTH_SHORT).show();
                    }
                });
                mPlayer.show();
            } else if (currentPlayVideoPos == -1 && mPlayer.getVisibility() == View.VISIBLE) {
                mPlayer.hide();
            } else if (currentPlayVideoPos != -1 && mPlayer.uiVideoData != null && mVideoDatas.get(currentPlayVideoPos).uuid == mPlayer.uiVideoData.uuid) {
                // For the clip already loaded, a seek goes to the offset from the clip start (time
                // 7000 with startTime 5000 seeks to 2000); otherwise a paused player is resumed so
                // a clip that finished can play again.
                if (isSetProgress) {
                    long seektime = time - (long) mVideoDatas.get(currentPlayVideoPos).startTime;
                    mPlayer.seek(seektime);
                }else{
                    if(mPlayer.getmImageView().getPaused()){
                        mPlayer.playVideo();
                    }
                }//视频结束后提供再次播放
            }
        }
    }

    /**
     * Places and loads the floating player for a time, using inclusive bounds unlike showItems.
     * With no clip covering the time, the loaded clip is cleared and the player hidden; otherwise
     * the player is shrunk to the clip's rectangle, loaded, and on success seeked to time minus
     * the clip's startTime.
     */
    private void updatePlayer(int time) {
        int currentPlayVideoPos = -1;
        for (int i = 0; i < mVideoDatas.size(); i++) {
            if (time >= mVideoDatas.get(i).startTime && time <= mVideoDatas.get(i).endTime) {
                currentPlayVideoPos = i;
                break;
            }
        }
        if (currentPlayVideoPos == -1) {
            mPlayer.setSelectLoadVideoComplete(null);
            mPlayer.hide();
        } else {
            mPlayer.setVideoPlayerMaxium(false);
            if (mPlayer.getVisibility() != View.VISIBLE) {
                mPlayer.show();
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) mPlayer.getLayoutParams();
            layoutParams.leftMargin = (int) (mVideoDatas.get(currentPlayVideoPos).mPosX);
            layoutParams.topMargin = (int) (mVideoDatas.get(currentPlayVideoPos).mPosY);
            layoutParams.rightMargin = (int) (getWidth() - layoutParams.leftMargin - mVideoDatas.get(currentPlayVideoPos).mShowWidth);
            layoutParams.bottomMargin = (int) (getHeight() - layoutParams.topMargin - mVideoDatas.get(currentPlayVideoPos).mShowHeight);
            mPlayer.setLayoutParams(layoutParams);
            mPlayer.setSelectLoadVideoComplete(mVideoDatas.get(currentPlayVideoPos));
            mPlayer.loadVideo(ProjectDataManagement.INSTANCE.mProjectFilepath, new Runnable() {
                @Override
                public void run() {
                    long seektime = time - (long) mPlayer.uiVideoData.startTime;
                    mPlayer.seek(seektime);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "视频路径不存在或者视频格式不支持", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Places the floating sign view for a time with inclusive bounds; with no clip covering it the
     * data is cleared and the view hidden, otherwise the clip is loaded, its background applied
     * and SignLangUtil seeked to time minus the clip's startTime.
     */
    private void updateSignLang(int time) {
        int currentPlaySignLangPos = -1;
        for (int i = 0; i < mSignLangDatas.size(); i++) {
            if (time >= mSignLangDatas.get(i).startTime && time <= mSignLangDatas.get(i).endTime) {
                currentPlaySignLangPos = i;
                break;
            }
        }
        if (currentPlaySignLangPos == -1) {
            mSignLang.setSelectSignLangData(null);
            mSignLang.hide();
        } else {
            mSignLang.setSignLangMaxium(false);
            if (mSignLang.getVisibility() != View.VISIBLE) {
                mSignLang.show();
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) mSignLang.getLayoutParams();
            layoutParams.leftMargin = (int) (mSignLangDatas.get(currentPlaySignLangPos).uiBaseData.mPosX);
            layoutParams.topMargin = (int) (mSignLangDatas.get(currentPlaySignLangPos).uiBaseData.mPosY);
            layoutParams.rightMargin = (int) (getWidth() - layoutParams.leftMargin - mSignLangDatas.get(currentPlaySignLangPos).uiBaseData.mShowWidth);
            layoutParams.bottomMargin = (int) (getHeight() - layoutParams.topMargin - mSignLangDatas.get(currentPlaySignLangPos).uiBaseData.mShowHeight);
            mSignLang.setLayoutParams(layoutParams);
            mSignLang.setSelectSignLangData(mSignLangDatas.get(currentPlaySignLangPos));
            int seektime = time - mSignLang.uiSignLangData.startTime;
            changeSignLangBackground(currentPlaySignLangPos);
            SignLangUtil.INSTANCE.seek(seektime);
        }
    }

    /**
     * The background has the form "type:content", and the limit of 2 keeps further colons inside
     * the content. Example: "image:bg/a.png" loads the project path plus separator plus
     * "bg/a.png". A null value or one without a colon throws. Only project type "1" changes the
     * background; every branch first resets it to transparent so an image or colour never shows on
     * top of an earlier one.
     */
    private void changeSignLangBackground(int currentPlaySignLangPos) {
        String background = mSignLangDatas.get(currentPlaySignLangPos).background;
        String[] backgroundData = background.split(":", 2);
        String backgroundType = backgroundData[0];
        String backgroundContent = backgroundData[1];
        if ("1".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType)) {
            if (backgroundType.equals("alpha")) {
                mSignLang.getSignLangView().setSignLangViewBackGroundAlpha();
            } else if (backgroundType.equals("image")) {
                mSignLang.getSignLangView().setSignLangViewBackGroundAlpha();
                mSignLang.getSignLangView().setSignLangViewBackGroundBitmap(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + backgroundContent);
            } else if (backgroundType.equals("color")) {
                mSignLang.getSignLangView().setSignLangViewBackGroundAlpha();
                mSignLang.getSignLangView().setSignLangViewBackGroundColor(backgroundContent);
            } else {
                mSignLang.getSignLangView().setSignLangViewBackGroundAlpha();
            }
        }
    }

    /**
     * Removes subtitle, image and extra player overlays from the layout and releases all audio
     * controllers. The sign view and the shared player are only hidden, since they are created
     * once in init() and reused; the sign and video data lists are left untouched.
     */
    public void clearItemView() {
        uiSelectKeyPair=new UISelectKeyPair();
        for (int i = 0; i < subtitlesEditViews.size(); i++) {
            removeView(subtitlesEditViews.get(i));
        }
        subtitlesEditViews.clear();
        for (int i = 0; i < imageEditorsViews.size(); i++) {
            removeView(imageEditorsViews.get(i));
        }
        imageEditorsViews.clear();
        for (int i = 0; i < mPlayers.size(); i++) {
            removeView(mPlayers.get(i));
        }
        for (int i = 0; i < mAudioControlls.size(); i++) {
            mAudioControlls.get(i).release();
        }
        mAudioControlls.clear();
        mPlayers.clear();
        mSignLang.hide();
        mPlayer.hide();
    }

    public List<UIShowSubtitles> getSubtitlesEditViews() {
        return subtitlesEditViews;
    }

    /**
     * Handles taps on the container's empty area, the ones that do not land on an overlay.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // a short tap hides the option views of subtitles and images
            if (event.getEventTime() - event.getDownTime() < 200) {
                for (int i = 0; i < subtitlesEditViews.size(); i++) {
                    subtitlesEditViews.get(i).showOptView(false);
                }
                for (int i = 0; i < imageEditorsViews.size(); i++) {
                    imageEditorsViews.get(i).showOptView(false);
                }
            }
            // The sign view and player lose their handles on every release, short tap or not.
            if (mSignLang != null) {
                mSignLang.showOptView(false);
            }
            if (mPlayer != null) {
                mPlayer.showOptView(false);
            }
        }
        // Touches above a strip of 46 dp at the bottom are consumed so this view keeps receiving
        // the gesture; touches inside that strip go to the default handling. Example: height 1920
        // at density 3 puts the boundary at 1920 − 138 = 1782 px.
        if (event.getY() < getHeight() - dp2px(this.getContext(), 46)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Rounds dp times the display density to the nearest pixel; for example 46 dp at density 2.75
     * is 126.5, which rounds to 127 px.
     */
    public static int dp2px(Context context, float dipValue) {
        return Math.round(dipValue * context.getResources().getDisplayMetrics().density);
    }


}
