/*
 * Receiver of engine results; Native files it under getId() and calls onCallback.
 */
package com.mirovia.jni;

public interface ICallbackReceiver {
    void onCallback(boolean finish, String val);

    int getId();
}
