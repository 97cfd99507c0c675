/*
 * Dictionary reply with code, message and a data object preset at construction.
 */
package com.mirovia.searchcollectionhistory;

public class DictionaryResultJson {
    public String code;
    public String message;

    public DictionaryResultData data = new DictionaryResultData();
}
