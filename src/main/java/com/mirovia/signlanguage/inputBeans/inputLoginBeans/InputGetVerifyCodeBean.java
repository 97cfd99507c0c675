/*
 * Holds a mobile number plus an int use case and user id for a verification code request.
 */
package com.mirovia.signlanguage.inputBeans.inputLoginBeans;

public class InputGetVerifyCodeBean {
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 登录为空
     * 1注册
     * 2修改绑定手机号第一步
     * 3修改绑定手机号第二步
     */
    private int useCase;
    /**
     * 可为空
     * 修改绑定手机号传userId
     */
    private int userId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Since userId and useCase are primitive ints, a value left empty reads as 0, not null.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUseCase(int useCase) {
        this.useCase = useCase;
    }

    public int getUseCase() {
        return useCase;
    }
}
