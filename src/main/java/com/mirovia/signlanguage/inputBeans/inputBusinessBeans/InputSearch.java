/*
 * Holds the title text used to search works.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 检索作品参数
 */
public class InputSearch {
    /**
     * 作品标题
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
