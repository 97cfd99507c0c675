/*
 * Callback that receives an integer progress value during video processing.
 */
package com.mirovia.controlls;

public interface UIVideoProcessCallBack {
    public void onVideoProcess(int progress);
}
