package com.mirovia.signlanguage.utils;

import android.content.Context;

import com.mirovia.signlanguage.ui.activity.BusinessPages.DownloadVideoShowActivity;

/**
 * 同步文件到系统相册，沿用下载视频页的实现
 */
public class SystemAlbumUtils {
    public static boolean saveVideoToSystemAlbum(String path, Context context) {
        return DownloadVideoShowActivity.saveVideoToSystemAlbum(path, context);
    }
}
