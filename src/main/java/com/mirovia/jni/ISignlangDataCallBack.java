/*
 * LocalSignLanguage reports to it the first frames, each key frame, all frames at finish, or an
 * error.
 */
package com.mirovia.jni;

import java.util.List;

public interface ISignlangDataCallBack {
    void OnFistKeyFramesDataCallBack(List<SignLangData> keyFrameInfos);

    void OnEveryKeyFrameDataCallBack(SignLangData keyFrame);

    void OnCompletedKeyFramesDataCallBack(List<SignLangData> keyFrameInfos);

    void OnError(int errNo, String message);
}
