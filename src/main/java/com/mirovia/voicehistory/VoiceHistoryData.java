/*
 * Mutable record for one voice history entry; the adapter displays only oriText.
 */
package com.mirovia.voicehistory;

public class VoiceHistoryData {
    public String oriText;
    public String showText;
    public String creatTime;
}
