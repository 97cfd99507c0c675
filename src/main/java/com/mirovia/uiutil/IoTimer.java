package com.mirovia.uiutil;

import android.os.Handler;
import android.os.Looper;

/**
 * Delayed and background work. delayDO runs on the main thread; childDelayDo and childThreadDo run
 * on a new background thread.
 */
public final class IoTimer {
    public static final IoTimer INSTANCE = new IoTimer();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IoTimer() {
    }

    //延时后在主线程执行
    public void delayDO(long delayMillis, Runnable runnable) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    //延时后在子线程执行
    public void childDelayDo(long delayMillis, Runnable runnable) {
        new Thread(() -> {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                return;
            }
            runnable.run();
        }).start();
    }

    //在子线程执行
    public void childThreadDo(Runnable runnable) {
        new Thread(runnable).start();
    }
}
