/*
 * Callback through which a Fragment reports its current page number.
 */
package com.mirovia.signlanguage.callback;

public interface NestedCallBack {
    /**
     * 返回当前Fragment的分页信息
     */
    void CurrNestedPage(int currPage);
}
