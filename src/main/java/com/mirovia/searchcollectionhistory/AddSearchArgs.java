/*
 * Argument fields of an add-search request: userId, time, text, nlpJson.
 */
package com.mirovia.searchcollectionhistory;

public class AddSearchArgs {
    public int    userId;
    public String time;
    public String text;
    public String nlpJson;
}
