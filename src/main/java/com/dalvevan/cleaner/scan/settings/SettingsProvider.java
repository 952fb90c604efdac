/*
 * Zero-argument function that the lazy holder in CleanerSettings calls to obtain the PrefStore
 * singleton, which it then keeps.
 */
package com.dalvevan.cleaner.scan.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dalvevan.cleaner.cache.PrefStore;

final class SettingsProvider extends Lambda<PrefStore> implements Function0<PrefStore> {
    public static final SettingsProvider INSTANCE =
            new SettingsProvider();

    SettingsProvider() {
        super(0);
    }

    @Override
    public final PrefStore invoke() {
        // Delegates to PrefStore's own getInstance.
        return PrefStore.INSTANCE.getInstance();
    }
}
