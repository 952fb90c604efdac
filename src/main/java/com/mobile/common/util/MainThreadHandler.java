/*
 * Runs tasks on the Android main thread through one Handler bound to the main Looper; a holder
 * class creates that Handler lazily.
 */
package com.mobile.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler类
 * 用于在主线程上执行任务。
 */
public class MainThreadHandler {
    private static Handler handler;

    private MainThreadHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static final void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // Reading Holder.INSTANCE triggers the holder's class initialization, which runs the
            // constructor that assigns the static handler. Without that access the handler stays
            // null.
            Holder.INSTANCE.handler.post(runnable);
        } else {
            // When already on the main thread, the task runs immediately and synchronously instead
            // of being queued.
            runnable.run();
        }
    }

    public static final void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        // Always queues the task, even when called from the main thread.
        Holder.INSTANCE.handler.postDelayed(runnable, delayMillis);
    }

    private static class Holder {
        private static MainThreadHandler INSTANCE = new MainThreadHandler();
    }
}
