package com.mirovia.uiutil;

/**
 * Names of the local broadcasts: SIGNWORKACTIVITY is heard by the sign-work editor, SIGNWORKOUTPUT
 * by whoever started it.
 */
public enum MsgReceiverEnum {
    SIGNWORKACTIVITY,
    SIGNWORKOUTPUT
}
