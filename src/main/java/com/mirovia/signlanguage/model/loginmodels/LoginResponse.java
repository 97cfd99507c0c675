/*
 * Carries the user profile returned at login as public fields with no accessors: tokens, identity
 * and contact data, verification flags stored as ints, remaining time and member levels.
 */
package com.mirovia.signlanguage.model.loginmodels;

import com.mirovia.login.member;

import java.util.List;

/**
 * 登录返回的用户信息（QB121001），登录后整体转存为 UserInfoBean
 */
public class LoginResponse {
    public String accessToken;//通讯token
    public String refreshToken;//刷新Token
    public int userId;
    public String userName;
    public String nickName;
    public String password;
    public int gender;
    public String status;//状态
    public String headThumb;
    public String birthday;
    public String mobile;
    public String telephone;
    public String email;
    public String Company;

    /**
     * These flags are ints, not booleans, so each keeps whatever number the reply holds.
     */
    public int isAuthenticated;//是否已认证
    public int isMoblieVerified;//手机已验证
    public int isEmailVerified;//邮箱已验证
    public int isValidDevice;//是否有效设备
    public int isASREnabled;//可使用点讯宝

    public long asrRemainingTime;//剩余点讯宝时间
    public String legalName;
    public String idCard;

    /**
     * The member entries, typed with the member class from the login package.
     */
    public List<member> memberLevel;
}
