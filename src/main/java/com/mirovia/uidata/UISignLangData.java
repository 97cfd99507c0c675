/*
 * Holds one sign-language clip on the editor timeline: its time span in ms, display box,
 * segmentation result and the name of a per-clip cache file of keyframe data. The two update
 * methods send text to NlpUtil for segmentation and estimate the clip's end from the action words.
 * They reject a span that overlaps the current project's check, then ask SignLangUtil for
 * animation keyframes and write them to the cache file through saveSignLangDatas. Results reach
 * the caller through UISignLangDataCallBack: OnSuccess when the first keyframes arrive, OnComplete
 * when all have arrived, and OnError on failure, where the code puts endTime back to its value
 * before the call. An expired-token reply refreshes the token and reruns the same update; the
 * static helpers resolve cache names under the current project's cache folder and read or write
 * them as JSON.
 */
package com.mirovia.uidata;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirovia.jni.ISignlangDataCallBack;
import com.mirovia.jni.SignLangData;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.login.LoginCallBack;
import com.mirovia.login.LoginUtil;
import com.mirovia.nlp.NlpResultCallBack;
import com.mirovia.nlp.NlpUtil;
import com.mirovia.nlp.SplitText;
import com.mirovia.signtime.SignTimeUtil;
import com.mirovia.uiutil.IoTimer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

//手语界面数据类
public class UISignLangData {

    //唯一标识符
    public int uuid = 0;
    //手语开始时间ms
    public int startTime;
    //手语结束时间ms
    public int endTime;
    //UI基本数据对象
    public UIBaseData uiBaseData;
    //分词结果
    public SplitText splitText = new SplitText();
    //手语背景颜色
    public String background = "alpha:0";
    //手语播放速度，默认为1
    public int speed = 1;

    //数据缓存路径
    public String mDataCachePath = "";

    /**
     * Defaults are a 400x300 box at the origin, an empty segmentation and speed 1. The cache file
     * name is built from uuid, e.g. uuid 7 gives "7.txt", which getmSignLangDatas and
     * saveSignLangDatas resolve under the project cache folder.
     */
    public UISignLangData(){

        this.uuid = UIIndex.getInstance().generateIndex();
        this.endTime = 0;
        this.startTime = 0;
        uiBaseData = new UIBaseData();
        uiBaseData.mShowWidth = 400;
        uiBaseData.mShowHeight = 300;
        uiBaseData.mPosX = 0;
        uiBaseData.mPosY = 0;
        splitText = new SplitText();
        background = "alpha:0";
        speed = 1;
        mDataCachePath = uuid + ".txt";
    }

    /**
     * uiBaseData has no field initializer, so it is still null at the check below and a new box is
     * always created. The given SplitText is stored by reference, not copied.
     */
    public UISignLangData(int startTime, int endTime, SplitText text){

        this.uuid = UIIndex.getInstance().generateIndex();


        this.startTime = startTime;
        this.endTime = endTime;
        this.splitText = text;

        if(uiBaseData == null){
            uiBaseData = new UIBaseData();
        }
        uiBaseData.mShowWidth = 400;
        uiBaseData.mShowHeight = 300;
        uiBaseData.mPosX = 0;
        uiBaseData.mPosY = 0;
        background = "alpha:0";
        speed = 1;
        mDataCachePath = uuid + ".txt";
    }

