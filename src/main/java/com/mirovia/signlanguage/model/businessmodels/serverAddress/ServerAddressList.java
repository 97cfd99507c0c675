/*
 * Holds the configuration entries, each a key and value pair.
 */
package com.mirovia.signlanguage.model.businessmodels.serverAddress;

import java.util.List;

/**
 * 服务器地址配置列表
 */
public class ServerAddressList {
    private List<keyValue> list;

    public List<keyValue> getList() {
        return list;
    }
}
