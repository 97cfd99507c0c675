/*
 * Plain public-field holder grouping user and search ids with time, text and a JSON string.
 */
package com.mirovia.searchcollectionhistory;

public class ModifySearchArgs {
    public int    userId;
    public int    searchId;
    public String time;
    public String text;
    public String nlpJson;
}
