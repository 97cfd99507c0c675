/*
 * Stores and loads byte arrays as files in a subfolder of the app cache directory, one file per
 * key.
 */
package com.mirovia.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A byte cache on disk: each key is one file in the app's cache folder named by cacheName.
 */
public class DiskCacheUtil {
    private final File mCacheDir;

    public DiskCacheUtil(Context context, String cacheName) {
        mCacheDir = new File(context.getCacheDir(), cacheName);
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }

    // 读取缓存，没有时返回空数组
    public byte[] ReadByteBuffer(String key) {
        File file = new File(mCacheDir, key);
        if (!file.exists()) {
            return new byte[0];
        }
        // The buffer is sized from the file length, and the loop runs because one read may return
        // fewer bytes than asked.
        byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream fis = new FileInputStream(file)) {
            int count = 0;
            int length;
            while (count < buffer.length && (length = fis.read(buffer, count, buffer.length - count)) != -1) {
                count += length;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed read returns the same empty array as a missing file, so callers cannot tell
            // the two apart.
            return new byte[0];
        }
        return buffer;
    }

    public void WriteBytes(String key, byte[] bytes) throws IOException {
        // Without append, FileOutputStream replaces any earlier content for the key, and
        // IOExceptions reach the caller.
        try (FileOutputStream fos = new FileOutputStream(new File(mCacheDir, key))) {
            fos.write(bytes);
        }
    }
}
