/*
 * A bottom toolbar whose child panels are switched by visibility: one panel adds new elements, and
 * six others edit a selected text, subtitle, image, video, audio or virtual-human item. Each
 * button does no editing itself. It posts a message code, with an optional payload, to the
 * SIGNWORKACTIVITY receiver through BaseActivity.sendMessageAcceptance. Calls must come in a set
 * order: init() after the child views exist, then setEditorButtonLayoutMode before any speed click
 * or showTextEditItem, because those read mUIProjectData. The project speed lives in that shared
 * object, while the per-text speed lives only in its label.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.R;

public class EditorButtonLayout extends RelativeLayout {
    /***********************************************新增加组件**********************************/
    //新增加手语元素
    private RelativeLayout EditorAddSignLangBtn;
    //新增加字幕元素
    private RelativeLayout EditorAddSubtitleBtn;
    //新增加图片元素
    private RelativeLayout EditorAddImageBtn;
    //新增加视频元素
    private RelativeLayout EditorAddVideoBtn;
    //新增加音频元素
    private RelativeLayout EditorAddAudioBtn;
    //新增加虚拟人元素
    private RelativeLayout EditorAddMotionBtn;
    //新增加屏幕比例
    private RelativeLayout EditorAddRationBtn;
    //新增加手语播报速度
    private RelativeLayout EditorAddSpeedBtn;
    //新增加手语播报速度Text
    private TextView EditorAddSpeedText;
    //新增加屏幕比例Text
    private TextView EditorAddRationText;
    //新增加屏幕背景颜色
    private RelativeLayout EditorAddBackgroundBtn;
    //新增加元素菜单
    private LinearLayout EditorAddElementButtonLayout;
    /*******************************************修改手语字组件开始********************************************************************/


    //修改手语字组件
    private LinearLayout EditTextButtonRlayout;
    // 分割文本
    private RelativeLayout EditorSplitImageBtn;
    //删除当前文本
    private RelativeLayout EditorDeleteBtn;
    //更改手语字的播放速度
    private RelativeLayout EditorModifyTextSpeedBtn;
    //手语字的播放速度文本
    private TextView EditorModifySpeedText;
    //手语字背景颜色
    private RelativeLayout EditorModifyBackgroundBtn;

    /******************************************修改手语字组件结束****************************************************************/

    /******************************************修改字幕组件开始*******************************************************************/


    //修改字幕组件
    private LinearLayout EditSubtitleButtonRlayout;
    //修改字幕内容
    private RelativeLayout EditSubtitleContentBtn;
    //删除字幕内容
    private RelativeLayout EditorDeleteSubtitleBtn;

    /**
     * Button in the subtitle panel that sends DeleteAllSubtitle, as opposed to
     * EditorDeleteSubtitleBtn, which sends DeleteSubtitle.
     */
    private RelativeLayout EditorDeleteAllSubtitleBtn;

    /******************************************修改字幕组件结束*******************************************************************/

    /**************************************************修改图片组件开始****************************************************************/


    //修改图片组件
    private LinearLayout EditImageButtonRlayout;
    //替换图像
    private RelativeLayout EditImageReplaceBtn;
    //删除图像
    private RelativeLayout EditorDeleteImageBtn;

    /***************************************************修改图片组件结束******************************************************************/

    /*****************************************************修改视频组件开始********************************************************************/



    //修改视频组件
    private LinearLayout EditVideoButtonRlayout;
    //替换视频
    private RelativeLayout EditVideoReplaceBtn;
    //删除视频
    private RelativeLayout EditorDeleteVideoBtn;
    /*****************************************************修改视频组件结束********************************************************************/

    /***************************************************修改音频组件开始*******************************************************************/


    //修改音频组件
    private LinearLayout EditAudioButtonRlayout;
    //替换音频
    private RelativeLayout EditAudioReplaceBtn;
    //删除音频
    private RelativeLayout EditorDeleteAudioBtn;
    /************************************************修改音频组件结束***********************************************************************/
    /*********************************************修改虚拟人组件开始*************************************************************************/

    //修改虚拟人组件
    private LinearLayout EditMotionButtonRlayout;
    //修改虚拟人替换内容
    private RelativeLayout EditMotionReplaceBtn;
    //修改虚拟人删除
    private RelativeLayout EditorDeleteMotionBtn;
    /********************************************修改虚拟人组件结束****************************************************************************/


    public EditorButtonLayout(Context context) {
        // Chains to the three-argument constructor with no attributes and style 0.
        this(context, null);
    }

    public EditorButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the RelativeLayout base is set up here. No child view is looked up, so every button and
     * panel field stays null until init() runs.
     */
    public EditorButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Project data held by reference and shared with the caller. The speed button writes
     * mProjectSpeed into this same object, and showTextEditItem reads mProjectType from it, so
     * setEditorButtonLayoutMode must assign it before either runs.
     */
    public UIProjectData mUIProjectData;

    /**
     * Adapts the add panel to the project type. init() has to be called first, since every view
     * field used here is null until then.
     */
    public void setEditorButtonLayoutMode(UIProjectData currentProjData) {
        mUIProjectData = currentProjData;
        // mProjectType must be non-null because equals is called on it. Type "0" shows the video
        // and background buttons and hides sign-language add; every other value does the reverse.
        if (mUIProjectData.mProjectType.equals("0")) {
            EditorAddSignLangBtn.setVisibility(View.GONE);
            // The virtual-human add button is set GONE in both branches, so this method never
            // makes it visible.
            EditorAddMotionBtn.setVisibility(View.GONE);
            EditorAddVideoBtn.setVisibility(View.VISIBLE);
            // The ratio label becomes 16:9 whatever the type, the same value the ratio button
            // sends.
            EditorAddRationText.setText("16:9");
            // The speed label shows the stored project speed; for example, mProjectSpeed 2
            // displays "2", and the speed button later cycles this same value.
            EditorAddSpeedText.setText(String.valueOf(mUIProjectData.mProjectSpeed));
            EditorAddBackgroundBtn.setVisibility(View.VISIBLE);
        } else {
            EditorAddSignLangBtn.setVisibility(View.VISIBLE);
            EditorAddMotionBtn.setVisibility(View.GONE);
            EditorAddVideoBtn.setVisibility(View.GONE);
            EditorAddRationText.setText("16:9");
            EditorAddSpeedText.setText(String.valueOf(mUIProjectData.mProjectSpeed));
            EditorAddBackgroundBtn.setVisibility(View.GONE);

        }
    }

    //    在初始化方法中通过findViewById()方法获取到控件
    public void init() {
        // Lookups are scoped: panels are found under this layout, buttons under their own panel,
        // and the two labels inside their buttons. Each id must therefore exist under that exact
        // parent, or the next findViewById on the null result throws.
        EditorAddElementButtonLayout = (LinearLayout) findViewById(R.id.EditorAddElementButtonLayout);
        EditorAddSignLangBtn = (RelativeLayout) EditorAddElementButtonLayout.findViewById(R.id.EditorAddSignLangBtn);
        //新增字幕
        EditorAddSubtitleBtn = (RelativeLayout) EditorAddElementButtonLayout.findViewById(R.id.EditorAddSubtitleBtn);
//        新增图片
        EditorAddImageBtn = (RelativeLayout) EditorAddElementButtonLayout.findViewById(R.id.EditorAddImageBtn);
//       新增视频元素
        EditorAddVideoBtn = (RelativeLayout) EditorAddElementButtonLayout.findViewById(R.id.EditorAddVideoBtn);
//        新增音频元素
        EditorAddAudioBtn = (RelativeLayout) EditorAddElementButtonLayout.findViewById(R.id.EditorAddAudioBtn);
//        新增虚拟人元素
        EditorAddMotionBtn = (RelativeLayout) EditorAddElementButtonLayout.findViewById(R.id.EditorAddMotionBtn);
//        新增屏幕比例元素
        EditorAddRationBtn = (RelativeLayout) EditorAddElementButtonLayout.findViewById(R.id.EditorAddRationBtn);
        EditorAddRationText = (TextView) EditorAddRationBtn.findViewById(R.id.EditorAddRationText);
//        新增手语播报速度的元素
        EditorAddSpeedBtn = (RelativeLayout) EditorAddElementButtonLayout.findViewById(R.id.EditorAddSpeedBtn);
        EditorAddSpeedText = (TextView) EditorAddSpeedBtn.findViewById(R.id.EditorAddSpeedText);
//      新增背景颜色元素
        EditorAddBackgroundBtn = (RelativeLayout) EditorAddElementButtonLayout.findViewById(R.id.EditorAddBackgroundBtn);
//        分割文本组件
        EditTextButtonRlayout = (LinearLayout) findViewById(R.id.EditTextButtonRlayout);
        EditorSplitImageBtn = (RelativeLayout) EditTextButtonRlayout.findViewById(R.id.EditorSplitImageBtn);
//        删除文本组件
        EditorDeleteBtn = (RelativeLayout) EditTextButtonRlayout.findViewById(R.id.EditorDeleteBtn);
        //        更改背景颜色
        EditorModifyBackgroundBtn = (RelativeLayout) EditTextButtonRlayout.findViewById(R.id.EditorModifyBackgroundBtn);
        //更改手语字播放速度
        EditorModifyTextSpeedBtn = (RelativeLayout) EditTextButtonRlayout.findViewById(R.id.EditorModifyTextSpeedBtn);
        // This label is both display and state: the text-speed click parses it back to an int, so
        // it must hold only a decimal integer.
        EditorModifySpeedText=(TextView) EditorModifyTextSpeedBtn.findViewById(R.id.EditorModifySpeedText);
        //        字幕组建
        EditSubtitleButtonRlayout = (LinearLayout) findViewById(R.id.EditSubtitleButtonRlayout);
        EditSubtitleContentBtn = (RelativeLayout) EditSubtitleButtonRlayout.findViewById(R.id.EditSubtitleContentBtn);
        EditorDeleteSubtitleBtn = (RelativeLayout) EditSubtitleButtonRlayout.findViewById(R.id.EditorDeleteSubtitleBtn);
        EditorDeleteAllSubtitleBtn = (RelativeLayout) EditSubtitleButtonRlayout.findViewById(R.id.EditorDeleteAllSubtitleBtn);
//        图片组件
        EditImageButtonRlayout = (LinearLayout) findViewById(R.id.EditImageButtonRlayout);
        EditImageReplaceBtn = (RelativeLayout) EditImageButtonRlayout.findViewById(R.id.EditImageReplaceBtn);
        EditorDeleteImageBtn = (RelativeLayout) EditImageButtonRlayout.findViewById(R.id.EditorDeleteImageBtn);
        //视频组件
        EditVideoButtonRlayout = (LinearLayout) findViewById(R.id.EditVideoButtonRlayout);
        EditVideoReplaceBtn = (RelativeLayout) EditVideoButtonRlayout.findViewById(R.id.EditVideoReplaceBtn);
        EditorDeleteVideoBtn = (RelativeLayout) EditVideoButtonRlayout.findViewById(R.id.EditorDeleteVideoBtn);
        //音频组件
        EditAudioButtonRlayout = (LinearLayout) findViewById(R.id.EditAudioButtonRlayout);
        EditAudioReplaceBtn = (RelativeLayout) EditAudioButtonRlayout.findViewById(R.id.EditAudioReplaceBtn);
        EditorDeleteAudioBtn = (RelativeLayout) EditAudioButtonRlayout.findViewById(R.id.EditorDeleteAudioBtn);
        //虚拟人组件
        EditMotionButtonRlayout = (LinearLayout) findViewById(R.id.EditMotionButtonRlayout);
        EditMotionReplaceBtn = (RelativeLayout) EditMotionButtonRlayout.findViewById(R.id.EditMotionReplaceBtn);
        EditorDeleteMotionBtn = (RelativeLayout) EditMotionButtonRlayout.findViewById(R.id.EditorDeleteMotionBtn);
        // Listeners are bound only after every field above is assigned, because bindUIevents calls
        // setOnClickListener on each button.
        bindUIevents();
    }

    /*********************************************************************************
     * Description: 设置UI事件
     ********************************************************************************/


    private void bindUIevents() {


        /************************************************** //新增元素控件****************************************************************/
//        新增手语
        EditorAddSignLangBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every handler posts to SIGNWORKACTIVITY with the view's Context and a message
                // code. The last argument is a payload (an int, a String or "") whose meaning is
                // up to the receiver.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.AddSignLangText, 0);

            }
        });
