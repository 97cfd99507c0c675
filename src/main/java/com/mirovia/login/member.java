/*
 * Plain data record for one membership level entry held in UserData.memberLevel.
 */
package com.mirovia.login;

public class member {

    public int id;
    public String name;
    public String code;
    public long expiryDate;

    public int priority;
    public String status;
}
