package com.mirovia.serveraddress;

public interface ServiceAddressCallBack {
    /**
     * @param code        0 when the addresses were read, -1 otherwise
     * @param servicePath the server's answer, or the error
     */
    void getServiceAddressResult(int code, String servicePath);
}
