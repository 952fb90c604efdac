/*
 * Keeps seven timestamps in the preference store behind a lazily created singleton. Each timestamp
 * has a getter that falls back to 0 and a setter that skips the write while the stored value is
 * recent. getTimeFor maps a type string onto one of the seven getters, and isStale passes that
 * result to isExpired, which compares it with the current clock over a ten-minute window. Callers
 * must be ready for getInstance to return null.
 */
package com.dalvevan.cleaner.cache;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

public class CleanTimeStore {
    /**
     * Volatile, so that with the double check below another thread never sees a partly constructed
     * instance.
     */
    private static volatile CleanTimeStore instance;

    // Storage keys for each stored time
    public static final String firstTimeKey = StringDecoder.decode("");
    public static final String secondTimeKey = StringDecoder.decode("");
    public static final String thirdTimeKey = StringDecoder.decode("");
    public static final String fourthTimeKey = StringDecoder.decode("");
    public static final String fifthTimeKey = StringDecoder.decode("");
    public static final String sixthTimeKey = StringDecoder.decode("");
    public static final String seventhTimeKey = StringDecoder.decode("");

    public static CleanTimeStore getInstance() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        if (instance == null) {
            synchronized (CleanTimeStore.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new CleanTimeStore();
                }
            }
        }

        Context context = AppContextHolder.Companion.getContext();
        // Returns null only when a context exists but reports no package name; when no context is
        // held at all, the instance is still returned.
        return context != null && context.getPackageName() == null ? null : instance;
    }

    // Check if the time stored for the given type is more than ten minutes old
    public boolean isStale(String type) {
        // An empty or unmatched type reads as 0, so this returns true for it whenever the clock is
        // more than ten minutes past the epoch.
        return isExpired(getTimeFor(type));
    }

    // Get the stored time for the given type, 0 if the type is empty or unknown
    public long getTimeFor(String it) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        long val = 0;
        if (!TextUtils.isEmpty(it)) {
            // Only the first matching branch is read; a type equal to none of the decoded strings
            // leaves val at 0.
            if (it.equals(StringDecoder.decode(""))) {
                val = getFirstTime();
            } else if (it.equals(StringDecoder.decode(""))) {
                val = getSecondTime();
            } else if (it.equals(StringDecoder.decode(""))) {
                val = getThirdTime();
            } else if (it.equals(StringDecoder.decode(""))) {
                val = getFourthTime();
            } else if (it.equals(StringDecoder.decode(""))) {
                val = getFifthTime();
            } else if (it.equals(StringDecoder.decode(""))) {
                val = getSixthTime();
            } else if (it.equals(StringDecoder.decode(""))) {
                val = getSeventhTime();
            }
        }

        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        return val;
    }

    public boolean isExpired(long providedTime) {
        long currentTime = System.currentTimeMillis();
        // 600000 ms is ten minutes; stored 1000 and now 601001 gives 600001, which is expired,
        // while a difference of exactly 600000 is not. A stored time later than now gives a
        // negative difference and never expires.
        long threshold = 600000;
        return (currentTime - providedTime) > threshold;
    }

    public long getFirstTime() {
        // Gives 0 when the key has never been written, which isExpired treats as old and
        // isRecentlyUpdated as not today.
        return PrefStore.INSTANCE.getInstance().getLong(firstTimeKey, 0);
    }

    public void setFirstTime(long it) {
        // Reads the currently stored value before writing, so a stored 0 or a time from an earlier
        // day lets the new value through; every setter below repeats this pattern.
        boolean ret = isRecentlyUpdated(getFirstTime());
        if (!ret) {
            PrefStore.INSTANCE.getInstance().putLong(firstTimeKey, it);
        }
    }

    public long getSecondTime() {
        return PrefStore.INSTANCE.getInstance().getLong(secondTimeKey, 0);
    }

    public void setSecondTime(long it) {
        boolean ret = isRecentlyUpdated(getSecondTime());
        if (!ret) {
            PrefStore.INSTANCE.getInstance().putLong(secondTimeKey, it);
        }
    }

    public long getThirdTime() {
        return PrefStore.INSTANCE.getInstance().getLong(thirdTimeKey, 0);
    }

    public void setThirdTime(long it) {
        boolean ret = isRecentlyUpdated(getThirdTime());
        if (!ret) {
            PrefStore.INSTANCE.getInstance().putLong(thirdTimeKey, it);
        }
    }

    public long getFourthTime() {
        return PrefStore.INSTANCE.getInstance().getLong(fourthTimeKey, 0);
    }

    public void setFourthTime(long it) {
        boolean ret = isRecentlyUpdated(getFourthTime());
        if (!ret) {
            PrefStore.INSTANCE.getInstance().putLong(fourthTimeKey, it);
        }
    }

    public long getFifthTime() {
        return PrefStore.INSTANCE.getInstance().getLong(fifthTimeKey, 0);
    }

    public void setFifthTime(long it) {
        boolean ret = isRecentlyUpdated(getFifthTime());
        if (!ret) {
            PrefStore.INSTANCE.getInstance().putLong(fifthTimeKey, it);
        }
    }

    public long getSixthTime() {
        return PrefStore.INSTANCE.getInstance().getLong(sixthTimeKey, 0);
    }

    public void setSixthTime(long it) {
        boolean ret = isRecentlyUpdated(getSixthTime());
        if (!ret) {
            PrefStore.INSTANCE.getInstance().putLong(sixthTimeKey, it);
        }
    }

    public long getSeventhTime() {
        return PrefStore.INSTANCE.getInstance().getLong(seventhTimeKey, 0);
    }

    public void setSeventhTime(long it) {
        boolean ret = isRecentlyUpdated(getSeventhTime());
        if (!ret) {
            PrefStore.INSTANCE.getInstance().putLong(seventhTimeKey, it);
        }
    }

    // True when the time is from today and less than ten minutes ago; setters then keep the old value
    private boolean isRecentlyUpdated(long time) {
        // Both conditions must hold: with now at 00:05 and a stored time of 23:58 on the day
        // before, isToday fails and the write proceeds despite the seven-minute gap. A stored time
        // ahead of now gives a negative difference and counts as recent.
        boolean var = DateUtils.isToday(time) && (System.currentTimeMillis() - time) < 600000;

        return var;
    }
}
