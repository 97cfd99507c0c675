/*
 * Carries a profile edit. Whichever of the two setters is not called leaves its field null.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 编辑个人信息参数，头像与昵称只传要改的一项
 */
public class InputCommonChangeUserInfoBean {
    /**
     * 头像地址
     */
    private String headThumb;
    /**
     * 昵称
     */
    private String nickName;

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
