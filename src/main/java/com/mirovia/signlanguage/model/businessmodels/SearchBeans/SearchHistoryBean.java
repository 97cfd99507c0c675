/*
 * Pairs a history entry's numeric id with the text that was searched; both are read-only.
 */
package com.mirovia.signlanguage.model.businessmodels.SearchBeans;

/**
 * 一条搜索历史
 */
public class SearchHistoryBean {
    private int id;
    private String searchKey;

    public int getId() {
        return id;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
