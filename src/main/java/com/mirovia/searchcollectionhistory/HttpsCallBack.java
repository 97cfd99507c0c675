/*
 * Callback contract that hands back an integer status and a result string in one call.
 */
package com.mirovia.searchcollectionhistory;

public interface HttpsCallBack {
    void GetResult(int success, String strResult);
}
