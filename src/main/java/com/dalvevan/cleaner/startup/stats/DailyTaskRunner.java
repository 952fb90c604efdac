/*
 * Sends at most one AppsFlyer retention event per call, chosen by how many days have passed since
 * the first recorded run. The first run, seen as a stored time of 0, only records the current time
 * and tracks a first-run event. Later runs, on a day other than the stored running time, map the
 * day gap to an event name. Store writes and tracking happen on BackgroundThread, so runDaily
 * returns before they are done.
 */
package com.dalvevan.cleaner.startup.stats;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.utils.TimeUtils2;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.analytics.AppsFlyerTracker;
import com.mobile.common.util.BackgroundThread;

public class DailyTaskRunner {

    public static void runDaily() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        long last_pull_daily_time = PrefStore.INSTANCE.getInstance().getLong(StringDecoder.decode(""), 0);
        long now = System.currentTimeMillis();
        // 0 is the default for a missing key, so this branch runs when no first-run time has been
        // saved yet.
        if (last_pull_daily_time == 0) {
            BackgroundThread.post(new Runnable() {
                @Override
                public void run() {
                    PrefStore.INSTANCE.getInstance().putLong(StringDecoder.decode(""), now);
                    PrefStore.INSTANCE.getInstance().putLong(StringDecoder.decode(""), now);
                    Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    AppsFlyerTracker.Companion.getInstance().track(StringDecoder.decode(""), null);
                }
            });
        } else {
            // Defaulting to now makes a missing value count as today, so no event is sent in that
            // case.
            long last_set_running_daily_time = PrefStore.INSTANCE.getInstance().getLong(StringDecoder.decode(""), now);
            if (last_set_running_daily_time > 0 && ! TimeUtils.isToday(last_set_running_daily_time)) {
                // Only gaps of 1, 2, 6 and 13 days have event names; any other gap, such as 3,
                // leaves name empty and nothing is posted.
                int pullDays = TimeUtils2.daysBetween(last_pull_daily_time, now);
                Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + pullDays);
                String name = "";
                switch (pullDays) {
                    case 1:
                        name = StringDecoder.decode("");
                        break;
                    case 2:
                        name = StringDecoder.decode("");
                        break;
                    case 6:
                        name = StringDecoder.decode("");
                        break;
                    case 13:
                        name = StringDecoder.decode("");
                        break;
                }
                if (!TextUtils.isEmpty(name)) {
                    // Copied into a final local so the anonymous Runnable can capture it.
                    String finalName = name;
                    BackgroundThread.post(new Runnable() {
                        @Override
                        public void run() {
                            PrefStore.INSTANCE.getInstance().putLong(StringDecoder.decode(""), now);
                            Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                            AppsFlyerTracker.Companion.getInstance().track(finalName, null);
                        }
                    });
                }
            } else {
                Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
    }
    
}
