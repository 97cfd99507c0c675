/*
 * Converts between file paths and Uris for picking and capturing media. toUri builds a Uri another
 * app can write through. getPath resolves a picked Uri to a file path by its scheme, document
 * provider or the MediaStore DATA column, and returns "" whenever it cannot. copyFileForUrl copies
 * the Uri's content into a folder under its display name, which works even when no path can be
 * resolved.
 */
package com.mirovia.uiutil;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PathUtil {

    /**
     * A Uri another app (the camera) can write the file through: the FileProvider
     * "<package>.cameraProvider" from Android 7 on, a file Uri before.
     */
    public static Uri toUri(Context context, String path) {
        File file = new File(path);
        // From Android 7, file Uris cannot be handed to other apps, so the app's FileProvider with
        // authority "<package>.cameraProvider" is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".cameraProvider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The file path behind a picked Uri, or "" when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids of these providers have the form "type:rest"; split[0] chooses the
            // volume or media table and split[1] is the rest.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && split.length > 1) {
                // split[1] is always joined to the external storage root, whatever volume split[0]
                // names.
                return Environment.getExternalStorageDirectory() + File.separator + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // Types other than image, video or audio fall back to the general Files table.
                Uri contentUri = MediaStore.Files.getContentUri("external");
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The id part of a media document id is the row _id, so the path is looked up by
                // that row.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Any other content Uri is queried directly for its DATA column, with no selection.
            return getDataColumn(context, uri, null, null);
        }
        return "";
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Try-with-resources closes the cursor. A null cursor, an empty result or a failing query
        // all end in "".
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? "" : path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Copies what the Uri points at into the folder, under its display name, and returns the
     * copy's path ("" when the copy failed).
     */
    public static String copyFileForUrl(Context context, Uri uri, String folderPath) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null) {
            // Used when the provider gives no display name, for example when the query fails.
            name = uri.getLastPathSegment();
        }
        File folder = new File(folderPath);
        folder.mkdirs();
        // getFileName drops anything up to a separator in the name, so the copy is always created
        // directly inside the folder.
        File target = new File(folder, FileUtil.INSTANCE.getFileName(name));
        // If openInputStream returns null, the read below throws and is caught like any other
        // failure.
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written copy is removed so a failure leaves no truncated file behind.
            target.delete();
            return "";
        }
        return target.getPath();
    }
}
