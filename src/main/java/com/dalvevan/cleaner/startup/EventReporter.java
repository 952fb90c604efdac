/*
 * Singleton that logs three integer types at debug level and sends them as one analytics event
 * under a fixed event name.
 */
package com.dalvevan.cleaner.startup;

import android.os.Bundle;

import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;

import java.util.HashSet;

public final class EventReporter {
    private static final String tag = StringDecoder.decode("");
    private static final String eventName = StringDecoder.decode("");
    public static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public final void report(int firstType, int secondType, int thirdType) {
        HashSet flags = new HashSet(10);
        flags.add(StringDecoder.decode(""));
        flags.add(StringDecoder.decode(""));
        // The two adds above leave at least one entry in the set, so this branch runs on every
        // call and the event is always sent.
        if (!flags.isEmpty()) {
            flags.add(StringDecoder.decode(""));
            Logger2.debug(EventReporter.tag, StringDecoder.decode("") + firstType + StringDecoder.decode("") + secondType + StringDecoder.decode("") + thirdType);
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), firstType);
            bundle.putInt(StringDecoder.decode(""), secondType);
            bundle.putInt(StringDecoder.decode(""), thirdType);
            // Posts through the shared EventBus using the overload without a context, with the
            // three values as int parameters.
            com.mobile.common.analytics.AnalyticsReporter.EventBus.getInstance().logEvent(EventReporter.eventName, bundle);
        }
        com.dalvevan.cleaner.utils.Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
