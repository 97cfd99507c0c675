/*
 * Holder of a code, massage text, token and a nested SearchResultData, which starts null.
 */
package com.mirovia.searchcollectionhistory;

public class SearchResultJson {
    public String code;
    public String massage;
    public String token;
    public SearchResultData data;
}
