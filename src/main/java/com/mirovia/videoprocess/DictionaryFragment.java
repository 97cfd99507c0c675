/*
 * Runs a sign-language dictionary screen that plays a typed, searched or daily sentence as an
 * animated signer with subtitles and optional speech. init waits 200 ms, then loads user data into
 * the search, dictionary, sentence, NLP and login singletons, binds views, loads the renderer and
 * wires the click handlers, in that order. Every play request goes through playSignlanguage: the
 * NLP service splits the text, and a split with action words is saved to search history, rebuilds
 * the gesture list and analysis grid, and starts SignLangUtil playback. Playback callbacks drive
 * the subtitles, speech and signer view, posting each UI change to a view first. The flags bSpeech
 * and bSubtitleShow and the current daily sentence are shared by the click handlers and the
 * playback callbacks.
 */
package com.mirovia.videoprocess;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mirovia.controlls.uidictionary.GestureRecycleView;
import com.mirovia.controlls.uidraggrid.DragGridView;
import com.mirovia.controlls.uisearch.Contact;
import com.mirovia.controlls.uisearch.OnItemClickListener;
import com.mirovia.controlls.uisearch.UiSearchLayout;
import com.mirovia.controlls.uisliderlayout.BottomDrawerLayout;
import com.mirovia.jni.ISignLanguageProcessBack;
import com.mirovia.jni.SignLangControllerState;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.jni.SignLangView;
import com.mirovia.login.LoginCallBack;
import com.mirovia.login.LoginUtil;
import com.mirovia.login.UserData;
import com.mirovia.nlp.NlpResultCallBack;
import com.mirovia.nlp.NlpUtil;
import com.mirovia.nlp.SplitText;
import com.mirovia.searchcollectionhistory.DictionaryUtil;
import com.mirovia.searchcollectionhistory.SearchData;
import com.mirovia.searchcollectionhistory.SearchUtil;
import com.mirovia.searchcollectionhistory.SentenceData;
import com.mirovia.searchcollectionhistory.SentenceDataUtil;
import com.mirovia.searchcollectionhistory.WordEntry;
import com.mirovia.subtitle.SubtitleRecycleView;
import com.mirovia.tts.TextToSpeechUtil;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DictionaryFragment extends Fragment {

    /**
     * Inflated in onCreateView; every lookup in initView goes through it, so the work deferred by
     * init depends on onCreateView having run.
     */
    private View mContentView;
    Context mContext;
    /**
     * Replaced in initData by the parsed user JSON; the token refresh in playSignlanguage uses
     * this instance and then reads its new accessToken and refreshToken.
     */
    UserData userData = new UserData();
    private String serverUrl, prodCode, nlpProxyService;
    SubtitleRecycleView mSubtitleRecycleView;
    private int refreshTokenCount = 5;
    GestureRecycleView mGestureRecycleView;

    //logo
    private RelativeLayout DictionaryCharacterView;

    //dictionary
    private SignLangView DictionarySignLangView;
    private TextView DictionarySpeedSignbtn;

    //返回按钮
    private TextView dictionaryquit;


    //字幕显示相关
    private RelativeLayout DictionarySubtitleLayout;   //字幕控制
    private RecyclerView DictSubtitleRecycleViewLayout;
    private TextView DictSubtitleInitTxt;
    /**
     * Tracks whether the subtitle layout is shown; the subtitle button flips it and initSubtitle
     * resets it to true.
     */
    private boolean bSubtitleShow = true;

    //搜索界面相关
    private RelativeLayout DictSearchLayout, DictSearchClickLayout;
    private UiSearchLayout SearchLayout;
    //bottom相关
    private BottomDrawerLayout DictionarybottomLayout;

    //DaySentenceShowLayout相关
    private RelativeLayout DaySentenceShowLayout;
    private TextView DaySentenceShowTxt;
    /**
     * The daily sentence picked in initDaySentenceShowLayout; the play button replays it, and
     * while it is null the play button does nothing.
     */
    private SentenceData mCurrentSentence = null;

    private TextView DaySentenceSearch, DaySentenceSubtitle;

    //手势相关
    private RelativeLayout genstureLayout, getstureShowGrid;
    private RecyclerView GestureRecycleView;

    //Analysic 更新
    private RelativeLayout AnalysicLayout, AnalysicShowGrid;
    private DragGridView mGridView;

    //控制相关
    private RelativeLayout DictControllerLayout;
    private TextView DictControllerVoice, DictControllerPlay;

    //声音引擎相关
    private TextToSpeechUtil textToSpeechUtil;
    /**
     * Read when a sentence becomes ready to play, so muting only affects speech that has not
     * started yet.
     */
    private boolean bSpeech = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(R.layout.fragment_dictionary, container, false);
        return mContentView;
    }

    /**
     * Only the context is stored at once; the rest runs after 200 ms. The order inside matters:
     * initData supplies tokens before any request, initView binds views before anything uses them,
     * and initBottom reads the decor view height, which is 0 until the window has been laid out.
     */
    public void init(Context context, String mServeUrl, String mUserData, String mProdCode, String mNlpProxyService) {
        mContext = context;

        IoTimer.INSTANCE.delayDO(200, new Runnable() {
            @Override
            public void run() {
                initData(mServeUrl, mUserData, mProdCode, mNlpProxyService);
                initView();
                initSignConfig();
                initSpeed();
                initBottom();
                initSubtitle();
                initDaySentenceShowLayout();

                initClickEvent();
                initGestureRecycleView();
                showInitView();
                initTTs();
            }
        });

    }

    /**
     * Stops speech through the engine object itself, stops sign playback, resets the play icon and
     * releases search data; it is also called 1 s after a failed token refresh.
     */
    public void release() {
        if (textToSpeechUtil != null) {
            textToSpeechUtil.mSpeech.stop();

        }

        if (SignLangUtil.INSTANCE != null) {
            SignLangUtil.INSTANCE.stop();
        }


        if (DictControllerPlay != null) {
            // Posted so the icon changes on the view's thread even when release runs from a timer
            // callback.
            DictControllerPlay.post(new Runnable() {
                @Override
                public void run() {
                    if (DictControllerPlay != null) {
                        DictControllerPlay.setBackgroundResource(R.drawable.dictplay);
                    }

                }
            });
        }

        // The same call is made after a history entry is deleted in the search panel.
        SearchUtil.INSTANCE.release(true);

    }

    /**
     * Each init starts unmuted with the speaker icon on, whatever the voice toggle was before.
     */
    private void initTTs() {
        bSpeech = true;
        TextToSpeechUtil.INSTANCE.init(mContext);
        textToSpeechUtil = TextToSpeechUtil.INSTANCE;
        DictControllerVoice.setBackgroundResource(R.drawable.ttson);
    }

    /**
     * The helper wraps the RecyclerView field of the same name, so this must run after initView
     * has found that view.
     */
    private void initGestureRecycleView() {
        mGestureRecycleView = new GestureRecycleView();
        mGestureRecycleView.init(mContext, GestureRecycleView);
    }

    private void initView() {
        //logo
        DictionaryCharacterView = mContentView.findViewById(R.id.DictionaryCharacterView);
        //dictionary
        DictionarySignLangView = mContentView.findViewById(R.id.DictionarySignLangView);
        DictionarySpeedSignbtn = mContentView.findViewById(R.id.DictionarySpeedSignbtn);

        ///返回按钮
        dictionaryquit = mContentView.findViewById(R.id.dictionaryquit);

        //字幕显示初始化相关
        DictionarySubtitleLayout = mContentView.findViewById(R.id.DictionarySubtitleLayout);
        DictSubtitleRecycleViewLayout = mContentView.findViewById(R.id.DictSubtitleRecycleViewLayout);
        DictSubtitleInitTxt = mContentView.findViewById(R.id.DictSubtitleInitTxt);

        //bottom相关
        DictionarybottomLayout = mContentView.findViewById(R.id.DictionarybottomLayout);

        //DaySentenceShow相关
        DaySentenceShowLayout = mContentView.findViewById(R.id.DaySentenceShowLayout);
        DaySentenceShowTxt = mContentView.findViewById(R.id.DaySentenceShowTxt);

        //视图切换相关
        DaySentenceSearch = mContentView.findViewById(R.id.DaySentenceSearch);
        DaySentenceSubtitle = mContentView.findViewById(R.id.DaySentenceSubtitle);

        //手势相关
        genstureLayout = mContentView.findViewById(R.id.genstureLayout);
        getstureShowGrid = mContentView.findViewById(R.id.getstureShowGrid);
        GestureRecycleView = mContentView.findViewById(R.id.GestureRecycleView);

        //解析 更新
        AnalysicLayout = mContentView.findViewById(R.id.AnalysicLayout);
        AnalysicShowGrid = mContentView.findViewById(R.id.AnalysicShowGrid);
        mGridView = mContentView.findViewById(R.id.mGridView);


        //控制相关
        DictControllerLayout = mContentView.findViewById(R.id.DictControllerLayout);
        DictControllerVoice = mContentView.findViewById(R.id.DictControllerVoice);
        DictControllerPlay = mContentView.findViewById(R.id.DictControllerPlay);

        //搜索界面相关
        DictSearchLayout = mContentView.findViewById(R.id.DictSearchLayout);
        // Looked up inside the search layout rather than the whole content view.
        DictSearchClickLayout = DictSearchLayout.findViewById(R.id.DictSearchClickLayout);
        SearchLayout = mContentView.findViewById(R.id.SearchLayout);
    }

    private void initClickEvent() {
        // Cycles the playback speed 1→2→3→4→1: a current speed of 4 becomes 5, wraps to 1, and the
        // button shows "1X".
        DictionarySpeedSignbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int speed = SignLangUtil.INSTANCE.getmSignLangController().getSpeed();
                speed++;
                if (speed > 4) {
                    speed = 1;
                }

                DictionarySpeedSignbtn.setText(String.valueOf(speed) + "X");
                SignLangUtil.INSTANCE.getmSignLangController().setSpeed(speed);
            }
        });

        // Opening the panel rebuilds both lists on each click, so deleted history and dictionary
        // changes show up the next time it opens.
        DictSearchClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchLayout.setVisibility(View.VISIBLE);

                // History entries come in time order and only their text becomes recommendations;
                // the print is a debug trace of the times.
                List<SearchData> mSearchDataList = SearchUtil.INSTANCE.getAllSearchDataByTimeOrder();
                List<String> recommendList = new ArrayList<>();
                for (int i = 0; i < mSearchDataList.size(); i++) {
                    recommendList.add(String.valueOf(mSearchDataList.get(i).text));
                    System.out.println("当前搜索历史为：" + mSearchDataList.get(i).text + ":::" + mSearchDataList.get(i).creatTime + "::" + mSearchDataList.get(i).modifyTime);
                }

                // Flattens the character index: a key with three entries yields three Contact
                // items that share that key string as their group label.
                Map<Character, List<WordEntry>> mAllKeyWordEntry = DictionaryUtil.INSTANCE.m_EntryExplanationChars;
                List<Contact> mContactsAll = new ArrayList<>();

                for (Character key : mAllKeyWordEntry.keySet()) {
                    List<WordEntry> words = mAllKeyWordEntry.get(key);
                    for (int i = 0; i < words.size(); i++) {
                        mContactsAll.add(new Contact(String.valueOf(key), words.get(i).Word));
                    }
                }

                // Choosing an item and pressing search both play the text and hide the panel. The
                // normal layout comes back only on the success path of playSignlanguage or through
                // the back button.
                SearchLayout.init(mContext, recommendList, mContactsAll, new OnItemClickListener() {
                    @Override
                    public void OnItemClick(String txt) {
                        playSignlanguage(txt);
                        SearchLayout.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void OnBackClick() {
                        SearchLayout.setVisibility(View.INVISIBLE);
                        showInitView();
                    }

                    @Override
                    public void OnDeleteItemClick(String txt) {
                        // The entry is removed from history before the release call; the lists
                        // shown update only when the panel is opened again.
                        SearchUtil.INSTANCE.removeSearchDataHistory(txt);
                        SearchUtil.INSTANCE.release(true);
                    }

                    @Override
                    public void OnSearchBtnClick(String txt) {
                        playSignlanguage(txt);
                        SearchLayout.setVisibility(View.INVISIBLE);
                    }
                });

            }
        });


        // Switches to search mode: hides the drawer and controller and shows the search bar. Only
        // the play icon is reset; running playback is not stopped.
        DaySentenceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionarybottomLayout.setVisibility(View.INVISIBLE);
                DictSearchLayout.setVisibility(View.VISIBLE);
                DictControllerLayout.setVisibility(View.GONE);

                DictControllerPlay.setBackgroundResource(R.drawable.dictplay);

            }
        });

        // INVISIBLE keeps the subtitle area's space in the layout, so hiding subtitles does not
        // shift the signer view.
        DaySentenceSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bSubtitleShow) {
                    bSubtitleShow = false;
                    DaySentenceSubtitle.setBackgroundResource(R.drawable.subtitleoff);
                    DictionarySubtitleLayout.setVisibility(View.INVISIBLE);
                } else {
                    bSubtitleShow = true;
                    DaySentenceSubtitle.setBackgroundResource(R.drawable.dictsubtitleon);
                    DictionarySubtitleLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only flips the flag and icon; speech already running continues.
        DictControllerVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bSpeech) {
                    bSpeech = false;
                    DictControllerVoice.setBackgroundResource(R.drawable.ttsmute);
                } else {
                    bSpeech = true;
                    DictControllerVoice.setBackgroundResource(R.drawable.ttson);
                }
            }
        });

        DictControllerPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While playing, this stops both the signing and the speech; otherwise it starts
                // the daily sentence again from the beginning through playSignlanguage rather than
                // resuming.
                if (SignLangUtil.INSTANCE.getSignLangControllerState() == SignLangControllerState.Playing) {
                    SignLangUtil.INSTANCE.stop();
                    DictControllerPlay.setBackgroundResource(R.drawable.dictplay);

                    if (textToSpeechUtil != null) {
                        textToSpeechUtil.stop();
                    }


                } else {
                    if (mCurrentSentence != null) {
                        DictControllerPlay.setBackgroundResource(R.drawable.dictpause);
                        playSignlanguage(mCurrentSentence.Sentence);
                    }
                }
            }
        });
    }

    /**
     * Same three visibility settings that a successful NLP result applies.
     */
    private void showInitView() {
        DictionarybottomLayout.setVisibility(View.VISIBLE);
        DictSearchLayout.setVisibility(View.INVISIBLE);
        DictControllerLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Any current speech is stopped first. NLP error 0 with no action words shows a toast; 0 with
     * words plays the text; 103 refreshes the token and retries; any other code shows a toast with
     * that code.
     */
    private void playSignlanguage(String txt) {
        if (textToSpeechUtil != null) {
            textToSpeechUtil.stop();
        }

        NlpUtil.INSTANCE.requireNLPByControl(txt, new NlpResultCallBack() {
            @Override
            public void GetNlpResult(int errorCode, SplitText mSplitText) {
                if (errorCode == 0) {

                    // With no action words there is nothing to animate, so the text is not added
                    // to search history.
                    if (mSplitText.m_ActionWord.size() == 0) {

                        DictSearchClickLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, "输入的文本没有对应的手语动作", Toast.LENGTH_LONG).show();
                            }
                        });

                    } else {
                        // History is recorded only for text that produced at least one action
                        // word.
                        SearchUtil.INSTANCE.addSearchDataHistory(txt);

                        // The UI changes are posted to a view; playback starts on the calling
                        // thread without waiting for them.
                        DictSearchClickLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                updateGestureRecycleView(mSplitText);
                                updateAnaysicView(mSplitText);

                                DictionarybottomLayout.setVisibility(View.VISIBLE);
                                DictSearchLayout.setVisibility(View.INVISIBLE);
                                DictControllerLayout.setVisibility(View.VISIBLE);
                            }
                        });


                        // Plays the split JSON; callbacks report the prepared JSON, the time of
                        // each word, the end of playback and the keyframe data for the signer.
                        SignLangUtil.INSTANCE.playImmediately(mSplitText.mJson, new ISignLanguageProcessBack() {
                            @Override
                            public void OnPreparePlay(String mNlpJson) {
                                // Speech and subtitles start only for a non-null JSON that
                                // contains "Word".
                                if (mNlpJson != null && mNlpJson != "") {
                                    if (mNlpJson.contains("Word")) {

                                        DictSearchClickLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (bSpeech) {
                                                    if (textToSpeechUtil != null) {
                                                        // Speaks the original input text, not the split
                                                        // words, at the current sign speed so speech and
                                                        // signing keep pace.
                                                        textToSpeechUtil.speechText(txt, SignLangUtil.INSTANCE.getSpeed());
                                                    }
                                                }

                                                // The placeholder text is hidden once the first
                                                // subtitles are loaded.
                                                DictSubtitleInitTxt.setVisibility(View.INVISIBLE);
                                                mSubtitleRecycleView.setLyricUIData(mNlpJson);
                                            }
                                        });

                                    }
                                }

                            }

                            @Override
                            public void OnCurrentTimeCallBack(int currtenTime, String word) {

                                // Each timed word is passed to the subtitle list; the per-word
                                // callback is left empty.
                                DictSearchClickLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSubtitleRecycleView.processLyricMsg(word, new SubtitleRecycleView.SubtitleProcessWordCallBack() {
                                            @Override
                                            public void onCurrentWord(String word) {

                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void OnEndPlayCallBack() {
                                // Only the play icon is reset at the end; speech is not stopped
                                // here.
                                DictControllerPlay.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DictControllerPlay.setBackgroundResource(R.drawable.dictplay);
                                    }
                                });
                            }

                            @Override
                            public void OnSignLangDataCallBack(String mSignData) {
                                // Each keyframe string is applied on the view's own thread.
                                DictionarySignLangView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DictionarySignLangView.setKeyFrameAnimation(mSignData);
                                    }
                                });
                            }
                        });

                        refreshTokenCount = 5;
                    }


                } else if (errorCode == 103) {
                    // Error 103 refreshes the token. On success the new tokens go to NlpUtil and
                    // the same text is requested again; on failure the user is sent back to login
                    // and release runs 1 s later.
                    userData.RefreshUserToken(new LoginCallBack() {
                        @Override
                        public void LoginResultCallBack(int resultCode, String msg) {

                            DictSearchClickLayout.post(new Runnable() {
                                @Override
                                public void run() {


                                    if (resultCode == 0) {
                                        NlpUtil.INSTANCE.RefreshToken(userData.accessToken, userData.refreshToken);
                                        playSignlanguage(txt);
                                    } else {
                                        Toast.makeText(mContext, "刷新token失败，登录失效！", Toast.LENGTH_LONG).show();
                                        // Sends a BackToLoginView message to the SIGNWORKOUTPUT
                                        // receiver with an empty payload.
                                        com.mirovia.uiutil.BaseActivity.sendMessageAcceptance(mContext, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.BackToLoginView, "");
                                        IoTimer.INSTANCE.delayDO(1000, new Runnable() {
                                            @Override
                                            public void run() {
                                                release();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });

                } else {
                    DictSearchClickLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "分词失败::" + errorCode, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

    }

    /**
     * Speeds above 4 reset to 1 and are written back, so a stored 6 shows "1X"; stored values of 4
     * or less are kept as they are.
     */
    private void initSpeed() {
        int speed = SignLangUtil.INSTANCE.getmSignLangController().getSpeed();
        if (speed > 4) {
            speed = 1;
        }

        DictionarySpeedSignbtn.setText(String.valueOf(speed) + "X");
        SignLangUtil.INSTANCE.getmSignLangController().setSpeed(speed);
    }

    /**
     * The user JSON is parsed first because every init call below takes its mobile, token or id
     * fields; NlpUtil also gets the refresh token used for error 103.
     */
    private void initData(String mServeUrl, String mUserData, String mProdCode, String mNlpProxyService) {
        userData = JSONObject.parseObject(mUserData, UserData.class);

        SearchUtil.INSTANCE.init(mContext, userData.mobile, userData.accessToken, userData.userId, mServeUrl, mProdCode);
        DictionaryUtil.INSTANCE.init(mContext, userData.mobile, userData.accessToken, mServeUrl, mProdCode);

        SentenceDataUtil.INSTANCE.init(mContext, userData.mobile, mServeUrl, mProdCode, userData.accessToken);

        nlpProxyService = mNlpProxyService;
        serverUrl = mServeUrl;
        prodCode = mProdCode;
        NlpUtil.INSTANCE.init(nlpProxyService, userData.userId, prodCode, userData.accessToken, userData.refreshToken, mContext);
        LoginUtil.INSTANCE.Init(serverUrl, prodCode, mContext);
    }

    /**
     * Loads the signer into its view. Each progress report of 100 or more positions the camera and
     * turns off the controller's data cache.
     */
    private void initSignConfig() {
        SignLangUtil.INSTANCE.init(mContext);
        SignLangUtil.INSTANCE.loadSignLang(DictionarySignLangView, new SignLangView.OnRenderLoadCallBack() {
            @Override
            public void onLoadProcess(int value) {

                if (value >= 100) {

                    DictionarySignLangView.post(new Runnable() {
                        @Override
                        public void run() {

                            DictionarySignLangView.SetCameraPostion(3, 1.2f, 0);

                        }
                    });

                    SignLangUtil.INSTANCE.getmSignLangController().setbDataCache(false);
                }

            }
        });
    }

    /**
     * Must run before any playback, since the playback callbacks use mSubtitleRecycleView.
     */
    private void initSubtitle() {
        mSubtitleRecycleView = new SubtitleRecycleView();
        mSubtitleRecycleView.init(mContext, DictSubtitleRecycleViewLayout);
        bSubtitleShow = true;
        DaySentenceSubtitle.setBackgroundResource(R.drawable.dictsubtitleon);
        DictSubtitleRecycleViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The drawer's sizes in pixels. With a decor height of 2000 px at density 3, maxHeight is 2000
     * − 900 = 1100 px, and the minimum and drag trigger are both 60 px.
     */
    private void initBottom() {
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        int maxHeight = screenHeight - dp2px(mContext, 300);
        int minHeight = dp2px(mContext, 20);
        int dragTriggerHeight = dp2px(mContext, 20);

        DictionarybottomLayout.init(minHeight, dragTriggerHeight, maxHeight);

        DictionarybottomLayout.setBottomDrawerLayoutStateChange(new BottomDrawerLayout.BottomDrawerLayoutStateChange() {
            @Override
            public void onStateChange(int state, View view) {

                // States 0 and 1 show the gesture and analysis panels and hide the controller.
                if (state == 0) {
                    genstureLayout.setVisibility(View.VISIBLE);
                    AnalysicLayout.setVisibility(View.VISIBLE);

                    DictControllerLayout.setVisibility(View.GONE);
                } else if (state == 1) {
                    genstureLayout.setVisibility(View.VISIBLE);
                    AnalysicLayout.setVisibility(View.VISIBLE);

                    DictControllerLayout.setVisibility(View.GONE);
                } else if (state == 2) {
                    // State 2 brings the controller back only while the drawer itself is visible,
                    // so a collapsed drawer in search mode does not show it.
                    if (DictionarybottomLayout.getVisibility() == View.VISIBLE) {
                        genstureLayout.setVisibility(View.INVISIBLE);
                        AnalysicLayout.setVisibility(View.INVISIBLE);
                        DictControllerLayout.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    /**
     * Shows the random sentence; the play button later replays this same sentence.
     */
    private void initDaySentenceShowLayout() {
        mCurrentSentence = SentenceDataUtil.INSTANCE.GetRandomSentence();
        DaySentenceShowTxt.setText(mCurrentSentence.Sentence);
    }

    /**
     * Multiplies dp by the screen density and rounds, e.g. 20 dp at density 2.75 gives 55 px.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    /**
     * Maps each action word to its dictionary entry in order, dropping words with no entry or an
     * empty Word. Duplicate words stay, so a repeated word appears twice.
     */
    private void updateGestureRecycleView(SplitText mSplitText) {
        List<WordEntry> wordEntries = new ArrayList<>();
        for (int i = 0; i < mSplitText.m_ActionWord.size(); i++) {
            WordEntry mWordEntry = DictionaryUtil.INSTANCE.FindWordEntryByKey(mSplitText.m_ActionWord.get(i));

            if (mWordEntry != null) {
                if (mWordEntry.Word != null && mWordEntry.Word != "" && !mWordEntry.Word.isEmpty()) {
                    wordEntries.add(mWordEntry);
                }
            }
        }

        mGestureRecycleView.updateWordEntrys(wordEntries);
    }

    /**
     * The analysis grid spans 0 to the split's total time and is rebuilt for each result, at font
     * size 15 with interaction off.
     */
    private void updateAnaysicView(SplitText mSplitText) {
        UISignLangData uiSignLangData = new UISignLangData(0, mSplitText.mTotalTime, mSplitText);
        mGridView.setFontSize(15);
        mGridView.setbInteractive(false);
        mGridView.init(uiSignLangData);
    }

}
