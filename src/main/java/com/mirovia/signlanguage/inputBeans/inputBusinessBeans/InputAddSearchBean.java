/*
 * Carries the user id and search text for adding a search record; it has setters but no getters.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 添加搜索记录参数
 */
public class InputAddSearchBean {
    /**
     * 用户id
     */
    private int userId;
    /**
     * 搜索内容
     */
    private String searchKey;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
