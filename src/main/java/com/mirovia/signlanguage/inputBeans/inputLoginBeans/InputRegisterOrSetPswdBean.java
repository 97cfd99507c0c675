/*
 * Carries the phone number, new password and verification code for registering or resetting a
 * password. Each is a plain string set on its own.
 */
package com.mirovia.signlanguage.inputBeans.inputLoginBeans;

/**
 * 注册或重置密码参数
 */
public class InputRegisterOrSetPswdBean {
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
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
