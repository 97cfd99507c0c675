/*
 * A time span [left, right] tagged with the uuid of the element it belongs to. copy makes a new
 * instance with the same three values, and the no-argument constructor sets uuid to -1 with a zero
 * span.
 */
package com.mirovia.uidata;

public class UILayoutSpace {
    public long left;
    public long right;
    public int uuid;

    public static UILayoutSpace copy(UILayoutSpace layoutSpace)
    {
        UILayoutSpace uiLayoutSpace = new UILayoutSpace();
        uiLayoutSpace.left = layoutSpace.left;
        uiLayoutSpace.uuid = layoutSpace.uuid;
        uiLayoutSpace.right = layoutSpace.right;
        return uiLayoutSpace;
    }

    public UILayoutSpace(){
        this.uuid = -1;
        this.right =0;
        this.left =0;
    }
    public UILayoutSpace(int uuid,long left,long right){
        this.uuid = uuid;
        this.left = left;
        this.right = right;
    }
}
