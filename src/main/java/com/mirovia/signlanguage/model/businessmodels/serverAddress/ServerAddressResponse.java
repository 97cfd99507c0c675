/*
 * Reads the server address reply with its own code and message instead of the generic wrapper, and
 * exposes the configuration list as data.
 */
package com.mirovia.signlanguage.model.businessmodels.serverAddress;

/**
 * 服务器地址（QB121009）{code, message, data:{list:[{cfgKey, cfgValue}]}}
 */
public class ServerAddressResponse {
    private String code;
    private String message;
    private ServerAddressList data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ServerAddressList getData() {
        return data;
    }
}
