/*
 * Outcomes that UIVideoData.modifyVideoPath returns when swapping a clip's file.
 */
package com.mirovia.uidata;

public enum UIVideoProcessError {
    Success,
    ParseVideoError,
    ImportVideoLengthOutSide
}
