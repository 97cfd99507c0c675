/*
 * Home screen whose buttons open the sign-work editor, a real-time voice screen and a dictionary
 * fragment, all against one backend host read through BackendAddress.host. Init, called from the
 * init hook, prepares local project data, finds every button, fires a request to the
 * text-to-speech engine and then binds the listeners. Most listeners share one chain:
 * LoginUtil.Init, then LoginByMobile, and on result 0 a move to the UI thread that serializes the
 * current user data and starts the next screen with service URLs, a product code and a MsgCodeEnum
 * code as extras. The open buttons reopen the first entry of the recent-project list.
 */
package com.mirovia.videoprocess;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.login.LoginCallBack;
import com.mirovia.login.LoginUtil;
import com.mirovia.serveraddress.AddressName;
import com.mirovia.serveraddress.BackendAddress;
import com.mirovia.serveraddress.ServiceAddressCallBack;
import com.mirovia.serveraddress.ServiceAddressUtil;
import com.mirovia.tts.TextToSpeechUtil;
import com.mirovia.tts.WaveConvert;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;

import java.io.File;
import java.io.IOException;

/**
 * Fills in BaseActivity's hooks for the layout id, init work, event binding and the full-screen
 * flag.
 */
public class MainActivity extends BaseActivity {
    Button creatSignLangProject;
    Button creatVideoProject;
    Button openSignLangProject;
    Button openVideoProject;
    Button openRealVoiceView;
    Button ExtractVideoAudio;
    Button RecordAudio;
    Button TTSAudo;
    /**
     * Set to this activity in Init and read by every listener for BackendAddress.host and
     * LoginUtil, so it is null until Init runs.
     */
    public Context mContext;
    /**
     * Container for the dictionary fragment; the dictionary button makes it visible before the
     * fragment is committed into it.
     */
    RelativeLayout DictionaryBindsView;
    Button openDictionaryView;
    TextToSpeech textToSpeechUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        super.init();
        // Init finds the buttons before it binds their listeners, so its field setup has to stay
        // ahead of BindUiEvents.
        Init();
    }

    @Override
    protected void bindUIEvent() {
        super.bindUIEvent();
        // setOnClickListener keeps only the latest listener for a view, so binding again after
        // Init still leaves one click handler per button.
        BindUiEvents();
    }

    public void Init() {
        // Uses the same number string that the login calls pass to LoginByMobile; the open buttons
        // read their recent-project list from this instance, so this has to run before any click.
        ProjectDataManagement.INSTANCE.init(this, "10000000000");
        // Each lookup must match an id in activity_main; a missing id leaves the field null, and
        // the setOnClickListener call in BindUiEvents then throws.
        creatSignLangProject = findViewById(R.id.creatSignLangProject);
        openSignLangProject = findViewById(R.id.openSignLangProject);
        creatVideoProject = findViewById(R.id.creatVideoProject);
        openVideoProject = findViewById(R.id.openVideoProject);
        openRealVoiceView = findViewById(R.id.openRealVoiceView);
        openDictionaryView = findViewById(R.id.openDictionaryView);
        ExtractVideoAudio = findViewById(R.id.ExtractVideoAudio);

        RecordAudio = findViewById(R.id.RecordAudio);
        TTSAudo = findViewById(R.id.TTSAudo);

        DictionaryBindsView = findViewById(R.id.DictionaryBindsView);
        // Assigned before BindUiEvents runs, because every listener reads the backend host through
        // mContext.
        mContext = this;
        // ask the TTS engine for its sample text
        Intent intent = new Intent();
       intent.setAction("android.speech.tts.engine.GET_SAMPLE_TEXT");
        // When no installed engine handles the action, ActivityNotFoundException is caught and
        // printed so Init still goes on to bind the listeners; any reply arrives in
        // onActivityResult.
        try {
            ((Activity) mContext).startActivityForResult(intent, 6);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        BindUiEvents();
    }

    /**
     * Attaches one click listener per button and registers a receiver for sign-work output; it
     * reads the fields set in Init, so a call before Init would throw on a null button.
     */
    public void BindUiEvents() {

        creatSignLangProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // LoginUtil is configured with the user service URL on port 8890 and product code
                // SL16 on every click, before the login call that depends on it.
                LoginUtil.INSTANCE.Init("http://" + BackendAddress.host(mContext) + ":8890/service/", "SL16", mContext);
                // LoginByMobile reports through LoginResultCallBack; only result 0 goes on, and
                // any other result ends the click with nothing shown.
                LoginUtil.INSTANCE.LoginByMobile("10000000000", "<password>", new LoginCallBack() {
                    @Override
                    public void LoginResultCallBack(int result, String message) {
                        if (result == 0) {
                            // The login callback may arrive off the main thread, so the activity
                            // launch is posted to the UI thread.
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(MainActivity.this, SignWorkActivity.class);
                                    // The user data is read after the login has succeeded and is
                                    // sent as a JSON string extra.
                                    String commJson = JSON.toJSONString(LoginUtil.INSTANCE.getCurrentUserData());
                                    // The code extra is the enum's name string, and it is the only
                                    // extra that tells apart the four SignWorkActivity launches in
                                    // this class.
                                    intent.putExtra("code", MsgCodeEnum.CreatNewSignEditProject.toString());
                                    // Every URL is built from the same host with a fixed port:
                                    // 3001 for the NLP proxy, 8890 for the user service and, on
                                    // the voice screen, 3002 with the ws scheme for ASR.
                                    intent.putExtra("nlpProxyService", "http://" + BackendAddress.host(mContext) + ":3001/service");
                                    intent.putExtra("userData", commJson);
                                    intent.putExtra("prodCode", "SL16");
                                    intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(mContext) + ":8890/service/");
                                    intent.putExtra("title", "测试");
                                    // Of the four SignWorkActivity launches, only this one sends a
                                    // title and a text body.
                                    intent.putExtra("text",
                                            "\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\uff0c\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26,\u70b9\u51fb\u64ad\u653e\uff0c\u64ad\u653e\u624b\u8bed\u4e3a\u4e0a\u4e00\u6bb5\u8f83\u957f\u6587\u672c\u7684\u624b\u8bed\u5206\u8bcd\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\uff0c\u70b9\u51fb\u64ad\u653e\uff0c\u64ad\u653e\u624b\u8bed\u4e3a\u4e0a\u4e00\u6bb5\u8f83\u957f\u6587\u672c\u7684\u624b\u8bed\u5206\u8bcd\u8f93\u51fa\u6210\u529f\u540e\uff0c\u7f16\u8f91\u53f0\u4e0a\u624b\u8bed\u6761\u957f\u5ea6\u4e0d\u7b26\uff0c\u70b9\u51fb\u64ad\u653e\uff0c\u64ad\u653e\u624b\u8bed\u4e3a\u4e0a\u4e00\u6bb5\u8f83\u957f\u6587\u672c\u7684\u624b\u8bed\u5206\u8bcd");
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
            }
        });
        // Same login chain as the sign-language create button, but the launch sends
        // CreatNewVideoEditProject and no title or text.
        creatVideoProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginUtil.INSTANCE.Init("http://" + BackendAddress.host(mContext) + ":8890/service/", "SL16", mContext);
                LoginUtil.INSTANCE.LoginByMobile("10000000000", "<password>", new LoginCallBack() {
                    @Override
                    public void LoginResultCallBack(int result, String message) {
                        if (result == 0) {
                            // Only prints the ASR proxy address that ServiceAddressUtil holds;
                            // none of the extras below come from it.
                            System.out.println(ServiceAddressUtil.INSTANCE.GetServicAddress(AddressName.asrProxyService));
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(MainActivity.this, SignWorkActivity.class);
                                    String commJson = JSON.toJSONString(LoginUtil.INSTANCE.getCurrentUserData());
                                    intent.putExtra("code", MsgCodeEnum.CreatNewVideoEditProject.toString());
                                    intent.putExtra("nlpProxyService", "http://" + BackendAddress.host(mContext) + ":3001/service");
                                    intent.putExtra("userData", commJson);
                                    intent.putExtra("prodCode", "SL16");
                                    intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(mContext) + ":8890/service/");

                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
            }
        });
        // Reopens the most recent project, but it first requests the service config and only logs
        // in inside that callback, so the launch waits on two callbacks in turn.
        openSignLangProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty recent list the click ends before any request is made.
                if (ProjectDataManagement.INSTANCE.getLatelyProjectDates(5).isEmpty()) {
                    return;
                }
                // The list is read a second time and index 0 is taken, so the order in which
                // getLatelyProjectDates returns projects decides which one is opened.
                String latelyUUID = ProjectDataManagement.INSTANCE.getLatelyProjectDates(5).get(0).mProjectuuid;
                // Looked up with the flag true and the result not kept, before the UUID goes to
                // SignWorkActivity; the receiver below makes the same call with false.
                ProjectDataManagement.INSTANCE.getmUIProjectDataByUUID(latelyUUID, true);
                // The config request goes to port 8889 with product code SL1, while the login uses
                // SL16.
                ServiceAddressUtil.INSTANCE.Init("http://" + BackendAddress.host(mContext) + ":8889/service/", "SL1");
                ServiceAddressUtil.INSTANCE.RequireServiceConfig(new ServiceAddressCallBack() {
                    @Override
                    public void getServiceAddressResult(int code, String servicePath) {

                        LoginUtil.INSTANCE.Init("http://" + BackendAddress.host(mContext) + ":8890/service/", "SL16", mContext);
                        // Catches only exceptions thrown while LoginByMobile is being started;
                        // code that runs later inside the callback is outside this try.
                        try {
                            LoginUtil.INSTANCE.LoginByMobile("10000000000", "<password>", new LoginCallBack() {
                                @Override
                                public void LoginResultCallBack(int result, String message) {
                                    if (result == 0) {
                                        MainActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(MainActivity.this, SignWorkActivity.class);
                                                String commJson = JSON.toJSONString(LoginUtil.INSTANCE.getCurrentUserData());
                                                intent.putExtra("code", MsgCodeEnum.OpenSignEditProject.toString());
                                                intent.putExtra("nlpProxyService", "http://" + BackendAddress.host(mContext) + ":3001/service");
                                                intent.putExtra("userData", commJson);
                                                intent.putExtra("prodCode", "SL16");
                                                intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(mContext) + ":8890/service/");
                                                // Carries the UUID picked from the recent list
                                                // above.
                                                intent.putExtra("uuid", latelyUUID);
                                                startActivity(intent);
                                            }
                                        });

                                    }
                                }
                            });
                        } catch (Exception err) {
                            err.printStackTrace();

                        }
                    }
                });
            }
        });
        // Picks the recent project the same way as the button above, but launches at once with
        // ApplySignEditProject, with no config request and no login.
        openVideoProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProjectDataManagement.INSTANCE.getLatelyProjectDates(5).isEmpty()) {
                    return;
                }
                String latelyUUID = ProjectDataManagement.INSTANCE.getLatelyProjectDates(5).get(0).mProjectuuid;
                ProjectDataManagement.INSTANCE.getmUIProjectDataByUUID(latelyUUID, true);

                Intent intent = new Intent(MainActivity.this, SignWorkActivity.class);
                // No login happens on this path, so the user data is whatever LoginUtil already
                // holds from an earlier click.
                String commJson = JSON.toJSONString(LoginUtil.INSTANCE.getCurrentUserData());
                intent.putExtra("code", MsgCodeEnum.ApplySignEditProject.toString());
                intent.putExtra("nlpProxyService", "http://" + BackendAddress.host(mContext) + ":3001/service");
                intent.putExtra("userData", commJson);
                intent.putExtra("prodCode", "SL16");
                intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(mContext) + ":8890/service/");
                intent.putExtra("uuid", latelyUUID);
                startActivity(intent);
            }
        });

        // Registered through BaseActivity with the application context rather than this activity,
        // for SIGNWORKOUTPUT messages.
        BaseActivity.setMessageAcceptance(getApplicationContext(),
                MsgReceiverEnum.SIGNWORKOUTPUT, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The code extra is cast to MsgCodeEnum, so senders on this channel must
                        // put the enum itself rather than its toString form used by the launches
                        // above; a broadcast with no extras throws here.
                        MsgCodeEnum mce = (MsgCodeEnum) intent.getExtras().get("code");
                        // Only IssueVideo is handled; its content extra is read as a project UUID,
                        // and a lookup that returns null is skipped.
                        if (mce == MsgCodeEnum.IssueVideo) {
                            String projuuid = intent.getExtras().getString("content");
                            UIProjectData data = ProjectDataManagement.INSTANCE.getmUIProjectDataByUUID(projuuid, false);
                            if (data != null) {
                                String cacheAddress = data.mProjectCachePath;
                            }
                        }

                    }
                });

        // Same login chain, but the launch goes to RealTimeVoiceActivity with OpenVoice and an
        // extra ASR URL.
        openRealVoiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginUtil.INSTANCE.Init("http://" + BackendAddress.host(mContext) + ":8890/service/", "SL16", mContext);
                try {
                    LoginUtil.INSTANCE.LoginByMobile("10000000000", "<password>", new LoginCallBack() {
                        @Override
                        public void LoginResultCallBack(int result, String message) {
                            if (result == 0) {
                                System.out.println(ServiceAddressUtil.INSTANCE.GetServicAddress(AddressName.asrProxyService));
                                MainActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(MainActivity.this, RealTimeVoiceActivity.class);
                                        String commJson = JSON.toJSONString(LoginUtil.INSTANCE.getCurrentUserData());
                                        ServiceAddressUtil.INSTANCE.GetServicAddress(AddressName.asrProxyService);

                                        intent.putExtra("code", MsgCodeEnum.OpenVoice.toString());
                                        // The ASR proxy URL is built from BackendAddress with the
                                        // ws scheme on port 3002, not from the ServiceAddressUtil
                                        // value printed above.
                                        intent.putExtra("asrProxyService", "ws://" + BackendAddress.host(mContext) + ":3002/asr");
                                        intent.putExtra("nlpProxyService", "http://" + BackendAddress.host(mContext) + ":3001/service");
                                        intent.putExtra("userData", commJson);
                                        intent.putExtra("prodCode", "SL16");
                                        intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(mContext) + ":8890/service/");
                                        startActivity(intent);
                                    }
                                });

                            }
                        }
                    });
                } catch (Exception err) {
                    err.printStackTrace();

                }
            }
        });

        openDictionaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignLangUtil.INSTANCE.stop();

                // The container is shown at once, before the login finishes, so it stays empty
                // until the fragment is committed, and stays empty if the login fails.
                DictionaryBindsView.setVisibility(View.VISIBLE);
                LoginUtil.INSTANCE.Init("http://" + BackendAddress.host(mContext) + ":8890/service/", "SL16", mContext);
                try {
                    LoginUtil.INSTANCE.LoginByMobile("10000000000", "<password>", new LoginCallBack() {
                        @Override
                        public void LoginResultCallBack(int result, String message) {
                            if (result == 0) {
                                System.out.println(ServiceAddressUtil.INSTANCE.GetServicAddress(AddressName.asrProxyService));
                                MainActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String commJson = JSON.toJSONString(LoginUtil.INSTANCE.getCurrentUserData());
                                        // This code is already on the UI thread, and runOnUiThread
                                        // then runs the block at once instead of queuing it.
                                        MainActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DictionaryFragment mm = new DictionaryFragment();
                                                // Before the fragment is attached, init gives it the
                                                // context, the user service URL, the user JSON, the
                                                // product code and the NLP proxy URL.
                                                mm.init(mContext, "http://" + BackendAddress.host(mContext) + ":8890/service/", commJson, "SL16", "http://" + BackendAddress.host(mContext) + ":3001/service");
                                                FragmentManager fragmentManager = getSupportFragmentManager();
                                                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();//开启Fragment事物
                                                //这个方法需要传入两个参数，第一个是要替换的控件的id，第二个Fragment的实例
                                                beginTransaction.replace(R.id.DictionaryBindsView, mm);
                                                // commit schedules the replace instead of running it
                                                // at once, and it throws IllegalStateException if
                                                // the activity has already saved its state.
                                                beginTransaction.commit();
                                            }
                                        });
                                    }
                                });

                            }
                        }
                    });
                } catch (Exception err) {
                    err.printStackTrace();

                }
            }
        });

        // Converts jjjj.aac in the public Downloads folder to jjjj.wav, passing 16000, 1 and 16 to
        // convertPCMFileToWAVFile, and then makes sure test1.mp4 exists in the same folder.
        ExtractVideoAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String audio = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "test.mp4";
                String output = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "audio.aac";
                WaveConvert.convertPCMFileToWAVFile(16000, 1, 16, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "jjjj.aac", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "jjjj.wav");
                String outvideo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "video.mp4";
                String audio2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "test1.mp4";
                File fff = new File(audio2);
                // createNewFile runs only when the file is missing; an IOException is printed and
                // the click ends.
                if (!fff.exists()) {
                    try {
                        fff.createNewFile();
                    } catch (IOException e) {
                        System.out.println("ffffffffffffffucker:" + e.getMessage());
                    }
                }
            }
        });
        RecordAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        TTSAudo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click calls TextToSpeechUtil.init with this activity's context.
                TextToSpeechUtil.INSTANCE.init(mContext);
            }
        });

    }

    /**
     * Gets the reply to the engine request made in Init and only passes it on to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean setWindowFullScreen() {
        // Returns true to BaseActivity's full-screen hook.
        return true;
    }
}
