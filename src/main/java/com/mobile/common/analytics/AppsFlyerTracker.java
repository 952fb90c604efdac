package com.mobile.common.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.mobile.common.app.AppContextHolder;

import java.util.Map;

/**
 * AppsFlyer 事件上报
 */
public final class AppsFlyerTracker {

    public static final Companion Companion = new Companion();

    private static final AppsFlyerTracker instance = new AppsFlyerTracker();

    private AppsFlyerTracker() {
    }

    public void track(String eventName, Map<String, Object> values) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, values);
    }

    public void trackEvent(String eventName, Map<String, Object> values) {
        track(eventName, values);
    }

    public static final class Companion {
        private Companion() {
        }

        public AppsFlyerTracker getInstance() {
            return instance;
        }
    }
}
