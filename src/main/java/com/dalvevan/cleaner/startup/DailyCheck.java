/*
 * Reports an analytics event a limited number of times per day. checkAndReport reads a stored
 * last-run time and a stored run count from PrefStore and decides whether to call recordRun.
 * recordRun sends an event carrying the device UUID, then writes the current time and the new
 * count to PrefStore. A run on a new day starts the count at 1; later runs on the same day need at
 * least four hours since the last run and a count not above four.
 */
package com.dalvevan.cleaner.startup;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.TimeUtils;
import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.utils.DeviceIdentity;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;

import java.util.concurrent.TimeUnit;

public final class DailyCheck {
    private final String tag = DailyCheck.class.getSimpleName();
    /**
     * Minimum gap between two runs on the same day: 4 hours, or 14,400,000 ms.
     */
    private final long cooldownMillis = TimeUnit.HOURS.toMillis(4);

    public final void checkAndReport() {
        Context context = com.mobile.common.app.AppContextHolder.Companion.getContext();
        // Without an application context nothing is read or reported; only a warning is logged.
        if (context == null) {
            com.dalvevan.cleaner.utils.Logger.logWarning(StringDecoder.decode(""));
        } else {
            String oPreferenceKey = StringDecoder.decode("");
            // Defaults to 0 when nothing is stored; time 0 is not today, so the first run ever
            // takes the new-day branch and records count 1.
            long lastRun = com.dalvevan.cleaner.cache.PrefStore.INSTANCE.getLong(oPreferenceKey, 0L);
            long currentTimeMillis = System.currentTimeMillis();
            int maxRuns = 4;
            if (!TimeUtils.isToday(lastRun)) {
                this.recordRun(1);
            } else if (currentTimeMillis - lastRun < this.cooldownMillis) {
                Logger2.debug(this.tag, StringDecoder.decode(""));
            } else {
                int runCount = com.dalvevan.cleaner.cache.PrefStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
                // The comparison is strict: a stored count of 4 still passes and records 5, and
                // only a stored count of 5 or more stops further runs that day.
                if (runCount > maxRuns) {
                    Logger2.debug(this.tag, StringDecoder.decode(""));
                } else {
                    this.recordRun(runCount + 1);
                }
            }
        }
        // Builds a reversed copy of a string; the result is not used.
        String text = StringDecoder.decode("");
        int length = text.length();
        StringBuilder builder = new StringBuilder(new StringBuffer().append(text).append(StringDecoder.decode("")).toString());
        for (int i = length - 1; i >= 0; i--) {
            builder.append(text.charAt(i));
        }
        builder.toString().isEmpty();
    }

    private final void recordRun(int count) {
        String text = StringDecoder.decode("");
        int length = text.length();
        StringBuilder builder = new StringBuilder(new StringBuffer().append(text).append(StringDecoder.decode("")).toString());
        for (int i = length - 1; i >= 0; i--) {
            builder.append(text.charAt(i));
        }
        // StringBuilder.toString never returns null, so the event and both writes happen on every
        // call.
        if (builder.toString() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), new DeviceIdentity().getUuid());
            com.mobile.common.analytics.AnalyticsReporter.EventBus.getInstance().logEvent(BoostApplication.getInstance2(), StringDecoder.decode(""), bundle);
            com.dalvevan.cleaner.cache.PrefStore.INSTANCE.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            com.dalvevan.cleaner.cache.PrefStore.INSTANCE.putInt(StringDecoder.decode(""), count);
        }
        com.dalvevan.cleaner.utils.Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
