/*
 * Callback contract reporting completion, renderer load progress and each frame with a log line.
 */
package com.mirovia.controlls;

public interface UISignlangProcessCallBack {
     void OnEnd();
     void OnLoadRendererProcess(int process);
     void OnFrame(int currentFrame, String strLog);
}
