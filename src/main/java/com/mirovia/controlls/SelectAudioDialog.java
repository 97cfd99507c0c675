/*
 * Presents a bottom-dialog panel for picking an audio source for the current editor project:
 * choose a file, synthesize speech from typed text, or record sound. Three child layouts are
 * swapped by visibility, and the confirm handler decides what to produce by checking which layout
 * is visible. Results leave this view as messages sent through BaseActivity.sendMessageAcceptance
 * to the SIGNWORKACTIVITY receiver: QuitBottomDialog to close the dialog, and AddAudio with an
 * Intent carrying "content" and "text" extras. File picking and the system recorder are launched
 * with startActivityForResult, so their results reach the hosting activity. Output files are named
 * by the current time in milliseconds and placed under the project's cache path.
 */
package com.mirovia.controlls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovia.permissions.OnPermissionCallback;
import com.mirovia.permissions.XXPermissions;
import com.mirovia.tts.RecordUtil;
import com.mirovia.tts.TextToSpeechUtil;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.FileUtil;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The view does nothing until init() is called after its children are inflated, because the
 * constructors only chain to the superclass. Several handlers cast getContext() to Activity, and
 * the TTS path casts it to BaseActivity, so the view must be hosted directly in such an activity
 * or those casts throw ClassCastException.
 */
public class SelectAudioDialog extends RelativeLayout {

    /**
     * Caps the TTS text at 20 characters; the same constant forms the denominator of the counter,
     * so both stay in step when it changes.
     */
    private static final int MAXLENGTH = 20;

    ///////////////////////////////////////////////////////
    ////////////SelectAudioDialog/////////////////////////
    ////////////////////////////////////////////////////
    /////////////////DiagSelectBackBtn////////////////
    private RelativeLayout DiagSelectBackBtn;
    ////////////////DiagSelectConfirmBtn/////////////
    private RelativeLayout DiagSelectConfirmBtn;

    //////////////////////////////////////////////////////////////////
    //////////////DiagSelectType(Default)
    /////////////////////////////////////////////////////////////////
    /////DiagOpenVoiceFile
    private RelativeLayout OpenVoiceFileRLayout; //布局
    private TextView DiagOpenVoiceFileBtn;     //打开音频文件
    /////DiagTTSVoice
    private TextView DiagTTSVoiceBtn;         //TTS语音
    /////DiagRecordVoice
    private TextView DiagRecordVoiceBtn;      //录音

    //////////////////////////////////////////////////////////////////
    /////////EditTTSVoiceRLayout//////////////
    //////////////////////////////////////////////////////////////////
    private RelativeLayout EditTTSVoiceRLayout; //布局
    /**
     * Holds the text to be synthesized; it is limited by MAXLENGTH and read again when the
     * AddAudio message is built.
     */
    private EditText mEditText;
    /**
     * Shows the live character count as "length/MAXLENGTH", for example "7/20".
     */
    private TextView mTextLengthTxt;

    //////////////////////////////////////////////////////////////////
    /////////EditRecordVoiceRLayout//////////////
    //////////////////////////////////////////////////////////////////
    private RelativeLayout EditRecordVoiceRLayout; //布局
    /**
     * Shown while idle; hidden while a recording runs so that only one of the start and stop
     * buttons is visible at a time.
     */
    private TextView startRecordAudioBtn;
    private TextView stopRecordAudioBtn;
    /**
     * Reports the recorder state to the user and is reset to the idle prompt by init() and by the
     * stop handler.
     */
    private TextView audioRecordStateTxt;

    /**
     * Created at the end of init(); the start and stop handlers check it for null before using it,
     * and the confirm handler reads the last recording path from it.
     */
    RecordUtil recordUtil; //录音

    /**
     * Both shorter constructors delegate to the three-argument form, and none of them looks up
     * child views.
     */
    public SelectAudioDialog(Context context) {
        this(context, null);
    }

