/*
 * Shows full-screen ads inside a given activity. A single, lazily created manager checks that an
 * application context exists, checks the ad description, and passes it with a weak activity
 * reference to an AdController cached for each product code. The same cache backs getAdLoader, so
 * the inherited show and requestAd reach the controller that load later uses. Loader lookup is
 * synchronized on the manager, so cache reads and inserts from different threads do not
 * interleave.
 */
package com.mobile.business.ads2;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.ads.controller.AdController;
import com.mobile.business.callback.ActivityAdPresenter;
import com.mobile.business.callback.AdCallback;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.StateListener;
import com.mobile.business.support.IntegrityChecks;
import com.mobile.common.app.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class FullScreenAdManager extends BaseAdManager {

    /**
     * Created on the first getInstance call and shared by every caller after that; the constructor
     * is private.
     */
    private static FullScreenAdManager instance;

    /** Activity hosting the ad currently being loaded. */
    private WeakReference<Activity> activityRef;

    /** Ad loaders cached by activity code. */
    private final HashMap<String, ActivityAdPresenter> loaderCache = new HashMap<>();

    @Override
    protected AdCallback getAdLoader(String activityCode) {
        return getLoader(activityCode);
    }

    private FullScreenAdManager() {
    }

    public static FullScreenAdManager getInstance() {
        // The warning is written only when debug logging is on; creating the instance below does
        // not depend on it.
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }

        // The null check is repeated under the class lock so that threads racing past the outer
        // check still create one manager.
        if (instance == null) {
            synchronized (FullScreenAdManager.class) {
                if (instance == null) {
                    instance = new FullScreenAdManager();
                }
            }
        }

        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));

        return instance;
    }

    /**
     * load an ad
     *
     * @param activity      the Activity in which the ad is to be hosted
     * @param adInfo       广告信息
     * @param stateListener 状态监听器
     */
    public void load(Activity activity, ProductStatus adInfo, StateListener stateListener) {
        // Without an application context the whole load is skipped: the activity reference is not
        // updated and the listener gets no callback.
        if (AppContextHolder.Companion.getContext() != null) {
            activityRef = new WeakReference<>(activity);

            // adInfo may still be null at this point, so the expiry time is read only when it is
            // present.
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
                    // Success path: the cached controller for this code shows the ad, using the
                    // weak activity reference stored above.
                    getLoader(activityCode).show(activityRef, adInfo, stateListener);
                }
            }
        }

        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Synchronized so the lookup and the insert on the HashMap run as one step per manager; two
     * threads asking for a new code cannot both create and cache a controller.
     */
    protected synchronized ActivityAdPresenter getLoader(String activityCode) {
        HashSet<String> set = new HashSet<>(4);

        String str1 = StringDecoder.decode("");
        set.add(str1);

        String str2 = StringDecoder.decode("");
        set.add(str2);

        if (set.isEmpty()) {
            return null;
        }

        String str3 = StringDecoder.decode("");
        set.add(str3);

        ActivityAdPresenter adLoader = loaderCache.get(activityCode);
        if (adLoader == null) {
            // Runs only the first time a code is seen and before its controller is built, so if it
            // throws, nothing is cached for that code.
            IntegrityChecks.rejectKnownValueB(activityCode);

            adLoader = new AdController(activityCode);
            loaderCache.put(activityCode, adLoader);
        }

        // If decoding or logging these entries throws, the method returns null even though the
        // controller is already cached; a later call for the same code finds it in the cache.
        try {
            ArrayList<String> list = new ArrayList<>(6);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            int dataSize = list.size();

            // Three entries were just added, so dataSize is 3 and this return is not taken.
            if (dataSize == 0) {
                return null;
            }

            for (int i = 0; i < dataSize; i++) {
                Logger.logInfo("" + list.get(i));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return adLoader;
    }

}
