/*
 * Carries a phone number and either a password or a verification code for login. A credential that
 * is not set stays null.
 */
package com.mirovia.signlanguage.inputBeans.inputLoginBeans;

/**
 * 登录参数，密码与验证码二选一
 */
public class InputLoginBean {
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 密码
     */
    private String password;
    /**
     * 验证码
     */
    private String authCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
