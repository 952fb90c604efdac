package com.mobile.common.prefs;

import com.dalvevan.cleaner.cache.PrefStore;

/**
 * 非自然量（vip）标记：一个持久化的布尔值
 */
public final class PrefsFlags {

    public static final PrefsFlags INSTANCE = new PrefsFlags();

    private static final String KEY_FLAG = "prefs_flags_enabled";

    private PrefsFlags() {
    }

    public boolean isEnabled() {
        return PrefStore.INSTANCE.getBoolean(KEY_FLAG, false);
    }

    public void setEnabled(boolean enabled) {
        PrefStore.INSTANCE.putBoolean(KEY_FLAG, enabled);
    }
}
