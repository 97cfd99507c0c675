package com.mirovia.login;

/**
 * Transport callback. LoginUtil treats code 0 as success, with message holding the response body.
 */
public interface HttpsCallBack
{
    void GetResult(int code, String message);
}
