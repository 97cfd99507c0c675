/*
 * Keeps a per-account search history in memory as a list of SearchData, backed by a JSON file in
 * the app's storage and optionally synced with a server. init must run first: it picks the storage
 * directory, seeds the file from assets when it is absent, and loads the list. The add, remove,
 * lookup and sort methods then work on that shared list without touching disk. The list is written
 * back only by savaDataToLocal, release or a successful server refresh, and each of these
 * overwrites the whole file. Server requests are JSON bodies built from the request classes and
 * posted through HttpUtil with a callback.
 */
package com.mirovia.searchcollectionhistory;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CloseUtils;
import com.mirovia.Https.HttpsCallBack;
import com.mirovia.nlp.HttpUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 添加查重功能，防止重复搜索。
 */
public class SearchUtil {
    /**
     * Single shared instance that holds all the state below, so only one account's history is held
     * at a time and each init replaces it.
     */
    public static final SearchUtil INSTANCE = new SearchUtil();
    /**
     * Used both as the history file name inside the account directory and as the name of the asset
     * copied in to seed it.
     */
    private static final String ModuleName = "search"+".search";

    private Context mContext;

    private String mUserAccount;
    /**
     * Empty until init sets it; every save writes to this path, so saving depends on init having
     * run.
     */
    private String mSearchFilePath = "";

    /**
     * In-memory history, newest first in insertion order; init and a successful server refresh
     * replace the list object, so a reference taken earlier from getAllSearchDatas can go stale.
     */
    private List<SearchData> mSearchDatas = new ArrayList<>();

    private String proCode = "";//产品代码
    /**
     * Token, base url and user id are stored by init and copied into each server request body or
     * address.
     */
    private String token;
    private String url;
    private int userId;

