/*
 * Holds the single work type that filters the list of the user's own works.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 我的作品列表参数
 */
public class InputMyWorksBean {
    /**
     * 作品类型
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
