/*
 * One track row of the timeline layout: a row number, a pixel height and a list of [left, right]
 * spans, each tagged with the uuid of the element that occupies it.
 */
package com.mirovia.uidata;

import java.util.ArrayList;
import java.util.List;

public class UILayoutLine {
    public List<UILayoutSpace> mBlankSpace;
    public int mLineIndex; //代表第几行
    public int mLineHeight; //每行的高度
    public UILayoutLine() {
        mLineIndex = 0;
        mLineHeight = 0;
        mBlankSpace = new ArrayList<>();
    }
    public void addBlankSpace(int uuid,long left,long right){
        UILayoutSpace uiLayoutSpace = new UILayoutSpace(uuid,left,right);
        mBlankSpace.add(uiLayoutSpace);
    }

    /**
     * Updates every span whose uuid matches; if none matches, nothing changes.
     */
    public void modifyBlankSpace(int uuid,long left,long right){
        int i = 0;
        for (i=0;i < mBlankSpace.size(); i++) {
            if (uuid == mBlankSpace.get(i).uuid) {
                mBlankSpace.get(i).left = left;
                mBlankSpace.get(i).right = right;
            }
        }
    }
}
