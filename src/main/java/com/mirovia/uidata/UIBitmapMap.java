/*
 * Pairs an integer time with a Thread reference; the no-argument constructor sets 0 and null.
 */
package com.mirovia.uidata;

public class UIBitmapMap {
    public int time;
    public Thread bitmap;
    public UIBitmapMap() {
        time = 0;
        bitmap = null;
    }

    public UIBitmapMap(int input_time, Thread input_bitmap) {
        time = input_time;
        bitmap = input_bitmap;
    }
}
