package com.mirovia.serveraddress;

/**
 * The cfgKey names of the service addresses the server hands out (QB121009).
 */
public enum AddressName {
    asrProxyService,
    nlpProxyService
}
