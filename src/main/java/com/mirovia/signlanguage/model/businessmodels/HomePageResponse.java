/*
 * Holds the personal center figures for one user: an id, three counts, and nickname, avatar and
 * points as strings. Unset ints read 0 and unset strings null; setters store values unchecked, so
 * a negative count passes through as given.
 */
package com.mirovia.signlanguage.model.businessmodels;

/**
 * 个人中心主页
 */
public class HomePageResponse {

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
     * 关注数
     */
    private int watchCount;
    /**
     * 粉丝数
     */
    private int followCount;
    /**
     * 作品被喜欢数量
     */
    private int receiveLikeCount;
    /**
     * 积分
     */
    private String integral;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getWatchCount() {
        return watchCount;
    }

    /**
     * Per the field docs, this is the fan count; the number of users this user follows is
     * watchCount.
     */
    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setReceiveLikeCount(int receiveLikeCount) {
        this.receiveLikeCount = receiveLikeCount;
    }

    public int getReceiveLikeCount() {
        return receiveLikeCount;
    }

    /**
     * Points are kept as a String while the counts are ints, so callers that add to or compare
     * points must parse the text themselves.
     */
    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }
}
