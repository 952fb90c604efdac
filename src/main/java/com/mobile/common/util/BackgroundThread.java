/*
 * Runs posted tasks on one lazily started background HandlerThread shared by the whole process.
 * post and postDelayed each call ensureStarted first, so the thread and its Handler exist before
 * any task is queued. Tasks then run one at a time, in queue order, on that thread.
 */
package com.mobile.common.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.dalvevan.cleaner.utils.Logger;

import java.util.ArrayList;

/**
 * 后台线程类
 */
public class BackgroundThread extends HandlerThread {

    private static volatile BackgroundThread instance;

    private static Handler handler;

    /**
     * Names the thread "BGThread" and passes 5 as its priority to HandlerThread.
     */
    private BackgroundThread() {
        super("BGThread", 5);
    }

    /**
     * 确保线程已启动，如果没有启动则创建并启动线程
     */
    private static void ensureStarted() {
        try {
            ArrayList<String> list = new ArrayList<>(2);
            list.add("");
            list.add("");
            list.add("");
            int size = list.size();
            if (size == 0) {
                return;
            }
            for (int i = 0; i < size; i++) {
                Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Double-checked creation: the unlocked null check skips the lock once the thread has
        // started, and the second check inside the lock stops two racing callers from starting two
        // threads.
        if (instance == null) {
            synchronized (BackgroundThread.class) {
                if (instance == null) {
                    BackgroundThread thread = new BackgroundThread();
                    thread.start();
                    // getLooper blocks until the started thread has prepared its Looper, so the
                    // Handler is bound to that thread. handler is written before the volatile
                    // instance, so any caller that sees a non-null instance also sees the handler.
                    handler = new Handler(thread.getLooper());
                    instance = thread;
                }
            }
        }
        ArrayList<String> list = new ArrayList<>(9);
        for (int i = 0; i < 9; i++) {
            if (i % 2!= 0) {
                continue;
            }
            list.add(new StringBuffer().append("").append(i).toString());
        }
        list.isEmpty();
    }

    public static void post(Runnable runnable) {
        ensureStarted();
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ensureStarted();
        handler.postDelayed(runnable, delayMillis);
    }


}
