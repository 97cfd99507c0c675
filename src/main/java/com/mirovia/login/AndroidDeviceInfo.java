/*
 * Singleton that holds device descriptors, filled once when LoginUtil.Init calls init with a
 * Context. Every field is public and mutable, and each one stays null until init runs.
 */
package com.mirovia.login;

import android.content.Context;

/// 安卓设备信息
public class AndroidDeviceInfo
{
    public static final AndroidDeviceInfo INSTANCE = new AndroidDeviceInfo();
    public String androidId;
    public String deviceMac;
    public String deviceName;
    public String ip;
    public String model;
    public String OSversion;
    public String sysVersion;
    public String uuid;

    public void init( Context context )
    {
        this.androidId = DeviceInfoUtils.getDeviceId();
        this.deviceMac = NetWorkInfoUtil.getMacFromHardware();
        this.deviceName = DeviceInfoUtils.getDeviceDevice();
        this.ip = NetWorkInfoUtil.getIpAddressString();
        this.model = DeviceInfoUtils.getDeviceModel();
        this.OSversion = DeviceInfoUtils.getDeviceAndroidVersion();
        // There is no separator after the prefix, so an SDK value of 29 gives "Android29".
        this.sysVersion = "Android" + DeviceInfoUtils.getDeviceSDK();
        this.uuid = DeviceInfoUtils.getIMEI( context );
    }
}
