/*
 * Stand-in for the QQ SDK's IUiListener (not served on Maven Central): how a QQ request ends.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
