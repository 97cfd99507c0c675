/*
 * Wraps the page of video entries; getPage().getContent() reaches them.
 */
package com.mirovia.signlanguage.model.businessmodels.VideoContentList;

/**
 * 视频列表（QB122022）{page:{content:[...]}}
 */
public class VideoListResponse {
    private Page page;

    public Page getPage() {
        return page;
    }
}
