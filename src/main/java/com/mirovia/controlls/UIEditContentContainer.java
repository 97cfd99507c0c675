/*
 * Lays out a timeline editor as a RelativeLayout of item views for images, videos, audio,
 * expressions, subtitles and text, plus one non-interactive key-frame video strip. Each add method
 * inflates a view and turns the item's start and end times into a left margin and width using
 * mSecondPer. It asks the shared UILayoutLineManagement singleton for a row with that row's height
 * and top offset, then keeps the view in a list for its kind. A single UISelectKeyPair records the
 * selected kind and list index. Click handlers set it and notify the sign-work activity through
 * BaseActivity messages, and the modify and delete methods act on whatever it holds.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.controlls.uikeyvideo.KeyVideoRecycleView;
import com.mirovia.uidata.UIAudioData;
import com.mirovia.uidata.UIExpressionData;
import com.mirovia.uidata.UIImageData;
import com.mirovia.uidata.UILayoutLineManagement;
import com.mirovia.uidata.UISelectKeyPair;
import com.mirovia.uidata.UISelectType;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uidata.UISubttleData;
import com.mirovia.uidata.UIVideoData;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Children get explicit width, height and margins in the add methods below, so where they appear
 * depends on those values rather than on RelativeLayout rules between siblings.
 */
public class UIEditContentContainer extends RelativeLayout {


    /**
     * Current selection: type names the list that index points into, and None with index -1 means
     * nothing is selected. clearAllSelectView swaps in a new object, so a reference obtained
     * earlier from getUiSelectKeyPair stops tracking later changes.
     */
    private UISelectKeyPair uiSelectKeyPair =new UISelectKeyPair();

    /**
     * One list per item kind, in insertion order. Selection indices and the delete helpers index
     * into these lists, so removing an entry shifts the positions of every later entry down by
     * one.
     */
    List<UIEditImage>uiEditImages =new ArrayList<>();
    List<UIEditVideo>uiEditVideos =new ArrayList<>();
    List<UIEditAudio>uiEditAudios =new ArrayList<>();
    List<UIEditExpression>uiEditExpressions =new ArrayList<>();
    List<UIEditSubtitle>uiEditSubtitles =new ArrayList<>();
    List<UIEditText>uiEditTexts =new ArrayList<>();


    private int mItemHight=150;
    /**
     * Horizontal scale in pixels per 1000 time units. For example, an item from 2000 to 5000
     * starts at x = 600 and its span is 900 pixels wide before side padding is added.
     */
    private int mSecondPer=300;

    /**
     * Code-created and XML-inflated instances all end up in the three-argument constructor, which
     * only delegates to RelativeLayout. The lists and selection come from the field initializers.
     */
    public UIEditContentContainer(Context context) {
        this(context, null);
    }

    public UIEditContentContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIEditContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Replaces the selection with a fresh UISelectKeyPair and hides the option overlay on every
     * item in all six lists and on the key-frame strip. Every click handler calls this first, then
     * shows the overlay on the clicked view, so one item is highlighted afterwards.
     */
    public void clearAllSelectView(){
        uiSelectKeyPair =new UISelectKeyPair();
        for(int i = 0; i< uiEditImages.size(); i++){
            uiEditImages.get(i).showOptView(false);
        }
        for(int i = 0; i< uiEditVideos.size(); i++){
            uiEditVideos.get(i).showOptView(false);
        }
        for(int i = 0; i< uiEditAudios.size(); i++){
            uiEditAudios.get(i).showOptView(false);
        }
        for(int i = 0; i< uiEditExpressions.size(); i++){
            uiEditExpressions.get(i).showOptView(false);
        }
        for(int i = 0; i< uiEditSubtitles.size(); i++){
            uiEditSubtitles.get(i).showOptView(false);
        }

        for(int i = 0; i< uiEditTexts.size(); i++){
            uiEditTexts.get(i).showOptView(false);
        }

        // The key-frame strip exists only after setVideoKeysEdit has run, hence the null check.
        if(mKeyFrameVideos !=null){
            mKeyFrameVideos.showOptView(false);
        }
    }

    /**
     * Returns the live object, which clearAllSelectView replaces rather than mutates.
     */
    public UISelectKeyPair getUiSelectKeyPair() {
        return uiSelectKeyPair;
    }

    /**
     * Returns the backing list itself, so a caller that adds or removes entries skips the view and
     * line bookkeeping done in this class.
     */
    public List<UIEditImage> getUiEditImages() {
        return uiEditImages;
    }