    //更新手语数据
    public void updateSignLangData(int tstartTime, String text ,final UISignLangDataCallBack uiSignLangDataCallBack){
        // startTime takes the new value at once and is not restored on failure. The old endTime is
        // captured so the error branches below can put it back after endTime has been overwritten
        // by an estimate.
        final int newStartTime = tstartTime;
        this.startTime = newStartTime;
        final int mLastEndTime = endTime;
        final String mText = text;
        System.out.println("分词：：" + text);
        // All further work happens in this callback: code 0 is success, 103 is an expired token,
        // and any other code is reported as a network failure.
        NlpUtil.INSTANCE.requireNLPByControl(text, new NlpResultCallBack() {
            @Override
            public void GetNlpResult(int i, final SplitText result) {
                if(i == 0){
                    //分析时长:根据动作数量与动作时间计算
                    if(result.m_ActionWord.size() == 0){
                        // An empty action list is rejected before endTime changes, so there is
                        // nothing to restore here.
                        if(uiSignLangDataCallBack != null){
                            uiSignLangDataCallBack.OnError("分词中未包含手语动作");
                            return;
                        }
                    }
                    // Provisional end: the length estimated from the action words at factor 1.0,
                    // added to startTime. For example, startTime 2000 and an estimate of 3500 give
                    // endTime 5500. This value is replaced by the last keyframe time on
                    // completion.
                    endTime = (int) SignTimeUtil.INSTANCE.GetSignTime(result.m_ActionWord, 1.0f)+startTime;
                    //分词结果数据
                    System.out.println("得到分词结果：：" + result.mJson);

                    // The overlap test uses the estimated span and this clip's uuid. With no open
                    // editor project the test is skipped and the span is accepted.
                    if(ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null && ProjectDataManagement.INSTANCE.getCurrentEditorProject().checkSignLangDataTimeOverlap(startTime, endTime, uuid)){
                        endTime = mLastEndTime;
                        if(uiSignLangDataCallBack != null){
                            uiSignLangDataCallBack.OnError("同一时间段内不能添加多条手语");
                        }
                        return ;
                    }

                    // Animation data is requested from a task that IoTimer runs after a delay of
                    // 10, not inside the segmentation callback itself.
                    IoTimer.INSTANCE.childDelayDo(10, new Runnable() {
                        @Override
                        public void run() {
                            SignLangUtil.INSTANCE.requireAnimationData(result.mJson, new ISignlangDataCallBack() {
                                @Override
                                public void OnFistKeyFramesDataCallBack(List<SignLangData> signLangDataList) {
                                    //首帧关键帧数据生成 开始视频生成

                                    if(signLangDataList.size() > 0){
                                        // splitText is replaced only once keyframes exist, so a
                                        // failed request leaves the previous segmentation in
                                        // place.
                                        splitText = result;
                                        uiSignLangDataCallBack.OnSuccess();
                                        System.out.println("分词获取帧数据：：" + result.mJson);
                                        // The first batch is cached right away so the clip has
                                        // data before generation finishes. The completed list
                                        // later overwrites the same file.
                                        saveSignLangDatas(signLangDataList, mDataCachePath);

                                    }
                                }

                                @Override
                                public void OnEveryKeyFrameDataCallBack(SignLangData signLangData) {

                                }

                                @Override
                                public void OnCompletedKeyFramesDataCallBack(List<SignLangData> signLangDataList) {
                                    if(signLangDataList.size() == 0){
                                        if(uiSignLangDataCallBack != null){
                                            endTime = mLastEndTime;
                                            uiSignLangDataCallBack.OnError("动作序列未包含任何动作信息");
                                            return;
                                        }
                                    }
                                    saveSignLangDatas(signLangDataList, mDataCachePath);
                                    // The real end is the last keyframe's time plus startTime. For
                                    // example, a last frame at 3200 with startTime 2000 gives
                                    // 5200, replacing the estimate.
                                    endTime = signLangDataList.get(signLangDataList.size() - 1).time + startTime;
                                    System.out.println("lllllllllllllllllllll::" + endTime);
                                    uiSignLangDataCallBack.OnComplete();
                                }

                                @Override
                                public void OnError(int i, String s) {
                                    // Engine errors restore the old endTime and pass the engine's
                                    // message straight to the caller.
                                    endTime = mLastEndTime;
                                    uiSignLangDataCallBack.OnError(s);
                                }
                            });
                        }
                    });
                }
                else if(i == 103){
                    //登录失败,token过期
                    LoginUtil.INSTANCE.getCurrentUserData().RefreshUserToken(new LoginCallBack() {
                        @Override
                        public void LoginResultCallBack(int i, String s) {
                            if(i == 0){
                                //刷新token成功,再次执行分词请求

                                NlpUtil.INSTANCE.RefreshToken(LoginUtil.INSTANCE.getCurrentUserData().accessToken, LoginUtil.INSTANCE.getCurrentUserData().refreshToken);
                                // After a successful refresh, NlpUtil gets the new tokens and the
                                // whole update reruns with the same start time, text and callback.
                                // Another 103 reply would refresh again.
                                updateSignLangData(newStartTime, mText, uiSignLangDataCallBack);
                            }
                            else {
                                // A failed refresh ends the update with the old endTime and no
                                // retry.
                                endTime = mLastEndTime;
                                if(uiSignLangDataCallBack != null){
                                    uiSignLangDataCallBack.OnError("刷新token失败！分词失败");
                                }
                            }
                        }
                    });
                }
                else {
                    endTime = mLastEndTime;
                    if(uiSignLangDataCallBack != null){
                        uiSignLangDataCallBack.OnError("分词失败！请检查网络连接是否正常");
                    }

                }

            }
        });

    }

