/*
 * Tracks two independent per-day counters in PrefStore and reports when either reaches a limit
 * read from CloudConfigClient. Each counter has a count key and a last-update time key. The
 * increment methods bump the count and stamp the current time. The check methods first zero the
 * count when that stamp falls on an earlier day, then compare the count with the limit. The two
 * key pairs share no state, so each counter can be used on its own.
 */
package com.mobile.business.support;

import android.text.TextUtils;
import android.text.format.DateUtils;

import app.applock.CloudConfigClient;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.cache.PrefStore;

import java.util.ArrayList;

public class UsageLimiter {
    private static final String firstCountKey = com.dalvevan.main.StringDecoder.decode("");
    private static final String secondCountKey = com.dalvevan.main.StringDecoder.decode("");
    private static final String firstTimeKey = com.dalvevan.main.StringDecoder.decode("");
    private static final String secondTimeKey = com.dalvevan.main.StringDecoder.decode("");

    public static boolean isFirstLimitReached() {
        Logger.logInfo(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
        // A stored time of 0 means this counter has never been incremented, so there is nothing to
        // reset.
        long lastTime = PrefStore.INSTANCE.getLong(UsageLimiter.firstTimeKey, 0L);
        Logger2.debug(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode("") + lastTime);
        // DateUtils.isToday uses the device's current time zone. For example, a count of 5 stamped
        // yesterday is zeroed here, so the comparison below sees 0. The time key is not rewritten,
        // so the reset repeats on each check until the next increment.
        if (lastTime == 0L || DateUtils.isToday(lastTime)) {
            //未记录或是今天
        } else {
            //非今天
            PrefStore.INSTANCE.putInt(UsageLimiter.firstCountKey, 0);
            Logger2.debug(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
        }
        int firstCount = PrefStore.INSTANCE.getInt(UsageLimiter.firstCountKey, 0);
        // 999 is passed as getInt's default value. The comparison is inclusive, so with a count of
        // 3 and a limit of 3 the result is true.
        int accessCheckMax = CloudConfigClient.getInstance().getInt(com.dalvevan.main.StringDecoder.decode(""), 999);
        Logger2.debug(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode("") + firstCount
                + com.dalvevan.main.StringDecoder.decode("") + accessCheckMax);
        try {
            boolean r = firstCount >= accessCheckMax;
            ArrayList<String> arr = new ArrayList<String>(3);
            arr.add(com.dalvevan.main.StringDecoder.decode(""));
            arr.add(com.dalvevan.main.StringDecoder.decode(""));
            arr.add(com.dalvevan.main.StringDecoder.decode(""));
            final int size = arr.size();
            if (size == 0) return false;
            for (int i = 0; i < size; i++) {
                Logger.logInfo(new StringBuffer().append("").append(arr.get(i)).toString());
            }
            return r;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isSecondLimitReached() {
        int counter = 0;
        for (int i = 0; i <= 7; i++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
        long lastTime = PrefStore.INSTANCE.getLong(UsageLimiter.secondTimeKey, 0L);
        Logger2.debug(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode("") + lastTime);
        // Applies the same new-day reset as the first counter, this time to the second pair of
        // keys.
        if (lastTime == 0L || DateUtils.isToday(lastTime)) {
            //未记录或是今天
        } else {
            //非今天
            PrefStore.INSTANCE.putInt(UsageLimiter.secondCountKey, 0);
            Logger2.debug(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
        }
        int secondCount = PrefStore.INSTANCE.getInt(UsageLimiter.secondCountKey, 0);
        int requestCheckMax = CloudConfigClient.getInstance().getInt(com.dalvevan.main.StringDecoder.decode(""), 999);
        Logger2.debug(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode("") + secondCount
                + com.dalvevan.main.StringDecoder.decode("") + requestCheckMax);
        boolean r = secondCount >= requestCheckMax;
        if (TextUtils.isEmpty(com.dalvevan.main.StringDecoder.decode(""))
                && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            r = false;
        }
        return r;
    }

    public static void incrementFirstCounter() {
        //default 0
        int accessCheckCount = PrefStore.INSTANCE.getInt(UsageLimiter.firstCountKey, 0);
        Logger2.debug(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode("") + (accessCheckCount + 1));
        // Writes the read value plus one, so the first call after a reset or on a fresh install
        // stores 1. The timestamp written next is what the limit checks use to detect a new day.
        PrefStore.INSTANCE.putInt(UsageLimiter.firstCountKey, accessCheckCount + 1);
        PrefStore.INSTANCE.putLong(UsageLimiter.firstTimeKey, System.currentTimeMillis());
    }

    public static void incrementSecondCounter() {
        //default 0
        int requestCheckCount = PrefStore.INSTANCE.getInt(UsageLimiter.secondCountKey, 0);
        Logger2.debug(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode("") + (requestCheckCount + 1));
        PrefStore.INSTANCE.putInt(UsageLimiter.secondCountKey, requestCheckCount + 1);
        PrefStore.INSTANCE.putLong(UsageLimiter.secondTimeKey, System.currentTimeMillis());
    }
}
