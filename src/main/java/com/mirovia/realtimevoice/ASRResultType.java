/*
 * Server message kinds; OnXunfeiMessage acts only on TEXT and REMAINING_TIME.
 */
package com.mirovia.realtimevoice;

/**
 * 实时语音消息类型
 */
public enum ASRResultType {
    NULL,
    CONNECTED,
    TEXT,
    ERROR,
    REMAINING_TIME,
    HINT
}
