/*
 * Reads and writes a few long values in the shared PrefStore, under keys held as static strings.
 * The store is fetched through a lazy holder, so PrefStore is resolved only on the first getter or
 * setter call and then reused. Cache size and junk size are only read here. The last clean time is
 * both read and written, through one key.
 */
package com.dalvevan.cleaner.scan.settings;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.main.StringDecoder;

/**
 ** 设置管理器
 */
public final class CleanerSettings {
    /**
     * Static fields initialize in the order written, so these keys are set before instance is
     * built, and the getters read them at call time.
     */
    public static final String cacheSize  = StringDecoder.decode("");

    public static final String junkSize  = StringDecoder.decode("");
    public static final String lastCleanTime  = StringDecoder.decode("");

    /**
     * Single shared instance; the private constructor does no work, so creating it touches no
     * storage.
     */
    public static final CleanerSettings instance =
            new CleanerSettings();

    public static final String settingKey01 = StringDecoder.decode("");
    private static final String settingKey02 = StringDecoder.decode("");
    public static final String settingKey03 = StringDecoder.decode("");
    private static final String settingKey04 = StringDecoder.decode("");
    public static final String settingKey05 = StringDecoder.decode("");
    private static final String settingKey06 = StringDecoder.decode("");
    public static final String settingKey07 = StringDecoder.decode("");
    private static final String settingKey08 = StringDecoder.decode("");
    public static final String settingKey09 = StringDecoder.decode("");
    private static final String settingKey10 = StringDecoder.decode("");
    public static final String settingKey11 = StringDecoder.decode("");
    private static final String settingKey12 = StringDecoder.decode("");
    public static final String settingKey13 = StringDecoder.decode("");
    private static final String settingKey14 = StringDecoder.decode("");
    public static final String settingKey15 = StringDecoder.decode("");
    private static final String settingKey16 = StringDecoder.decode("");
    public static final String settingKey17 = StringDecoder.decode("");
    private static final String settingKey18 = StringDecoder.decode("");
    public static final String settingKey19 = StringDecoder.decode("");
    private static final String settingKey20 = StringDecoder.decode("");
    public static final String settingKey21 = StringDecoder.decode("");
    private static final String settingKey22 = StringDecoder.decode("");
    public static final String settingKey23 = StringDecoder.decode("");
    private static final String settingKey24 = StringDecoder.decode("");
    public static final String settingKey25 = StringDecoder.decode("");
    private static final String settingKey26 = StringDecoder.decode("");
    public static final String settingKey27 = StringDecoder.decode("");
    private static final String settingKey28 = StringDecoder.decode("");
    private static final String settingKey29 = StringDecoder.decode("");
    public static final String settingKey30 = StringDecoder.decode("");
    public static final String settingKey31 = StringDecoder.decode("");
    public static final String settingKey32 = StringDecoder.decode("");
    public static final String settingKey33 = StringDecoder.decode("");
    public static final String settingKey34 = StringDecoder.decode("");
    public static final String settingKey35 = StringDecoder.decode("");
    private static final String settingKey36 = StringDecoder.decode("");
    private static final String settingKey37 = StringDecoder.decode("");
    private static final String settingKey38 = StringDecoder.decode("");
    private static final String settingKey39 = StringDecoder.decode("");
    private static final String settingKey40 = StringDecoder.decode("");
    private static final String settingKey41 = StringDecoder.decode("");
    private static final String settingKey42 = StringDecoder.decode("");

    /**
     * Holds the simple class name, "CleanerSettings".
     */
    private static final String TAG = CleanerSettings.class.getSimpleName();
    private static int tuningValue01 = 0x78;
    private static int tuningValue02 = 0xa;
    private static int tuningValue03 = 0xa;
    private static int tuningValue04 = 0xa;
    private static int tuningValue05 = 0xa;
    private static int tuningValue06 = 0x14;
    private static int tuningValue07 = 0x14;
    private static int tuningValue08 = 0x14;
    private static int tuningValue09 = 0x14;
    private static int tuningValue10 = 0x14;
    private static int tuningValue11 = 0x1;
    private static int tuningValue12 = 0x1;
    private static int tuningValue13 = 0x1;
    private static int tuningValue14 = 0x1;
    /**
     * Holds the PrefStore from SettingsProvider; it is created on the first getValue call, not
     * when the class loads.
     */
    private static final Lazy settingsStoreHolder =
            LazyKt.lazy(SettingsProvider.INSTANCE);

    /**
     ** 缓存大小设置管理器
     */
    private CleanerSettings() {
    }

    public final long getCacheSize() {
        // 0L is passed as the default argument here and in the other two getters.
        return getSettingsStore().getLong(cacheSize, 0L);
    }

    public final long getJunkSize() {
        return getSettingsStore().getLong(junkSize, 0L);
    }

    /**
     * Reads the same key that setLastCleanTime writes, so the two act as a pair on one store
     * entry.
     */
    public final long getLastCleanTime() {
        return getSettingsStore().getLong(lastCleanTime, 0L);
    }


    public final void setLastCleanTime(long nonsense) {
        // Stores the argument as given, with no check on its sign or range.
        getSettingsStore().putLong(lastCleanTime, nonsense);
    }

    private final PrefStore getSettingsStore() {
        // The cast from the untyped Lazy holds because SettingsProvider's invoke returns a
        // PrefStore.
        return (PrefStore) settingsStoreHolder.getValue();
    }
}
