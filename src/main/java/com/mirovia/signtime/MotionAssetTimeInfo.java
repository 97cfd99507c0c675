package com.mirovia.signtime;

/**
 * One element of the cached JSON array: asset name plus timing.
 */
public class MotionAssetTimeInfo {
    public String Name;         // 资源名
    public SyncTimeInfo TimeInfo;           // 同步时间信息

}