    public SelectAudioDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectAudioDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run once the layout is in place, since every lookup here calls findViewById on this
     * view or its sub-layouts. Order matters: views are bound first, listeners are attached, the
     * UI is reset to the file-chooser panel, and only then are recordUtil created and
     * bindUIEvent() called.
     */
    public void init() {
        DiagSelectBackBtn = findViewById(R.id.DiagSelectBackBtn);
        DiagSelectConfirmBtn = findViewById(R.id.DiagSelectConfirmBtn);

        OpenVoiceFileRLayout = findViewById(R.id.OpenVoiceFileRLayout);
        DiagOpenVoiceFileBtn = OpenVoiceFileRLayout.findViewById(R.id.DiagOpenVoiceFileBtn);
        DiagTTSVoiceBtn = OpenVoiceFileRLayout.findViewById(R.id.DiagTTSVoiceBtn);
        DiagRecordVoiceBtn = OpenVoiceFileRLayout.findViewById(R.id.DiagRecordVoiceBtn);

        //////////////////////////////////////////////////////////////////
        /////////EditTTSVoiceRLayout//////////////
        //////////////////////////////////////////////////////////////////
        EditTTSVoiceRLayout = findViewById(R.id.EditTTSVoiceRLayout);
        mEditText = EditTTSVoiceRLayout.findViewById(R.id.mEditText);
        mTextLengthTxt = EditTTSVoiceRLayout.findViewById(R.id.mTextLengthTxt);

        ////////////////////////////////////////////////////////////////
        /////////EditRecordVoiceRLayout//////////////
        //////////////////////////////////////////////////////////////////
        EditRecordVoiceRLayout = findViewById(R.id.EditRecordVoiceRLayout);
        startRecordAudioBtn = EditRecordVoiceRLayout.findViewById(R.id.startRecordAudioBtn);
        stopRecordAudioBtn = EditRecordVoiceRLayout.findViewById(R.id.stopRecordAudioBtn);
        audioRecordStateTxt = EditRecordVoiceRLayout.findViewById(R.id.audioRecordStateTxt);

        // The LengthFilter rejects any input that would go past MAXLENGTH, including pasted text,
        // so the counter can never read above "20/20".
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAXLENGTH)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than using count, so deletions and
                // replacements also update the counter.
                mTextLengthTxt.setText(mEditText.getText().toString().length() + "/" + MAXLENGTH);
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // Starts an in-dialog recording only when storage read, write and RECORD_AUDIO permissions
        // are all granted; otherwise it requests them and starts from the grant callback.
        startRecordAudioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordUtil != null) {
                    if (
                            (XXPermissions.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                    XXPermissions.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                                    XXPermissions.isGranted(getContext(), Manifest.permission.RECORD_AUDIO))
                    ) {

                        // The path is project root plus separator plus cache path plus millis plus
                        // ".mp3". Cache path and file name are joined with no separator, so
                        // mProjectCachePath must end with one: root "/r", cache "p/c/", millis
                        // 12345 give "/r/p/c/12345.mp3".
                        String recordFilePath = ProjectDataManagement.INSTANCE.mProjectFilepath +
                                File.separator + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath +
                                System.currentTimeMillis() + ".mp3";
                        // The path must be set on recordUtil before recording starts, because the
                        // confirm handler later reads the same path back through
                        // getRecordFilePath().
                        recordUtil.setRecordFilePath(recordFilePath);
                        recordUtil.startRecordToWave();

                        // Swaps the buttons so the user can only stop while recording, which keeps
                        // a second start from being issued mid-recording.
                        stopRecordAudioBtn.setVisibility(VISIBLE);
                        startRecordAudioBtn.setVisibility(INVISIBLE);
                        audioRecordStateTxt.setText("正在录制音频中......");
                    } else {
                        // Requests the same three permissions; the recording starts only from the
                        // grant callback, so a denied request leaves the UI unchanged.
                        XXPermissions.with(getContext())
                                // 申请单个权限
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // all is false when only part of the request was granted;
                                        // in that case nothing starts, because recording needs all
                                        // three permissions.
                                        if (all) {
                                            String recordFilePath = ProjectDataManagement.INSTANCE.mProjectFilepath +
                                                    File.separator + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath +
                                                    System.currentTimeMillis() + ".mp3";
                                            recordUtil.setRecordFilePath(recordFilePath);
                                            recordUtil.startRecordToWave();

                                            stopRecordAudioBtn.setVisibility(VISIBLE);
                                            startRecordAudioBtn.setVisibility(INVISIBLE);
                                            audioRecordStateTxt.setText("正在录制音频中......");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // never is true only when the user has permanently
                                        // refused; a plain refusal is ignored silently, and this
                                        // branch instead sends the user to the system settings
                                        // page.
                                        if (never) {
                                            Toast.makeText(getContext(), "检测到已经永远禁用麦克风权限，请前往设置开启麦克风权限", Toast.LENGTH_SHORT).show();
                                            SelectAudioDialog.this.startAppSettings();
                                        }
                                    }
                                });
                    }

                }
            }
        });
        // Stops the recorder if one exists, then resets the buttons and status text whether or not
        // it did, so the UI always returns to the idle state.
        stopRecordAudioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordUtil != null) {
                    recordUtil.stopRecordToWave();
                }
                stopRecordAudioBtn.setVisibility(INVISIBLE);
                startRecordAudioBtn.setVisibility(VISIBLE);
                audioRecordStateTxt.setText("点击录制按钮录制声音");
            }
        });

        // Clearing the text fires the TextWatcher, so the counter also starts at "0/20".
        mEditText.setText("");
        audioRecordStateTxt.setText("点击录制按钮录制声音");

        // The file-chooser panel is the initial state; the confirm handler relies on this because
        // it does nothing while that panel is visible.
        EditTTSVoiceRLayout.setVisibility(INVISIBLE); //隐藏
        OpenVoiceFileRLayout.setVisibility(VISIBLE);   //显示
        EditRecordVoiceRLayout.setVisibility(INVISIBLE);

        // Assigned after the listeners are attached, but before any click can run, because clicks
        // are handled only after init() returns.
        recordUtil = new RecordUtil(getContext());
        bindUIEvent();
    }

    /**
     * Opens this app's system details page so the user can grant a permission that was permanently
     * denied; the package name comes from the hosting Activity.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + ((Activity) getContext()).getPackageName()));
        ((Activity) getContext()).startActivity(intent);
    }

    public void openFile() {
        BaseActivity.sendMessageAcceptance(
                getContext(),
                MsgReceiverEnum.SIGNWORKACTIVITY,
                MsgCodeEnum.QuitBottomDialog,
                ""
        );

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        ((Activity) (getContext())).startActivityForResult(intent, 5);
    }

    /**
     * Attaches the handlers for back, the three source buttons and confirm; it depends on init()
     * having bound every field it uses.
     */
    public void bindUIEvent() {
        /////////////////DiagSelectBackBtn////////////////
        DiagSelectBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes the dialog; no audio message is sent and no panel state is
                // changed.
                BaseActivity.sendMessageAcceptance(
                        getContext(),
                        MsgReceiverEnum.SIGNWORKACTIVITY,
                        MsgCodeEnum.QuitBottomDialog,
                        ""
                );
            }
        });

        // Opening a file needs only the two storage permissions; when they are already granted,
        // the picker opens at once.
        DiagOpenVoiceFileBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (
                        (XXPermissions.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                XXPermissions.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                ) {
                    openFile();
                } else {

                    XXPermissions.with(getContext())
                            // 申请单个权限
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // As with recording, a partial grant does not open the picker.
                                    if (all) {
                                        openFile();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {

                                        Toast.makeText(getContext(), "检测到已经永远禁用读写权限，请前往设置开启读写权限", Toast.LENGTH_SHORT).show();
                                        SelectAudioDialog.this.startAppSettings();
                                    }
                                }
                            });

                }
            }
        });

        // checkTTSServerEnable takes two callbacks: the first runs when a speech service is
        // available and switches to the text panel, and the second asks SIGNWORKOUTPUT to download
        // the service.
        DiagTTSVoiceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TextToSpeechUtil.INSTANCE.checkTTSServerEnable(new Runnable() {
                    @Override
                    public void run() {
                        // The engine is initialized here, before any synthesis, because the
                        // confirm handler later uses TextToSpeechUtil.INSTANCE.mSpeech directly.
                        TextToSpeechUtil.INSTANCE.init(getContext());

                        OpenVoiceFileRLayout.setVisibility(INVISIBLE);
                        EditTTSVoiceRLayout.setVisibility(VISIBLE);
                        EditRecordVoiceRLayout.setVisibility(INVISIBLE);

                        // After 1000 ms the dialog window's FLAG_NOT_FOCUSABLE is cleared so the
                        // EditText can take focus and receive key input; 500 ms after that the
                        // soft keyboard is shown, so it appears about 1.5 s after the click.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog may already be gone when the delayed task runs;
                                // returning here skips both the focus change and the keyboard.
                                if (((BaseActivity) (getContext())).getBottomDialog() == null) {
                                    return;
                                }
                                Window window = ((BaseActivity) (getContext())).getBottomDialog().getWindow();
                                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputManager.showSoftInput(mEditText, 0);
                                    }
                                }, 500);//延迟0.5s弹出软键盘
                            }
                        }, 1000);


                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        //去下载该服务
                        BaseActivity.sendMessageAcceptance(
                                getContext(),
                                MsgReceiverEnum.SIGNWORKOUTPUT,
                                MsgCodeEnum.DownloadTTSService,
                                ""
                        );
                    }
                }); //检查服务是否启动
            }
        });

        //录音
        DiagRecordVoiceBtn.setOnClickListener(new OnClickListener() {
            // Unlike the in-dialog recorder, this button hands recording to an external app
            // through RECORD_SOUND_ACTION, with request code 7, after asking the host to close the
            // dialog.
            @Override
            public void onClick(View v) {
                if (
                        (XXPermissions.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                XXPermissions.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                                XXPermissions.isGranted(getContext(), Manifest.permission.RECORD_AUDIO))
                ) {
                    // The close message is sent before the launch, so the dialog is dismissed even
                    // if no app handles the intent; startActivity then throws and the catch shows
                    // a toast instead.
                    try {
                        BaseActivity.sendMessageAcceptance(
                                getContext(),
                                MsgReceiverEnum.SIGNWORKACTIVITY,
                                MsgCodeEnum.QuitBottomDialog,
                                ""
                        );
                        Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                        ((Activity) (getContext())).startActivityForResult(intent, 7);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "系统录音机已卸载，无法录制声音！", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    XXPermissions.with(getContext())
                            // 申请单个权限
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Launching is repeated here because permissions were missing
                                    // on click; a partial grant launches nothing.
                                    if (all) {
                                        try {
                                            BaseActivity.sendMessageAcceptance(
                                                    getContext(),
                                                    MsgReceiverEnum.SIGNWORKACTIVITY,
                                                    MsgCodeEnum.QuitBottomDialog,
                                                    ""
                                            );
                                            Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                                            ((Activity) (getContext())).startActivityForResult(intent, 7);
                                        } catch (Exception e) {
                                            Toast.makeText(getContext(), "系统录音机已卸载，无法录制声音！", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        Toast.makeText(getContext(), "检测到已经永远禁用读写权限，请前往设置开启读写权限", Toast.LENGTH_SHORT).show();
                                        SelectAudioDialog.this.startAppSettings();
                                    }
                                }
                            });
                }
            }
        });

        // Confirm always closes the dialog first and then acts on whichever panel is visible; the
        // file-chooser panel produces nothing, because files come back through the picker result
        // instead.
        DiagSelectConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.sendMessageAcceptance(
                        getContext(),
                        MsgReceiverEnum.SIGNWORKACTIVITY,
                        MsgCodeEnum.QuitBottomDialog,
                        ""
                );

                if (OpenVoiceFileRLayout.getVisibility() == VISIBLE) {
                } else if (EditTTSVoiceRLayout.getVisibility() == VISIBLE) {
                    // Empty text produces nothing, so confirming with an empty field only closes
                    // the dialog.
                    if (!mEditText.getText().toString().isEmpty()) {
                        // A new ".pcm" name is built from the current milliseconds and joined to
                        // the cache path the same way as the recording path.
                        String fileName = System.currentTimeMillis() + ".pcm";
                        String filePath = ProjectDataManagement.INSTANCE.mProjectFilepath +
                                File.separator + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + fileName;

                        //如果已经存在之前转换过的语音记录，直接使用
                        File file = new File(filePath);
                        // "content" carries this path relative to the project root, while the
                        // recording branch sends an absolute path.
                        String audioRelativePath = ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + fileName;
                        // If a file already exists at the computed path, it is sent at once with
                        // its bare file name as "text", and no synthesis is started.
                        if (file.exists()) {
                            //发送语音文件添加的消息
                            Intent intent = new Intent(MsgReceiverEnum.SIGNWORKACTIVITY.toString());
                            intent.putExtra("content", audioRelativePath);
                            intent.putExtra("text", FileUtil.INSTANCE.getFileNameWithoutExtent(filePath));
                            BaseActivity.sendMessageAcceptance(
                                    getContext(),
                                    MsgReceiverEnum.SIGNWORKACTIVITY,
                                    MsgCodeEnum.AddAudio,
                                    intent
                            );
                            return;
                        }
                        // Rate and output path are set on the shared TTS singleton before
                        // textToAudioFile runs, so they apply to this synthesis.
                        TextToSpeechUtil.INSTANCE.mSpeech.setSpeechRate(1.0f);
                        TextToSpeechUtil.INSTANCE.setOutFilePath(filePath);
                        // These two flags are shared by the TTS listener, which may be called off
                        // the UI thread, and by the fallback task posted below. audioAdded makes
                        // sure AddAudio is sent at most once, whichever path gets there first.
                        final AtomicBoolean audioAdded = new AtomicBoolean(false);
                        final AtomicBoolean ttsFailed = new AtomicBoolean(false);
                        TextToSpeechUtil.INSTANCE.textToAudioFile(
                                mEditText.getText().toString(),
                                new UtteranceProgressListener() {
                                    @Override
                                    public void onStart(String utteranceId) {
                                        System.out.println("开始了文字转语音");
                                    }

                                    //文字转语音结束
                                    @Override
                                    public void onDone(String utteranceId) {
                                        System.out.println("结束了文字转语音");
                                        // Posting through mEditText moves the send onto the UI
                                        // thread, 200 ms after completion.
                                        mEditText.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // compareAndSet succeeds only for the first caller,
                                                // so if the fallback has already sent the message,
                                                // this path returns without sending a duplicate.
                                                if (!audioAdded.compareAndSet(false, true)) {
                                                    return;
                                                }
                                                //发送语音文件添加的消息
                                                Intent intent = new Intent(MsgReceiverEnum.SIGNWORKACTIVITY.toString());
                                                intent.putExtra("content", audioRelativePath);
                                                // "text" is read when the task runs, so it is the
                                                // field's content at that moment, not a snapshot
                                                // taken at confirm time.
                                                intent.putExtra("text", mEditText.getText().toString());
                                                BaseActivity.sendMessageAcceptance(
                                                        getContext(),
                                                        MsgReceiverEnum.SIGNWORKACTIVITY,
                                                        MsgCodeEnum.AddAudio,
                                                        intent
                                                );
                                            }
                                        }, 200); //延迟发送添加消息
                                    }

                                    @Override
                                    public void onError(String utteranceId) {
                                        // Marks the failure so the fallback task will not send a
                                        // message; the onDone path does not check this flag.
                                        System.out.println("TTS::onError" + utteranceId);
                                        ttsFailed.set(true);
                                    }
                                }
                        );

                        //回调未添加时，延迟后直接添加
                        mEditText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // file.length() == 0 treats a file that exists but has not been
                                // written yet as not ready, so nothing is sent in that case.
                                if (ttsFailed.get() || !file.exists() || file.length() == 0) {
                                    return;
                                }
                                if (!audioAdded.compareAndSet(false, true)) {
                                    return;
                                }
                                //发送语音文件添加的消息
                                Intent intent = new Intent(MsgReceiverEnum.SIGNWORKACTIVITY.toString());
                                intent.putExtra("content", audioRelativePath);
                                intent.putExtra("text", mEditText.getText().toString());
                                BaseActivity.sendMessageAcceptance(
                                        getContext(),
                                        MsgReceiverEnum.SIGNWORKACTIVITY,
                                        MsgCodeEnum.AddAudio,
                                        intent
                                );
                            }
                        }, 1000);
                    }
                } else if (EditRecordVoiceRLayout.getVisibility() == VISIBLE) {
                    // Looks up the path of the last in-dialog recording 200 ms after confirm and
                    // sends it only if that file exists, using its bare file name as "text".
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String recordFilePath = recordUtil.getRecordFilePath();
                            File file = new File(recordFilePath);
                            if (file.exists()) {
                                //发送语音文件添加的消息
                                Intent intent = new Intent(MsgReceiverEnum.SIGNWORKACTIVITY.toString());
                                intent.putExtra("content", recordFilePath);
                                intent.putExtra("text", FileUtil.INSTANCE.getFileNameWithoutExtent(recordFilePath));
                                BaseActivity.sendMessageAcceptance(
                                        getContext(),
                                        MsgReceiverEnum.SIGNWORKACTIVITY,
                                        MsgCodeEnum.AddAudio,
                                        intent
                                );
                            }
                        }
                    }, 200); //延迟发送添加消息
                }
            }
        });
    }

}
