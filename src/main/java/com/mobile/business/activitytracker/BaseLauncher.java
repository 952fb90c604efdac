/*
 * Base class for launchers: each one is built with a fixed action string and sends Bundles as
 * events under that action through the AnalyticsReporter event bus.
 */
package com.mobile.business.activitytracker;

import android.content.Context;
import android.os.Bundle;

import com.mobile.common.analytics.AnalyticsReporter;

/**
 * 基类，封装类通用方法
 */
public class BaseLauncher {

    /**
     * Set once by the subclass constructor; it is used as the event name for every bundle this
     * launcher sends.
     */
    private String action;

    protected BaseLauncher(String action) {
        this.action = action;
    }

    protected void sendBundle(Context context, Bundle bundle) {
        AnalyticsReporter.EventBus.getInstance().logEvent(context, action, bundle);
    }

}
