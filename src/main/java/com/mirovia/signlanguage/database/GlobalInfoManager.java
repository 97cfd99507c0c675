/*
 * Keeps in-memory copies of the current user's home page data and of their list of video works,
 * shared by every caller of getInstance. Nothing is persisted: the values last until they are
 * replaced or the process ends.
 */
package com.mirovia.signlanguage.database;

import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.PersonalCenterHomePageDTO;
import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.VideoWorks;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * Description: 全局信息管理器
 * ================================================
 */
public class GlobalInfoManager {
    // 单例管理器
    private static GlobalInfoManager instance;
    // 当前用户主页信息
    private PersonalCenterHomePageDTO currHomePageDTO;
    // 我的作品列表数据
    private List<VideoWorks> videoWorksList;

    /**
     * 单例获取
     *
     * @return GlobalInfoManager instance
     */
    public static GlobalInfoManager getInstance() {
        // Created on first use without locking. setInstance can swap or clear it, and after it is
        // cleared a fresh empty manager is built here.
        if (instance == null)
            instance = new GlobalInfoManager();
        return instance;
    }

    /**
     * 单例设置
     *
     * @param instance GlobalInfoManager
     */
    public static void setInstance(GlobalInfoManager instance) {
        GlobalInfoManager.instance = instance;
    }

    /**
     * 获取当前用户主页信息
     *
     * @return PersonalCenterHomePageDTO
     */

    public PersonalCenterHomePageDTO getCurrHomePageDTO() {
        // Null until setCurrHomePageDTO has been called.
        return currHomePageDTO;
    }

    /**
     * 设置当前用户主页信息
     *
     * @param currHomePageDTO PersonalCenterHomePageDTO
     */
    public void setCurrHomePageDTO(PersonalCenterHomePageDTO currHomePageDTO) {
        this.currHomePageDTO = currHomePageDTO;
    }

    /**
     * 获取我的作品列表数据
     *
     * @return List
     */
    public List<VideoWorks> getVideoWorksList() {
        // Never returns null, because a missing list becomes an empty ArrayList. The same list
        // object is returned every time, so items one caller adds are seen by later callers.
        if (videoWorksList == null)
            videoWorksList = new ArrayList<>();
        return videoWorksList;
    }

    /**
     * 设置我的作品列表数据
     *
     * @param videoWorksList List
     */
    public void setVideoWorksList(List<VideoWorks> videoWorksList) {
        // Passing null resets the list, and the next getVideoWorksList call creates a new empty
        // one.
        this.videoWorksList = videoWorksList;
    }
}
