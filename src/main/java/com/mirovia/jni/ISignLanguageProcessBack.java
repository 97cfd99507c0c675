/*
 * Playback listener: content about to play, current time with result, JSON data, end.
 */
package com.mirovia.jni;

public interface ISignLanguageProcessBack {

    void OnPreparePlay(String playContent);

    void OnCurrentTimeCallBack(int nCurrentTime, String currentResult);

    void OnSignLangDataCallBack(String jsonData);

    void OnEndPlayCallBack();
}
