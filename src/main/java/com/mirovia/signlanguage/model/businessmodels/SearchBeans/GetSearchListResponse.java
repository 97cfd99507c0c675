/*
 * Wraps the list of SearchHistoryBean entries that make up the search history.
 */
package com.mirovia.signlanguage.model.businessmodels.SearchBeans;

import java.util.List;

/**
 * 搜索历史记录列表
 */
public class GetSearchListResponse {
    private List<SearchHistoryBean> list;

    public List<SearchHistoryBean> getList() {
        return list;
    }
}
