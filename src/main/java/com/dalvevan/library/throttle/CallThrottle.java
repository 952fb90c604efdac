/*
 * Rate-limits repeated calls by tag. checkAndRecord keeps up to 20 ThrottleEntry objects in one
 * static BoundedQueue shared by every caller, reuses the entry whose tag matches, and lets that
 * entry decide whether its last accepted call was too recent.
 */
package com.dalvevan.library.throttle;

import android.content.Context;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;

/**
 * call throttle
 */
public class CallThrottle {
    /**
     * Capacity 20 means the 21st distinct tag evicts the oldest entry, so that evicted tag starts
     * fresh the next time it is seen.
     */
    private static final BoundedQueue<ThrottleEntry> recentCalls
            = new BoundedQueue<ThrottleEntry>(20);

    /**
     * check the call
     * @param itemTag tag of the call, or null to use the caller's method name
     * @return true if the call too close, otherwise return false
     */
    public static boolean checkAndRecord(Object itemTag) {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        String tag;
        if (itemTag == null) {
            // With no tag, the method name at stack frame index 2 is used, so untagged calls from
            // the same method name share one entry.
            tag = Thread.currentThread().getStackTrace()[2].getMethodName();
        
        } else {
            tag = itemTag.toString();
        }
        boolean found = false;
        boolean isThrottled = false;
        ArrayList<ThrottleEntry> itemList = recentCalls.toList();
        for(ThrottleEntry entry : itemList) {
            if (entry.getTag().equals(tag)) {
                isThrottled = entry.isThrottled();
                found = true;
                break;
            }
        }
        if(!found) {
            // A new entry starts with lastTime 0, so its first isThrottled call returns false and
            // stores the current time once the device has been up for more than 2000 ms.
            ThrottleEntry entry = new ThrottleEntry(tag);
            recentCalls.add(entry);
            isThrottled = entry.isThrottled();
        }
        Context context = AppContextHolder.Companion.getContext();
        if(context != null) {
            Logger.logInfo(context.getPackageName());
        }
        return isThrottled;
    }
}
