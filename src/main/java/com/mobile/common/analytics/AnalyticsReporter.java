package com.mobile.common.analytics;

import android.content.Context;
import android.os.Bundle;

import net.renvotor.EventLogger;
import net.renvotor.EventParams;
import net.renvotor.EventReporter;
import net.renvotor.NoopEventLogger;
import net.talrolor.BaseApp;

/**
 * 事件上报：Bundle转为EventParams，经 net.renvotor.EventReporter 交给应用的事件记录器
 */
public final class AnalyticsReporter {

    private static final AnalyticsReporter instance = new AnalyticsReporter();

    private static final EventLogger fallbackLogger = new NoopEventLogger();

    private AnalyticsReporter() {
    }

    public void logEvent(String eventName, Bundle bundle) {
        EventParams params = new EventParams();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Integer) {
                    params.putInt(key, (Integer) value);
                } else if (value != null) {
                    params.putString(key, String.valueOf(value));
                }
            }
        }
        BaseApp app = BaseApp.currentInstance();
        EventLogger logger = app != null ? app.getAppComponent() : fallbackLogger;
        EventReporter.INSTANCE.report(logger, eventName, params);
    }

    public void logEvent(Context context, String eventName, Bundle bundle) {
        logEvent(eventName, bundle);
    }

    /**
     * Kotlin默认参数形式：mask 第2位表示 bundle 取默认值 null
     */
    public static void logEventDefault(AnalyticsReporter reporter, String eventName, Bundle bundle, int mask, Object marker) {
        if ((mask & 2) != 0) {
            bundle = null;
        }
        reporter.logEvent(eventName, bundle);
    }

    public static final class EventBus {
        private EventBus() {
        }

        public static AnalyticsReporter getInstance() {
            return instance;
        }
    }
}
