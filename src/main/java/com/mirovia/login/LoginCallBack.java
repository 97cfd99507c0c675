package com.mirovia.login;

/**
 * Login outcome: 0 with "success", or -1 with an error message.
 */
public interface LoginCallBack
{
    void LoginResultCallBack( int code, String msg );
}