    //更新手语数据 仅更新数据数据
    public void updateSignLangDataNotText(int tstartTime, String text ,final UISignLangDataCallBack uiSignLangDataCallBack){
        // Follows the same steps as updateSignLangData, with two differences. Animation data is
        // requested directly inside the segmentation callback, without the IoTimer delay. When the
        // first keyframes arrive, the new segmentation is adopted but keeps the original text of
        // the previous splitText.
        final int newStartTime = tstartTime;
        this.startTime = newStartTime;
        final int mLastEndTime = endTime;
        final String mText = text;
        NlpUtil.INSTANCE.requireNLPByControl(text, new NlpResultCallBack() {
            @Override
            public void GetNlpResult(int i, final SplitText result) {
                if(i == 0){
                    //分析时长:根据动作数量与动作时间计算
                    if(result.m_ActionWord.size() == 0){
                        if(uiSignLangDataCallBack != null){
                            uiSignLangDataCallBack.OnError("分词中未包含手语动作");
                            return;
                        }
                    }
                    endTime = (int) SignTimeUtil.INSTANCE.GetSignTime(result.m_ActionWord, 1.0f)+ startTime;

                    if(ProjectDataManagement.INSTANCE.getCurrentEditorProject() != null && ProjectDataManagement.INSTANCE.getCurrentEditorProject().checkSignLangDataTimeOverlap(startTime, endTime, uuid)){
                        endTime = mLastEndTime;
                        if(uiSignLangDataCallBack != null){
                            uiSignLangDataCallBack.OnError("同一时间段内不能添加多条手语");
                            return;
                        }
                        return;
                    }

                    SignLangUtil.INSTANCE.requireAnimationData(result.mJson, new ISignlangDataCallBack() {
                        @Override
                        public void OnFistKeyFramesDataCallBack(List<SignLangData> signLangDataList) {
                            //首帧关键帧数据生成 开始视频生成

                            if(signLangDataList.size() > 0){
                                // Here the cache is written before splitText changes and before
                                // OnSuccess is called.
                                saveSignLangDatas(signLangDataList, mDataCachePath);
                                // mOriText is copied from the old segmentation onto the new result
                                // object, so the clip keeps its original text while its actions
                                // change.
                                String text = splitText.mOriText;
                                splitText = result;
                                splitText.mOriText = text;
                                uiSignLangDataCallBack.OnSuccess();

                            }
                        }

                        @Override
                        public void OnEveryKeyFrameDataCallBack(SignLangData signLangData) {

                        }

                        @Override
                        public void OnCompletedKeyFramesDataCallBack(List<SignLangData> signLangDataList) {
                            if(signLangDataList.size() == 0){
                                if(uiSignLangDataCallBack != null){
                                    endTime = mLastEndTime;
                                    uiSignLangDataCallBack.OnError("动作序列未包含任何动作信息");
                                    return;
                                }
                            }
                            saveSignLangDatas(signLangDataList, mDataCachePath);
                            endTime = signLangDataList.get(signLangDataList.size() - 1).time + startTime;
                            System.out.println("lllllllllllllllllllll::" + endTime);
                            uiSignLangDataCallBack.OnComplete();


                        }

                        @Override
                        public void OnError(int i, String s) {
                            endTime = mLastEndTime;
                            uiSignLangDataCallBack.OnError(s);
                        }
                    });
                }
                else if(i == 103){
                    //登录失败,token过期
                    LoginUtil.INSTANCE.getCurrentUserData().RefreshUserToken(new LoginCallBack() {
                        @Override
                        public void LoginResultCallBack(int i, String s) {
                            if(i == 0){
                                //刷新token成功,再次执行分词请求

                                NlpUtil.INSTANCE.RefreshToken(LoginUtil.INSTANCE.getCurrentUserData().accessToken, LoginUtil.INSTANCE.getCurrentUserData().refreshToken);
                                // Retries this same method rather than updateSignLangData, so the
                                // retry also preserves the original text.
                                updateSignLangDataNotText(newStartTime, mText, uiSignLangDataCallBack);
                            }
                            else {
                                endTime = mLastEndTime;
                                if(uiSignLangDataCallBack != null){
                                    uiSignLangDataCallBack.OnError("刷新token失败！分词失败");
                                }
                            }
                        }
                    });
                }
                else {
                    endTime = mLastEndTime;
                    uiSignLangDataCallBack.OnError("分词失败！请检查网络连接是否正常");
                }

            }
        });

    }

