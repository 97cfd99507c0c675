/*
 * Formats epoch milliseconds in the device's default locale and time zone. A new SimpleDateFormat
 * is built on each call, so calls from different threads share no formatter.
 */
package com.mirovia.uiutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    public static final TimeUtil INSTANCE = new TimeUtil();

    private TimeUtil() {
    }

    //可作文件夹名的时间，如 20240102153045123
    public String getFileTime(long timeMillis) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date(timeMillis));
    }

    //详细时间，如 2024-01-02 15:30:45
    public String getDetailTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }
}
