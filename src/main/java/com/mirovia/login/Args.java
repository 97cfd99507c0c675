package com.mirovia.login;

/**
 * Request arguments: the device fields that mirror AndroidDeviceInfo, plus login id, mobile,
 * password and an integer useCase.
 */
public class Args
{
    public String androidId;
    public String deviceMac;
    public String deviceName;
    public String ip;
    public String loginId;
    public String mobile;
    public String model;
    public String OSversion;
    public String password;
    public String sysVersion;
    public int useCase;
    public String uuid;
}
