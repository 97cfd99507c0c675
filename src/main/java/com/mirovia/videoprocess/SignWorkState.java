/*
 * Lists four sign-work states, the last of them None.
 */
package com.mirovia.videoprocess;

public enum SignWorkState {
    ExportVideo,
    RequireSignLang,
    CreatSignLang,
    None;

    SignWorkState() {
    }
}