    /**
     * Adds each entry in order through addImageEdit. An empty list adds nothing, and a null list
     * throws NullPointerException.
     */
    public void  addImageEdits(List<UIImageData> uiImageDatas){
        for(int i=0;i<uiImageDatas.size();i++) {
            addImageEdit(uiImageDatas.get(i));
        }
    }
    /**
     * Image click path: clear all highlights, find the clicked view's index by uuid, record it as
     * the Image selection, show its overlay, then tell the sign-work activity to open the image
     * editor controls.
     */
    public void  addImageEdit(UIImageData uiImageData){
        addImageItem(uiImageData, new UIEditImage.OnContentClickListener() {
            @Override
            public void onClick(UIEditImage itemView, ImageView imageView) {
                clearAllSelectView();
                int selectPos=-1;
                // The loop does not break, so if two entries share a uuid the last one wins.
                for(int i = 0; i< uiEditImages.size(); i++){
                    if(uiEditImages.get(i).uiImageData.uuid==itemView.uiImageData.uuid) {
                        selectPos = i;
                    }
                }

                // If no entry matches, the selection becomes None/-1, yet the clicked view is
                // still highlighted and the message below is still sent.
                if(selectPos!=-1) {
                    uiSelectKeyPair.type = UISelectType.Image;
                    uiSelectKeyPair.index = selectPos;
                }else{
                    uiSelectKeyPair.type= UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }

                itemView.show();
                itemView.showOptView(true);
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorImageButton, "");
            }
        });
    }

    /**
     * Precondition: an image must be the current selection. Only None is rejected here, and
     * updateSelectImageItem does not range-check, so an index from another list is applied to the
     * image list as is.
     */
    public void modifySelectImageEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        updateSelectImageItem(uiSelectKeyPair.index);
    }

    /**
     * Removes the selected image and its line info, then clears the selection and asks the
     * activity to go back to the add-item view. An out-of-range index makes deleteSelectImageItem
     * do nothing, but the selection is still cleared and the message is still sent.
     */
    public void deleteSelectImageEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        deleteSelectImageItem(uiSelectKeyPair.index);
        uiSelectKeyPair.type= UISelectType.None;
        uiSelectKeyPair.index=-1;
        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAddItemView, "");
    }

    /**
     * Same per-entry loop as addImageEdits, for audio items.
     */
    public void  addAudioEdits(List<UIAudioData> uiAudioDatas){
        for(int i=0;i<uiAudioDatas.size();i++) {
            addAudioEdit(uiAudioDatas.get(i));
        }
    }
    /**
     * Audio click path, the same as the image one except that it records the Audio kind and sends
     * OpenEditorAudioButton.
     */
    public void  addAudioEdit(UIAudioData uiAudioData){
        addVoiceItem(uiAudioData, new UIEditAudio.OnContentClickListener() {
            @Override
            public void onClick(UIEditAudio itemView, TextView view) {
                clearAllSelectView();
                int selectPos=-1;
                for(int i = 0; i< uiEditAudios.size(); i++){
                    // No break, so the last entry with a matching uuid is the one selected.
                    if(uiEditAudios.get(i).uiAudioData.uuid==itemView.uiAudioData.uuid){
                        selectPos=i;
                    }
                }

                if(selectPos!=-1) {
                    uiSelectKeyPair.type = UISelectType.Audio;
                    uiSelectKeyPair.index = selectPos;
                }else{
                    uiSelectKeyPair.type= UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }

                itemView.show();
                itemView.showOptView(true);
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAudioButton, "");
            }
        });
    }

    public List<UIEditVideo> getUiEditVideos() {
        return uiEditVideos;
    }

    /**
     * Same per-entry loop as addImageEdits, for video items.
     */
    public void  addVideoEdits(List<UIVideoData> uiVideoDatas){
        for(int i=0;i<uiVideoDatas.size();i++) {
            addVideoEdit(uiVideoDatas.get(i));
        }
    }

    /**
     * Video click path: it records the Video kind and sends OpenEditorVideoButton. The key-frame
     * strip is not in uiEditVideos, so it can never be matched here.
     */
    public void  addVideoEdit(UIVideoData uiVideoData){
        addVideoItem(uiVideoData, new UIEditVideo.OnContentClickListener() {
            @Override
            public void onClick(UIEditVideo itemView, KeyVideoRecycleView view) {
                clearAllSelectView();
                int selectPos=-1;
                for(int i = 0; i< uiEditVideos.size(); i++){
                    if(uiEditVideos.get(i).uiVideoData.uuid==itemView.uiVideoData.uuid){
                        selectPos=i;
                    }
                }

                if(selectPos!=-1) {
                    uiSelectKeyPair.type = UISelectType.Video;
                    uiSelectKeyPair.index = selectPos;
                }else{
                    uiSelectKeyPair.type= UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }

                itemView.show();
                itemView.showOptView(true);
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorVideoButton, "");
            }
        });
    }

    /**
     * Precondition: a video must be selected. Only None is checked before the index is used
     * against uiEditVideos, with no range check.
     */
    public void modifySelectVideoEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }

        updateSelectVideoItem(uiSelectKeyPair.index);
    }

    /**
     * Precondition: an audio item must be selected. Only None is checked before the index is used
     * against uiEditAudios, with no range check.
     */
    public void modifySelectAudioEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }

        updateSelectAudioItem(uiSelectKeyPair.index);
    }

    /**
     * Deletes the selected video through the range-checked helper, clears the selection and
     * returns the activity to the add-item view.
     */
    public void deleteSelectVideoEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        deleteSelectVideoItem(uiSelectKeyPair.index);
        uiSelectKeyPair.type= UISelectType.None;
        uiSelectKeyPair.index=-1;
        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAddItemView, "");
    }

    /**
     * Deletes the selected audio item in the same way as deleteSelectVideoEdit.
     */
    public void deleteSelectAudioEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        deleteSelectAudioItem(uiSelectKeyPair.index);
        uiSelectKeyPair.type= UISelectType.None;
        uiSelectKeyPair.index=-1;
        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAddItemView, "");
    }

    public List<UIEditExpression> getUiEditExpressions() {
        return uiEditExpressions;
    }

    /**
     * Same per-entry loop as addImageEdits, for expression items.
     */
    public void  addExpressionEdits(List<UIExpressionData> uiExpressionDatas){
        for(int i=0;i<uiExpressionDatas.size();i++) {
            addExpressionEdit(uiExpressionDatas.get(i));
        }
    }

    /**
     * Expression click path: it records the Express kind and sends OpenEditoreMotionButton.
     */
    public void  addExpressionEdit(UIExpressionData uiExpressionData) {
        addExpressionItem(uiExpressionData, new UIEditExpression.OnContentClickListener() {
            @Override
            public void onClick(UIEditExpression itemView, ImageView imageView) {
                clearAllSelectView();
                int selectPos=-1;
                for(int i = 0; i< uiEditExpressions.size(); i++){
                    if(uiEditExpressions.get(i).uiExpressionData.uuid == itemView.uiExpressionData.uuid){
                        selectPos=i;
                    }
                }

                if(selectPos!=-1) {
                    uiSelectKeyPair.type = UISelectType.Express;
                    uiSelectKeyPair.index = selectPos;
                }else{
                    uiSelectKeyPair.type= UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }

                itemView.show();
                itemView.showOptView(true);
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditoreMotionButton, "");
            }
        });
    }

    /**
     * Stops frame decoding for the key-frame strip when both the strip and its videoKeyFrameExtral
     * exist. It does nothing before setVideoKeysEdit has run and leaves every other item view
     * alone.
     */
    public void  release()
    {
        if(mKeyFrameVideos !=null && mKeyFrameVideos.videoKeyFrameExtral!=null){
            mKeyFrameVideos.videoKeyFrameExtral.stopDecode();
        }
    }

    /**
     * Precondition: an expression must be selected. updateSelectExpressionItem repeats the None
     * check but does not range-check the index.
     */
    public void modifySelectExpressionEdits(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        updateSelectExpressionItem(uiSelectKeyPair.index);
    }

    /**
     * Deletes from the expression list, the one the Express selection kind refers to.
     */
    public void deleteSelectMotionEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        deleteSelectMotionItem(uiSelectKeyPair.index);
        uiSelectKeyPair.type= UISelectType.None;
        uiSelectKeyPair.index=-1;
        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAddItemView, "");
    }

    public List<UIEditSubtitle> getmUIEditSubtitles() {
        return uiEditSubtitles;
    }

    /**
     * Same per-entry loop as addImageEdits, for subtitle items.
     */
    public void  addSubtitlesEdits(List<UISubttleData> uiSubttleDatas){
        for(int i=0;i<uiSubttleDatas.size();i++) {
            addSubtitlesEdit(uiSubttleDatas.get(i));
        }
    }

    /**
     * mSecondPer is passed along as the scale for the subtitle view's own init. The click first
     * goes through the wrapper in addSubttleItemView, then reaches this handler, which clears
     * every highlight and reselects.
     */
    public void  addSubtitlesEdit(UISubttleData uiSubttleData){
        addSubttleItemView(uiSubttleData, mSecondPer,new UIEditSubtitle.OnContentClickListener(){
            @Override
            public void onClick(UIEditSubtitle itemView, TextView textView) {
                clearAllSelectView();
                int selectPos=-1;
                for(int i = 0; i< uiEditSubtitles.size(); i++){
                    if(uiEditSubtitles.get(i).uiSubttleData.uuid==itemView.uiSubttleData.uuid){
                        selectPos=i;
                    }
                }

                if(selectPos!=-1) {
                    uiSelectKeyPair.type = UISelectType.Subtitle;
                    uiSelectKeyPair.index = selectPos;
                }else{
                    uiSelectKeyPair.type= UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }

                itemView.show();
                itemView.showOptView(true);
                // Sends OpenEditorSubtitleButton to the sign-work activity.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorSubtitleButton, "");
            }
        });
    }

    /**
     * Finds the subtitle whose uuid equals startPos and refreshes its content. It does nothing
     * when there is no match and does not read or change the selection. Without a break, the last
     * matching entry is the one refreshed.
     */
    public void modifySelectSubtitleEdit(int startPos){
        int selectPos=-1;
        for(int i = 0; i< uiEditSubtitles.size(); i++){
            if(uiEditSubtitles.get(i).uiSubttleData.uuid==startPos){
                selectPos=i;
            }
        }

        if(selectPos!=-1) {
            updateSelectSubtitleItem(selectPos);
        }
    }

    /**
     * Precondition: a subtitle must be selected. Only None is checked before
     * updateSelectSubtitleItem, which has no range check.
     */
    public void modifySelectSubtitleEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        updateSelectSubtitleItem(uiSelectKeyPair.index);
    }

    /**
     * Deletes the selected subtitle through the range-checked helper, clears the selection and
     * returns the activity to the add-item view.
     */
    public void deleteSelectSubtitleEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        deleteSelectSubtitleItem(uiSelectKeyPair.index);
        uiSelectKeyPair.type= UISelectType.None;
        uiSelectKeyPair.index=-1;
        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAddItemView, "");
    }

    /**
     * Removes every subtitle view and its line info, then clears the selection whatever kind it
     * held. Overlay flags on other kinds are not reset here.
     */
    public void deleteAllSubtitleEdit(){
        deleteAllSubtitleItem();

        uiSelectKeyPair.type= UISelectType.None;
        uiSelectKeyPair.index=-1;
        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAddItemView, "");
    }

    public List<UIEditText> getUiEditTexts() {
        return uiEditTexts;
    }

    /**
     * Text click path: binteractive is handed to the view's setInteractive. Unlike the other
     * kinds, the message carries selectPos as its payload, so it is -1 when no uuid matched.
     */
    public void  addTextEdit(UISignLangData uiSignLangData,boolean binteractive){
        addTextItemView(uiSignLangData, mSecondPer, binteractive, new UIEditText.OnContentClickListener() {
            @Override
            public void onClick(UIEditText itemView, TextView view) {
                clearAllSelectView();
                int selectPos=-1;
                for(int i = 0; i< uiEditTexts.size(); i++){
                    if(uiEditTexts.get(i).uiSignLangData.uuid==itemView.uiSignLangData.uuid){
                        selectPos=i;
                    }
                }

                if(selectPos!=-1) {
                    uiSelectKeyPair.type = UISelectType.Text;
                    uiSelectKeyPair.index = selectPos;
                }else{
                    uiSelectKeyPair.type= UISelectType.None;
                    uiSelectKeyPair.index=-1;
                }

                itemView.show();
                itemView.showOptView(true);
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorTextButton, selectPos);
            }
        });
    }

    /**
     * Adds each entry in order with the same binteractive flag for all of them.
     */
    public void  addTextsEdit(List<UISignLangData> uiSignLangDataList,boolean binteractive){
        for(int i=0;i<uiSignLangDataList.size();i++) {
            addTextEdit(uiSignLangDataList.get(i),binteractive);
        }
    }

    /**
     * Precondition: a text item must be selected. Only None is checked before
     * updateSelectTextItem, which has no range check.
     */
    public void modifySelectTextEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        System.out.println("KKKKKKKKKKKKKK::"+uiSelectKeyPair.index);
        updateSelectTextItem(uiSelectKeyPair.index);
    }

    /**
     * Same uuid lookup as the subtitle overload, applied to uiEditTexts. It does nothing when
     * there is no match and leaves the selection alone.
     */
    public void modifySelectTextEdit(int startPos){
        int selectPos=-1;
        for(int i = 0; i< uiEditTexts.size(); i++){
            if(uiEditTexts.get(i).uiSignLangData.uuid==startPos){
                selectPos=i;
            }
        }

        if(selectPos!=-1) {
           updateSelectTextItem(selectPos);
        }
    }

    /**
     * Deletes the selected text item through the range-checked helper, clears the selection and
     * returns the activity to the add-item view.
     */
    public void deleteSelectTextEdit(){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        deleteSelectTextItem(uiSelectKeyPair.index);
        uiSelectKeyPair.type= UISelectType.None;
        uiSelectKeyPair.index=-1;
        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAddItemView, "");
    }

    /**
     * Negative or too-large positions are ignored. The line info is deleted and the view removed
     * while the list still holds the entry; removing the list entry first would make get(pos)
     * return the next item.
     */
    private void  deleteSelectMotionItem(int pos){
        if(pos<uiEditExpressions.size() && pos>=0) {
            uiEditExpressions.get(pos).deleteLayoutLineInfo();
            this.removeView(uiEditExpressions.get(pos));
            uiEditExpressions.remove(pos);
        }
    }

    /**
     * pos is not range-checked, so an index beyond the list throws IndexOutOfBoundsException.
     */
    private void updateSelectExpressionItem(int pos){
        if(uiSelectKeyPair.type== UISelectType.None){
            return;
        }
        UIEditExpression uiEditExpression =uiEditExpressions.get(pos);
        uiEditExpression.updateExpressContent();
    }

    /**
     * Shared add pattern, repeated for the other kinds: inflate, attach, compute position, reserve
     * a row, init, apply layout params, record in the list, load content, wire the listeners,
     * show.
     */
    private void addExpressionItem(UIExpressionData uiExpressionData, UIEditExpression.OnContentClickListener onContentClickListener){
        LayoutInflater inflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's root layout attributes are not applied, hence
        // the explicit params below.
        UIEditExpression uiEditExpression=(UIEditExpression)inflater.inflate(R.layout.layout_uieditexpress,null);
        // addView turns these plain params into RelativeLayout.LayoutParams, which is why the cast
        // further down works only because addView runs first.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side padding of 18dp converted to pixels. The view extends this far past each end of its
        // time span.
        int sideWidth= UIEditImage.dp2px(getContext(),18);

        this.addView(uiEditExpression,params);

        // Worked example with startTime 2000, endTime 5000, mSecondPer 300 and a sideWidth of 54:
        // left = 600 - 54 = 546 and width = 900 + 108 = 1008. The span itself then begins 54
        // pixels inside the view, at x = 600.
        float left =uiExpressionData.startTime*mSecondPer/1000-sideWidth;
        float right =(uiExpressionData.endTime - uiExpressionData.startTime)*mSecondPer/1000+sideWidth*2;

        // The row lookup uses the unpadded pixel span (600 to 1500 in the example), and that row
        // then supplies the view's height and top offset.
        int pushNum =UILayoutLineManagement.INSTANCE.getPushIndex(uiExpressionData.startTime*mSecondPer/1000, uiExpressionData.endTime*mSecondPer/1000);
        int height=UILayoutLineManagement.INSTANCE.getIndexHeight(pushNum);
        int topMargin=UILayoutLineManagement.INSTANCE.getTopHeight(pushNum);
        // Registered only after the lookups, under the chosen row and the item's uuid, so the
        // lookups above see the registry as it was before this item.
        UILayoutLineManagement.INSTANCE.addUILayoutSpace(pushNum,uiExpressionData.uuid, uiExpressionData.startTime*mSecondPer/1000, uiExpressionData.endTime*mSecondPer/1000);

        uiEditExpression.init(uiExpressionData,mSecondPer,sideWidth);
        RelativeLayout.LayoutParams rp =(RelativeLayout.LayoutParams) uiEditExpression.getLayoutParams();
        rp.width=(int)(right);
        rp.height=height;
        rp.leftMargin=(int)(left);
        // The right margin is whatever remains of the container's current width. Before the
        // container has been laid out, getWidth() is 0 and this value is negative.
        rp.rightMargin=(int)(this.getWidth()-left-right);
        rp.topMargin=topMargin;
        uiEditExpression.setLayoutParams(rp);

        // Content is refreshed before the view enters the list.
        uiEditExpression.updateExpressContent();
        uiEditExpressions.add(uiEditExpression);

        uiEditExpression.setOnCloseListener(new UIEditExpression.OnContentClickListener() {
            @Override
            public void onClick(UIEditExpression uiEditExpression, ImageView imageView) {
                uiEditExpressions.remove(uiEditExpression);
                removeView(uiEditExpression);
            }
        });
        // Forwards clicks to the handler from addExpressionEdit; with a null handler a click does
        // nothing.
        uiEditExpression.setOnContentClickListener(new UIEditExpression.OnContentClickListener() {
            @Override
            public void onClick(UIEditExpression itemView, ImageView imageView) {
                if(onContentClickListener!=null){
                    onContentClickListener.onClick(itemView,imageView);
                }
            }
        });
        // Starts visible with the option overlay hidden.
        uiEditExpression.show();
        uiEditExpression.showOptView(false);
    }

    /**
     * No range check: a bad pos throws IndexOutOfBoundsException.
     */
    private void updateSelectVideoItem(int pos) {
        UIEditVideo uiEditVideo = uiEditVideos.get(pos);
        uiEditVideo.updateVideoContent();
    }

    private void updateSelectAudioItem(int pos) {
        UIEditAudio uiEditAudio = uiEditAudios.get(pos);
        uiEditAudio.updateAudioContent();
    }

    /**
     * Same pattern as addExpressionItem, but the view is marked interactive and its image contents
     * are loaded after it joins the list.
     */
    private void addVideoItem(UIVideoData uiVideoData, UIEditVideo.OnContentClickListener onContentClickListener){
        LayoutInflater inflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UIEditVideo uiEditVideo=(UIEditVideo)inflater.inflate(R.layout.layout_uieditvideo,null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(uiEditVideo,params);
        int sideWidth= UIEditImage.dp2px(getContext(),18);

        float left =uiVideoData.startTime*mSecondPer/1000-sideWidth;
        float right =(uiVideoData.endTime - uiVideoData.startTime)*mSecondPer/1000+sideWidth*2;

        // The (int) cast binds to startTime alone, before the multiplication and division, not to
        // the product.
        int pushNum =UILayoutLineManagement.INSTANCE.getPushIndex((int)uiVideoData.startTime*mSecondPer/1000, (int)uiVideoData.endTime*mSecondPer/1000);
        int height=UILayoutLineManagement.INSTANCE.getIndexHeight(pushNum);
        int topMargin=UILayoutLineManagement.INSTANCE.getTopHeight(pushNum);

        UILayoutLineManagement.INSTANCE.addUILayoutSpace(pushNum,uiVideoData.uuid, (int)uiVideoData.startTime*mSecondPer/1000, (int)uiVideoData.endTime*mSecondPer/1000);

        uiEditVideo.init(uiVideoData,mSecondPer,sideWidth);
        uiEditVideo.setbInteractive(true);
        RelativeLayout.LayoutParams rp =(RelativeLayout.LayoutParams) uiEditVideo.getLayoutParams();
        rp.width=(int)right;
        rp.height=height;
        rp.leftMargin=(int)left;
        rp.rightMargin=(int)(this.getWidth()-left-right);
        rp.topMargin=topMargin;
        uiEditVideo.setLayoutParams(rp);

        uiEditVideos.add(uiEditVideo);

        uiEditVideo.setImageContents();

        uiEditVideo.setOnCloseListener(new UIEditVideo.OnContentClickListener() {
            @Override
            public void onClick(UIEditVideo uiEditVideo, KeyVideoRecycleView videoRecycleView) {
                uiEditVideos.remove(uiEditVideo);
                removeView(uiEditVideo);
            }
        });
        uiEditVideo.setOnContentClickListener(new UIEditVideo.OnContentClickListener() {
            @Override
            public void onClick(UIEditVideo itemView, KeyVideoRecycleView videoRecycleView) {
                if(onContentClickListener!=null){
                    onContentClickListener.onClick(itemView,videoRecycleView);
                }
            }
        });
        uiEditVideo.show();
        uiEditVideo.showOptView(false);
    }

    /**
     * Same pattern as addVideoItem, but the width and the row bounds are computed in float.
     */
    private void  addVoiceItem(UIAudioData uiAudioData, UIEditAudio.OnContentClickListener onContentClickListener){
        LayoutInflater inflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UIEditAudio uiEditAudio=(UIEditAudio)inflater.inflate(R.layout.layout_uieditaudio,null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(uiEditAudio,params);

        int sideWidth= UIEditImage.dp2px(getContext(),18);

        float left =uiAudioData.startTime*mSecondPer/1000-sideWidth;
        // For start 1234 and end 2000, the span is 766 * 300 / 1000 = 229.8, plus 2 * sideWidth.
        // The fraction survives until the (int) cast when the width is applied.
        float right =(float)(uiAudioData.endTime - uiAudioData.startTime)*mSecondPer/1000.0f+sideWidth*2;

        // Row bounds are truncated after the float scaling, so the example start becomes (int)
        // 370.2 = 370.
        int pushNum =UILayoutLineManagement.INSTANCE.getPushIndex((int)((float)uiAudioData.startTime*mSecondPer/1000.0f), (int)((float)uiAudioData.endTime*mSecondPer/1000.0f));
        int height=UILayoutLineManagement.INSTANCE.getIndexHeight(pushNum);
        int topMargin=UILayoutLineManagement.INSTANCE.getTopHeight(pushNum);

        // The start is passed as int and the end as long.
        UILayoutLineManagement.INSTANCE.addUILayoutSpace(pushNum,uiAudioData.uuid, (int)((float)uiAudioData.startTime*mSecondPer/1000.0f), (long)((float)uiAudioData.endTime*mSecondPer/1000.0f));

        uiEditAudio.init(uiAudioData,mSecondPer,sideWidth);
        uiEditAudio.setbInteractive(true);
        RelativeLayout.LayoutParams rp =(RelativeLayout.LayoutParams) uiEditAudio.getLayoutParams();
        rp.width=(int)(right);
        rp.height=height;
        rp.leftMargin=(int)(left);
        rp.rightMargin=(int)(this.getWidth()-left-right);
        rp.topMargin=topMargin;
        uiEditAudio.setLayoutParams(rp);

        uiEditAudios.add(uiEditAudio);

        uiEditAudio.setAudioContents();
        uiEditAudio.setOnCloseListener(new UIEditAudio.OnContentClickListener() {
            @Override
            public void onClick(UIEditAudio uiEditAudio, TextView textContent) {
                uiEditAudios.remove(uiEditAudio);
                removeView(uiEditAudio);
            }
        });
        uiEditAudio.setOnContentClickListener(new UIEditAudio.OnContentClickListener() {
            @Override
            public void onClick(UIEditAudio itemView, TextView view) {
                if(onContentClickListener!=null){
                    onContentClickListener.onClick(itemView,view);
                }
            }
        });

        // Starts visible with the option overlay hidden.
        uiEditAudio.show();
        uiEditAudio.showOptView(false);
    }

    /**
     * No range check: a bad pos throws IndexOutOfBoundsException.
     */
    private void updateSelectImageItem(int pos){
        UIEditImage uiEditImage =uiEditImages.get(pos);
        uiEditImage.updateImageContent();
    }

    /**
     * Same range check and same get-before-remove order as deleteSelectMotionItem.
     */
    private void  deleteSelectImageItem(int pos){
        if(pos< uiEditImages.size() && pos>=0) {
            uiEditImages.get(pos).deleteLayoutLineInfo();
            this.removeView(uiEditImages.get(pos));
            uiEditImages.remove(pos);
        }
    }

    private void  deleteSelectVideoItem(int pos){
        if(pos< uiEditVideos.size() && pos>=0) {
            uiEditVideos.get(pos).deleteLayoutLineInfo();
            this.removeView(uiEditVideos.get(pos));
            uiEditVideos.remove(pos);
        }
    }

    private void  deleteSelectAudioItem(int pos){
        if(pos< uiEditAudios.size() && pos>=0) {
            uiEditAudios.get(pos).deleteLayoutLineInfo();
            this.removeView(uiEditAudios.get(pos));
            uiEditAudios.remove(pos);
        }
    }

    /**
     * Same pattern as addExpressionItem. The image is loaded from mImagePath after the view joins
     * the list, and the close handler here also keeps the selection in step.
     */
    private void  addImageItem(UIImageData uiImageData, UIEditImage.OnContentClickListener onContentClickListener){
        LayoutInflater inflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UIEditImage uiEditImage=(UIEditImage)inflater.inflate(R.layout.layout_uieditimage,null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(uiEditImage,params);

        int sideWidth= UIEditImage.dp2px(getContext(),18);

        float left =uiImageData.startTime*mSecondPer/1000-sideWidth;
        float right =(uiImageData.endTime - uiImageData.startTime)*mSecondPer/1000+sideWidth*2;

        int pushNum =UILayoutLineManagement.INSTANCE.getPushIndex(uiImageData.startTime*mSecondPer/1000, uiImageData.endTime*mSecondPer/1000);
        int height=UILayoutLineManagement.INSTANCE.getIndexHeight(pushNum);
        int topMargin=UILayoutLineManagement.INSTANCE.getTopHeight(pushNum);
        UILayoutLineManagement.INSTANCE.addUILayoutSpace(pushNum,uiImageData.uuid, uiImageData.startTime*mSecondPer/1000, uiImageData.endTime*mSecondPer/1000);

        uiEditImage.init(uiImageData,mSecondPer,sideWidth);
        RelativeLayout.LayoutParams rp =(RelativeLayout.LayoutParams) uiEditImage.getLayoutParams();
        rp.width=(int)(right);
        rp.height=height;
        rp.leftMargin=(int)(left);
        rp.rightMargin=(int)(this.getWidth()-left-right);
        rp.topMargin=topMargin;
        uiEditImage.setLayoutParams(rp);

        uiEditImages.add(uiEditImage);

        uiEditImage.setImageContent(uiImageData.mImagePath);

        uiEditImage.setOnCloseListener(new UIEditImage.OnContentClickListener() {
            @Override
            public void onClick(UIEditImage uiEditImage, ImageView contentImage) {
                // The index is captured before removal so the selection can be adjusted. Closing
                // image 1 while image 3 is selected moves the selection to 2, closing the selected
                // image clears it, and a view not in the list (-1) leaves it unchanged.
                int removedPos = uiEditImages.indexOf(uiEditImage);
                uiEditImages.remove(uiEditImage);
                removeView(uiEditImage);
                if(uiSelectKeyPair.type== UISelectType.Image && removedPos>=0){
                    if(removedPos==uiSelectKeyPair.index){
                        uiSelectKeyPair.type= UISelectType.None;
                        uiSelectKeyPair.index=-1;
                    }else if(removedPos<uiSelectKeyPair.index){
                        uiSelectKeyPair.index--;
                    }
                }
            }
        });
        uiEditImage.setOnContentClickListener(new UIEditImage.OnContentClickListener() {
            @Override
            public void onClick(UIEditImage itemView, ImageView imageView) {
                if(onContentClickListener!=null){
                    onContentClickListener.onClick(itemView,imageView);
                }
            }
        });
        uiEditImage.show();
        uiEditImage.showOptView(false);
    }

    /**
     * pos > -1 is the same bound as pos >= 0 in the other delete helpers.
     */
    private void deleteSelectSubtitleItem(int pos){
        if(pos< uiEditSubtitles.size() && pos>-1) {
            uiEditSubtitles.get(pos).deleteLayoutLineInfo();
            this.removeView(uiEditSubtitles.get(pos));
            uiEditSubtitles.remove(pos);
        }
    }

    private void deleteSelectTextItem(int pos){
        if(pos< uiEditTexts.size() && pos>-1) {
            uiEditTexts.get(pos).deleteLayoutLineInfo();
            this.removeView(uiEditTexts.get(pos));
            uiEditTexts.remove(pos);
        }
    }


    /**
     * Every view is unregistered and removed first, then the list is cleared in one step. Removing
     * list entries inside the loop would shift indices and skip items.
     */
    private void deleteAllSubtitleItem(){
        for(int i = 0; i< uiEditSubtitles.size(); i++) {
            uiEditSubtitles.get(i).deleteLayoutLineInfo();
            this.removeView(uiEditSubtitles.get(i));
        }
        uiEditSubtitles.clear();
    }


    /**
     * No range check: a bad pos throws IndexOutOfBoundsException.
     */
    private void updateSelectSubtitleItem(int pos){
        UIEditSubtitle UIEditSubtitle = uiEditSubtitles.get(pos);
        UIEditSubtitle.updateSubtitleItemContent();
    }

    /**
     * No range check: a bad pos throws IndexOutOfBoundsException.
     */
    private void updateSelectTextItem(int pos){
        UIEditText uiEditText =uiEditTexts.get(pos);
        uiEditText.updateTextContent();
    }

    /**
     * The local variable shares the class name, so in expressions such as the dp2px call
     * UIEditSubtitle means this view instance. Margins use mSecondPer, while init gets the
     * secondPer argument; every caller passes the same value.
     */
    private void addSubttleItemView(UISubttleData uiSubttleData,int secondPer,UIEditSubtitle.OnContentClickListener onContentClickListener){
        LayoutInflater inflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UIEditSubtitle UIEditSubtitle=(UIEditSubtitle)inflater.inflate(R.layout.layout_uieditsubtitle,null);
        // Both dimensions start as MATCH_PARENT, but the height is overwritten with the row height
        // below.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.addView(UIEditSubtitle,params);
        UIEditSubtitle.setInteractive(true);
        int sideWidth= UIEditSubtitle.dp2px(getContext(),18);

        float left =uiSubttleData.startTime*mSecondPer/1000-sideWidth;
        float right =(uiSubttleData.endTime - uiSubttleData.startTime)*mSecondPer/1000+sideWidth*2;

        int pushNum =UILayoutLineManagement.INSTANCE.getPushIndex(uiSubttleData.startTime*mSecondPer/1000,uiSubttleData.endTime*mSecondPer/1000);
        int height=UILayoutLineManagement.INSTANCE.getIndexHeight(pushNum);
        int topMargin=UILayoutLineManagement.INSTANCE.getTopHeight(pushNum);
        System.out.println("width::"+right+"left1::"+left+"start::"+uiSubttleData.startTime+"::"+uiSubttleData.endTime+"::left::"+(uiSubttleData.startTime*mSecondPer/1000)+"::right::"+(uiSubttleData.endTime*mSecondPer/1000));
        UILayoutLineManagement.INSTANCE.addUILayoutSpace(pushNum,uiSubttleData.uuid, uiSubttleData.startTime*mSecondPer/1000, uiSubttleData.endTime*mSecondPer/1000);

        UIEditSubtitle.init(uiSubttleData,secondPer,sideWidth);
        RelativeLayout.LayoutParams rp =(RelativeLayout.LayoutParams) UIEditSubtitle.getLayoutParams();
        rp.width=(int)(right);
        rp.height=height;
        rp.leftMargin=(int)(left);
        rp.rightMargin=(int)(this.getWidth()-left-right);
        rp.topMargin=topMargin;
        UIEditSubtitle.setLayoutParams(rp);

        uiEditSubtitles.add(UIEditSubtitle);

        UIEditSubtitle.setOnCloseListener(new UIEditSubtitle.OnContentClickListener() {
            @Override
            public void onClick(UIEditSubtitle uiEditSubtitle, TextView textContent) {
                uiEditSubtitles.remove(uiEditSubtitle);
                removeView(uiEditSubtitle);
            }
        });

        UIEditSubtitle.setOnContentClickListener(new UIEditSubtitle.OnContentClickListener() {
            @Override
            public void onClick(UIEditSubtitle itemView, TextView view) {
                // Toggles overlays only within the subtitle list, then forwards the click. The
                // forwarded handler clears every kind and re-highlights this view.
                for(int i=0;i<uiEditSubtitles.size();i++){
                    if(uiEditSubtitles.get(i)==itemView){
                        uiEditSubtitles.get(i).showOptView(true);
                    }else{
                        uiEditSubtitles.get(i).showOptView(false);
                    }
                }

                if(onContentClickListener!=null){
                    onContentClickListener.onClick(itemView,view);
                }
            }
        });

        // Subtitle content is set after the view joins the list; the overlay starts hidden.
        UIEditSubtitle.setSubtitleItemContent();
        UIEditSubtitle.showOptView(false);
    }

    /**
     * Same pattern as addSubttleItemView, except that interactivity comes from binteractive and
     * the view is shown with the original text of splitText.
     */
    private void addTextItemView(UISignLangData uiSignLangData,int secondPer,boolean binteractive, UIEditText.OnContentClickListener onContentClickListener){
        LayoutInflater inflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UIEditText uiEditText =(UIEditText)inflater.inflate(R.layout.layout_uiedittext,null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(uiEditText,params);

        int sideWidth= UIEditSubtitle.dp2px(getContext(),18);

        float left =uiSignLangData.startTime*mSecondPer/1000-sideWidth;
        float right =(uiSignLangData.endTime - uiSignLangData.startTime)*mSecondPer/1000+sideWidth*2;

        int pushNum =UILayoutLineManagement.INSTANCE.getPushIndex(uiSignLangData.startTime*mSecondPer/1000, uiSignLangData.endTime*mSecondPer/1000);
        int height=UILayoutLineManagement.INSTANCE.getIndexHeight(pushNum);
        int topMargin=UILayoutLineManagement.INSTANCE.getTopHeight(pushNum);
        UILayoutLineManagement.INSTANCE.addUILayoutSpace(pushNum,uiSignLangData.uuid, uiSignLangData.startTime*mSecondPer/1000, uiSignLangData.endTime*mSecondPer/1000);

        uiEditText.init(uiSignLangData,secondPer,sideWidth);
        uiEditText.setInteractive(binteractive);
        RelativeLayout.LayoutParams rp =(RelativeLayout.LayoutParams) uiEditText.getLayoutParams();
        rp.width=(int)(right);
        rp.height=height;
        rp.leftMargin=(int)(left);
        rp.rightMargin=(int)(this.getWidth()-left-right);
        rp.topMargin=topMargin;
        uiEditText.setLayoutParams(rp);

        uiEditTexts.add(uiEditText);

        uiEditText.setOnCloseListener(new UIEditText.OnCloseClickListener() {
            @Override
            public void onClick(UIEditText uiEditText, TextView textContent) {
                uiEditTexts.remove(uiEditText);
                removeView(uiEditText);
            }
        });

        uiEditText.setOnContentClickListener(new UIEditText.OnContentClickListener() {
            @Override
            public void onClick(UIEditText itemView, TextView view) {
                // Toggles overlays only within the text list before forwarding; the forwarded
                // handler then clears every kind.
                for(int i=0;i<uiEditTexts.size();i++){
                    if(uiEditTexts.get(i)==itemView){
                        uiEditTexts.get(i).showOptView(true);
                    }else{
                        uiEditTexts.get(i).showOptView(false);
                    }
                }

                if(onContentClickListener!=null){
                    onContentClickListener.onClick(itemView,view);
                }
            }
        });

        uiEditText.show(uiSignLangData.splitText.mOriText);
        uiEditText.showOptView(false);
    }


    /**
     * The single key-frame strip. It is kept out of uiEditVideos, so the video selection, modify
     * and delete methods never index it. clearAllSelectView hides it and release stops its
     * decoding.
     */
    public UIEditVideo mKeyFrameVideos;
    /**
     * Builds the key-frame strip with an empty click handler, so clicking it triggers nothing
     * beyond the view's own behaviour.
     */
    public void setVideoKeysEdit(UIVideoData uiVideoData){

        addMainVideoKeyFrame(uiVideoData, new UIEditVideo.OnContentClickListener() {
            @Override
            public void onClick(UIEditVideo itemView, KeyVideoRecycleView videoRecycleView) {

            }
        });
    }

    /**
     * Differs from addVideoItem: WRAP_CONTENT params, no right margin, non-interactive, no close
     * handler and no entry in uiEditVideos.
     */
    private void  addMainVideoKeyFrame(UIVideoData uiVideoData, UIEditVideo.OnContentClickListener onContentClickListener){
        System.out.println("11111111111111");
        LayoutInflater inflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UIEditVideo uiEditVideo=(UIEditVideo)inflater.inflate(R.layout.layout_uieditvideo,null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(uiEditVideo,params);

        int sideWidth= UIEditImage.dp2px(getContext(),18);

        float left =(float)uiVideoData.startTime*mSecondPer/1000.0f-sideWidth;
        float right =((float)uiVideoData.endTime - uiVideoData.startTime)*mSecondPer/1000.0f+sideWidth*2;
        // The row lookup here uses the padded pixel bounds, while the registration below uses the
        // unpadded span. With start 2000, end 5000 and a sideWidth of 54, the lookup gets 546 to
        // 1554 and the registration 600 to 1500.
        int pushNum =UILayoutLineManagement.INSTANCE.getPushIndex((long)left, (long)(left+right));
        System.out.println("UILayoutLineManagement.INSTANCE.getPushIndex((int)left,(int)right)::"+pushNum+":::"+(uiVideoData.endTime*mSecondPer/1000));
        int height=UILayoutLineManagement.INSTANCE.getIndexHeight(pushNum);
        int topMargin=UILayoutLineManagement.INSTANCE.getTopHeight(pushNum);
        UILayoutLineManagement.INSTANCE.addUILayoutSpace(pushNum,uiVideoData.uuid, uiVideoData.startTime*mSecondPer/1000, uiVideoData.endTime*mSecondPer/1000);

        uiEditVideo.init(uiVideoData,mSecondPer,sideWidth);
        uiEditVideo.setbInteractive(false);
        RelativeLayout.LayoutParams rp =(RelativeLayout.LayoutParams) uiEditVideo.getLayoutParams();
        rp.width=(int)(right);
        rp.height=height;
        rp.leftMargin=(int)(left);
        rp.topMargin=topMargin;
        uiEditVideo.setLayoutParams(rp);


        uiEditVideo.setImageContents();

        uiEditVideo.setOnContentClickListener(new UIEditVideo.OnContentClickListener() {
            @Override
            public void onClick(UIEditVideo itemView, KeyVideoRecycleView videoRecycleView) {
                if(onContentClickListener!=null){
                    onContentClickListener.onClick(itemView,videoRecycleView);
                }
            }
        });

        // Assigned once setup is done. A later call replaces this reference with the new strip.
        mKeyFrameVideos =uiEditVideo;
        uiEditVideo.show();
        uiEditVideo.showOptView(false);
    }

}
