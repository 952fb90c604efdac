/*
 * Tracks one tag's last accepted call time. isThrottled returns true when asked again within 2000
 * ms of elapsedRealtime; otherwise it stores the current time and returns false, so throttled
 * calls do not extend the window.
 */
package com.dalvevan.library.throttle;

import android.os.SystemClock;

public class ThrottleEntry {
    private String tag;
    private long lastTime;

    public ThrottleEntry(String tag) {
        this.tag = tag;
        this.lastTime = 0;
    }

    public String getTag() {
        return tag;
    }

    public boolean isThrottled() {
        long timeNow = SystemClock.elapsedRealtime();
        
        if (Math.abs(timeNow - lastTime) > 2000) {
            lastTime = timeNow;
            return false;
        } else {
            return true;
        }
    }
}
