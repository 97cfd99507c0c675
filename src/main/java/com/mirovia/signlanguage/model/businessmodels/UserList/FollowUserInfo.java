/*
 * Describes one followed user by id, nickname and avatar address. Plain getters and setters let an
 * entry be built or changed locally.
 */
package com.mirovia.signlanguage.model.businessmodels.UserList;

/**
 * 关注的用户
 */
public class FollowUserInfo {
    /**
     * 用户id
     */
    private int id;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 头像
     */
    private String headThumb;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public String getHeadThumb() {
        return headThumb;
    }
}
