/*
 * States of a data request; queued sending waits for None.
 */
package com.mirovia.jni;

/**
 * 手语数据请求状态
 */
public enum SignLangRequieState {
    None, Start, Requiring, End
}
