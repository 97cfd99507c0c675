/*
 * Carries another user's profile data: id, nickname, avatar address and follower count. It exposes
 * them through getters only, with no setters.
 */
package com.mirovia.signlanguage.model.businessmodels.OtherHomePage;

/**
 * 其他用户的个人中心信息
 */
public class PersonalCenterHomePageDTO {
    /**
     * 用户id
     */
    private int userId;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 头像
     */
    private String headThumb;
    /**
     * 粉丝数
     */
    private int followCount;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public int getFollowCount() {
        return followCount;
    }
}