    /**
     * Resolves a cache file name to project folder / cache folder / name. A current editor project
     * must be open, since its cache path is read directly. A missing or empty file yields an empty
     * list rather than null.
     */
    public static List<SignLangData> getmSignLangDatas(String path){

        path = ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + File.separator + path;

        //读取缓存文件数据
        String content = readDataInLocal(path);


        List<SignLangData> signLangDatas = new ArrayList<>();

        if(content != null && !content.isEmpty()){
            // The content is the JSON array written by saveSignLangDatas; each element is mapped
            // to a SignLangData.
            List<SignLangData> list = JSONObject.parseArray(content, SignLangData.class);
            signLangDatas = list;
        }


        return signLangDatas;
    }

    /**
     * Serialises the whole list to JSON and replaces the file's contents, so the file holds only
     * the latest list. The same open-project requirement as getmSignLangDatas applies. If creating
     * the file fails, the error is only printed and the write is still attempted.
     */
    public static void saveSignLangDatas(List<SignLangData> signLangDatas, String path){

        path = ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectCachePath + File.separator + path;
        String str = JSON.toJSONString(signLangDatas);
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //先写入缓存文件
        writeMsgToLocal(str, path);
    }

    // reads and writes of a cache file take turns: the UI thread reads what an engine thread writes
    public static synchronized String readDataInLocal(String file) {
        // A missing file gives "". Lines are joined without separators, which keeps a single-line
        // JSON array intact. On a read error the stack trace is printed and whatever was read so
        // far is returned.
        String content = "";
        try {
            File urlFile = new File(file);
            if (!urlFile.exists()){
                return "";
            }
            InputStreamReader isr = new InputStreamReader(new FileInputStream(
                    urlFile), "UTF-8");
            BufferedReader br = new BufferedReader(isr);

            String mimeTypeLine = null;
            while ((mimeTypeLine = br.readLine()) != null) {
                content += mimeTypeLine;
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Both helpers are static synchronized, so they share one lock on the class object for every
     * file, not a lock per file.
     */
    public static synchronized void writeMsgToLocal(String str, String file) {
        File msgFile = new File(file);
        FileWriter writer = null;
        BufferedWriter bw = null;
        try {
            // FileWriter without the append flag truncates the file, so the new string replaces
            // the old contents.
            writer = new FileWriter(msgFile);

            bw = new BufferedWriter(writer);

            bw.write(str);
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();


        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

}
