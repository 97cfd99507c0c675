/*
 * Search record holding text, nlpJson, creator and modifier stamps and the owning user. The
 * constructors fill every field, with creation and modify times set to the current epoch
 * milliseconds unless given. Two helpers convert between epoch milliseconds and "yyyy-MM-dd
 * HH:mm:ss" text in the GMT+08 zone, and both return a neutral value below Android N.
 */
package com.mirovia.searchcollectionhistory;

import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SearchData {
    public int searchId;
    public String text;
    public String nlpJson;
    public String time;
    public String creator;
    /**
     * Epoch milliseconds; updateCreatTime resets it to now.
     */
    public long creatTime; //long
    public String modifier;
    public long modifyTime; //long
    public int userId;

    public void updateCreatTime() {
        creatTime = System.currentTimeMillis();
    }

    /**
     * Gives "" below API level N; 0 formats as "1970-01-01 08:00:00" because of the +8 hour zone.
     */
    public String transformLongTimeToString(long transformLongTime) {
        String transformStringTime = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   // 东八区时间
            format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            transformStringTime = format.format(new Date(transformLongTime));
        }

        return transformStringTime;
    }

    public long transformStringToLongTime(String transformStringTime) {
        long transformLongTime = 0L;
        // "0", empty text and API levels below N all give 0; a null string throws here.
        if (!transformStringTime.equals("0") && !transformStringTime.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   // 东八区时间
            format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            Date date = null;
            try {
                // "1970-01-01 08:00:00" parses to 0; text that doesn't match the pattern is
                // printed and gives 0.
                date = format.parse(transformStringTime);
                transformLongTime = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return transformLongTime;
    }

    /**
     * Strings start empty rather than null, and both stamps take the current time.
     */
    public SearchData() {
        searchId = 0;
        this.text = "";
        this.nlpJson = "";
        this.time = "";
        this.creator = "";
        this.creatTime = System.currentTimeMillis();
        this.modifier = "";
        this.modifyTime = System.currentTimeMillis();
        this.userId = 0;
    }

    public SearchData(String text) {
        searchId = 0;
        this.text = text;
        this.nlpJson = "";
        this.time = "";
        this.creator = "";
        this.creatTime = System.currentTimeMillis();
        this.modifier = "";
        this.modifyTime = System.currentTimeMillis();
        this.userId = 0;
    }

    /**
     * Copies every value as given, without checks.
     */
    public SearchData(int searchId, String text, String nlpJson, String time, String creator, long creatTime, String modifier, long modifyTime, int userId) {
        this.searchId = searchId;
        this.text = text;
        this.nlpJson = nlpJson;
        this.time = time;
        this.creator = creator;
        this.creatTime = creatTime;
        this.modifier = modifier;
        this.modifyTime = modifyTime;
        this.userId = userId;
    }


}
