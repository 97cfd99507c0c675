/*
 * Names the user to follow or unfollow and which to do. isAdd defaults to false, which means
 * unfollow.
 */
package com.mirovia.signlanguage.inputBeans.inputBusinessBeans;

/**
 * 关注 / 取消关注参数
 */
public class InputFollowUser {
    /**
     * 被关注的用户id
     */
    private int userId;
    /**
     * true 关注，false 取消
     */
    private boolean isAdd;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
