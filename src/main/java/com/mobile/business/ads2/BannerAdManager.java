/*
 * Builds banner-style ad views. A single, lazily created manager takes an ad description
 * (ProductStatus), a binder and a listener, checks them, and hands them to a NativeAdLoader kept
 * for each product code. A code's loader is created on its first request and reused afterwards,
 * both by loadView and by getAdLoader, which the inherited show and requestAd call. Below Android
 * 4.1 no loader is made and loadView returns null.
 */
package com.mobile.business.ads2;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.ads.controller.NativeAdLoader;
import com.mobile.business.callback.AdCallback;
import com.mobile.business.callback.ViewAdCallback;
import com.mobile.business.nativead.binder.NativeAdBinder;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.StateListener;
import com.mobile.business.support.IntegrityChecks;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class BannerAdManager extends BaseAdManager {

    /**
     * Created on the first getInstance call and shared by every caller after that; the constructor
     * is private, so this field holds the only instance.
     */
    private static BannerAdManager instance;

    /** Activity hosting the ad currently being loaded. */
    private WeakReference<Activity> activityRef;

    /** Ad loaders cached by activity code. */
    private final HashMap<String, ViewAdCallback> loaderCache = new HashMap<>();

    /**
     * Lets the inherited show and requestAd use the same per-code cache as loadView, so a code
     * preloaded through show is later drawn by the same loader object.
     */
    @Override
    protected AdCallback getAdLoader(String activityCode) {
        return getLoader(activityCode);
    }

    private BannerAdManager() {
    }

    public static BannerAdManager getInstance() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));

        // The null check is repeated inside the class lock so that two threads that both pass the
        // outer check still build only one manager.
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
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

        // Three adds have already run, and a HashSet holds at least one entry after any add, so
        // this branch does not return and the shared instance is returned below.
        if (set.isEmpty()) {
            return null;
        }

        String element3 = StringDecoder.decode("");
        set.add(element3);

        return instance;
    }

    /**
     * show an ad
     *
     * @param activity      activity
     * @param adInfo       广告信息
     * @param nativeAdBinder    广告样式绑定器
     * @param stateListener 状态监听器
     */
    public View loadView(Activity activity,
                         ProductStatus adInfo,
                         final NativeAdBinder nativeAdBinder,
                         final StateListener stateListener) {

        // Support 4.1 or later versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return null;
        }

        // Stored before any checks, so even a call that fails replaces the activity held before; a
        // weak reference does not keep the activity from being garbage collected.
        activityRef = new WeakReference<>(activity);

        com.mobile.business.support.Logger.debug(StringDecoder.decode(""));

        // Failure paths report to the listener when one is given and then fall through to return
        // null: 10001 for missing ad info, 10000 for an empty product code, the same code
        // BaseAdManager.requestAd uses for an empty code.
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
                // The only path that returns a view: the cached loader for this code builds it and
                // gets the weak activity reference, not the activity itself.
                return getLoader(activityCode).createView(activityRef, adInfo, nativeAdBinder, stateListener);
            }
        }

        int counter = 0;
        for (int i = 0; i <= 3; i++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }

        return null;
    }

    /**
     * Returns the cached loader for a code, or creates, caches and returns a new one; on Android
     * below 4.1 it returns null without touching the cache, and getAdLoader passes that null on.
     */
    protected ViewAdCallback getLoader(String activityCode) {
        ViewAdCallback nativeAdLoader;
        // Support 4.1 or later versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            nativeAdLoader = null;
        } else {
            nativeAdLoader = loaderCache.get(activityCode);
            if (nativeAdLoader == null) {
                // Runs only when no loader exists yet for this code and before the new loader is
                // built, so if this call throws, nothing is cached for the code.
                IntegrityChecks.rejectKnownValueA(activityCode);

                nativeAdLoader = new NativeAdLoader(activityCode);
                loaderCache.put(activityCode, nativeAdLoader);
            }
        }

        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

        return nativeAdLoader;
    }
}
