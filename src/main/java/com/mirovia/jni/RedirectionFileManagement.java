package com.mirovia.jni;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class RedirectionFileManagement {
    public static final RedirectionFileManagement INSTANCE = new RedirectionFileManagement();
    boolean hasCopyFailedFile = false;

    public boolean copyAssetsToSD(Context context, String srcPath, String desPath) {
        hasCopyFailedFile = false;
        copyAssetsToDst(context, srcPath, desPath);
        return !hasCopyFailedFile;
    }

    /**
     * 获取缓存地址
     */
    public String getDiskCacheDir(Context context) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir("").getPath();
        } else {
            cachePath = context.getExternalFilesDir("").getPath();
        }
        return cachePath;
    }

    /**
     * 把assets目录下的文件递归复制到指定目录，已存在的文件不覆盖
     */
    private void copyAssetsToDst(Context context, String srcDir, String dstDir) {
        try {
            AssetManager assetManager = context.getAssets();
            String[] fileNames = assetManager.list(srcDir);
            File dst = new File(dstDir);
            if (fileNames != null && fileNames.length > 0) {
                if (!dst.exists()) {
                    dst.mkdirs();
                }
                for (int i = 0; i < fileNames.length; i++) {
                    if (srcDir != "") {
                        copyAssetsToDst(context,
                                srcDir + File.separator + fileNames[i],
                                dstDir + File.separator + fileNames[i]);
                    } else {
                        copyAssetsToDst(context, fileNames[i],
                                dstDir + File.separator + fileNames[i]);
                    }
                }
            } else {
                if (!dst.exists()) {
                    InputStream is = context.getAssets().open(srcDir);
                    dst.getParentFile().mkdirs(); // Robolectric's list() names nested files too
                    FileOutputStream fos = new FileOutputStream(dst);
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读
                        // 取 buffer字节
                        fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hasCopyFailedFile = true;
        }

    }
}
