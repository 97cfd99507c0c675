/*
 * Runs a bottom-dialog panel through three states inside one RelativeLayout: an exporting view
 * with a progress bar, a preview view that plays the finished video, and a submit form where the
 * user edits a description before publishing. init() binds every child by id and wires the
 * buttons. After that, showProcessMsg feeds export progress, showPreviewVideo switches to preview
 * once the output file exists, and showsubmitLayout switches to the form. Project changes go to
 * the current project held by ProjectDataManagement. Closing is always requested from the activity
 * through BaseActivity.sendMessageAcceptance with QuitBottomDialog, with a payload that tells
 * which path led there.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.R;

public class ExportVideoDialog extends RelativeLayout {

    private Context mContext;
    public RelativeLayout OpenRLayout;
    private RelativeLayout mExportedRLayout, mExportingRLayout;
    private SeekBar mExportSeekBar;
    private TextView mExportProcessBatTxt;
    private RelativeLayout mExportedPreview;
    private RadioGroup mResultionSelectRadio, mFileSelectRadio;
    private Button IssueConfirmBtn;
    private Button mPlayVideoBtn, mPauseVideoBtn;
    private Button DiagSelectBackBtn;
    /**
     * Null until showPreviewVideo inflates it. The play and pause handlers call it without a null
     * check, so they rely on preview having been shown. The back handler and updateMediaPlayerView
     * do check for null.
     */
    private UIShowPlayer uiShowPlayer;

    public ExportVideoDialog(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public ExportVideoDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;

    }

    public ExportVideoDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }


    /**
     * Must run after the children are inflated, because every field is looked up with
     * findViewById; a missing id leaves a null field and the setVisibility calls below throw. The
     * dialog starts in the exporting state, and publish stays disabled until the preview player
     * reports it is prepared.
     */
    public void init() {
        this.OpenRLayout = (RelativeLayout) findViewById(R.id.OpenRLayout);
        this.mExportedPreview = (RelativeLayout) findViewById(R.id.mExportedPreview);
        this.mExportingRLayout = (RelativeLayout) findViewById(R.id.mExportingRLayout);
        this.mExportSeekBar = (SeekBar) findViewById(R.id.mExportSeekBar);
        this.mExportProcessBatTxt = (TextView) findViewById(R.id.mExportProcessBatTxt);
        this.mExportedRLayout = (RelativeLayout) findViewById(R.id.mExportedRLayout);
        this.mPlayVideoBtn = (Button) findViewById(R.id.mPlayVideoBtn);
        this.mPauseVideoBtn = (Button) findViewById(R.id.mPauseVideoBtn);
        this.DiagSelectBackBtn = (Button) findViewById(R.id.DiagSelectBackBtn);
        this.mResultionSelectRadio = (RadioGroup) findViewById(R.id.mResultionSelectRadio);
        this.mFileSelectRadio = (RadioGroup) findViewById(R.id.mFileSelectRadio);
        this.IssueConfirmBtn = (Button) findViewById(R.id.IssueConfirmBtn);
        this.submitLayout = (RelativeLayout) findViewById(R.id.submitLayout);
        this.mEditText = (EditText) findViewById(R.id.mEditText);
        this.mTextLengthTxt = (TextView) findViewById(R.id.mTextLengthTxt);
        this.quitSubmitBtn = (TextView) findViewById(R.id.quitSubmitBtn);
        this.confirmSubmitBtn = (TextView) findViewById(R.id.confirmSubmitBtn);

        this.mExportedRLayout.setVisibility(INVISIBLE);
        this.mExportingRLayout.setVisibility(VISIBLE);
        this.submitLayout.setVisibility(INVISIBLE);
        // Progress runs on a 0 to 200 scale, so callers of showProcessMsg must use that scale. The
        // bar is disabled so the user cannot drag it.
        this.mExportSeekBar.setMax(200);
        this.mExportSeekBar.setEnabled(false);
        this.mExportSeekBar.setProgress(0);
        this.mExportProcessBatTxt.setText("正在录制手语");
        IssueConfirmBtn.setEnabled(false);

        // Any exception while switching to the submit form is caught and printed, which leaves the
        // dialog showing the preview.
        IssueConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showsubmitLayout();
                } catch (Exception err){err.printStackTrace();}
            }
        });

        // Play and pause swap visibility so only one is shown, and each acts only when the
        // player's state matches, so repeated taps change nothing.
        mPlayVideoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!uiShowPlayer.isPlaying()){
                    mPauseVideoBtn.setVisibility(VISIBLE);
                    mPlayVideoBtn.setVisibility(INVISIBLE);
                    uiShowPlayer.playVideo();
                }
            }
        });

        mPauseVideoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("222222222222222222222222222fffffffffffffffff");
                if (uiShowPlayer.isPlaying()){
                    System.out.println("..................................fuck");
                    mPauseVideoBtn.setVisibility(INVISIBLE);
                    mPlayVideoBtn.setVisibility(VISIBLE);
                    uiShowPlayer.Pause();
                }
            }
        });

        // While the exporting view is visible, the close message carries "StopExportVideo".
        // Otherwise the player is released first and the payload is empty.
        DiagSelectBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExportingRLayout.getVisibility()==VISIBLE) {
                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "StopExportVideo");
                } else {
                    if (uiShowPlayer != null) uiShowPlayer.release();
                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
                }
            }
        });

        // Must come after the submit-form fields are bound above, since it dereferences them.
        initsubmitLayout();
    }

    /**
     * The SeekBar clamps mProgess to 0 to 200 because of setMax(200).
     */
    public void showProcessMsg(int mProgess, String mTxt){
        this.mExportSeekBar.setProgress(mProgess);
        this.mExportProcessBatTxt.setText(mTxt);
    }

    /**
     * Marks the project state "2" and saves it before building the player. The player width comes
     * from the preview container's current height times aspectRatio: for example, height 600 and
     * aspect 0.5625 give 337.5, truncated to 337. The container must already be laid out, or
     * getHeight returns 0 and the player gets zero width.
     */
    public void showPreviewVideo(final String outputPath, float aspectRatio){
        ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "2";
        ProjectDataManagement.INSTANCE.saveCurrentProjectData();

        RelativeLayout.LayoutParams showPanelParam;
        final float aspect = aspectRatio;
        int basicH, fitW;
        // Both branches compute the same centred width. Only the aspect of 1 or more branch also
        // schedules a 200 ms delayed task that prints the player's size.
        if (aspectRatio < 1) {
            basicH = mExportedPreview.getHeight();
            fitW = (int) (basicH * aspect);
            System.out.println("aspect::"+fitW+":::"+ mExportedPreview.getHeight()+"::"+ mExportedPreview.getWidth());
            showPanelParam = new RelativeLayout.LayoutParams(fitW, LayoutParams.MATCH_PARENT);
            showPanelParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            basicH = mExportedPreview.getHeight();
            fitW = (int) (basicH * aspect);
            System.out.println("width:"+fitW+":::"+ mExportedPreview.getHeight()+"::"+ mExportedPreview.getWidth());
            showPanelParam = new RelativeLayout.LayoutParams(fitW, LayoutParams.MATCH_PARENT);
            showPanelParam.addRule(CENTER_HORIZONTAL);

            IoTimer.INSTANCE.delayDO(200, new Runnable() {
                @Override
                public void run() {
                    System.out.println("当前的视频播放窗口大小为：" + aspect + "::" + uiShowPlayer.getWidth() + ":" + uiShowPlayer.getHeight() + "::" + uiShowPlayer.getWidth() + "::"  + uiShowPlayer.getHeight());
                }
            });

        }

        // Both listeners are attached before init(outputPath) loads the file. The prepared
        // callback is what enables the publish button, and the completion callback restores the
        // play button.
        uiShowPlayer = (UIShowPlayer) inflate(getContext(), R.layout.layout_uishowplayer, null);
        uiShowPlayer.setOnCompletionListener(new Runnable() {
            @Override
            public void run() {
                mPauseVideoBtn.setVisibility(INVISIBLE);
                mPlayVideoBtn.setVisibility(VISIBLE);
            }
        });
        uiShowPlayer.setOnPreparedListener(new Runnable() {
            @Override
            public void run() {
                IssueConfirmBtn.setText("发布");
                IssueConfirmBtn.setEnabled(true);
            }
        });
        uiShowPlayer.init(outputPath);
        this.mExportedPreview.addView(uiShowPlayer, showPanelParam);

        this.mExportedRLayout.setVisibility(VISIBLE);
        this.mExportingRLayout.setVisibility(INVISIBLE);
        this.submitLayout.setVisibility(INVISIBLE);

        // Pause is shown first because the buttons assume the player is running after init.
        this.mPauseVideoBtn.setVisibility(VISIBLE);
        this.mPlayVideoBtn.setVisibility(INVISIBLE);
    }

    /**
     * Does nothing until showPreviewVideo has created the player.
     */
    public void updateMediaPlayerView(){
        if (uiShowPlayer!=null) uiShowPlayer.updateMediaPlayer();
    }

    private RelativeLayout submitLayout;
    private EditText mEditText;
    private TextView quitSubmitBtn, confirmSubmitBtn, mTextLengthTxt;
    private boolean bReady = true;
    /**
     * Used both in the length filter and as the counter's denominator, for example "37/100".
     */
    private final static int MAXLENGTH = 100;
    /**
     * Releases and hides the player, so the preview cannot be played again without another
     * showPreviewVideo. This is reached from the publish button, which is enabled only after the
     * player's prepared callback.
     */
    public void showsubmitLayout() {
        this.mExportedRLayout.setVisibility(INVISIBLE);
        this.uiShowPlayer.release();
        this.uiShowPlayer.hide();
        this.mExportingRLayout.setVisibility(INVISIBLE);
        this.submitLayout.setVisibility(VISIBLE);


        this.mEditText.setFocusable(true);
        this.mEditText.setFocusableInTouchMode(true);
        this.mEditText.requestFocus();

        // After 1000 ms, clears FLAG_NOT_FOCUSABLE on the activity's bottom-dialog window so the
        // EditText can take keyboard input, then 500 ms later asks the input method to show the
        // keyboard. It stops if the dialog is gone by then. getContext() must be a BaseActivity or
        // the cast throws.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (((BaseActivity)getContext()).getBottomDialog() == null){
                    return;
                }
                ((BaseActivity)getContext()).getBottomDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(mEditText, 0);
                    }
                }, 500);
            }
        }, 1000);
    }

    private void initsubmitLayout() {
        mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAXLENGTH) });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each edit copies the whole text into the in-memory project description; it is
                // written to storage only when confirm saves.
                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectDescription = mEditText.getText().toString();
                mTextLengthTxt.setText(mEditText.getText().toString().length() + "/" + MAXLENGTH);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setText triggers onTextChanged, so the counter is filled and the stored description is
        // written back unchanged.
        mEditText.setText(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectDescription);

        // Disabled at once so repeated taps cannot publish twice; it is re-enabled only when the
        // title is empty. The state is set to "3" before the title check, so on an empty title it
        // stays "3" in memory without being saved here.
        confirmSubmitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSubmitBtn.setEnabled(false);

                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectState = "3";
                System.out.println("sdasdasdasd:::"+ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectName);
                if (ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectName.isEmpty()){
                    Toast.makeText(getContext(), "标题不能为空！", Toast.LENGTH_LONG).show();
                    confirmSubmitBtn.setEnabled(true);
                    return;
                }
                // Saving happens before any message is sent. The close message below goes out
                // immediately, while the publish message with the project uuid follows 1000 ms
                // later using the captured context.
                ProjectDataManagement.INSTANCE.saveCurrentProjectData();
                final Context context = getContext();
                IoTimer.INSTANCE.delayDO(1000, new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity.sendMessageAcceptance(context, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.IssueVideo, ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectuuid);

                    }
                });
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "IssueVideo");
            }
        });
        // Closes with an empty payload and leaves the project state as it is, though description
        // edits remain in memory.
        quitSubmitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
            }
        });
    }
}