//        新增字幕
        EditorAddSubtitleBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.AddSubtitleText, 0);

            }
        });

//       新增图片
        EditorAddImageBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image, video and virtual-human adds share the OpenBottomDialog code and differ
                // only by the integer payload 0, 1 and 2.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenBottomDialog, 0);

            }
        });
//        新增视频
        EditorAddVideoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenBottomDialog, 1);

            }
        });
//        新增音频
        EditorAddAudioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Audio uses its own dialog code and sends an empty string instead of a number.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenAddVoiceBottomDialog, "");

            }
        });
//        新增虚拟人
        EditorAddMotionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenBottomDialog, 2);

            }
        });
//         新增屏幕比例
        EditorAddRationBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label is reset to 16:9 on every click and "16:9" is sent as the ratio, so
                // repeated clicks send the same value.
                EditorAddRationText.setText("16:9");
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyRatio, "16:9");
            }
        });
//        修改手语播放速度
        EditorAddSpeedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cycles the speed through 1 to 4: 1 becomes 2, 3 becomes 4, and 4 becomes 5,
                // which the check below wraps to 1. A stored 0 steps to 1, and any value above 4
                // wraps to 1 on the next click; for example, 7 becomes 8, then 1.
                mUIProjectData.mProjectSpeed += 1;
                if (mUIProjectData.mProjectSpeed > 4) {
                    mUIProjectData.mProjectSpeed = 1;
                }
                // The label is refreshed from the shared object so it matches the wrapped value,
                // not the raw increment.
                EditorAddSpeedText.setText(String.valueOf(mUIProjectData.mProjectSpeed));
                // The payload is empty, so this message does not itself carry the new speed; that
                // value exists only in the shared mUIProjectData object.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifySpeed, "");
            }
        });
