/*
 * Holds the id of one search record to delete; if it is never set, it is 0.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 删除单条搜索记录参数
 */
public class InputDelSearch {
    /**
     * 搜索记录id
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