    /**
     * 1.拷贝搜索记录文件
     * 2.读取搜索记录
     */
    public void init(Context context, String userAccount,String token,int userId,String url,String proCode) {
        mContext = context;
        mUserAccount = userAccount;
        this.proCode = proCode;
        this.token = token;
        this.url = url;
        this.userId = userId;
        // External per-account app storage is used when it is mounted or built in (not removable);
        // otherwise the file goes in a subfolder of the internal files directory named after the
        // account, and that subfolder is created on first use.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            String path = mContext.getExternalFilesDir(userAccount).getPath();
            mSearchFilePath = mContext.getExternalFilesDir(mUserAccount).getPath() + File.separator + ModuleName;
            // When an account has no history file yet, the bundled asset of the same name is
            // copied in to seed it; an existing file is never overwritten here.
            if (!new File(mSearchFilePath).exists()) {
                RedirectionFileManagement.INSTANCE.copyAssetsFileToSD(context, ModuleName, mSearchFilePath);
            }
        } else {
            String path = mContext.getFilesDir().getPath() + File.separator + userAccount;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            mSearchFilePath = file.getPath() + File.separator + ModuleName;
            if (!new File(mSearchFilePath).exists()) {
                RedirectionFileManagement.INSTANCE.copyAssetsFileToSD(context, ModuleName, mSearchFilePath);
            }
        }
        // The file is read as one string. Blank content, including the "" that readDataInLocal
        // returns on failure, gives an empty list; anything else is parsed as a JSON array of
        // SearchData, replacing any list from an earlier init.
        String searchStr = readDataInLocal(mSearchFilePath);
        if(searchStr.trim().isEmpty())
        {
            mSearchDatas = new ArrayList<>();
        }
        else {
            mSearchDatas = new ArrayList<>();
            mSearchDatas = JSONObject.parseArray(searchStr, SearchData.class);
        }
    }

    /**
     * 读取本地文件内容
     */
    public static String readDataInLocal(String path) {
        // Lines are appended without any separator, so a JSON file split across lines still parses
        // as one document. Any exception, including a missing file, is printed, and the method
        // returns whatever was read so far, which is "" if nothing was read.
        String str = "";
        BufferedReader br = null;
        try {
            File file = new File(path);
            InputStreamReader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            br = new BufferedReader(reader);
            String line = null;
            while ((line = br.readLine()) != null) {
                str += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing br also closes the reader and file stream it wraps.
            CloseUtils.closeIOQuietly(br);
        }
        return str;
    }

    /**
     * Filters by substring, not by time: each entry whose text contains tag is copied, in list
     * order, into a new list. For example, tag "ab" keeps "cab" and "abc" but not "a b", and an
     * empty tag keeps every entry.
     */
    public List<SearchData> getmSearchDatasByTime(String tag)
    {
        List<SearchData> arr = new ArrayList<>();
        for(int i=0;i<mSearchDatas.size();i++)
        {
            if(mSearchDatas.get(i).text.contains(tag))
            {
                arr.add(mSearchDatas.get(i));
            }
        }
        return arr;
    }

    /**
     * Returns the live list, not a copy, so a caller that modifies it changes the history that
     * later saves write out.
     */
    public List<SearchData> getAllSearchDatas()
    {
        return mSearchDatas;
    }

    /**
     * Serializes the given list to JSON and overwrites the history file at the path chosen by
     * init.
     */
    public void savaDataToLocal(List<SearchData> arrayList) {
        String msg = JSON.toJSONString(arrayList);
        writeMsgToLocal(msg, mSearchFilePath);
    }

    /**
     * Asks the server for this user's history by posting to url with the function code appended.
     * Only a zero resultCode is handled, and the response body arrives in errorMsg. A non-empty
     * datas list replaces the in-memory history and is saved to the file. An empty list, a
     * non-zero code, or any parse or null-field exception leaves both the list and the file
     * unchanged.
     */
    private void updateSearchDataFromServer()
    {
        UpdateSearchJson uploadLeaveLimit = new UpdateSearchJson();
        uploadLeaveLimit.funCode = "QB1010029";
        uploadLeaveLimit.prodCode =this.proCode ;
        uploadLeaveLimit.token = this.token;
        uploadLeaveLimit.args = new UpdateSearchArgs();
        uploadLeaveLimit.args.userId = this.userId;
        String tmpJson = JSON.toJSONString(uploadLeaveLimit);
        HttpUtil.INSTANCE.postAsynHttps(url+uploadLeaveLimit.funCode,tmpJson, new HttpsCallBack() {
            @Override
            public void GetResult(int resultCode, String errorMsg) {
                if(resultCode!=0)
                {
                    return;
                }
                else
                {
                    try{
                        SearchResultJson json = JSONObject.parseObject(errorMsg,SearchResultJson.class);
                        if(json.data.datas.size()>0)
                        {
                            mSearchDatas = json.data.datas;
                            savaDataToLocal(mSearchDatas);
                        }
                    }
                    catch (Exception e)
                    {

                    }
                }
            }
        });
    }

    /**
     * Posts one entry (text, nlpJson and time, plus user id, product code and token) to url as
     * given, without appending the function code. Both callback branches just return, so the
     * outcome is not reported and the local list is not touched.
     */
    private void addSearchHistoryToServer(SearchData data)
    {
        AddSearchJson addSearchJson =new AddSearchJson();
        addSearchJson.args = new AddSearchArgs();
        addSearchJson.funCode = "QB101028";
        addSearchJson.prodCode = this.proCode;
        addSearchJson.token = this.token;
        addSearchJson.args.text = data.text;
        addSearchJson.args.nlpJson = data.nlpJson;
        addSearchJson.args.userId = this.userId;
        addSearchJson.args.time = data.time;
        String tmpJson = JSON.toJSONString(addSearchJson);
        HttpUtil.INSTANCE.postAsynHttps(this.url,tmpJson, new HttpsCallBack() {
            @Override
            public void GetResult(int resultCode, String errorMsg) {
                if(resultCode!=0)
                {
                    return;
                }
                else
                {
                    return;
                }
            }
        });
    }

    /**
     * Builds the same request as addSearchHistoryToServer, plus searchId set from id; the response
     * is likewise ignored.
     */
    private void modifySearchHistoryToServer(int id,SearchData data)
    {
        ModifySearchJson addSearchJson =new ModifySearchJson();
        addSearchJson.args = new ModifySearchArgs();
        addSearchJson.funCode = "QB101028";
        addSearchJson.prodCode = this.proCode;
        addSearchJson.token = this.token;
        addSearchJson.args.text = data.text;
        addSearchJson.args.nlpJson = data.nlpJson;
        addSearchJson.args.userId = this.userId;
        addSearchJson.args.time = data.time;
        addSearchJson.args.searchId = id;
        String tmpJson = JSON.toJSONString(addSearchJson);
        HttpUtil.INSTANCE.postAsynHttps(this.url,tmpJson, new HttpsCallBack() {
            @Override
            public void GetResult(int resultCode, String errorMsg) {
                if(resultCode!=0)
                {
                    return;
                }
                else
                {
                    return;
                }
            }
        });
    }

    /**
     * FileWriter truncates the file before writing. I/O errors are printed and swallowed, so
     * callers cannot tell whether the save happened.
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
                // Closing bw already closes fw; fw is closed separately for the case where the
                // BufferedWriter was never created.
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

    /**
     * New text is inserted at index 0, so the unsorted list still reads newest first; for [b, a],
     * adding c gives [c, b, a]. Repeated text is not added again: its entry keeps its position and
     * only has updateCreatTime called, so adding a leaves [b, a] until getAllSearchDataByTimeOrder
     * sorts. Nothing is saved here; changes persist through savaDataToLocal or release.
     */
    public void addSearchDataHistory(String text)
    {
        int index = isExitHistory(text);
        if(index==-1)
        {
            SearchData data = new SearchData(text);
            mSearchDatas.add(0,data);
        }
        else
        {
            mSearchDatas.get(index).updateCreatTime();
        }
    }

    /**
     * Removes only the first entry whose text equals text exactly, case-sensitive; when nothing
     * matches, the list is unchanged.
     */
    public void removeSearchDataHistory(String text)
    {
        for (int i=0;i<mSearchDatas.size();i++)
        {
            if(mSearchDatas.get(i).text.equals(text))
            {
                mSearchDatas.remove(i);
                break;
            }
        }
    }

    /**
     * Scans for the first entry whose text equals text and returns its index, or -1 when there is
     * none, which is the value addSearchDataHistory tests for.
     */
    public int isExitHistory(String text)
    {
        int index = -1;
        for(int i=0;i<mSearchDatas.size();i++)
        {
            if(mSearchDatas.get(i).text.equals(text))
            {
                return i;
            }
        }
        return index;
    }

    /**
     * Sorts the shared list in place; Collections.sort is stable, so entries with equal creatTime
     * keep their relative order.
     */
    private void sort()
    {
        Collections.sort(mSearchDatas, new Comparator<SearchData>() {
            @Override
            public int compare(SearchData o1, SearchData o2) {
                // 按创建时间倒序，不做减法以免溢出
                return o2.creatTime > o1.creatTime ? 1 : (o2.creatTime < o1.creatTime ? -1 : 0);
            }
        });
    }

    /**
     * Because sorting happens in place, the order returned here also holds for getAllSearchDatas
     * and for the next save.
     */
    public List<SearchData> getAllSearchDataByTimeOrder()
    {
        sort();
        return mSearchDatas;
    }

    /**
     * With hasUpdate false, the history is cleared first, so the file is overwritten with an empty
     * JSON array; with true, the current list is written as it is. Either way, this is a step that
     * persists changes made by add and remove.
     */
    public void release(boolean hasUpdate)
    {
        if(!hasUpdate)
        {
            mSearchDatas.clear();
        }
        savaDataToLocal(mSearchDatas);
    }


}
