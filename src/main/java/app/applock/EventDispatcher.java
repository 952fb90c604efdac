/*
 * Maps an event type, and for some types a payload value, to an analytics event name and reports
 * that name on the shared AnalyticsReporter event bus, with Logger calls along the way. Four
 * methods repeat the same seven-way type match: handleEvent runs it only when AppContextHolder
 * holds a context, while dispatchAndCount, dispatchAndBuildList and dispatchWithTimestamp run it
 * on every call. reverseAndCheck maps a single name through a shorter four-way match. The class
 * keeps no per-call state, so the methods can be called in any order.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.analytics.AnalyticsReporter;

import java.util.ArrayList;

public final class EventDispatcher {

    /**
     * Single shared instance; the constructor is private, so callers reach every method through
     * this field.
     */
    public static final EventDispatcher instance = new EventDispatcher();

    private EventDispatcher() {}

    /**
     * Reports at most one analytics event per call, and emits the closing debug log whether or not
     * a context exists.
     */
    public final void handleEvent(String eventType, String payload) {

        // Without an application context, the whole mapping and reporting step is skipped after a
        // warning, so events raised before the context is set are dropped, not queued.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            // The null checks sit inside the context branch, so a null argument only throws when a
            // context exists; with no context, nulls pass through to the final debug log
            // unchecked.
            Intrinsics.checkNotNullParameter(eventType, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(payload, StringDecoder.decode(""));

            String eventName;

            // The type is compared against each constant in order and the first match wins. Each
            // type selects one name, except the first, third and fifth, which also branch on the
            // payload.
            if (eventType.equals(StringDecoder.decode(""))) {
                if (payload.equals(StringDecoder.decode(""))) {
                    eventName = StringDecoder.decode("");
                } else {
                    eventName = StringDecoder.decode("");
                }
            } else if (eventType.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else if (eventType.equals(StringDecoder.decode(""))) {
                if (payload.equals(StringDecoder.decode(""))) {
                    eventName = StringDecoder.decode("");
                } else {
                    eventName = StringDecoder.decode("");
                }
            } else if (eventType.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else if (eventType.equals(StringDecoder.decode(""))) {
                // This type has three outcomes: two specific payload values each pick their own
                // name, and any other payload falls to the third.
                if (payload.equals(StringDecoder.decode(""))) {
                    eventName = StringDecoder.decode("");
                } else if (payload.equals(StringDecoder.decode(""))) {
                    eventName = StringDecoder.decode("");
                } else {
                    eventName = StringDecoder.decode("");
                }
            } else if (eventType.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else if (eventType.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                // An unknown type yields an empty name, which the isEmpty check below turns into
                // "report nothing" instead of an error.
                eventName = "";
            }

            if (!TextUtils.isEmpty(eventName)) {
                // The argument 2 with the trailing null follows the Kotlin default-argument bridge
                // form, where mask bit 2 leaves the parameter passed as null to take its default.
                AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), eventName, null, 2, null);
            }
        }

        // Runs on both paths, including the no-context path, so this debug line appears for every
        // call.
        Logger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * Unlike handleEvent, this runs the mapping without checking for an application context, and
     * it logs before mapping, not after.
     */
    public final void dispatchAndCount(String eventType, String payload) {

        Logger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        // Both arguments must be non-null; Kotlin's Intrinsics check throws before any mapping or
        // reporting happens.
        Intrinsics.checkNotNullParameter(eventType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payload, StringDecoder.decode(""));

        String eventName;

        if (eventType.equals(StringDecoder.decode(""))) {
            if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                eventName = StringDecoder.decode("");
            }
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else if (eventType.equals(StringDecoder.decode(""))) {
            if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                eventName = StringDecoder.decode("");
            }
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else if (eventType.equals(StringDecoder.decode(""))) {
            if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                eventName = StringDecoder.decode("");
            }
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else {
            eventName = "";
        }

        if (!TextUtils.isEmpty(eventName)) {
            AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), eventName, null, 2, null);
        }

        // The counter is computed but never used
        int counter = 0;
        for (int i = 0; i <= 7; i++) {
            if (counter / 2 == 0) {
                counter = counter - 1;
            } else {
                counter = counter + 1;
            }
        }
    }

    /**
     * Same mapping and reporting as dispatchAndCount, with a verbose log line at the start.
     */
    public final void dispatchAndBuildList(String eventType, String payload) {

        Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));

        Intrinsics.checkNotNullParameter(eventType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payload, StringDecoder.decode(""));

        String eventName;

        if (eventType.equals(StringDecoder.decode(""))) {
            if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                eventName = StringDecoder.decode("");
            }
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else if (eventType.equals(StringDecoder.decode(""))) {
            if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                eventName = StringDecoder.decode("");
            }
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else if (eventType.equals(StringDecoder.decode(""))) {
            if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                eventName = StringDecoder.decode("");
            }
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else {
            eventName = "";
        }

        if (!TextUtils.isEmpty(eventName)) {
            AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), eventName, null, 2, null);
        }

        // The list is built but never used
        ArrayList<String> list = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                list.add(StringDecoder.decode("") + i);
            }
        }
        list.isEmpty();
    }

    /**
     * Same mapping as the other dispatch methods, with an info log at the start that appends the
     * current epoch time in milliseconds.
     */
    public final void dispatchWithTimestamp(String eventType, String payload) {

        Logger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode("") + System.currentTimeMillis());

        Intrinsics.checkNotNullParameter(eventType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payload, StringDecoder.decode(""));

        String eventName;

        if (eventType.equals(StringDecoder.decode(""))) {
            if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                eventName = StringDecoder.decode("");
            }
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else if (eventType.equals(StringDecoder.decode(""))) {
            if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                eventName = StringDecoder.decode("");
            }
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else if (eventType.equals(StringDecoder.decode(""))) {
            if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else if (payload.equals(StringDecoder.decode(""))) {
                eventName = StringDecoder.decode("");
            } else {
                eventName = StringDecoder.decode("");
            }
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else if (eventType.equals(StringDecoder.decode(""))) {
            eventName = StringDecoder.decode("");
        } else {
            eventName = "";
        }

        if (!TextUtils.isEmpty(eventName)) {
            AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), eventName, null, 2, null);
        }

        // The context check comes after reporting here, so it only adds a warning and never stops
        // the event from being sent.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * Takes a single name rather than a type and payload pair, and matches it against four
     * constants with no payload branching.
     */
    public final void reverseAndCheck(String eventName) {

        ArrayList<String> list = new ArrayList<>(5);
        // The loop adds an entry for i = 0, 2 and 4, so the list always holds three items.
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                list.add(StringDecoder.decode("") + i);
            }
        }
        // With three items present, this branch runs on every call, so the null check and mapping
        // below always execute.
        if (!list.isEmpty()) {
            Intrinsics.checkNotNullParameter(eventName, StringDecoder.decode(""));
            String eventName2;
            // First match wins among the four constants; any other name maps to an empty string
            // and nothing is reported.
            if (eventName.equals(StringDecoder.decode(""))) {
                eventName2 = StringDecoder.decode("");
            } else if (eventName.equals(StringDecoder.decode(""))) {
                eventName2 = StringDecoder.decode("");
            } else if (eventName.equals(StringDecoder.decode(""))) {
                eventName2 = StringDecoder.decode("");
            } else if (eventName.equals(StringDecoder.decode(""))) {
                eventName2 = StringDecoder.decode("");
            } else {
                eventName2 = "";
            }
            if (!TextUtils.isEmpty(eventName2)) {
                AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), eventName2, null, 2, null);
            }
        }

        // Appends the text's characters in reverse order; the result is unused
        String text = StringDecoder.decode("");
        int len = text.length();
        StringBuilder rebuilt = new StringBuilder(text + StringDecoder.decode(""));
        for (int i = len - 1; i >= 0; i--) {
            rebuilt.append(text.charAt(i));
        }
        rebuilt.toString().isEmpty();
    }
}
