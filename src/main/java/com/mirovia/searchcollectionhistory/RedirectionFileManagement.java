/*
 * Copies bundled assets into the filesystem. copyAssetsFileToSD copies one asset to a given file,
 * overwriting it. copyAssetsToSD walks an asset folder recursively, copies only files not yet
 * present, and reports through a shared flag whether any copy failed. getDiskCacheDir resolves the
 * app's external files directory.
 */
package com.mirovia.searchcollectionhistory;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RedirectionFileManagement {

    public static final RedirectionFileManagement INSTANCE = new RedirectionFileManagement();

    /**
     * Reset at the start of each copyAssetsToSD call and set by any failed entry during it.
     */
    boolean hasCopyFailedFile = false;

    public boolean copyAssetsToSD(Context context, String srcPath, String sdPath) {
        hasCopyFailedFile = false;
        copyAssetsToDst(context, srcPath, sdPath);
        return !hasCopyFailedFile;
    }

    public String getDiskCacheDir(Context context) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir("").getPath();
        } else {
            cachePath = context.getExternalFilesDir("").getPath();
        }
        return cachePath;
    }

    /**
     * Overwrites localFile; only IOException is caught and printed, and the caller gets no failure
     * signal.
     */
    public void copyAssetsFileToSD(Context content, String assetsFile, String localFile) {
        try {
            InputStream is = content.getAssets().open(assetsFile);
            FileOutputStream fos = new FileOutputStream(localFile);
            int len = 0;
            byte[] b = new byte[1024];//一次读取1024字节
            while ((len = is.read(b)) != -1) {
                fos.write(b, 0, len);
            }
            fos.flush();
            is.close();
            fos.close();
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    private void copyAssetsToDst(Context context, String srcPath, String dstPath) {
        try {
            // A plain file or an empty folder lists no names, and the else branch then treats the
            // path as a file.
            String fileNames[] = context.getAssets().list(srcPath);//获取assets目录下的所有文件及目录名
            File file = new File(dstPath);
            if (fileNames != null && fileNames.length > 0) {//如果是目录
                if (!file.exists()) {
                    file.mkdirs();
                }

                for (String fileName : fileNames) {
                    if (srcPath != "") {
                        copyAssetsToDst(context, srcPath + File.separator + fileName, dstPath + File.separator + fileName);
                    } else {//如果是srcPath初始传入是空，则不加"/"
                        copyAssetsToDst(context, fileName, dstPath + File.separator + fileName);
                    }
                }
            } else {//如果是文件

                // Existing targets are skipped, so files already present are never overwritten.
                if (!file.exists()) {
                    InputStream is = context.getAssets().open(srcPath);
                    FileOutputStream fos = new FileOutputStream(file);
                    int len = 0;
                    byte[] b = new byte[1024];//一次读取1024字节
                    while ((len = is.read(b)) != -1) {
                        fos.write(b, 0, len);
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                }
            }
        } catch (Exception e) {
            // Each recursive call catches its own failure, so the walk goes on with the remaining
            // siblings.
            e.printStackTrace();
            hasCopyFailedFile = true;
        }
    }
}
