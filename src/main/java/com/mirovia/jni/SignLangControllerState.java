/*
 * Playback states that SignLangController's timer tick switches on.
 */
package com.mirovia.jni;

public enum SignLangControllerState {
    None,
    Start,
    Playing,
    Pause,
    Stop,
    Stoping
}
