/*
 * A result holder filled by ParseXunfeiRecognitionResult, or by JSON for remainingTime.
 */
package com.mirovia.realtimevoice;

/**
 * 语音识别结果
 */
public class SpeechRecognitionResult {
    public String Text;
    public Boolean IsFinal;
    public int ErrorCode;
    public ASRResultType type;
    public long remainingTime;
}
