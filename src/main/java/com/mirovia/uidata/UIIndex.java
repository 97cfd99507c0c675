/*
 * Process-wide singleton that hands out integer ids for UI elements. It keeps every id it has
 * issued or loaded in mCurrentIndexs so that new ids avoid them, and insertProjectDataIndex
 * replaces that list with the uuids of a loaded project.
 */
package com.mirovia.uidata;

import java.util.ArrayList;
import java.util.List;

public class UIIndex {
    private static volatile UIIndex INSTANCE;
    public List<Integer> mCurrentIndexs = new ArrayList<>();

    /**
     * The first call waits one second before the locked double-check that creates the instance;
     * once the instance exists, calls return it without waiting. If the wait is interrupted, the
     * exception is dropped and the current INSTANCE, possibly still null, is returned.
     */
    public static UIIndex getInstance() {
        try {
            if (INSTANCE == null) {
                Thread.sleep(1000);
                synchronized (UIIndex.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new UIIndex();
                    }
                }
            }
        } catch (InterruptedException e) {
        }
        return INSTANCE;
    }

    /**
     * Returns 0 for an empty list; otherwise it starts one past the last entry added and steps up
     * past any value already present. With [3, 4, 2] it tries 3 and 4, finds both, then records
     * and returns 5.
     */
    public int generateIndex() {
        if (mCurrentIndexs.size() == 0) {
            mCurrentIndexs.add(0);
            return 0;
        }
        int newIndex = mCurrentIndexs.get(mCurrentIndexs.size() - 1) + 1;
        while (true) {
            if (mCurrentIndexs.contains(newIndex)) {
                newIndex++;
            } else {
                mCurrentIndexs.add(newIndex);
                return newIndex;
            }
        }
    }

    /**
     * Starts from an empty list, then records uuids in this order: video, expression, image,
     * subtitle and sign-language data; duplicates are kept.
     */
    public void insertProjectDataIndex(UIProjectData projectData) {
        resetIndex();
        for (int i = 0; i < projectData.mUIVideoData.size(); i++) {
            mCurrentIndexs.add(projectData.mUIVideoData.get(i).uuid);
        }
        for (int i = 0; i < projectData.mUIExpressionData.size(); i++) {
            mCurrentIndexs.add(projectData.mUIExpressionData.get(i).uuid);
        }
        for (int i = 0; i < projectData.mUIImageData.size(); i++) {
            mCurrentIndexs.add(projectData.mUIImageData.get(i).uuid);
        }
        for (int i = 0; i < projectData.mUISubtitleData.size(); i++) {
            mCurrentIndexs.add(projectData.mUISubtitleData.get(i).uuid);
        }
        for (int i = 0; i < projectData.mUISignLangDatas.size(); i++) {
            mCurrentIndexs.add(projectData.mUISignLangDatas.get(i).uuid);
        }
    }

    public void resetIndex() {
        mCurrentIndexs = new ArrayList<>();
    }
}
