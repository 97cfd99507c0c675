/*
 * Keeps a per-account list of SentenceData loaded from a JSON file and hands out sentences, either
 * picked at random from that list or fetched from a server. init must run first: it chooses the
 * storage directory, seeds the file from the bundled asset when it is missing, and parses the file
 * into the shared list that GetRandomSentence reads. Saving overwrites the whole file with a given
 * list. The server call reports back through SentenceResultCallBack and leaves local state
 * unchanged.
 */
package com.mirovia.searchcollectionhistory;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirovia.Https.HttpsCallBack;
import com.mirovia.nlp.HttpUtil;
import com.mirovia.uiutil.TimeUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SentenceDataUtil {
    /**
     * Single shared instance, so only one account's sentences are held at a time.
     */
    public static final SentenceDataUtil INSTANCE = new SentenceDataUtil();
    /**
     * Names both the per-account sentence file and the asset copied in to create it.
     */
    private static final String ModuleName = "sentence"+".sentence";

    private Context mContext;                 //上下文
    private String mUserAccount;              //用户账户
    private String prodCode = "";         //产品代码
    private String url;              //服务器地址，用于同步
    private String token;

    /**
     * Set by init; saves write to this path, so they depend on init having run.
     */
    private String mSentenceDataFilePath = "";
    private List<SentenceData> mSentenceDatas = new ArrayList<>();

    public void init(Context context, String userAccount,String url,String prodCode,String token) {
        mContext = context;
        mUserAccount = userAccount;
        this.url = url;
        this.prodCode = prodCode;
        this.token = token;
        // Chooses the directory the same way as the search history: external per-account app
        // storage when it is mounted or non-removable, otherwise an internal subfolder named after
        // the account, created if needed. The asset is copied only when the file does not exist
        // yet.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            String path = mContext.getExternalFilesDir(userAccount).getPath();
            mSentenceDataFilePath = mContext.getExternalFilesDir(mUserAccount).getPath() + File.separator + ModuleName;
            if (!new File(mSentenceDataFilePath).exists()) {
                RedirectionFileManagement.INSTANCE.copyAssetsFileToSD(context, ModuleName, mSentenceDataFilePath);
            }
        } else {
            String path = mContext.getFilesDir().getPath() + File.separator + userAccount;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            mSentenceDataFilePath = file.getPath() + File.separator + ModuleName;
            if (!new File(mSentenceDataFilePath).exists()) {
                RedirectionFileManagement.INSTANCE.copyAssetsFileToSD(context, ModuleName, mSentenceDataFilePath);
            }
        }
        // The content is read as one string and parsed as a JSON array of SentenceData, replacing
        // any list from an earlier init.
        String dictStr = readDataInLocal(mSentenceDataFilePath);
        if(dictStr=="")
        {
            mSentenceDatas = new ArrayList<>();
        }
        else {
            mSentenceDatas = new ArrayList<>();
            mSentenceDatas = JSONObject.parseArray(dictStr, SentenceData.class);
        }
    }

    /**
     * Overwrites the sentence file with a one-entry list of fixed sample values. The in-memory
     * list is not changed, so the entry appears only after the next init.
     */
    public void generateSentenceData()
    {
        List<SentenceData> arrs = new ArrayList<>();
        SentenceData sentenceData = new SentenceData();
        sentenceData.author = "示例作者";
        sentenceData.nlpJson = "";
        sentenceData.time = TimeUtil.INSTANCE.getDetailTime(System.currentTimeMillis());
        sentenceData.time = "测试";
        sentenceData.Sentence ="测试数据";
        arrs.add(sentenceData);
        savaDataToLocal(arrs);
    }

    /**
     * 读取本地文件内容
     */
    public static String readDataInLocal(String path) {
        // Lines are joined without separators. The try-with-resources closes the reader and
        // stream. Any exception, including a missing file, is printed, and the method returns the
        // text read so far, or "" if none was read.
        String str = "";
        try {
            File file = new File(path);
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                 BufferedReader br = new BufferedReader(reader)) {
                String line = null;
                while ((line = br.readLine()) != null) {
                    str += line;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * An empty list returns a new SentenceData with every field unset instead of failing.
     * Otherwise, nextInt(size) picks an index in 0..size-1 with equal chance (0, 1 or 2 for three
     * sentences), and the stored object itself is returned, not a copy.
     */
    public SentenceData GetRandomSentence()
    {
        if(mSentenceDatas.size()==0)
            return new SentenceData();
        Random random = new Random();
        int index = random.nextInt(mSentenceDatas.size());
        return mSentenceDatas.get(index);
    }

    /**
     * Receives 0 and the sentence text on success, or -1 and an empty string on failure.
     */
    public interface SentenceResultCallBack
    {
        void getResult(int result,String sentence);
    }

    /**
     * Posts only the function code, product code and token, to url as given. A non-zero
     * resultCode, a reply with no data or an empty Sentence, or a parse exception all report -1.
     * Otherwise, the reply body delivered in errorMsg yields the sentence, reported with result 0.
     * The local list and file are left alone.
     */
    public void GetRandomSentenceFromServer(SentenceResultCallBack sentenceResultCallBack)
    {
        UpdateSentenceJson updateSentenceJson = new UpdateSentenceJson();
        updateSentenceJson.funCode = "QB101040";
        updateSentenceJson.token = this.token;
        updateSentenceJson.prodCode = this.prodCode ;
        String msg = JSON.toJSONString(updateSentenceJson);
        HttpUtil.INSTANCE.postAsynHttps(url, msg, new HttpsCallBack() {
            @Override
            public void GetResult(int resultCode, String errorMsg) {
                if(resultCode!=0)
                {
                    sentenceResultCallBack.getResult(-1,"");
                }
                else
                {
                    try {
                        SentenceDataResult sentenceDataResult = JSONObject.parseObject(errorMsg,SentenceDataResult.class);
                        if(sentenceDataResult.data!=null
                                && !"".equals(sentenceDataResult.data.Sentence))
                        {
                            if(sentenceResultCallBack!=null)
                            {
                                sentenceResultCallBack.getResult(0,sentenceDataResult.data.Sentence);
                            }
                        }
                        else{
                            sentenceResultCallBack.getResult(-1,"");
                        }
                    }
                    catch (Exception e)
                    {
                        sentenceResultCallBack.getResult(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Serializes the given list to JSON and overwrites the file chosen by init; the in-memory list
     * is not updated.
     */
    public void savaDataToLocal(List<SentenceData> arrayList) {
        String msg = JSON.toJSONString(arrayList);
        writeMsgToLocal(msg, mSentenceDataFilePath);
    }

    /**
     * Truncates and rewrites the file; I/O errors are printed and swallowed, so the caller gets no
     * failure signal. Closing bw also closes fw, and fw is closed separately for the case where
     * the BufferedWriter was never built.
     */
    public static void writeMsgToLocal(String data, String mFilePath) {
        File file = new File(mFilePath);
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            fw = new FileWriter(file);
            bw = new BufferedWriter(fw);
            bw.write(data);
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
