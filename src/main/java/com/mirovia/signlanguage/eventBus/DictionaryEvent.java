/*
 * Carries a single boolean flag, fixed when the event is built.
 */
package com.mirovia.signlanguage.eventBus;

/**
 * 词典事件
 */
public class DictionaryEvent {

    public final boolean isClick;

    public DictionaryEvent(boolean isClick) {
        this.isClick = isClick;
    }
}
