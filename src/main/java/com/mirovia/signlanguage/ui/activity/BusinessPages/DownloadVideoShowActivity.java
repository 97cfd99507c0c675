/*
 * Plays a downloaded or remote video in a GSY player and lets the user copy a local file into the
 * device's video gallery. onCreate reads the path from the "videoPath" extra, hides the sync
 * button when the path contains "http", and loads a Glide thumbnail from the same path. The sync
 * button shows a loading indicator and waits one second. Then saveVideoToSystemAlbum inserts a
 * MediaStore row, copies the bytes on Android 10 and later, and requests a media scan. The
 * lifecycle overrides forward pause, resume and destroy to GSYVideoManager.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadVideoShowActivity extends BaseActivity {
    private StandardGSYVideoPlayer LocalVideoView;//播放器
    private String videoPath;
    private AppCompatButton sychToAlbum;
    private static Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadvideoshow);
        mContext = this.getApplicationContext();
        Bundle bundle=this.getIntent().getExtras();
        // The extras bundle and the "videoPath" string must be present; without them the contains
        // call below fails.
        videoPath = bundle.getString("videoPath");
        LocalVideoView = findViewById(R.id.LocalVideoView);
        sychToAlbum = findViewById(R.id.sychToAlbum);
        //当视频为网络视频时隐藏同步
        if(videoPath.contains("http"))
        {
            sychToAlbum.setVisibility(View.GONE);
        }
        LocalVideoView.getTitleTextView().setVisibility(View.GONE);
        LocalVideoView.getBackButton().setVisibility(View.GONE);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getApplicationContext()).load(videoPath).into(imageView);
        LocalVideoView.setThumbImageView(imageView);
        // The empty string is the title, whose view is already hidden above.
        LocalVideoView.setUp(videoPath, true, "");
    }

    /**
     * Public with a single View parameter, which is the shape Android requires for a handler named
     * in a layout's onClick attribute. The Handler is created on the main thread, so the delayed
     * save also runs there.
     */
    public void sychToAlbumBtnClick(View view)
    {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doSomething();
            }
        },1000);
    }

    private void doSomething() {
        //同步到相册
        if (saveVideoToSystemAlbum(videoPath, getApplicationContext()))
            Toast.makeText(getApplicationContext(), "同步成功", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getApplicationContext(), "同步失败,请重试", Toast.LENGTH_SHORT).show();
        // Both outcomes end here, pairing with the showLoading call in sychToAlbumBtnClick.
        dismissLoading();
    }

/**
 * All three date columns get the same paramTime. DATA records the source file's absolute path and
 * SIZE its current length, while MIME_TYPE is fixed to video/mp4 whatever the file holds.
 */
public static ContentValues getVideoContentValues(File paramFile, long paramTime) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, paramTime);
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, paramTime);
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, paramTime);
        localContentValues.put(MediaStore.Video.Media.DATA, paramFile.getAbsolutePath());
        localContentValues.put(MediaStore.Video.Media.SIZE, paramFile.length());
        return localContentValues;
    }

    /*
     * 保存视频到系统相册
     */
    public static boolean saveVideoToSystemAlbum(String path, Context mContext) {
        try {
            ContentResolver localContentResolver = mContext.getContentResolver();
            ContentValues localContentValues = getVideoContentValues(new File(path), System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q)
                localContentValues.remove(MediaStore.Video.Media.DATA); // MediaStore refuses _data there ("Mutation of _data is not allowed"); the bytes are copied below
            Uri localUri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);

            // File content is copied into the new MediaStore entry only when both the device and
            // the app's target SDK are Android 10 or later; otherwise the row is just inserted and
            // scans of the original path are requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q){//android 10
                try {
                    if (!copyFile(path, mContext.getContentResolver().openOutputStream(localUri)))
                        return false;
                } catch (IOException e) {
                    LogUtils.file(Log.ERROR, "下载视频同步到系统相册出错"+ e);
                    LogUtils.a(Log.ERROR, "下载视频同步到系统相册出错"+ e);
                    return false;
                }
            }
            // The method returns true when no exception reaches the outer catch and, where a copy
            // is made, copyFile returned true without an inner IOException.
            mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri));
            MediaScannerConnection.scanFile(mContext, new String[]{path}, null, null);
        } catch (Exception localException) {
            LogUtils.file(Log.ERROR, "下载视频同步到系统相册出错"+ localException);
            LogUtils.a(Log.ERROR, "下载视频同步到系统相册出错"+ localException);
            return false;
        }
        return true;
    }

    /**
     * 复制文件到指定输出流
     *
     * @param oldPath 源文件路径
     * @param out    目标的输出流
     * @return 源文件存在且复制时没有出现异常为true；反之为false。
     */
    public static boolean copyFile(String oldPath, OutputStream out) {
        try {
            File localFile = new File(oldPath);
            if (localFile.exists()) {
                InputStream localFileInputStream = new FileInputStream(oldPath);
                // Copies in fixed-size chunks until read returns -1, writing only the i bytes
                // actually read. The input stream is closed only on this success path, and the
                // caller's stream is closed here as well.
                byte[] arrayOfByte = new byte[1444];
                while (true) {
                    int i = localFileInputStream.read(arrayOfByte);
                    if (i == -1) {
                        break;
                    }
                    out.write(arrayOfByte, 0, i);
                }
                localFileInputStream.close();
                out.close();
                return true;
            }
            // Reached when the source file does not exist; the method then closes out and returns
            // false without writing to it.
            out.close();
            Log.w("TAG", String.format("文件(%s)不存在。", oldPath));
        } catch (Exception localException) {
            Log.e("TAG", "复制单个文件操作出错");
            localException.printStackTrace();
        }
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos runs after super.onDestroy, so GSYVideoManager drops its players when
        // this screen goes away.
        GSYVideoManager.releaseAllVideos();
    }



}
