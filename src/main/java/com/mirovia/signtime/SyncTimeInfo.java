package com.mirovia.signtime;

/**
 * Four time intervals per asset, combined by position in SignLanguagePlayer.EstimatePlayDuration.
 */
public class SyncTimeInfo {
    public float StartTime;           // 语句到开始执行的起始时间间隔
    public float ReadyTime;           // 语句进入备份动作的时间间隔
    public float RelaxTime;           // 语句离开备份动作的时间间隔
    public float StopTime;            // 语句到语句方案整体结束的时间间隔
}
