/*
 * Holds the logged-in user's data in one shared instance that getInstance() creates empty on first
 * use and setInstance() can replace as a whole. Fields are plain get/set properties with no
 * validation or locking.
 */
package com.mirovia.signlanguage.database;

/**
 * ================================================
 * Description: 当前登录用户信息（单例），由登录返回数据转存；
 * 整体经 fastjson 序列化后作为 userData 传给编辑器（按 login.UserData 解析），字段名与其一致
 * ================================================
 */
public class UserInfoBean {
    // 单例
    private static UserInfoBean instance;

    private String accessToken;//通讯token
    private String refreshToken;//刷新Token
    private int userId;
    private String nickName;
    private String headThumb;
    private String mobile;
    private long asrRemainingTime;//剩余点讯宝时间

    /**
     * After setInstance(null) the next call returns a fresh bean with null strings and zero
     * numbers.
     */
    public static UserInfoBean getInstance() {
        if (instance == null)
            instance = new UserInfoBean();
        return instance;
    }

    /**
     * Callers that kept the old object keep seeing its values; only later getInstance() calls see
     * the new one.
     */
    public static void setInstance(UserInfoBean instance) {
        UserInfoBean.instance = instance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getAsrRemainingTime() {
        return asrRemainingTime;
    }

    public void setAsrRemainingTime(long asrRemainingTime) {
        this.asrRemainingTime = asrRemainingTime;
    }
}
