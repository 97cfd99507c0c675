package com.mirovia.media;

/**
 * 表示视频的状态机
 */
public enum VideoState {
    
    /**
     * 没有准备好播放器
     */
    None,
    
    /**
     * 准备工作.
     */
    Preparing,
     
    /**
     * 已经完成准备工作
     */
    Prepared,
    
    /**
     * 开始调用play方法
     */
    Start,
    
    /**
     * 开始播放
     */
    Playing,
    
    /**
     * 暂停播放
     */
    Pause,
    
    /**
     * 回来播放
     */
    RePause,
    
    /**
     * 视频播放结束.
     */
    End;
    
    
}
