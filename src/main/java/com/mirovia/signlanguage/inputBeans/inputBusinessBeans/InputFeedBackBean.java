/*
 * Collects a feedback request: a type, its text, picture addresses and an optional contact. Each
 * is stored by its own setter with no checks.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

import java.util.List;

/**
 * 建议反馈参数
 */
public class InputFeedBackBean {
    /**
     * 反馈类型 1-4
     */
    private int type;
    /**
     * 反馈内容
     */
    private String content;
    /**
     * 图片地址
     */
    private List<String> pictureUrlList;
    /**
     * 联系方式，可为空
     */
    private String contact;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the list reference as given, so later changes to that list show up here.
     */
    public void setPictureUrlList(List<String> pictureUrlList) {
        this.pictureUrlList = pictureUrlList;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
