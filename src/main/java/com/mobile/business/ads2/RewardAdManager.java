/*
 * Shows reward ads inside a given activity through InterstitialLoader instances cached for each
 * product code. getInstance returns null while no application context exists, so callers must
 * check its result; otherwise it returns a lazily created single manager. load first runs a
 * logging step and goes on only if that step does not throw, then checks the ad description and
 * passes it with a weak activity reference to the cached loader. getAdLoader gives the inherited
 * show and requestAd the same cache.
 */
package com.mobile.business.ads2;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.ads.controller.InterstitialLoader;
import com.mobile.business.callback.ActivityAdLoader;
import com.mobile.business.callback.AdCallback;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.StateListener;
import com.mobile.business.support.IntegrityChecks;
import com.mobile.common.app.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class RewardAdManager extends BaseAdManager {

    private static RewardAdManager instance;

    /** Activity hosting the ad currently being loaded. */
    private WeakReference<Activity> activityRef;

    /** Ad loaders cached by activity code. */
    private final HashMap<String, ActivityAdLoader> loaderCache = new HashMap<>();

    @Override
    protected AdCallback getAdLoader(String activityCode) {
        return getLoader(activityCode);
    }

    private RewardAdManager() {
    }

    public static RewardAdManager getInstance() {
        // Checked before the instance is created, so no manager exists until a context is
        // available, and every call made without one returns null.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
            return null;
        }
        // The null check is repeated under the class lock so that threads racing past the outer
        // check still create one manager.
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        ArrayList<Object> list = new ArrayList<>(5);
        // The loop adds an entry for i = 0, 2 and 4, three entries in all, so the list is not
        // empty and the instance is returned.
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                list.add(StringDecoder.decode("") + i);
            }
        }
        return list.isEmpty()?null:instance;
    }

    /**
     * load an ad
     *
     * @param activity      the Activity in which the ad is to be hosted
     * @param adInfo       广告信息
     * @param stateListener 状态监听器
     */
    public void load(Activity activity, ProductStatus adInfo, StateListener stateListener) {
        // The ad is only loaded when the preceding logging completes without failure
        boolean proceed = true;
        // Three entries make dataSize 3, so proceed becomes false only if decoding or logging
        // throws; in that case the ad is skipped and the listener is not called.
        try {
            ArrayList<String> list = new ArrayList<>(4);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));

            int dataSize = list.size();

            if (dataSize == 0) {
                proceed = false;
            }

            for (int i = 0; i < dataSize; i++) {
                Logger.logInfo("" + list.get(i));
            }

        } catch (Exception e) {
            e.printStackTrace();
            proceed = false;
        }

        if (proceed) {
            // Stored before the ad info is checked, so a call that then fails still replaces the
            // activity held before; the weak reference does not keep the activity alive.
            activityRef = new WeakReference<>(activity);

            com.mobile.business.support.Logger.debug(StringDecoder.decode("") + (adInfo != null ? adInfo.getExpiryTime() : null));

            // Failures go to the listener when one is given: 10001 for missing ad info, 10000 for
            // an empty product code.
            if (adInfo == null) {
                com.mobile.business.support.Logger.debug(StringDecoder.decode(""));
                if (stateListener != null) {
                    stateListener.onFailure(10001, StringDecoder.decode(""));
                }
            } else {
                String activityCode = adInfo.getProductCode();
                if (TextUtils.isEmpty(activityCode)) {
                    com.mobile.business.support.Logger.debug(StringDecoder.decode(""));
                    if (stateListener != null) {
                        stateListener.onFailure(10000, StringDecoder.decode(""));
                    }
                } else {
                    // Success path: the cached loader for this code shows the ad, using the weak
                    // activity reference stored above.
                    getLoader(activityCode).show(activityRef, adInfo, stateListener);
                }
            }
        }


        HashSet<String> set = new HashSet<>();
        String element = StringDecoder.decode("");
        set.add(element);
        String element1 = StringDecoder.decode("");
        set.add(element1);
        String element2 = StringDecoder.decode("");
        set.add(element2);

        // Whether or not this return is taken, the method ends here with no further effect, since
        // the set is local.
        if (set.isEmpty()) {
            return;
        }

        String element3 = StringDecoder.decode("");
        set.add(element3);
    }

    /**
     * Synchronized so the lookup and the insert on the HashMap run as one step; two threads asking
     * for a new code cannot both create and cache a loader.
     */
    protected synchronized ActivityAdLoader getLoader(String activityCode) {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        ActivityAdLoader adLoader = loaderCache.get(activityCode);
        if (adLoader == null) {
            // Runs only the first time a code is seen and before its loader is built, so if it
            // throws, nothing is cached for that code.
            IntegrityChecks.rejectKnownValueC(activityCode);

            adLoader = new InterstitialLoader(activityCode);
            loaderCache.put(activityCode, adLoader);
        }

        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
        return adLoader;
    }
}
