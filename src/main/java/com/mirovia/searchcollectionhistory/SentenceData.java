/*
 * Holds one sentence record, as parsed from the local sentence file or a server reply, with text,
 * attribution and audit fields.
 */
package com.mirovia.searchcollectionhistory;

public class SentenceData {
    public String Sentence;
    public String author;
    public String time;
    public String title;
    public String gesture;
    public String creator;
    public String modifier;
    public String creatTime;
    public String modifyTime;
    public int sentenceDayId;
    public String nlpJson;
}
