/*
 * Holds a list of ListItem entries. setList keeps the given reference instead of copying it.
 */
package com.mirovia.signlanguage.model.businessmodels.MyVideoList;

import java.util.List;

/**
 * 视频列表（收藏、喜欢、作品、搜索结果）
 */
public class VideoListItemResponse {
    private List<ListItem> list;

    public void setList(List<ListItem> list) {
        this.list = list;
    }

    public List<ListItem> getList() {
        return list;
    }
}
