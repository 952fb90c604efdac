/*
 * Wraps an optional PrefsStore to read and write int and long values, and returns the caller's
 * default when no store is present. The shared instance is built lazily in the Helper holder's
 * static block the first time Companion.getInstance runs. Its store is read from AdSdkInitializer
 * at that moment only, so the initializer's callback must be set before that first call, or the
 * shared instance keeps a null store.
 */
package com.mobile.business.prefs;

import com.dalvevan.main.StringDecoder;
import com.mobile.business.sdk.AdSdkInitializer;

public final class Prefs
{
    private PrefsStore store;

    public Prefs() {
       AdSdkInitializer initializer = AdSdkInitializer.getInstance();
       store = initializer.getCallback();
    }

    private static final class Helper
    {
        private static final Prefs prefs ;
        public static final Helper INSTANCE ;
        public final Prefs getPrefs() {
         return prefs;
        }

        private Helper() {

        }
        static {
            // The JVM runs this block once, on first use of Helper, even when several callers
            // arrive at the same time.
            INSTANCE = new Helper();
            prefs =new Prefs();
        }
    }
    public static final class Companion
    {
        private Companion() {

        }

        public final Prefs getInstance() {
            return Helper.INSTANCE.getPrefs();
        }

    }
    public static final String KEY_1 = StringDecoder.decode("");
    public static final String KEY_2 = StringDecoder.decode("");
    public static final String KEY_3 = StringDecoder.decode("");
    public static final String KEY_4 = StringDecoder.decode("");
    public static final String KEY_5 = StringDecoder.decode("");

    public final void putInt(String key, int value) {
        PrefsStore current = this.store;
        // When the store is null, the write is dropped without any error.
        if(current != null) {
            current.putInt(key, value);
        }

    }
    public final int getInt(String key, int defaultValue) {
        PrefsStore current = this.store;
        int result;
        // For example, getInt(k, 5) returns 5 whenever the store is null.
        if(current != null) {
            result = current.getInt(key, defaultValue);
        } else {
            result = defaultValue;
        }

        return result;
    }

    public final void putLong(String key, long value) {
        PrefsStore current = this.store;
        if(current != null) {
            current.putLong(key, value);
        }

    }
    public final long getLong(String key, long defaultValue) {
        PrefsStore current = this.store;
        long result;
        if(current != null) {
            result = current.getLong(key, defaultValue);
        } else {
            result = defaultValue;
        }

        return result;
    }
    public static final Companion Companion = new Companion();
}
