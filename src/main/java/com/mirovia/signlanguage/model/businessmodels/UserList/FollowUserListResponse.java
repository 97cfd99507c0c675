/*
 * Wraps the list of followed users. setList keeps the given list reference instead of a copy.
 */
package com.mirovia.signlanguage.model.businessmodels.UserList;

import java.util.List;

/**
 * 关注列表
 */
public class FollowUserListResponse {
    private List<FollowUserInfo> list;

    public void setList(List<FollowUserInfo> list) {
        this.list = list;
    }

    public List<FollowUserInfo> getList() {
        return list;
    }
}
