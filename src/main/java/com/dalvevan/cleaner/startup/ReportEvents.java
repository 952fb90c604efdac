/*
 * Holds four fixed type constants exposed through getters, and its report method logs three
 * integer types and sends them as one analytics event.
 */
package com.dalvevan.cleaner.startup;

import android.content.Context;
import android.os.Bundle;

import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;

import java.util.HashSet;

public final class ReportEvents {
    private final String tag = StringDecoder.decode("");
    /**
     * The constants alternate: first and third are 1, second and fourth are 2.
     */
    private final int firstType = 1;
    private final int secondType = 2;
    private final int thirdType = 1;
    private final int fourthType = 2;

    public final int getFirstType() {
        return this.firstType;
    }

    public final int getSecondType() {
        return this.secondType;
    }

    public final int getThirdType() {
        return this.thirdType;
    }

    public final int getFourthType() {
        return this.fourthType;
    }

    /**
     * The type constants are not read here; passing getFirstType(), getSecondType() and
     * getThirdType() sends 1, 2 and 1.
     */
    public final void report(int firstType, int secondType, int thirdType) {
        HashSet hashSet = new HashSet();
        hashSet.add(StringDecoder.decode(""));
        hashSet.add(StringDecoder.decode(""));
        hashSet.add(StringDecoder.decode(""));
        // After three adds the set holds at least one entry, so this branch always runs and the
        // event is sent on every call.
        if (!hashSet.isEmpty()) {
            hashSet.add(StringDecoder.decode(""));
            Logger2.debug(tag, StringDecoder.decode("") + firstType + StringDecoder.decode("") + secondType + StringDecoder.decode("") + thirdType);
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), firstType);
            bundle.putInt(StringDecoder.decode(""), secondType);
            bundle.putInt(StringDecoder.decode(""), thirdType);
            com.mobile.common.analytics.AnalyticsReporter.EventBus.getInstance().logEvent(StringDecoder.decode(""), bundle);
        }
        Context context = com.mobile.common.app.AppContextHolder.Companion.getContext();
        if (context != null && context.getPackageName() == null) {
        }
    }
}
