/*
 * Callback for the HTTP helpers: it receives a numeric result code and a text result.
 */
package com.mirovia.Https;

public interface HttpsCallBack {
    void GetResult(int code, String result);
}
