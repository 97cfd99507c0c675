/*
 * Holds one server reply, parsed from JSON in RealtimeVoiceWebsocket.OnXunfeiMessage.
 */
package com.mirovia.realtimevoice;

/**
 * 实时语音API响应的结构
 */
public class ASRResponse {
    public int code;
    public String content;
    public ASRResultType type;
    public long remainingTime;
}
