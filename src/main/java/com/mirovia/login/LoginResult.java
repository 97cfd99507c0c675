package com.mirovia.login;

/**
 * Login response; data is parsed into UserData by fastjson.
 */
public class LoginResult
{
    public String code;
    public UserData data;
    public String message;
}
