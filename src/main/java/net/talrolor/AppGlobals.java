/*
 * Static holder for a debuggable flag and a distribution channel string, both null until set. It
 * also creates a 32-slot concurrent map and a main-looper handler when the class is first loaded.
 */
package net.talrolor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Application-wide settings.
 */
public final class AppGlobals {
    /**
     * A boxed Boolean, so null stands for "not yet set" rather than false.
     */
    private static Boolean debuggable;
    private static String channel;
    public static final AppGlobals INSTANCE = new AppGlobals();
    /**
     * Concurrent map, so threads can use it without external locking; 32 is only its initial
     * capacity.
     */
    private static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>(32);
    /**
     * Bound to the main looper, so posted work runs on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppGlobals() {}

    public static final Boolean getDebuggable() {
        return debuggable;
    }

    public static final void setDebuggable(Boolean value) {
        debuggable = value;
    }

    public static final void setChannel(String channel) {
        AppGlobals.channel = channel;
    }

    public static final String getChannel() {
        return channel;
    }
}
