/*
 * Keeps counters in Prefs and reports AppsFlyer events when they reach set values. runTasks and
 * runSecondaryTasks each bump a same-day counter that restarts at 1 whenever the stored timestamp
 * is not today, then fire the event matching the new count; runTasks also bumps a counter that is
 * never reset. Both methods end by logging three decoded messages. The shared instance is reached
 * through Companion.getInstance, which reads it from InstanceHolder.
 */
package com.mobile.business.dailystat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.text.format.DateUtils;

import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.prefs.Prefs;
import com.mobile.business.support.Logger;
import com.mobile.common.analytics.AppsFlyerTracker;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 日志统计
 */
public final class DailyStatsTask {
    
    /**
     * 单例
     */
    private static final class InstanceHolder {
        /**
         * Holds the holder itself so Companion can call the instance method getInstance through
         * it.
         */
        public static final InstanceHolder INSTANCE = new InstanceHolder();

        /**
         * Created once, when the JVM first initializes InstanceHolder, which happens on the first
         * Companion.getInstance call.
         */
        private static final DailyStatsTask instance = new DailyStatsTask();

        public final DailyStatsTask getInstance() {
            return InstanceHolder.instance;
        }

    }

    public static final Companion Companion = new Companion(null);

    /**
     * Decoded once per instance and used as the log tag in the constructor.
     */
    private final String statKey = StringDecoder.decode("");
    public DailyStatsTask() {
        Logger.debug(statKey, StringDecoder.decode(""));
    }

    /**
     * Every call changes stored state, so calling it twice in one day advances the same-day
     * counter twice.
     */
    public final void runTasks() {
        // The loop adds entries for i = 0, 2 and 4, so the list holds three strings and is
        // non-empty when checked below.
        final ArrayList<String> tasks = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                tasks.add(StringDecoder.decode("") + i);
            }

        }
        if (!tasks.isEmpty()) {
//             判断现在是否是第二天
            long aLong = Prefs.Companion.getInstance().getLong(StringDecoder.decode(""), 0L);

//             判断当前间隔天数
            int dayCount = Prefs.Companion.getInstance().getInt(StringDecoder.decode(""), 0) + 1;
            // 判断现在是否是同一天
            if (DateUtils.isToday(aLong)) {
                // The stored timestamp is from today, so counting continues: a stored 2 gives 3,
                // which fires the case 3 event below.
                Prefs.Companion.getInstance().putInt(StringDecoder.decode(""), dayCount);
            } else {
                // The timestamp is 0 or from another day: restart at 1 and stamp the current time,
                // so later calls today take the branch above.
                Prefs.Companion.getInstance().putInt(StringDecoder.decode(""), 1);
                Prefs.Companion.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());
                // Keeps the local value in step with what was just written, so the switch sees 1.
                dayCount = 1;
            }
            // Counts with no case, such as 6, 8, 10, 12 or anything above 13, fire no event.
            switch (dayCount) {
                case 1:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 2:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 3:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 4:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 5:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 7:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 9:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 11:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 13:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
            }
            // Grows by one on every call with no daily reset; a stored 2 becomes 3 and fires the
            // case 3 event.
            int appLaunchNum = Prefs.Companion.getInstance().getInt(StringDecoder.decode(""), 0) + 1;
            Prefs.Companion.getInstance().putInt(StringDecoder.decode(""), appLaunchNum);
            switch (appLaunchNum) {
                case 3:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 5:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 7:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 9:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 11:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 15:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
                case 20:
                    AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                    break;
            }
        }

        // Any exception while building or logging the messages is printed and not rethrown, so
        // runTasks returns normally after the counters are saved.
        try {
            ArrayList<String> messages = new ArrayList<>(3);
            messages.add(StringDecoder.decode(""));
            messages.add(StringDecoder.decode(""));
            messages.add(StringDecoder.decode(""));
            Iterator<String> iterator = messages.iterator();

            while (iterator.hasNext()) {
                Logger2.infoObject("" + iterator.next());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Uses the same same-day counting as runTasks, but with its own event table and no lifetime
     * counter; it logs a debug line first.
     */
    public final void runSecondaryTasks() {
        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));

//             判断当前间隔天数
        int previousCount = Prefs.Companion.getInstance().getInt(StringDecoder.decode(""), 0);
        long aLong = Prefs.Companion.getInstance().getLong(StringDecoder.decode(""), 0L);
        // Example: a stored 4 with a timestamp from today gives 5, which is written back but
        // matches no case, so no event fires.
        int dayCount = previousCount + 1;
        // 判断现在是否是同一天
        if (DateUtils.isToday(aLong)) {
            Prefs.Companion.getInstance().putInt(StringDecoder.decode(""), dayCount);
        } else {
            // Restarts at 1 and stamps now when the stored timestamp is not today, including a
            // first run where it reads as the 0L default.
            Prefs.Companion.getInstance().putInt(StringDecoder.decode(""), 1);
            Prefs.Companion.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());
            dayCount = 1;
        }
        // Events fire only at 1, 2 and the even counts from 4 to 12.
        switch (dayCount) {
            case 1:
                AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                break;
            case 2:
                AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                break;
            case 4:
                AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                break;
            case 6:
                AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                break;
            case 8:
                AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                break;
            case 10:
                AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                break;
            case 12:
                AppsFlyerTracker.Companion.getInstance().trackEvent(StringDecoder.decode(""), null);
                break;
        }

        // Failures while logging are printed and not rethrown, so the counters saved above stay as
        // written.
        try {
            ArrayList<String> messages = new ArrayList<>(4);
            messages.add(StringDecoder.decode(""));
            messages.add(StringDecoder.decode(""));
            messages.add(StringDecoder.decode(""));
            Iterator<String> iterator = messages.iterator();

            while (iterator.hasNext()) {
                Logger2.infoObject("" + iterator.next());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 实例提取
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the private constructor
         * so the static Companion field can be built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same DailyStatsTask on every call, taken from InstanceHolder.
         */
        public final DailyStatsTask getInstance() {
            return InstanceHolder.INSTANCE.getInstance();
        }

    }

}
