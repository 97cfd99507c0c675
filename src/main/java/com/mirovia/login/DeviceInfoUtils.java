/*
 * Reads device and OS identifiers from Build, plus an id from DeviceIMEIUtil.
 */
package com.mirovia.login;

import android.content.Context;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/// 设备信息
public class DeviceInfoUtils
{
    // 由设备硬件信息生成的设备ID(无需权限)
    public static String getDeviceId()
    {
        String info = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        // This is a name-based UUID of the joined fields. Identical builds share it, and it
        // changes when any field does, such as the fingerprint after a system update.
        return UUID.nameUUIDFromBytes( info.getBytes( StandardCharsets.UTF_8 ) ).toString();
    }

    public static String getDeviceDevice()
    {
        return Build.DEVICE;
    }

    public static String getDeviceModel()
    {
        return Build.MODEL;
    }

    public static String getDeviceAndroidVersion()
    {
        return Build.VERSION.RELEASE;
    }

    public static int getDeviceSDK()
    {
        return Build.VERSION.SDK_INT;
    }

    // IMEI,取不到时为保存的UUID
    public static String getIMEI( Context context )
    {
        return DeviceIMEIUtil.getDeviceId( context );
    }
}
