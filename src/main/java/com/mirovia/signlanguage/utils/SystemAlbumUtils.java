/*
 * Copies a local image file into the shared image collection through MediaStore and reports
 * success as a boolean.
 */
package com.mirovia.signlanguage.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.mirovia.signlanguage.ui.activity.BusinessPages.DownloadVideoShowActivity;

import java.io.File;

/**
 * 同步图片到系统相册（唯一的调用者保存头像），按图片类型存入相册的图片中
 */
public class SystemAlbumUtils {
    public static boolean saveVideoToSystemAlbum(String path, Context context) {
        File file = new File(path);
        // The extension comes from the file name, lowercased. An unknown or missing extension
        // gives a null type, which falls back to image/jpeg.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType != null ? mimeType : "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null row from insert or a failed copy returns false.
            if (uri == null || !DownloadVideoShowActivity.copyFile(path, resolver.openOutputStream(uri))) {
                return false;
            }
            // Also asks the media scanner to index the source file.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
