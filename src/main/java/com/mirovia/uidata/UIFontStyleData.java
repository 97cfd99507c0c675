/*
 * A shared instance that prepares the bundled font file and offers blocking HTTP helpers. init
 * must run first: it stores the Context, resolves a per-user cache folder through getDiskFileDir,
 * copies the asset font there when it is absent and records its path in mTTFPath, which
 * getFontStyle returns. GetLocalOrNetByteBuffer saves a URL's body to a file.
 * GetRemoteFolderFileUrl reads a listing page and takes one name from each CRLF-separated line.
 */
package com.mirovia.uidata;

import android.content.Context;
import android.os.Environment;
import android.os.StrictMode;

import com.blankj.utilcode.util.CloseUtils;
import com.mirovia.jni.RedirectionFileManagement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class UIFontStyleData {
    public static final UIFontStyleData INSTANCE = new UIFontStyleData();

    /**
     * This folder name comes before the font subfolder in both storage branches; set it before
     * init to change where fonts go.
     */
    public String mUserAccount = "Acme";//用户目录名

    public String mTTFPath;//素材包字体就绪后的路径

    private Context mContext;
    private List<String[]> mLocalUuids;//本地字体UUID列表

    private List<String[]> mRemoteUuids;//服务器字体UUID列表

    private static String FontStyleCachePath = "FontStyleCache";
    public File getDiskFileDir(Context context,String uniqueName) {
        String cachePath;
        // External app storage is used when it is mounted or not removable. Otherwise the same
        // folders are created under internal files by reading mContext, which init sets before
        // calling here.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            String userDir = mUserAccount + File.separator + "AcmeFont";
            cachePath = context.getExternalFilesDir(userDir).getPath();
        } else {
            File appfileDir = new File(mContext.getFilesDir().getPath() + File.separator + mUserAccount);
            if (!appfileDir.exists()) {
                appfileDir.mkdirs();
            }

            File cacheDir = new File(appfileDir.getPath() + File.separator + "AcmeFont");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            cachePath = cacheDir.getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Cuts at the last dot, so "a.b.ttf" gives "a.b" and ".ttf" gives ""; a name without a dot, a
     * null and an empty name come back unchanged.
     */
    public String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    public void init(Context context, String url, String style) {
        mLocalUuids = new ArrayList<String[]>();

        mContext = context;

        File cacheDir = getDiskFileDir(context, FontStyleCachePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        String fileDiskPath = "msyh.ttf";

        File logFile = new File(cacheDir, fileDiskPath);

        // The asset is copied only when the file is missing, so later calls reuse the copy.
        if (!logFile.exists()) {
            RedirectionFileManagement.INSTANCE.copyAssetsToSD(context, "fonts/msyh.ttf", logFile.getPath());
        }

        mTTFPath  = logFile.getPath();
    }

    /**
     * SSLContext.init with null managers uses the default key and trust managers, and its socket
     * factory becomes the default for later HttpsURLConnection instances in the process. Failures
     * are printed and the previous default stays.
     */
    public static void trustEveryone() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void GetLocalOrNetByteBuffer(String imageUrl, File filePath) {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            URL url = new URL(imageUrl);

            // Replaces the calling thread's StrictMode policy with one that logs disk and network
            // use; the policy stays on that thread after return.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
            StrictMode.setThreadPolicy(policy);

            conn = (HttpURLConnection) url.openConnection();
            //设置连接超时为100秒
            conn.setConnectTimeout(100000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();


            //得到输入流
            inputStream = conn.getInputStream();

            fileOutputStream = new FileOutputStream(filePath);

            int length;
            // The body is gathered in memory, starting at 10 MiB. If each read fills the 1 MiB
            // chunk, a 12 MiB body grows the buffer on the eleventh read to 20 MiB, the larger of
            // double and needed.
            byte[] buffer = new byte[10485760];
            byte[] hasBytes = new byte[1048576];

            int size = 0;
            while ((length = inputStream.read(hasBytes)) != -1) {
                if (size + length > buffer.length) {
                    buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, size + length));
                }
                System.arraycopy(hasBytes, 0, buffer, size, length);
                size += length;
            }

            // Only the filled part is copied out and written in one call.
            byte[] byteArray = new byte[size];

            System.arraycopy(buffer, 0, byteArray, 0, size);
            fileOutputStream.write(byteArray);

            inputStream.close();
            fileOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            // A partial file is deleted only if the output stream was opened; a failure before
            // that leaves any file as it was.
            if (fileOutputStream != null) {
                CloseUtils.closeIOQuietly(fileOutputStream);
                filePath.delete();
            }
        } finally {
            CloseUtils.closeIOQuietly(inputStream);
            CloseUtils.closeIOQuietly(fileOutputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    public static List<String> GetRemoteFolderFileUrl(String remoteFolderPath) {
        List<String> folderList = new ArrayList<String>();
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        try {

            URL url = new URL(remoteFolderPath);

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
            StrictMode.setThreadPolicy(policy);

            conn = (HttpURLConnection) url.openConnection();
            //设置连接超时为60秒
            conn.setConnectTimeout(60000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            //得到输入流
            inputStream = conn.getInputStream();

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            // The text is decoded with the platform default charset, which is UTF-8 on Android,
            // and split on CRLF. Every line is added, so a line with no '>' adds an empty name.
            String strBuffer = new String(outputStream.toByteArray());
            String[] remoteList = strBuffer.split("\r\n");
            for (int i = 0; i < remoteList.length; i++) {
                folderList.add(parseFileNameFromUrl(remoteList[i]));
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return folderList;
    }

    /**
     * Returns the text between the first '>' and the next '<', so <a href="x.ttf">x.ttf</a> gives
     * "x.ttf", but <td><a>x</a> gives "" because a tag follows at once; any later '>' is skipped.
     */
    private static String parseFileNameFromUrl(String html) {
        Boolean isStart = false;
        String name = "";
        for (int i = 0; i < html.length(); i++) {
            if ('>' == html.charAt(i)) {
                isStart = true;
                continue;
            }

            if ('<' == html.charAt(i) && isStart) {
                return name;
            }

            if (isStart) {
                name += html.charAt(i);
            }
        }
        return name;
    }

    /**
     * The index is ignored; the result is null until init has run.
     */
    public String getFontStyle(int index) {
        return mTTFPath;
    }
}
