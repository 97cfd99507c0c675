/*
 * Holds one page of a video list as its list of content entries.
 */
package com.mirovia.signlanguage.model.businessmodels.VideoContentList;

import java.util.List;

/**
 * 分页的视频列表
 */
public class Page {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }
}
