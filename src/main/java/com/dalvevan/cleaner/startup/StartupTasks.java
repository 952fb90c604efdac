/*
 * Decides at startup whether to turn on PrefsFlags and send a one-off analytics event.
 * runStartupTasks skips the decision when a stored boolean is set. Otherwise resolveMode reads an
 * interval in hours from remote config, with the key and default chosen by isFirstInstall, and
 * isDue compares that interval with the time since a stored timestamp. Afterwards three decoded
 * strings are logged at info level.
 */
package com.dalvevan.cleaner.startup;

import app.applock.CloudConfigClient;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;

public final class StartupTasks {
    private final String tag;
    private final long hourMillis = 3600000L;

    public StartupTasks() {
        this.tag = StringDecoder.decode("");
    }

    public final void runStartupTasks() {
        // The counter is not used afterwards.
        int counter = 0;
        for (int step = 0; step <= 8; step++) {
            counter = counter / 2 == 0 ? counter - 1 : counter + 1;
        }

        // A stored true value short-circuits the check, so neither the flag nor the event is
        // touched.
        if (com.dalvevan.cleaner.cache.PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            Logger2.debug(this.tag, StringDecoder.decode(""));
        } else {
            if (this.isDue(this.resolveMode())) {
                com.mobile.common.prefs.PrefsFlags.INSTANCE.setEnabled(true);
                Bundle bundle = new Bundle();
                bundle.putByte(StringDecoder.decode(""), (byte) 1);
                com.mobile.common.analytics.AnalyticsReporter.EventBus.getInstance().logEvent(StringDecoder.decode(""), bundle);
                Logger2.debug(this.tag, StringDecoder.decode(""));
            }
        }

        // This logging runs whichever branch was taken above; exceptions are printed, not thrown,
        // so startup continues.
        try {
            ArrayList items = new ArrayList(1);
            items.add(StringDecoder.decode(""));
            items.add(StringDecoder.decode(""));
            items.add(StringDecoder.decode(""));
            int size = items.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    com.dalvevan.cleaner.utils.Logger.logInfo(new StringBuffer().append("").append(items.get(i)).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final boolean isDue(int intervalHours) {
        long lastRun;
        boolean due = true;
        com.dalvevan.cleaner.utils.Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // An interval of 0 means no waiting: the method returns true without reading or writing
        // the stored timestamp.
        if (intervalHours != 0) {
            lastRun = com.dalvevan.cleaner.cache.PrefStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
            // With no stored time, the current time is saved and used, so the first call with a
            // non-zero interval is not due; later calls measure from that saved moment, since this
            // method writes only when nothing is stored.
            if (lastRun == 0L) {
                lastRun = System.currentTimeMillis();
                com.dalvevan.cleaner.cache.PrefStore.INSTANCE.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            }
            // Due only when elapsed time exceeds the interval: with 12 hours, exactly 43,200,000
            // ms elapsed is still not due, and one more millisecond is.
            if (System.currentTimeMillis() - lastRun <= this.hourMillis * (long) intervalHours) {
                due = false;
            }
        }
        com.dalvevan.cleaner.utils.Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        return due;
    }

    private final int resolveMode() {
        HashSet flags = new HashSet(4);
        flags.add(StringDecoder.decode(""));
        flags.add(StringDecoder.decode(""));
        int intervalHours = 0;
        if (!flags.isEmpty()) {
            flags.add(StringDecoder.decode(""));
            boolean isFirstInstall = this.isFirstInstall();
            // Unless remote config supplies another value, a fresh install waits 12 hours, while
            // an updated app gets 0, which isDue treats as due at once.
            if (isFirstInstall) {
                intervalHours = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 12);
            } else {
                intervalHours = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 0);
            }
            Logger2.debug(this.tag, StringDecoder.decode("") + intervalHours + StringDecoder.decode("") + isFirstInstall);
        }
        Context context = com.mobile.common.app.AppContextHolder.Companion.getContext();
        // A context whose package name is null forces interval 0, which makes the task due
        // immediately.
        if (context != null && context.getPackageName() == null) {
            return 0;
        }
        return intervalHours;
    }

    private final boolean isFirstInstall() {
        boolean result = false;
        com.dalvevan.cleaner.utils.Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        BoostApplication application = BoostApplication.getInstance2();
        PackageManager packageManager = application.getPackageManager();
        try {
            PackageInfo packageInfo = null;
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            }
            if (packageInfo != null) {
                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;
                // Equal install and update times mean the app has not been updated since it was
                // installed.
                if (firstInstallTime == lastUpdateTime) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed package lookup leaves the result false, and a missing application context
        // forces false even after a successful lookup.
        if (com.mobile.common.app.AppContextHolder.Companion.getContext() == null) {
            com.dalvevan.cleaner.utils.Logger.logWarning(StringDecoder.decode(""));
            return false;
        }
        return result;
    }
}
