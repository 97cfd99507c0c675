/*
 * Supplies a device identifier that stays the same from call to call. getDeviceId is the only
 * public method. It checks a SharedPreferences cache first, then the telephony device id (Android
 * 9 and below only), and otherwise asks createUUID. createUUID returns an id read back from a
 * shared Downloads file, or a new random one written there, so later lookups reuse the stored
 * value. Whatever getDeviceId obtains is written back to the cache. createUUID uses MediaStore on
 * Android 10+ and direct file access on older versions.
 */
package com.mirovia.login;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.UUID;

public class DeviceIMEIUtil {

    private static final String TAG = "DeviceIMEIUtil";

    // SharedPreferences 存储设备id
    private static final String SP_NAME = "device_info";
    /**
     * Private preferences are wiped when app data is cleared; after that, getDeviceId recomputes
     * the id and createUUID consults the Downloads file.
     */
    private static final String SP_KEY_DEVICE_ID = "device_id";

    // 存储 UUID 到 Download/system_config/system_file
    private static final String TEMP_DIR = "system_config";
    private static final String TEMP_FILE_NAME = "system_file";
    /**
     * Used only for the MediaStore insert on Android 10+.
     */
    private static final String TEMP_FILE_NAME_MIME_TYPE = "application/octet-stream";

    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        String deviceId = sp.getString(SP_KEY_DEVICE_ID, null);
        // TextUtils.isEmpty treats null and "" alike, so a cached empty string also falls through
        // to a fresh lookup.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        // 先尝试读取 IMEI
        deviceId = getIMEI(context);

        // 读取不到就生成 UUID
        if (TextUtils.isEmpty(deviceId)) {
            // On Android 10+ this branch is always taken when the cache is empty, because getIMEI
            // returns null there. Older devices reach it when the telephony read fails or gives an
            // empty value.
            deviceId = createUUID(context);
        }

        // 缓存到 sp 文件（无论是 IMEI 还是 UUID）
        sp.edit().putString(SP_KEY_DEVICE_ID, deviceId).apply();

        // apply() persists in the background, but the in-memory preferences already hold the
        // value, so an immediate second call returns it from the cache. If createUUID yielded
        // null, null is stored and the next call repeats the whole lookup.
        return deviceId;
    }

    // 生成 UUID 并存储到 Download/system_config/system_file
    private static String createUUID(Context context) {
        // The 36-character canonical form loses its four hyphens, leaving 32 hex characters.
        String uuid = UUID.randomUUID().toString().replace("-", "");

        // 保存到公共存储 Download 目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ===== Android 10+ 走 MediaStore 方式 =====
            Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = context.getContentResolver();

            // 查询是否已存在该公共文件
            String selection = MediaStore.Downloads.TITLE + "=?";
            // Matching is on TITLE only, so any Downloads entry titled system_file counts,
            // whatever its RELATIVE_PATH.
            String[] selectionArgs = {TEMP_FILE_NAME};
            Cursor cursor = resolver.query(
                    downloadsUri,
                    new String[]{MediaStore.Downloads._ID},
                    selection,
                    selectionArgs,
                    null
            );

            // Only the first matching row's _ID is used when several entries share the title.
            if (cursor != null && cursor.moveToFirst()) {
                // 文件已存在，读取已存储的 UUID
                long id = cursor.getLong(0);
                Uri fileUri = ContentUris.withAppendedId(downloadsUri, id);
                // The cursor is closed before the stream is opened, since only the id was needed.
                cursor.close();

                InputStream is = null;
                BufferedReader reader = null;
                try {
                    is = resolver.openInputStream(fileUri);
                    if (is != null) {
                        reader = new BufferedReader(new InputStreamReader(is));
                        // Only the first line is read. An empty file yields null, and that null is
                        // what gets returned.
                        uuid = reader.readLine();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The stored value wins; the freshly generated uuid is discarded.
                return uuid;
            } else {
                // A non-null cursor with no rows still has to be closed before falling through to
                // the insert.
                if (cursor != null) {
                    cursor.close();
                }
                // 创建新文件并写入 UUID
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.TITLE, TEMP_FILE_NAME);
                values.put(MediaStore.Downloads.MIME_TYPE, TEMP_FILE_NAME_MIME_TYPE);
                values.put(MediaStore.Downloads.DISPLAY_NAME, TEMP_FILE_NAME);
                // 创建子目录路径
                String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + TEMP_DIR;
                // Places the entry under Download/system_config instead of the Downloads root.
                values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);

                Uri fileUri = null;
                try {
                    fileUri = resolver.insert(downloadsUri, values);
                } catch (Exception e) {
                }
                // Insert failures are swallowed above and leave fileUri null. Nothing is written
                // then, but the new uuid is still returned and cached by getDeviceId.
                if (fileUri != null) {
                    OutputStream os = null;
                    try {
                        os = resolver.openOutputStream(fileUri);
                        if (os != null) {
                            // The value is pure ASCII hex, so the platform default charset gives
                            // the same bytes.
                            os.write(uuid.getBytes());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else {
            // ===== Android 9 及以下 =====
            File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            // 子目录 Download/system_config
            File tempDir = new File(publicDir, TEMP_DIR);
            if (!tempDir.exists()) {
                boolean mkdirSuccess = tempDir.mkdirs();
                // A failed mkdirs is only logged. The later createNewFile then throws IOException,
                // which the catch below logs.
                if(!mkdirSuccess){
                    Log.e(TAG, "\u6587\u4ef6\u5939\u521b\u5efa\u5931\u8d25: " + tempDir.getPath());
                }
            }

            File tempFile = new File(tempDir, TEMP_FILE_NAME);

            // An absent file means no id has been stored yet, so the new uuid is written.
            // Otherwise the stored one replaces it.
            if (!tempFile.exists()) {
                // 写入 UUID
                FileWriter writer = null;
                try {
                    boolean createFileSuccess = tempFile.createNewFile();
                    // createNewFile returns false when the file appeared after the exists check.
                    // Nothing is written then, and the new uuid is returned.
                    if (!createFileSuccess) {
                        Log.e(TAG, "\u6587\u4ef6\u521b\u5efa\u5931\u8d25\uff1a" + tempFile.getPath());
                    } else {
                        // Append flag false, so the file holds exactly one id.
                        writer = new FileWriter(tempFile, false);
                        writer.write(uuid);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "\u6587\u4ef6\u521b\u5efa\u5931\u8d25\uff1a" + tempFile.getPath());
                    e.printStackTrace();
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // 读取已有 UUID
                FileReader fileReader = null;
                BufferedReader bufferedReader = null;
                try {
                    fileReader = new FileReader(tempFile);
                    bufferedReader = new BufferedReader(fileReader);
                    // First line only; null when the file is empty.
                    uuid = bufferedReader.readLine();

                    bufferedReader.close();
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileReader != null) {
                        try {
                            fileReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


        // This is either the stored id or the new one; the new one is returned even when writing
        // it failed.
        return uuid;
    }


    /**
     * 获取deviceId (IMEI)
     *
     * @param context Context
     * @return 取不到，返回null
     */
    @SuppressLint("MissingPermission")
    private static String getIMEI(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q 及以上不读取 IMEI
            return null;
        }

        // 先尝试读取
        try {
            // Any exception, such as the SecurityException raised without phone-state permission,
            // is swallowed below and yields null.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 这里读的是 deviceId
            if (null != tm) {
                // The result is passed back unchecked; getDeviceId tests it with isEmpty.
                return tm.getDeviceId();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
