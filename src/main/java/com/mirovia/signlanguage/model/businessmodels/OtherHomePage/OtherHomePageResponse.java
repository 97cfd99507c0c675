/*
 * Bundles another user's profile summary, that user's list of video works, and whether the viewer
 * follows them. Each part is set separately, starting null or false, and the list is stored and
 * returned as the same reference.
 */
package com.mirovia.signlanguage.model.businessmodels.OtherHomePage;

import java.util.List;

/**
 * 其他用户个人中心主页返回实体类
 */
public class OtherHomePageResponse {

    private PersonalCenterHomePageDTO personalCenterHomePageDTO;
    private List<VideoWorks> videoWorks;
    private boolean isWatch;

    public void setPersonalCenterHomePageDTO(PersonalCenterHomePageDTO personalCenterHomePageDTO) {
        this.personalCenterHomePageDTO = personalCenterHomePageDTO;
    }

    public PersonalCenterHomePageDTO getPersonalCenterHomePageDTO() {
        return personalCenterHomePageDTO;
    }

    public void setVideoWorks(List<VideoWorks> videoWorks) {
        this.videoWorks = videoWorks;
    }

    public List<VideoWorks> getVideoWorks() {
        return videoWorks;
    }

    /**
     * Uses the JavaBean boolean naming, so bean introspection exposes the property as watch, not
     * isWatch.
     */
    public boolean isWatch() {
        return isWatch;
    }

    public void setWatch(boolean watch) {
        isWatch = watch;
    }
}
