/*
 * Keeps one word dictionary per user account in memory, loaded from a JSON file in app storage and
 * indexed for lookup. init stores the session values and picks the file location. It seeds the
 * file from the bundled asset when the file is absent, then parses it into two maps: one keyed by
 * Word and one grouping entries by the upper-cased first letter of Spell. The lookup methods read
 * only those maps, so they give empty results until init has run. An update path posts the local
 * file's MD5 and, when the reply names a url, downloads a new file over the same path; that step
 * does not rebuild the maps.
 */
package com.mirovia.searchcollectionhistory;

import android.content.Context;
import android.os.Environment;
import android.os.StrictMode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DictionaryUtil {

    public static final DictionaryUtil INSTANCE = new DictionaryUtil();

    private Context mContext;
    private String mUserAccount;
    /**
     * Name used both for the bundled asset and for the local copy in the account's folder.
     */
    private static final String ModuleName = "WordMotion.txt";
    /**
     * Full path of the local dictionary file; empty until init sets it.
     */
    private String mDictionaryFilePath = "";

    /**
     * Maps each Word to its entry; when several entries share a Word, the first one parsed is
     * kept.
     */
    public Map<String, WordEntry> m_EntryExplanations = new HashMap<String, WordEntry>();// 词条解释，带格式版
    /**
     * Groups entries by the upper-cased first character of Spell, in file order; duplicate Words
     * are kept here.
     */
    public Map<Character, List<WordEntry>> m_EntryExplanationChars = new HashMap<Character, List<WordEntry>>(); // 字母

    /**
     * The reply is handled in the callback; any parse or download error there is caught and
     * dropped.
     */
    private void checkUpdateDictionaryFile() {
        //1.发送本地词典的MD5到服务器
        UpdateDictionaryJson updateDictionaryJson = new UpdateDictionaryJson();
        updateDictionaryJson.args = new UpdateDictionaryArgs();
        updateDictionaryJson.funCode = "QB122070";
        updateDictionaryJson.prodCode = prodCode;
        updateDictionaryJson.token = token;
        // Hashes the file at mDictionaryFilePath, so init must have set the path first.
        updateDictionaryJson.args.md5 = FileMd5Utils.getFileMD5String(new File(mDictionaryFilePath));

        String nlp = JSON.toJSONString(updateDictionaryJson);

        // The endpoint is the configured url followed directly by the function code, with no
        // separator added.
        com.mirovia.nlp.HttpUtil.INSTANCE.postAsynHttps(url + updateDictionaryJson.funCode, nlp, new com.mirovia.Https.HttpsCallBack() {
            @Override
            public void GetResult(int code, String result) {
                // Only result code 0 is handled; any other code leaves the local file as it is.
                if (code == 0) {
                    try {
                        //3.解析服务器返回的更新下载路径
                        DictionaryResultJson resultJson = JSONObject.parseObject(result, DictionaryResultJson.class);
                        System.out.println("测试词表数据更新1111111.......................");
                        if (resultJson != null && resultJson.data.url != null && resultJson.data.url != "") {
                            System.out.println("测试词表数据更新.......................");
                            //4.下载最新词典到本地
                            downloadFileToLocal(resultJson.data.url, mDictionaryFilePath);

                        }
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    /**
     * Errors are printed and not rethrown, so callers get no signal that the download failed.
     */
    public static void downloadFileToLocal(String spec, String filePath) {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            //网址url
            URL url = new URL(spec);
            StrictMode.ThreadPolicy policy;
            // Installs a policy on the calling thread that detects disk and network access and
            // only logs violations.
            policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
                    .penaltyLog().build();
            StrictMode.setThreadPolicy(policy);

            //创建链接
            conn = (HttpURLConnection) url.openConnection();
            // 1000 * 100 = 100000 ms, i.e. a 100 second connect timeout; no read timeout is set.
            conn.setConnectTimeout(1000 * 100);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            inputStream = conn.getInputStream();
            // The target is opened only after the connection yields a stream, so a failed connect
            // leaves the existing file untouched.
            fos = new FileOutputStream(filePath);
            int len = 0;
            byte[] b = new byte[1024];//一次读取1024字节
            while ((len = inputStream.read(b)) != -1) {
                fos.write(b, 0, len);

            }
            fos.flush();
            inputStream.close();
            fos.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally releases the streams when an exception skipped the closes
            // above.
            CloseUtils.closeIOQuietly(fos);
            CloseUtils.closeIOQuietly(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Joins the UTF-8 lines with no separator, so line breaks are dropped: lines "[" and "{...}]"
     * give "[{...}]". On any error it returns what was read so far, which is empty if the file
     * can't be opened.
     */
    public String readDataInLocal(String path) {
        String content = "";
        FileInputStream fileInputStream = null;
        try {
            File file = new File(path);
            fileInputStream = new FileInputStream(file);
            InputStreamReader inputStreamReaderJson = new InputStreamReader(fileInputStream, "UTF-8");
            BufferedReader bufferedReaderJson = new BufferedReader(inputStreamReaderJson);
            int line = 0;
            String lineTxt = null;
            while ((lineTxt = bufferedReaderJson.readLine()) != null) {
                content = content + lineTxt;
                System.out.println("当前行数为：" + (line++));
            }
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        } finally {
            CloseUtils.closeIOQuietly(fileInputStream);
        }
    }

    /**
     * Must run before any lookup; it can be called again, as both maps are rebuilt from the file
     * each time.
     */
    public void init(Context content, String userAccount, String token, String url, String prodCode) {
        this.mContext = content;
        this.mUserAccount = userAccount;
        this.token = token;
        this.url = url;
        this.prodCode = prodCode;

        // Uses app-specific external storage when it is mounted or not removable, otherwise a
        // folder under internal files.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            String cachePath = mContext.getExternalFilesDir(mUserAccount).getPath();
            mDictionaryFilePath = mContext.getExternalFilesDir(mUserAccount).getPath() + File.separator + ModuleName;
            // Copies the asset only when no local file exists, so a downloaded update is kept
            // across later init calls.
            if (!new File(mDictionaryFilePath).exists()) {
                RedirectionFileManagement.INSTANCE.copyAssetsFileToSD(content, ModuleName, mDictionaryFilePath);
            }
        } else {
            // The per-account folder is created first so the asset copy has a parent directory.
            File fs = new File(mContext.getFilesDir().getPath() + File.separator + userAccount);
            if (!fs.exists()) {
                fs.mkdirs();
            }
            mDictionaryFilePath = fs.getPath() + File.separator + ModuleName;
            if (!new File(mDictionaryFilePath).exists()) {
                RedirectionFileManagement.INSTANCE.copyAssetsFileToSD(content, ModuleName, mDictionaryFilePath);
            }
        }


        String strJson = readDataInLocal(mDictionaryFilePath);
        // Cleared first so entries from an earlier init, e.g. for another account, do not mix in.
        m_EntryExplanations.clear();
        m_EntryExplanationChars.clear();
        // An unreadable or empty file gives the empty literal back, which leaves both maps empty.
        if (strJson != "") {
            List<WordEntry> mListWordEntry = new ArrayList<WordEntry>();
            try {
                // The file must hold a JSON array of WordEntry objects.
                mListWordEntry = JSONObject.parseArray(strJson, WordEntry.class);
            } catch (Exception ex) {
                // 本地词典损坏时，从assets重新拷贝后再解析
                RedirectionFileManagement.INSTANCE.copyAssetsFileToSD(content, ModuleName, mDictionaryFilePath);
                // A second parse failure is not caught here and propagates out of init.
                strJson = readDataInLocal(mDictionaryFilePath);
                mListWordEntry = JSONObject.parseArray(strJson, WordEntry.class);
            }
            for (int i = 0; i < mListWordEntry.size(); i++) {

                if (!m_EntryExplanations.containsKey(mListWordEntry.get(i).Word)) {
                    m_EntryExplanations.put(mListWordEntry.get(i).Word, mListWordEntry.get(i));
                }

                // Spell "ni" files the entry under 'N'; an empty or null Spell throws here.
                char chartHead = mListWordEntry.get(i).Spell.toUpperCase().toCharArray()[0];

                if (m_EntryExplanationChars.containsKey(chartHead)) {
                    m_EntryExplanationChars.get(chartHead).add(mListWordEntry.get(i));
                } else {
                    List<WordEntry> listChart = new ArrayList<WordEntry>();
                    listChart.add(mListWordEntry.get(i));
                    m_EntryExplanationChars.put(chartHead, listChart);
                }
            }
        }
    }

    /**
     * A missing key gives a new empty WordEntry rather than null.
     */
    public WordEntry FindWordEntryByKey(String strKey) {
        if (!m_EntryExplanations.containsKey(strKey)) {
            return new WordEntry();
        }
        return m_EntryExplanations.get(strKey);
    }

    /**
     * Substring search over all Words: "ab" matches "cab" and "abc", and an empty key matches
     * every entry. Results follow HashMap iteration order, not file order.
     */
    public List<WordEntry> FindEntryKey(String strKey)
    {
        List<WordEntry> ListEntryResult = new ArrayList<WordEntry>();
        for (String str : m_EntryExplanations.keySet()) {
            if (str.contains(strKey))
            {
                ListEntryResult.add(m_EntryExplanations.get(str));
            }
        }
        return ListEntryResult;
    }

    public boolean IsExitEntry(String strKey) {
        return m_EntryExplanations.containsKey(strKey);
    }

    /**
     * A hit returns the stored list itself, so changing it changes the index; a miss gives a new
     * empty list.
     */
    public List<WordEntry> GetEntryExplanationsLetter(char c) {
        // 首字母索引按大写存储
        c = Character.toUpperCase(c);
        if (!m_EntryExplanationChars.containsKey(c)) {
            return new ArrayList<WordEntry>();
        }
        return m_EntryExplanationChars.get(c);
    }

    /**
     * Session values set by init and used to build update requests.
     */
    private String token;
    String url;
    String prodCode;

    public String GetRandomEntry() {
        Random random = new Random();
        // nextInt(size) yields 0..size-1, e.g. 0..4 for five Words; an empty map skips the loop,
        // so the fallback word is returned.
        int randomIndex = m_EntryExplanations.isEmpty() ? 0 : random.nextInt(m_EntryExplanations.keySet().size());
        int i = 0;
        String word = "你";
        for (String str : m_EntryExplanations.keySet()) {
            // The loop carries on after a match, so each call walks every key.
            if (i == randomIndex) {
                word = str;
            }
            i++;
        }
        return word;
    }
}
