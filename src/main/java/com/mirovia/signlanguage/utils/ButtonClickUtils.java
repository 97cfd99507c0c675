/*
 * Throttles clicks per button type using a shared map of the last accepted click times.
 */
package com.mirovia.signlanguage.utils;

import android.util.SparseArray;

/**
 * 防止按钮连续快速点击
 */
public class ButtonClickUtils {
    // 两次点击的最小间隔
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    // 每类按钮上次点击的时间
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    /**
     * @param type 按钮类别，不同类别分别计时
     * @return 距同类按钮上次点击不足间隔时为 true
     */
    public static boolean isFastClick(int type) {
        long curClickTime = System.currentTimeMillis();
        // A type never clicked reads as 0, so its first click always passes.
        long lastClickTime = lastClickTimes.get(type, 0L);
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Only accepted clicks update the time, so repeated rejected taps do not extend the wait.
        lastClickTimes.put(type, curClickTime);
        return false;
    }
}
