package com.mirovia.login;

/**
 * Response shape whose data is kept as a raw string.
 */
public class CommonResult
{
    public String code;
    public String data;
    public String message;
}
