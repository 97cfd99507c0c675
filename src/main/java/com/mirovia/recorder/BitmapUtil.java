/*
 * Writes a bitmap as a JPEG at quality 90, creating any missing parent directories first; an I/O
 * failure is printed and swallowed, so the caller gets no sign of it.
 */
package com.mirovia.recorder;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 将图片以jpeg格式保存到指定路径
     */
    public static void saveImageToSD(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            System.out.println("保存图片失败：" + e.getMessage());
        }
    }
}
