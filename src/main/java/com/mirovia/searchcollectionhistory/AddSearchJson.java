/*
 * Add-search request envelope holding function code, product code, token and arguments.
 */
package com.mirovia.searchcollectionhistory;

public class AddSearchJson {
    public String      funCode;
    public String      prodCode;
    public String      token;
    public AddSearchArgs args;
}
