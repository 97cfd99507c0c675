/*
 * Holds a shown item's position, displayed width and height, and aspect ratio.
 */
package com.mirovia.uidata;

public class UIBaseData {
    public float mPosX;
    public float mPosY;
    public int mShowWidth;
    public int mShowHeight;
    public float mAspect;

    public UIBaseData() { }
}
