/*
 * Helpers for per-user download folders, file names taken from URLs, unpacking project archives
 * into a sibling folder and reading their project data, recursive deletion, and opening or
 * installing a downloaded package.
 */
package com.mirovia.signlanguage.utils.downloadUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.uidata.UIProjectData;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

/**
 * 下载文件的目录、文件名与工程压缩包处理
 */
public class Utils {

    /**
     * 应用存储下当前用户（手机号）的名为 dirName 的目录，不存在时创建；与 ProjectDataManagement 的
     * 用户目录同一布局，"MiroVia" 即编辑器的工程目录
     */
    public static String getFilePath(String dirName) {
        String userDir = UserInfoBean.getInstance().getMobile() + File.separator + dirName;
        // External app storage is tried first; when it is unavailable, the internal files
        // directory is used instead.
        File dir = BaseApplication.context.getExternalFilesDir(userDir);
        if (dir == null) {
            dir = new File(BaseApplication.context.getFilesDir(), userDir);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * 取 url 或路径的最后一段作为文件名
     */
    public static String getFileName(String url) {
        // With no slash the whole string is returned, because lastIndexOf gives -1 and substring
        // starts at 0.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * 把工程压缩包解压到同名（去掉扩展名）的文件夹中
     */
    public static boolean UnZipFile(String zipPath) {
        try {
            // A null result list from unzipFile counts as failure, as does an IOException.
            return ZipUtils.unzipFile(zipPath, getFolderPath(zipPath)) != null;
        } catch (IOException e) {
            Log.e("Utils", "解压失败：" + zipPath, e);
            return false;
        }
    }

    /**
     * 读取解压后工程文件夹中的工程数据
     */
    public static String getData(String zipPath) {
        return FileIOUtils.readFile2String(getFolderPath(zipPath) + File.separator + UIProjectData.mProjectJsonDataName);
    }

    private static String getFolderPath(String zipPath) {
        int dot = zipPath.lastIndexOf('.');
        // Strips the extension only when the last dot follows the last slash: /a/b/proj.zip gives
        // /a/b/proj, while /a.b/proj stays as it is.
        return dot > zipPath.lastIndexOf('/') ? zipPath.substring(0, dot) : zipPath;
    }

    /**
     * 删除目录下（符合 filter 的）文件，deleteSelf 为 true 时连同目录本身
     */
    public static void deleateFiles(File file, FileFilter filter, boolean deleteSelf) {
        // The filter applies only at this top level; matching subdirectories are emptied and
        // removed in full.
        File[] files = file.listFiles(filter);
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleateFiles(f, null, true);
                } else {
                    f.delete();
                }
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }

    /**
     * 已安装则启动该应用，否则安装缓存目录中下载好的同名安装包
     */
    public static void launchOrInstallApp(Context context, String pkgName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (launch != null) {
            context.startActivity(launch);
            return;
        }
        File apk = new File(context.getCacheDir(), pkgName);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".downloadProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The installer needs the read grant to open the package file, and NEW_TASK lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
