package com.mirovia.login;

/**
 * Request envelope pairing Args with function code, product code and token.
 */
public class RequireData
{
    public Args args;
    public String funCode;
    public String prodCode;
    public String token;
}
