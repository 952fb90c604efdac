/*
 * Backing storage that Prefs delegates to: int and long puts, plus getters that each take a
 * default value.
 */
package com.mobile.business.prefs;

public abstract interface PrefsStore
{
    public abstract void putInt(String key, int value);
    public abstract int getInt(String key, int defaultValue);
    public abstract void putLong(String key, long value);
    public abstract long getLong(String key, long defaultValue);
}