//新增背景颜色
        EditorAddBackgroundBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same code and same "init:0" payload as the text panel's background button.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyBackgroundColor, "init:0");
            }
        });

        /************************************************** //新增元素控件结束****************************************************************/



        /************************************************** //修改文本组件****************************************************************/

        //       分割文本
        EditorSplitImageBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Split sends an empty payload, so the message itself names no word or position.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifySplitWord, "");
            }
        });
//        删除文本
        EditorDeleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete for a text item; showTextEditItem hides this button when the project type
                // is "0".
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.DeleteTextItem, "");
            }
        });
//        更改背景颜色
        EditorModifyBackgroundBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyBackgroundColor, "init:0");
            }
        });
//        更改文本播放速度
        EditorModifyTextSpeedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The speed for the selected text is read back from its label rather than kept in
                // a field. A label that is not a decimal integer makes parseInt throw
                // NumberFormatException.
                int oldspeed = Integer.parseInt(EditorModifySpeedText.getText().toString());
                oldspeed = oldspeed + 1;
                // Same 1 to 4 cycle as the project speed: 2 becomes 3, and 4 becomes 5, which
                // wraps to 1.
                if (oldspeed > 4) {
                    oldspeed = 1;
                }
                EditorModifySpeedText.setText(String.valueOf(oldspeed));
                 // Unlike ModifySpeed, this message carries the new value as an int payload and
                 // leaves mUIProjectData.mProjectSpeed unchanged.
                 BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifySignLangSpeed, oldspeed);


            }
        });
        /************************************************* /修改文本组件结束****************************************************************/


        /************************************************** //修改字幕组建开始****************************************************************/


