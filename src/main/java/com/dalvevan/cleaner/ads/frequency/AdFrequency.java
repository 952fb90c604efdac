/*
 * Rate-limits ad showings per position string using persisted counters. shouldShowAd reads a VIP
 * flag, looks up an interval and a show limit for the position, then compares the stored last-show
 * time and count against them. recordAdShown increments the count and stamps the current time
 * under keys built from a prefix plus the position. The two methods share state only through
 * PrefStore, and the count is reset to zero only inside shouldShowAd, so callers ask shouldShowAd
 * before showing and call recordAdShown after a show.
 */
package com.dalvevan.cleaner.ads.frequency;

import app.applock.CloudConfigClient;

import android.content.Context;
import android.os.Build;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;
import com.dalvevan.cleaner.cache.PrefStore;
import com.mobile.common.prefs.PrefsFlags;

/**
 * 广告展示频率控制
 */
public class AdFrequency {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Position keys with their own cloud-configured limits and intervals; any other position gets
     * fixed values.
     */
    public static final String FIRST_SCENE_KEY = StringDecoder.decode("");
    /**
     * Storage keys are these prefixes joined with the position string, so each position keeps an
     * independent count and timestamp.
     */
    private static final String SHOW_COUNT_PREFIX = StringDecoder.decode("");
    private static final String SHOW_TIME_PREFIX = StringDecoder.decode("");

    public static final String SECOND_SCENE_KEY = StringDecoder.decode("");

    public static final String THIRD_SCENE_KEY = StringDecoder.decode("");

    public static boolean shouldShowAd(String position) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        boolean isVip = PrefsFlags.INSTANCE.isEnabled();
        Logger2.debug(TAG, StringDecoder.decode("") + isVip + StringDecoder.decode("") + position);
        int intervalSeconds = getIntervalSeconds(isVip, position);
        int maxAdShowCount = getFrequencyLimit(isVip, position);
        Logger2.debug(TAG, StringDecoder.decode("") + intervalSeconds + StringDecoder.decode("") + maxAdShowCount + StringDecoder.decode("") + position);
        // A limit of zero or less blocks the position outright; getFrequencyLimit returns 0 below
        // JELLY_BEAN, so those devices are refused here.
        if (maxAdShowCount <= 0) {
            Logger2.error(TAG, StringDecoder.decode("") + position);
            return false;
        }
        //展示时间
        long lastShowAdTime = PrefStore.INSTANCE.getLong(SHOW_TIME_PREFIX + position, 0L);
        //距离上次展示间隔
        long timeInterval = System.currentTimeMillis() - lastShowAdTime;
        //从未展示或超过展示间隔时，展示次数重置为0
        if (lastShowAdTime == 0 || timeInterval > intervalSeconds * 1000) {
            // The window is measured from the last recorded show, so each show restarts it.
            // Example: with the default 600 seconds, a show 700000 ms ago exceeds 600000 ms, so
            // the count is cleared and the ad is allowed; the time is updated only in
            // recordAdShown.
            int count = 0;
            PrefStore.INSTANCE.putInt(SHOW_COUNT_PREFIX + position, count);
            Logger2.error(TAG, StringDecoder.decode("") + lastShowAdTime + StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("") + position);
            return true;
        } else {
            // Inside the window the ad is allowed only while the count is below the limit.
            // Example: non-VIP default limit 1 and one show recorded 300000 ms ago gives 1 < 1,
            // false, so the ad is refused until 600 seconds have passed.
            int showCount = PrefStore.INSTANCE.getInt(SHOW_COUNT_PREFIX + position, 0);
            Logger2.error(TAG, StringDecoder.decode(showCount < maxAdShowCount ? "" : "") +  StringDecoder.decode("")
             + showCount +  StringDecoder.decode("") + maxAdShowCount +  StringDecoder.decode("") + position);
            return showCount < maxAdShowCount;
        }
    }

    public static void recordAdShown(String position) {
        int adShownCount = PrefStore.INSTANCE.getInt(SHOW_COUNT_PREFIX + position, 0);
        Logger2.debug(TAG, StringDecoder.decode("") + (adShownCount + 1) + StringDecoder.decode("") + position);
        // The time stamp moves to now on every call, which restarts the interval window checked by
        // shouldShowAd.
        PrefStore.INSTANCE.putInt(SHOW_COUNT_PREFIX + position, adShownCount + 1);
        PrefStore.INSTANCE.putLong(SHOW_TIME_PREFIX + position, System.currentTimeMillis());
    }

    /**
     * Returns the maximum shows per window: for the three scene keys a cloud config value with
     * default 999 for VIP and 1 otherwise, the same numbers fixed for other positions, and 0 below
     * JELLY_BEAN.
     */
    private static int getFrequencyLimit(boolean isVip, String position) {
        int adCount = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (position.equals(FIRST_SCENE_KEY)) {
                if (isVip) {
                    adCount = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 999);
                } else {
                    adCount = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 1);
                }
            } else if (position.equals(SECOND_SCENE_KEY)) {
                if (isVip) {
                    adCount = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 999);
                } else {
                    adCount = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 1);
                }
            } else if (position.equals(THIRD_SCENE_KEY)) {
                if (isVip) {
                    adCount = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 999);
                } else {
                    adCount = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 1);
                }
            } else {
                if (isVip) {
                    adCount = 999;
                } else {
                    adCount = 1;
                }
            }
        }
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
        return adCount;
    }

    /**
     * Returns the window length in seconds; every branch defaults to 600, with the three scene
     * keys readable from cloud config and other positions fixed at 600.
     */
    private static int getIntervalSeconds(boolean isVip, String position) {
    	Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        int interval = 0;
        if (position.equals(FIRST_SCENE_KEY)) {
            if (isVip) {
                interval = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 600);
            } else {
                interval = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 600);
            }
        } else if (position.equals(SECOND_SCENE_KEY)) {
            if (isVip) {
                interval = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 600);
            } else {
                interval = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 600);
            }
        } else if (position.equals(THIRD_SCENE_KEY)) {
            if (isVip) {
                interval = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 600);
            } else {
                interval = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 600);
            }
        } else {
            interval = 600;
        }
        Context _context = AppContextHolder.Companion.getContext();
        if (_context != null) {
            Logger.logInfo(_context.getPackageName());
        }
        return interval;
    }
}
