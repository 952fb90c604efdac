/*
 * Detects rapid repeated taps. A click listener installed on a View counts each click that arrives
 * within a time window of the previous click, and calls the callback when the count reaches a
 * threshold. The last click time and the count are static, so every View given a listener through
 * this class shares one counter.
 */
package com.dalvevan.cleaner.utils;

import android.view.View;

/**
 * 连击检测工具：在限定间隔内连续点击达到指定次数时触发回调
 */
public class ClickThrottle {

    /**
     * Shared by all listeners and starts at 0, so the very first click is far outside any window
     * and only records its time.
     */
    private static long lastClickTime = 0;
    private static int clickCount = 0;

    /**
     * 为指定View设置连击监听器
     *
     * @param view     需要监听连击事件的View对象
     * @param listener 连击事件回调接口
     */
    public static void setThrottledClickListener(View view, OnThrottledClick listener) {
        setThrottledClickListener(view, 8, 1000, listener);
    }

    /**
     * 为指定View设置连击监听器
     *
     * @param view        需要监听连击事件的View对象
     * @param threshold   触发连击事件的点击次数
     * @param timeDiff    限定连击有效的时间间隔（毫秒）
     * @param listener    连击事件回调接口
     */
    public static void setThrottledClickListener(
            View view,
            int threshold,
            int timeDiff,
            OnThrottledClick listener) {

        Logger.logDebug("", "");
        if (view != null && listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.logInfo("", "" + System.currentTimeMillis());
                    long currentTime = System.currentTimeMillis();
                    // With the defaults (8 clicks, 1000 ms), the first click only sets
                    // lastClickTime. Each later click within 1000 ms of the one before adds one to
                    // the count, so the callback fires on the ninth quick click and counting then
                    // starts again from zero.
                    if (currentTime - lastClickTime < timeDiff) {
                        clickCount++;
                        if (clickCount == threshold) {
                            listener.onThrottledClick(view);
                            clickCount = 0; // 重置计数器
                        }
                    } else {
                        clickCount = 0; // 点击间隔超过阈值，重置计数
                    }
                    // Updated on every click, so the window is measured between consecutive
                    // clicks, not from the first click of a run.
                    lastClickTime = currentTime;
                    Logger.logError("", "");
                }
            });
        }
        Logger.logError("", "");
    }

    /**
     * 视图连击事件回调接口
     */
    public interface OnThrottledClick {
        /**
         * 当满足连击条件时触发此回调
         *
         * @param view 被点击的视图对象
         */
        void onThrottledClick(View view);
    }
}
