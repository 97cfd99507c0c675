/*
 * Inner payload of a TEXT message; only action and data are read.
 */
package com.mirovia.realtimevoice;

/**
 * 讯飞ASR API响应的结构
 */
public class XunfeiVoiceResult {
    public String action;
    public String code;
    public String data;
    public String desc;
    public String sid;
}
