/*
 * Holds the download url from a dictionary reply; it starts empty.
 */
package com.mirovia.searchcollectionhistory;

public class DictionaryResultData {

    public String url = "";
}