//        修改字幕
        EditSubtitleContentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subtitle, image, video, audio and virtual-human edit buttons all send their
                // code with an empty-string payload, so the message itself names no item.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifySubtitle, "");
            }
        });
//        删除字幕
        EditorDeleteSubtitleBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.DeleteSubtitle, "");
            }
        });
//        全部删除
        EditorDeleteAllSubtitleBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends one DeleteAllSubtitle code; what "all" covers is decided by the receiver.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.DeleteAllSubtitle, "");
            }
        });



   /***************************************************修改字幕组件结束*******************************************************************/

        /**************************************************修改图片组件****************************************************************/

//修改图片
        EditImageReplaceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyImage, "");
            }
        });
//        删除图片
        EditorDeleteImageBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.DeleteImage, "");
            }
        });

/*****************************************************修改图片组件结束******************************************************************/


        /*****************************************************修改视频组件********************************************************************/
//修改视频
        EditVideoReplaceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyVideo, "");

            }
        });


//修改音频
        EditAudioReplaceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The audio replace listener is bound among the video ones. Binding order does not
                // matter, since each listener is independent and set once.
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyAudio, "");
            }
        });
        //删除视频
        EditorDeleteVideoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.DeleteVideo, "");
            }
        });
        /*****************************************************修改视频组件结束********************************************************************/
        /***************************************************修改音频********************************************************************/

        EditorDeleteAudioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.DeleteAudio, "");
            }
        });
        /***************************************************修改音频结束*******************************************************************/

        /*********************************************修改虚拟人开始*************************************************************************/

        EditMotionReplaceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyMotion, "");
            }
        });

        // Last listener bound; after this, every button field looked up in init() has a click
        // handler.
        EditorDeleteMotionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.DeleteMotion, "");
            }
        });
    }


    /**
     * Only this show method changes the visibility of the toolbar view itself. The others switch
     * panels but leave this view hidden if it was hidden.
     */
    public void showEditAddItem() {
        this.setVisibility(View.VISIBLE);
        // The add panel's own buttons keep the visibility set by setEditorButtonLayoutMode; only
        // the panel containers are switched here.
        EditorAddElementButtonLayout.setVisibility(View.VISIBLE);
        EditTextButtonRlayout.setVisibility(View.GONE);
        EditSubtitleButtonRlayout.setVisibility(View.GONE);
        EditImageButtonRlayout.setVisibility(View.GONE);
        EditVideoButtonRlayout.setVisibility(View.GONE);
        EditMotionButtonRlayout.setVisibility(View.GONE);
        EditAudioButtonRlayout.setVisibility(View.GONE);
    }

    /**
     * 显示手语字Item编辑按钮
     */
    public void showTextEditItem() {
        // Each show method sets one of the seven panels VISIBLE and the other six GONE, so only
        // one panel shows at a time.
        this.EditTextButtonRlayout.setVisibility(View.VISIBLE);
        this.EditorAddElementButtonLayout.setVisibility(View.GONE);
        this.EditSubtitleButtonRlayout.setVisibility(View.GONE);
        this.EditImageButtonRlayout.setVisibility(View.GONE);
        this.EditVideoButtonRlayout.setVisibility(View.GONE);
        this.EditMotionButtonRlayout.setVisibility(View.GONE);
        this.EditAudioButtonRlayout.setVisibility(View.GONE);
        // Uses "0".equals, so a null mProjectType takes neither branch, though mUIProjectData
        // itself must be non-null. Type "0" hides delete and speed, type "1" shows them, and any
        // other value keeps their previous visibility.
        if ("0".equals(mUIProjectData.mProjectType)) {
            this.EditorDeleteBtn.setVisibility(View.GONE);
            this.EditorModifyTextSpeedBtn.setVisibility(View.GONE);
        } else if ("1".equals(mUIProjectData.mProjectType)) {
            this.EditorDeleteBtn.setVisibility(View.VISIBLE);
            this.EditorModifyTextSpeedBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示加载的手语字速度
     */
    public void showTextSpeedData(int showSpeednum) {
        // Writes the value that the text-speed click later parses and increments; for example, 3
        // here means the next click shows and sends 4.
        EditorModifySpeedText.setText(String.valueOf(showSpeednum));
    }

    /**
     * 显示字幕Item编辑按钮
     */
    public void showSubtitleEditItem() {
        this.EditorAddElementButtonLayout.setVisibility(View.GONE);
        this.EditTextButtonRlayout.setVisibility(View.GONE);

        // Subtitle panel shown; unlike the text panel, none of its buttons depend on the project
        // type.
        this.EditSubtitleButtonRlayout.setVisibility(View.VISIBLE);
        this.EditImageButtonRlayout.setVisibility(View.GONE);
        this.EditVideoButtonRlayout.setVisibility(View.GONE);
        this.EditMotionButtonRlayout.setVisibility(View.GONE);
        this.EditAudioButtonRlayout.setVisibility(View.GONE);
    }


    /**
     * 显示图片Item编辑按钮
     */
    public void showImageEditItem() {
        this.EditorAddElementButtonLayout.setVisibility(View.GONE);
        this.EditTextButtonRlayout.setVisibility(View.GONE);

        this.EditSubtitleButtonRlayout.setVisibility(View.GONE);
        this.EditImageButtonRlayout.setVisibility(View.VISIBLE);
        this.EditVideoButtonRlayout.setVisibility(View.GONE);
        this.EditMotionButtonRlayout.setVisibility(View.GONE);
        this.EditAudioButtonRlayout.setVisibility(View.GONE);
    }

    /**
     * 显示视频Item编辑按钮
     */
    public void showVideoEditItem() {
        this.EditorAddElementButtonLayout.setVisibility(View.GONE);
        this.EditTextButtonRlayout.setVisibility(View.GONE);

        this.EditSubtitleButtonRlayout.setVisibility(View.GONE);
        this.EditImageButtonRlayout.setVisibility(View.GONE);
        this.EditVideoButtonRlayout.setVisibility(View.VISIBLE);
        this.EditMotionButtonRlayout.setVisibility(View.GONE);
        this.EditAudioButtonRlayout.setVisibility(View.GONE);
    }

    /**
     * 显示音频编辑按钮
     */
    public void showAudioEditItem() {
        this.EditorAddElementButtonLayout.setVisibility(View.GONE);
        this.EditTextButtonRlayout.setVisibility(View.GONE);

        this.EditSubtitleButtonRlayout.setVisibility(View.GONE);
        this.EditImageButtonRlayout.setVisibility(View.GONE);
        this.EditVideoButtonRlayout.setVisibility(View.GONE);
        this.EditMotionButtonRlayout.setVisibility(View.GONE);
        // The audio panel is the one made visible here; its replace and delete buttons have no
        // type-dependent visibility.
        this.EditAudioButtonRlayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示虚拟人编辑按钮
     */
    public void showMotionEditItem() {
        this.EditorAddElementButtonLayout.setVisibility(View.GONE);
        this.EditTextButtonRlayout.setVisibility(View.GONE);

        this.EditSubtitleButtonRlayout.setVisibility(View.GONE);
        this.EditImageButtonRlayout.setVisibility(View.GONE);
        this.EditVideoButtonRlayout.setVisibility(View.GONE);
        // Like the other item panels, this leaves the add panel's buttons as
        // setEditorButtonLayoutMode last set them, so they reappear unchanged on the next
        // showEditAddItem.
        this.EditMotionButtonRlayout.setVisibility(View.VISIBLE);
        this.EditAudioButtonRlayout.setVisibility(View.GONE);
    }


}
