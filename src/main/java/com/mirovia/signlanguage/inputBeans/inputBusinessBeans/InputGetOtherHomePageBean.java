/*
 * Holds the id of the user whose page or likes are fetched, in the field author.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 其他用户主页 / 喜欢列表参数
 */
public class InputGetOtherHomePageBean {
    /**
     * 用户id
     */
    private int author;

    public void setAuthor(int author) {
        this.author = author;
    }
}
