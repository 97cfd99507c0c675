/*
 * Holds one configuration entry as a key string and a value string, both read-only.
 */
package com.mirovia.signlanguage.model.businessmodels.serverAddress;

/**
 * 一项服务器地址配置，如 asrProxyService / nlpProxyService
 */
public class keyValue {
    private String cfgKey;
    private String cfgValue;

    public String getCfgKey() {
        return cfgKey;
    }

    public String getCfgValue() {
        return cfgValue;
    }
}
