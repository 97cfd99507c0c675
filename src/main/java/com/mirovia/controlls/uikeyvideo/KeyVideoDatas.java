/*
 * Holds one item's state: the frame index that names its image file, and a flag that makes binding
 * skip the item.
 */
package com.mirovia.controlls.uikeyvideo;

public class KeyVideoDatas {
    public int index;
    public boolean bComplete;

    public KeyVideoDatas() {
        index=0;
        bComplete=false;
    }

    public KeyVideoDatas(int i) {
        index=i;
        bComplete=false;
    }

    public KeyVideoDatas(int i,boolean b) {
        index=i;
        bComplete=b;
    }
}
