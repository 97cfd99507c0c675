/*
 * Drives the native animation engine for one sign-language request at a time and turns its string
 * results into SignLangData key frames. SendNlpResult checks initialisation and the busy state.
 * GenerateFrameData then cancels the previous native request, bumps requireId, registers this
 * object with Native under the new id and calls process on a new thread. Results arrive through
 * onCallback, which appends frames to mKeyFrameInfos and moves requireSignLangDataState from Start
 * to Requiring to End and back to None. A Timer checks every second and reports an error when no
 * callback has arrived for MAX_WAIT_TIME ms.
 */
package com.mirovia.jni;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocalSignLanguage implements ICallbackReceiver {
    public static final LocalSignLanguage INSTANCE = new LocalSignLanguage();

    /**
     * Frames of the current request. The list is replaced rather than cleared when a request
     * starts or Stop runs, so a list already handed to a listener keeps its frames.
     */
    public volatile List<SignLangData> mKeyFrameInfos = new ArrayList<>();
    /**
     * Frames per second used to space key frames: each index adds 1000 / 25 = 40 ms.
     */
    public final static int Frame = 25;
    /**
     * Index of the next key frame; it keeps counting across callbacks of one request and is reset
     * to 0 per request.
     */
    public volatile int currentKeyIndex = 0;
    public volatile String mCurrentNlpJson = "";

    /**
     * Time of the last callback or of the timer start, read by the timeout task on the Timer
     * thread.
     */
    private volatile long mCurrentTime;
    private final static int MAX_WAIT_TIME = 10000;
    private volatile Timer checkStateTimer;
    private volatile int requireId = 0;
    /**
     * None when idle, Start after a request is sent, Requiring after its first callback, and End
     * only while completion is being reported.
     */
    private volatile SignLangRequieState requireSignLangDataState = SignLangRequieState.None;

    private volatile ISignlangDataCallBack iSignlangDataCallBack;
    private Context context;

    /**
     * Set only after Native.init returns without throwing; while it is false, requests, Stop and
     * callbacks return early.
     */
    private boolean bInit = false;

    /**
     * 初始化
     */
    public void init(Context context) {
        // The context is stored even when initialisation is already done, so the retry in
        // SendNlpResult uses the latest one.
        this.context = context;
        if (!bInit) {
            try {
                // Copies the bundled SDTY asset folder into the disk cache dir and points the
                // engine at its ConfigFile/AppConfig.cfg.
                String destPath = RedirectionFileManagement.INSTANCE.getDiskCacheDir(context) + File.separator + "SDTY";
                RedirectionFileManagement.INSTANCE.copyAssetsToSD(context, "SDTY", destPath);
                String configFilePath = destPath + File.separator + "ConfigFile/AppConfig.cfg";
                new File(configFilePath);
                Native.INSTANCE.init(configFilePath);
                requireSignLangDataState = SignLangRequieState.None;
                bInit = true;
            } catch (Exception e) {
                // Any failure leaves bInit false, so the next init call repeats the whole copy.
                bInit = false;
            }
        }
    }


    public SignLangRequieState getRequireSignLangDataState() {
        return requireSignLangDataState;
    }

    /**
     * 生成动作
     *
     * @param jsonData                      语义json
     * @param iSignlangDataCallBackListener 动作回调
     */
    public void SendNlpResult(String jsonData, ISignlangDataCallBack iSignlangDataCallBackListener) {
        try {
            // When not initialised, the request is rejected and init is retried with the stored
            // context; the caller must send the request again once init succeeds.
            if (!bInit) {
                if(iSignlangDataCallBackListener!=null){
                    iSignlangDataCallBackListener.OnError(-1,"动作引擎未初始化成功");
                }
                init(context);
                return;
            }
            // Only Requiring blocks a new request. In Start, before the first callback, a new
            // request replaces the pending one because GenerateFrameData stops its id.
            if (requireSignLangDataState == SignLangRequieState.Requiring) {
                if (iSignlangDataCallBackListener != null) {
                    iSignlangDataCallBackListener.OnError(-1, "上一个动作正在生成中");
                }
                return;
            }
            // The listener is stored first, so later callbacks and the timeout task report to it;
            // a null listener just silences events.
            iSignlangDataCallBack = iSignlangDataCallBackListener;
            mCurrentNlpJson = jsonData;
            GenerateFrameData(SignLangData.buildRequireText(jsonData));
        } catch (Exception e) {
            if (iSignlangDataCallBackListener != null) {
                iSignlangDataCallBackListener.OnError(-1, "动作生成失败");
            }
        }
    }

    private void stopCheckLocalSignLanguageState() {
        if (checkStateTimer != null) {
            checkStateTimer.cancel();
        }
    }

    private void resetCheckLocalSignLanguageState() {
        mCurrentTime = System.currentTimeMillis();
    }

    //超时检查：超过MAX_WAIT_TIME没有回调则中断
    private void startCheckLocalSignLanguageState() {
        // Cancels any earlier timer so only one timeout task runs per request.
        stopCheckLocalSignLanguageState();
        mCurrentTime = System.currentTimeMillis();
        checkStateTimer = new Timer();
        // Runs on the Timer's thread every 1000 ms, starting at once. With the last callback at
        // time t, the first check after t + 10000 ms fires, somewhere before t + 11000.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - mCurrentTime > MAX_WAIT_TIME) {
                    System.out.println("中断操作");
                    // On timeout only the Java state is reset and the listener told; the native
                    // request and its registered receiver stay in place.
                    requireSignLangDataState = SignLangRequieState.None;
                    if (iSignlangDataCallBack != null) {
                        iSignlangDataCallBack.OnError(-1, "引擎未完成初始化,请重启应用");
                    }
                    if (checkStateTimer != null) {
                        checkStateTimer.cancel();
                        checkStateTimer = null;
                    }
                    mCurrentTime = System.currentTimeMillis();
                }
            }
        };
        if (checkStateTimer != null)
            checkStateTimer.schedule(timerTask, 0, 1000);
    }

    private void GenerateFrameData(String requireText) {
        try {
            if (!bInit) {
                requireSignLangDataState = SignLangRequieState.None;
                return;
            }
            if (requireSignLangDataState == SignLangRequieState.Requiring) {
                return;
            }
            // The previous id is stopped and unregistered before requireId moves on, so late
            // results for it find no receiver in Native and are dropped.
            Native.INSTANCE.stop(requireId);
            Native.INSTANCE.delCallbackReceiver(requireId);
            mKeyFrameInfos = new ArrayList<SignLangData>();
            currentKeyIndex = 0;
            // requireId is increased before registering because Native keys receivers by getId();
            // process then runs with the same id, so its callbacks reach this object.
            requireId++;
            final int id = requireId;
            requireSignLangDataState = SignLangRequieState.Start;
            startCheckLocalSignLanguageState();
            Native.INSTANCE.registerCallbackReceiver(LocalSignLanguage.this);
            // process runs on a new thread so this method returns at once; results come back
            // through onCallback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Native.INSTANCE.process(id, requireText);
                }
            }).start();
        } catch (Exception e) {
            // A failure while starting stops the timer and returns the state to None, so a new
            // request is accepted.
            stopCheckLocalSignLanguageState();
            requireSignLangDataState = SignLangRequieState.None;
            if (iSignlangDataCallBack != null) {
                iSignlangDataCallBack.OnError(-1, "动作生成失败");
            }
        }

    }

    /**
     * 停止动作
     */
    public void Stop() {
        // The timer is stopped even when not initialised; after that the current id is stopped and
        // unregistered, so its later results are ignored.
        stopCheckLocalSignLanguageState();
        if (!bInit) return;
        Native.INSTANCE.stop(requireId);
        Native.INSTANCE.delCallbackReceiver(requireId);
        currentKeyIndex = 0;
        mKeyFrameInfos = new ArrayList<SignLangData>();
        requireSignLangDataState = SignLangRequieState.None;
    }

    //结果回调 ，单组回调，完成回调
    @Override
    public void onCallback(boolean finish, String val) {
        // Any callback, even one without frame data, pushes the timeout back.
        resetCheckLocalSignLanguageState();
        if (!bInit) {
            requireSignLangDataState = SignLangRequieState.None;
            return;
        }
        //手语动画参数回调
        try {
            if (val != null && val != "") {
                // Only results containing animationData carry frames; others still drive the state
                // changes below.
                if (val.contains("animationData")) {
                    String tempmsg = SignLangData.GetAniDataMsg(val);
                    String wordData = SignLangData.GetWordDataMsg(val);
                    List<String> wordDataList = SignLangData.ParseWordDataMsg(wordData);
                    // The animation part has the form count&buffer, so a count of 3 yields frames
                    // parsed from the buffer at indexes 0 to 2. A missing '&' or a non-numeric
                    // count throws and ends in the catch below.
                    String[] aniDataMsg = tempmsg.split("&");
                    int keyCount = Integer.parseInt(aniDataMsg[0]);
                    String aniDataBuffer = aniDataMsg[1];
                    for (int i = 0; i < keyCount; i++) {
                        String keyInfo = SignLangData.parsedAniDataKeyInfoMsg(aniDataBuffer, i);
                        String word = "";
                        // Words are matched to frames by position within this callback; frames
                        // beyond the word list get an empty word.
                        if (i < wordDataList.size()) {
                            word = wordDataList.get(i);
                        }
                        SignLangData signLangData = new SignLangData();
                        signLangData.keyIndex = currentKeyIndex;
                        signLangData.id = requireId;
                        // Only the first frame of the whole request carries the request JSON.
                        if (currentKeyIndex == 0) {
                            signLangData.nlpJson = mCurrentNlpJson;
                        }
                        signLangData.data = keyInfo;
                        // Post-increment: the frame gets the current index's time and the index
                        // moves on, so index 3 gives 3 * 40 = 120 ms.
                        signLangData.time = currentKeyIndex++ * (1000 / Frame);
                        signLangData.word = word;
                        mKeyFrameInfos.add(signLangData);
                        if (iSignlangDataCallBack != null) {
                            iSignlangDataCallBack.OnEveryKeyFrameDataCallBack(signLangData);
                        }
                    }
                }
            }
            //首个关键帧回调
            if (requireSignLangDataState == SignLangRequieState.Start) {
                requireSignLangDataState = SignLangRequieState.Requiring;
                if (iSignlangDataCallBack != null) {
                    iSignlangDataCallBack.OnFistKeyFramesDataCallBack(mKeyFrameInfos);
                }
            }
            //所有关键帧回调
            if (requireSignLangDataState == SignLangRequieState.Requiring) {
                // If finish comes with the first callback, that one call reports the first frames
                // and then completion.
                if (finish) {
                    stopCheckLocalSignLanguageState();
                    requireSignLangDataState = SignLangRequieState.End;
                    // An empty frame list at finish is reported as an error instead of completion.
                    if (mKeyFrameInfos.size() > 0) {
                        if (iSignlangDataCallBack != null) {
                            iSignlangDataCallBack.OnCompletedKeyFramesDataCallBack(mKeyFrameInfos);
                        }
                    } else {
                        if (iSignlangDataCallBack != null) {
                            iSignlangDataCallBack.OnError(-1, "文本中不包含手语动作");
                        }
                    }
                    // The state is None again before this method returns, so the next request is
                    // accepted.
                    requireSignLangDataState = SignLangRequieState.None;
                }
            }
        } catch (Exception e) {
            // A parse error reports failure and frees the state for a new request.
            if (iSignlangDataCallBack != null) {
                iSignlangDataCallBack.OnError(-1, "没有对应的动作文件，请求失败");
            }
            requireSignLangDataState = SignLangRequieState.None;
        }
    }

    @Override
    public int getId() {
        // The current request id, which Native uses as the key when this object registers.
        return requireId;
    }
}
