package com.mirovia.uidata;

/**
 * 错误类型：
 * 成功 ， 音频无法读取 ，音频长度超出范围
 */
public enum UIAudioProcessError {
    Success,
    ParseAudioError,
    ImportAudioLengthOutSide
}
