/*
 * Reports update results: first keyframes, all keyframes, or an error message.
 */
package com.mirovia.uidata;

public interface UISignLangDataCallBack {
    void OnSuccess();
    void OnComplete();
    void OnError(String error);
}
