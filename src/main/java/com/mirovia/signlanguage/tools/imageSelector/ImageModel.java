/*
 * Queries MediaStore for every external image's path, display name and date added, newest first,
 * and wraps each row in an Image. Rows whose path is null, or whose file no longer exists, are
 * skipped. A null cursor yields an empty list.
 */
package com.mirovia.signlanguage.tools.imageSelector;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.mirovia.signlanguage.tools.imageSelector.dataBean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从系统媒体库读取相册中的图片，最新的在前
 */
public class ImageModel {
    public static List<Image> loadImages(Context context) {
        List<Image> images = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
        if (cursor == null) {
            return images;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path != null && new File(path).exists()) {
                // Indices follow the projection: 0 is the path, 1 the name and 2 the date. The
                // Image constructor takes path, time and name, so column 2 is read before column
                // 1.
                images.add(new Image(path, cursor.getLong(2), cursor.getString(1)));
            }
        }
        cursor.close();
        return images;
    }
}
