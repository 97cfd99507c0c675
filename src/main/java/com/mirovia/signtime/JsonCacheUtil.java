/*
 * Keeps one JSON document in a disk cache and refreshes it from a URL. init opens the cache under
 * a fixed key, sets the process-wide HTTPS socket factory, then starts a background thread that
 * downloads the URL and rewrites the cache only when the body is non-empty and differs from what
 * is stored. getJsonFromCache and writeJsonToCache read and write the same key and do nothing
 * useful until init has created the cache. The download thread may still be running when the first
 * read happens, in which case the read returns whatever the cache held before.
 */
package com.mirovia.signtime;

import android.content.Context;
import android.os.StrictMode;

import com.blankj.utilcode.util.CloseUtils;
import com.mirovia.cache.DiskCacheUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class JsonCacheUtil {
    public static  final  JsonCacheUtil INSTANCE=new  JsonCacheUtil();

    /**
     * Passed both to the DiskCacheUtil constructor and as the entry key of every read and write.
     */
    private String uuid="MotionAssetTimeInfoMap";    // 内容识别码
    private Context mContext;
    private DiskCacheUtil mDiskCacheUtil;

    public JsonCacheUtil() {
    }

    public void init(Context context,String timeJsonUrl){
        mContext = context;
        mDiskCacheUtil=new DiskCacheUtil(mContext,uuid);

        trustEveryone();

        new Thread(new Runnable(){
            public void run(){
                if(timeJsonUrl==""){
                    return;
                }
                downloadResourseIntoCache(timeJsonUrl);
            }
        }).start();
    }

    /**
     * Returns an empty string before init; afterwards it decodes whatever the cache returns as
     * UTF-8.
     */
    public String getJsonFromCache(){
        if(mDiskCacheUtil==null) {
            return "";
        }
        byte[] byteBuffer=mDiskCacheUtil.ReadByteBuffer(uuid);
        return bytesToUTF8Str(byteBuffer);
    }

    /**
     * Does nothing before init; an IOException from the write is only printed.
     */
    public void writeJsonToCache(String jsonStr){
        byte[] byteBuffer=transformStringToByte(jsonStr);

        if(mDiskCacheUtil!=null) {
            try {
                mDiskCacheUtil.WriteBytes(uuid, byteBuffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 下载资源，内容有变化时更新缓存
	public void downloadResourseIntoCache(String  assetname){
        String localBufferStr=bytesToUTF8Str(mDiskCacheUtil.ReadByteBuffer(uuid));
        byte[] httpBuffer=GetLocalOrNetByteBuffer(assetname);
        String httpBufferStr= bytesToUTF8Str(httpBuffer);

        // A failed download yields a zero-length array, so the length check keeps the existing
        // cache instead of blanking it; a body whose decoded text equals the cached text is not
        // rewritten either.
        if(httpBuffer.length>0 && !localBufferStr.equals(httpBufferStr)){
            try {
                mDiskCacheUtil.WriteBytes(uuid, httpBuffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static byte[] transformStringToByte(String jsonStr){
        Charset charset = Charset.forName("UTF-8");
        byte[] resByte=jsonStr.toString().getBytes(charset);

        return resByte;
    }

    public static String bytesToUTF8Str(byte[] buffer){
        Charset charset = Charset.forName("UTF-8");
        String str=new String(buffer, charset).toString();

        return str;
    }

    /**
     * Any exception, including an invalid URL or connection failure, is printed and an empty array
     * is returned; the finally block closes the stream and disconnects whether or not reading
     * succeeded.
     */
    public static byte[] GetLocalOrNetByteBuffer(String url){
        byte[] byteBuffer=new byte[0];
        HttpURLConnection conn = null;
        InputStream is = null;
        try{
            URL myFileUrl = new URL(url);

            //加这一句避免 android.os.NetworkOnMainThreadException
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
            // Sets the policy for the calling thread only, and penaltyLog means violations are
            // logged, not blocked.
            StrictMode.setThreadPolicy(policy);

            conn = (HttpURLConnection) myFileUrl.openConnection();

            // Connect timeout of 100000 ms, that is 100 seconds; no read timeout is set.
            conn.setConnectTimeout(100000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            is = conn.getInputStream();

            // InputStream 转存
            byte[] myByte = new byte[1024*1024*10];
            // Reads in 1 MiB chunks into a 10 MiB accumulator; a body longer than 10 MiB makes
            // arraycopy throw, and the catch then returns an empty array.
            byte[] buffer = new byte[1024*1024*1];
            int count = 0;
            int length;
            while ((length = is.read(buffer)) != -1) {
                System.arraycopy(buffer, 0, myByte, count, length);
                count += length;
            }

            // 截取实际读取的长度
            byte[] dataBytes = new byte[count];
            // Trims to the bytes actually read, e.g. a 3000-byte body gives a 3000-byte result.
            System.arraycopy(myByte, 0, dataBytes, 0, count);
            byteBuffer=dataBytes;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            CloseUtils.closeIOQuietly(is);
            if(conn!=null){
                conn.disconnect();
            }
        }

        return byteBuffer;
    }


    /**
     * Reads at most 1 MiB and decodes it with the platform default charset; anything past 1 MiB is
     * dropped, and any exception gives an empty string. Uses a 10-second connect timeout.
     */
    public static String GetLocalOrNetBitmap(String url){
        String byteBufferStr="";
        try{
            URL myFileUrl = new URL(url);

            //加这一句避免 android.os.NetworkOnMainThreadException
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
            StrictMode.setThreadPolicy(policy);

            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setConnectTimeout(10000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            InputStream is = conn.getInputStream();

            byte[] byteBuffer=new byte[1024*1024];
            int count = 0;
            int length;
            while (count < byteBuffer.length && (length = is.read(byteBuffer, count, byteBuffer.length - count)) != -1) {
                count += length;
            }

            byteBufferStr=new String(byteBuffer, 0, count);

            is.close();
        }catch(Exception e){
            e.printStackTrace();
        }

        return byteBufferStr;
    }

    private static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] bs = new byte[1024*1024*10];
        int length;
        while ((length = input.read(bs)) != -1) {
            output.write(bs, 0, length);
        }
    }
	
	//Https使用系统默认的证书校验
    public static void trustEveryone() {
        try {
            // Passing null key and trust managers makes the context use the platform defaults; the
            // result replaces the default factory for every later HttpsURLConnection in the
            // process.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
