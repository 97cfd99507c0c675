/*
 * Shared entry point that ties a local sign-language generator, a playback controller and a
 * SignLangView together. init creates the generator on a timer thread; loadSignLang loads the view
 * and builds a controller whose events go to the listener given to setSignLangControllerBack. In
 * single mode an NLP JSON goes straight to the generator. In queue mode a 40 ms timer sends queued
 * JSONs one at a time, each only while the generator reports None. Each generated keyframe is
 * appended to the controller's mKeyFrameInfos, and playback starts on the first batch; stop
 * empties the queue, stops generator and controller, and returns to single mode.
 */
package com.mirovia.jni;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SignLangUtil {

    private Context mContext;
    /**
     * Created when the class loads; callers reach the facade through this field.
     */
    public static final SignLangUtil INSTANCE = new SignLangUtil();
    private ISignLanguageProcessBack iSignLanguageProcessBack;

    private LocalSignLanguage mSignLanguageGenerater;
    private SignLangController mSignLangController;
    /**
     * Starts in single mode, and stop sets it back to single mode.
     */
    private SignLangGeneraterType mSignLangGeneraterType = SignLangGeneraterType.OffLINESingle;

    /**
     * A concurrent queue, because offers come from the caller's thread while polls run on the
     * request timer's thread.
     */
    private Queue<String> mNlpjsonQueue = new ConcurrentLinkedQueue<>();

    /**
     * Created only when switching to queue mode; a cancelled Timer cannot be scheduled again, so
     * every switch builds a new one.
     */
    Timer mRequireTimer;
    TimerTask mRequireTask;

    private SignLangView signLangView;

    public enum SignLangGeneraterType {
        OffLINESingle, OffLineQueue
    }

    /**
     * The generator is set up about 10 ms later on a one-shot timer thread that cancels itself
     * after running. Until then mSignLanguageGenerater is null, and requireAnimationData and
     * playImmediately send nothing.
     */
    public void init(Context context) {
        mContext = context;
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                initSignLanguageGenerater();
                timer.cancel();
            }
        };
        timer.schedule(task, 10);
    }

    /**
     * The controller only exists after this call; before it, play, pause, seek, clear and setSpeed
     * do nothing. The view starts loading before the controller is created.
     */
    public void loadSignLang(SignLangView signLangView, SignLangView.OnRenderLoadCallBack callBack) {
        this.signLangView = signLangView;
        signLangView.load(callBack);
        initSignLangController();
    }

    /**
     * Any running request timer is cancelled first, so two timers never poll at once. Entering
     * queue mode turns off the controller's data cache, replaces the queue (dropping any pending
     * JSONs) and polls every 40 ms, starting at once.
     */
    private void setSignLangGeneraterType(SignLangGeneraterType signLangGeneraterType) {
        mSignLangGeneraterType = signLangGeneraterType;

        if (mRequireTimer != null)
            mRequireTimer.cancel();

        if (mSignLangGeneraterType == SignLangGeneraterType.OffLineQueue) {
            if (mSignLangController != null) mSignLangController.setbDataCache(false);
            mNlpjsonQueue = new ConcurrentLinkedQueue<>();
            mRequireTimer = new Timer();
            mRequireTask = new TimerTask() {
                @Override
                public void run() {
                    // At most one JSON leaves per tick, and only while the generator is idle, so
                    // requests run one after another. Three queued JSONs go out on separate ticks,
                    // each once the state has returned to None.
                    if (!mNlpjsonQueue.isEmpty() && mSignLanguageGenerater.getRequireSignLangDataState() == SignLangRequieState.None) {
                        final String nlpJson = mNlpjsonQueue.poll();
                        mSignLanguageGenerater.SendNlpResult(nlpJson, new ISignlangDataCallBack() {
                            @Override
                            public void OnFistKeyFramesDataCallBack(List<SignLangData> signLangDatas) {
                                // Playback starts only when the controller is idle, so frames from
                                // later queued requests are appended to a running playback without
                                // restarting it.
                                if (mSignLangController != null && mSignLangController.getSignLangControllerState() == SignLangControllerState.None)
                                    mSignLangController.play();
                            }

                            @Override
                            public void OnEveryKeyFrameDataCallBack(SignLangData signLangData) {
                                //将关键帧数据放入controller发送队列
                                if (mSignLangController != null) {
                                    mSignLangController.mKeyFrameInfos.add(signLangData);
                                }
                            }

                            @Override
                            public void OnCompletedKeyFramesDataCallBack(List<SignLangData> signLangDatas) {

                            }

                            @Override
                            public void OnError(int stateCode, String msg) {

                            }
                        });
                    }
                }
            };
            mRequireTimer.scheduleAtFixedRate(mRequireTask, 0, 40);
        }
    }

    /**
     * Reports None before loadSignLang, so callers can poll the state at any time.
     */
    public SignLangControllerState getSignLangControllerState() {
        if (mSignLangController == null) {
            return SignLangControllerState.None;
        }
        return mSignLangController.getSignLangControllerState();
    }

    public SignLangController getmSignLangController() {
        return mSignLangController;
    }

    /**
     * Each forwarder reads the listener field at call time, so setSignLangControllerBack works
     * whether it is called before or after loadSignLang.
     */
    private void initSignLangController() {
        mSignLangController = new SignLangController();
        mSignLangController.init(new ISignLanguageProcessBack() {
            @Override
            public void OnPreparePlay(String s) {
                if (iSignLanguageProcessBack != null)
                    iSignLanguageProcessBack.OnPreparePlay(s);
            }

            @Override
            public void OnCurrentTimeCallBack(int i, String s) {
                if (iSignLanguageProcessBack != null)
                    iSignLanguageProcessBack.OnCurrentTimeCallBack(i, s);
            }

            @Override
            public void OnEndPlayCallBack() {
                if (iSignLanguageProcessBack != null)
                    iSignLanguageProcessBack.OnEndPlayCallBack();
            }

            @Override
            public void OnSignLangDataCallBack(String data) {
                if (iSignLanguageProcessBack != null)
                    iSignLanguageProcessBack.OnSignLangDataCallBack(data);
            }
        });
    }

    /**
     * Sends only in single mode and only once both the generator and the listener are set;
     * otherwise the request is dropped with no callback.
     */
    public void requireAnimationData(String nlpJson, ISignlangDataCallBack iSignlangDataCallBack) {
        if (mSignLangGeneraterType == SignLangGeneraterType.OffLINESingle && mSignLanguageGenerater != null && iSignLanguageProcessBack != null) {
            mSignLanguageGenerater.SendNlpResult(nlpJson, iSignlangDataCallBack);
        }
    }

    /**
     * Does nothing outside queue mode; PlayImmediatelyNoInterrupt switches to that mode before
     * calling this.
     */
    private void requireAnimationDataNoInterrupt(String nlpJson) {
        if (mSignLangGeneraterType == SignLangGeneraterType.OffLineQueue) {
            mNlpjsonQueue.offer(nlpJson);
        }
    }

    public void setSignLangControllerBack(ISignLanguageProcessBack iSignLanguageProcessBack1) {
        this.iSignLanguageProcessBack = iSignLanguageProcessBack1;
    }


    public int getmCurrentTime() {
        return mSignLangController.getmCurrentTime();

    }

    /**
     * Replaces the controller's keyframe list reference, and later generator callbacks append to
     * this new list.
     */
    public void setmSignLangControllerData(List<SignLangData> signLangData) {
        if (mSignLangController != null) {
            mSignLangController.mKeyFrameInfos = signLangData;
        }
    }

    public void play() {
        if (mSignLangController != null) {
            mSignLangController.play();
        }

    }

    public int getSpeed() {
        return mSignLangController.getSpeed();
    }

    public void pause() {
        if (mSignLangController != null) {
            mSignLangController.pause();
        }
    }

    public void rePause() {
        if (mSignLangController != null) {
            mSignLangController.rePause();
        }
    }

    public void seek(int time) {
        if (mSignLangController != null) {
            mSignLangController.seek(time);
        }
    }

    /**
     * Switches mode only when not already in queue mode, so pending JSONs survive repeated calls.
     * Empty JSONs and JSONs without "WordSequence" are ignored.
     */
    public void PlayImmediatelyNoInterrupt(String nlpjson) {
        if (mSignLangGeneraterType != SignLangGeneraterType.OffLineQueue) {
            setSignLangGeneraterType(SignLangGeneraterType.OffLineQueue);
        }

        if (!nlpjson.isEmpty() && nlpjson.contains("WordSequence")) {
            requireAnimationDataNoInterrupt(nlpjson);
        }
    }

    public void playImmediately(String nlpJson, final EndPlayCallBack endPlayCallBack) {
        // stop also resets to single mode and empties any queue before this request is sent.
        stop();
        if (mSignLangController != null) {
            mSignLangController.setbDataCache(false);
            mSignLangController.clear();
            // This listener reports end of playback as code 2 and pushes each frame string to the
            // view.
            mSignLangController.setiSignLanguageProcessBack(new ISignLanguageProcessBack() {
            @Override
            public void OnPreparePlay(String s) {

            }

            @Override
            public void OnCurrentTimeCallBack(int i, String s) {

            }

            @Override
            public void OnEndPlayCallBack() {
                if (endPlayCallBack != null) {
                    endPlayCallBack.playSignLanguageProcess(2, "播放结束了");
                }
            }

            @Override
            public void OnSignLangDataCallBack(final String data) {
                // post runs setKeyFrameData on the view's UI thread, which WebView calls such as
                // loadUrl require.
                signLangView.post(new Runnable() {
                    @Override
                    public void run() {
                        setKeyFrameData(data);
                    }
                });
            }
        });
        }

        if (mSignLanguageGenerater != null)
            mSignLanguageGenerater.SendNlpResult(nlpJson, new ISignlangDataCallBack() {
                @Override
                public void OnFistKeyFramesDataCallBack(List<SignLangData> signLangDatas) {
                    signLangDatas.size();
                    if (mSignLangController != null)
                        mSignLangController.play();
                }

                @Override
                public void OnEveryKeyFrameDataCallBack(SignLangData signLangData) {
                    if (signLangData != null && mSignLangController != null) {
                        //将关键帧数据放入controller发送队列
                        mSignLangController.mKeyFrameInfos.add(signLangData);
                    }
                }

                @Override
                public void OnCompletedKeyFramesDataCallBack(List<SignLangData> signLangDatas) {

                }

                @Override
                public void OnError(int stateCode, String msg) {
                    if (endPlayCallBack != null) {
                        // Generator errors reach the caller with the generator's own state code
                        // and message.
                        endPlayCallBack.playSignLanguageProcess(stateCode, msg);
                    }
                }
            });
    }

    /**
     * Same flow as the other playImmediately, but the caller's listener receives controller events
     * directly, and a generator error stops everything.
     */
    public void playImmediately(String nlpJson, final ISignLanguageProcessBack iSignLanguageProcessBack) {
        stop();
        if (mSignLangController != null) {
            mSignLangController.setbDataCache(false);
            mSignLangController.clear();
            mSignLangController.setiSignLanguageProcessBack(iSignLanguageProcessBack);

        }

        if (mSignLanguageGenerater != null)
            mSignLanguageGenerater.SendNlpResult(nlpJson, new ISignlangDataCallBack() {
                @Override
                public void OnFistKeyFramesDataCallBack(List<SignLangData> signLangDatas) {
                    signLangDatas.size();
                    if (mSignLangController != null)
                        mSignLangController.play();
                }

                @Override
                public void OnEveryKeyFrameDataCallBack(SignLangData signLangData) {
                    //将关键帧数据放入controller发送队列
                    if (mSignLangController != null)
                        mSignLangController.mKeyFrameInfos.add(signLangData);
                }

                @Override
                public void OnCompletedKeyFramesDataCallBack(List<SignLangData> signLangDatas) {

                }

                @Override
                public void OnError(int stateCode, String msg) {
                    stop();
                }
            });
    }

    public void clear() {
        if (mSignLangController != null)
            mSignLangController.clear();
    }

    public void setSpeed(int speed) {
        if (mSignLangController != null)
            mSignLangController.setSpeed(speed);
    }

    public void setKeyFrameData(String callBackSignLangData) {
        if (signLangView != null) {
            signLangView.setKeyFrameAnimation(callBackSignLangData);
        }
    }

    public void stop() {
        // The queue and its timer are touched only in queue mode; because the mode then resets to
        // single, the next PlayImmediatelyNoInterrupt builds a fresh timer and queue.
        if (mSignLangGeneraterType == SignLangGeneraterType.OffLineQueue) {
            mNlpjsonQueue.clear();
            if (mRequireTimer != null) mRequireTimer.cancel();
        }
        if (mSignLanguageGenerater != null) mSignLanguageGenerater.Stop();
        clear();
        mSignLangGeneraterType = SignLangGeneraterType.OffLINESingle;
    }


    /**
     * 初始化语言生成器
     */
    private void initSignLanguageGenerater() {
        // Uses the generator's shared INSTANCE and initializes it with the context saved by init.
        mSignLanguageGenerater = LocalSignLanguage.INSTANCE;
        mSignLanguageGenerater.init(mContext);
    }

    /**
     * playImmediately reports 2 with a message at the end of playback and passes generator error
     * codes through unchanged.
     */
    public interface EndPlayCallBack {
        public void playSignLanguageProcess(int stateCode, String msg);
    }
}
