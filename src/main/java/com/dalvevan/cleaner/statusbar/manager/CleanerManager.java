/*
 * Keeps a single CleanerManager instance and writes a boolean flag into the shared preference
 * store. The instance is created on first access through holder.getInstance, which reads a
 * synchronized Lazy backed by ManagerCreator. Each instance fetches PrefStore lazily through
 * ManagerProvider the first time it writes. The remaining string constants are decoded keys
 * exposed for other code.
 */
package com.dalvevan.cleaner.statusbar.manager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;

/**
 * This class is used to manage preferences.
 *
 */
public final class CleanerManager {

    public static final class InstanceHolder {
        private InstanceHolder() {}

        /**
         * The marker argument is ignored; this constructor lets the public holder be built while
         * the no-argument constructor stays private.
         */
        public InstanceHolder(DefaultConstructorMarker marker) {
            this();
        }

        public final CleanerManager getInstance() {
            return (CleanerManager) instanceLazy.getValue();
        }
    }

    /**
     * Invoked only the first time managerLazy is read, so PrefStore is not touched until the first
     * write.
     */
    static final class ManagerProvider extends Lambda<PrefStore> implements Function0<PrefStore> {
        public static final ManagerProvider INSTANCE = new ManagerProvider();

        @Override
        public final PrefStore invoke() {
            return PrefStore.INSTANCE.getInstance();
        }

        ManagerProvider() {
            super(0);
        }
    }

    static final class ManagerCreator extends Lambda<CleanerManager> implements Function0<CleanerManager> {
        public static final ManagerCreator INSTANCE = new ManagerCreator();

        @Override
        public final CleanerManager invoke() {
            return new CleanerManager(null);
        }

        ManagerCreator() {
            super(0);
        }
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public final void logMessage(String trace) {
        // Throws if trace is null; otherwise a fixed decoded message is logged.
        Intrinsics.checkNotNullParameter(trace, StringDecoder.decode(""));

        Logger2.debug(className, StringDecoder.decode(""));
    }

    /**
     * Logs the flag and stores it in the preference store.
     */
    public final void updateFlag(boolean enable) {
        Logger2.debug(className, StringDecoder.decode("") + enable);

        // Stores the value under flagKey, so any reader of that key sees the last value written.
        getManager().putBoolean(flagKey, enable);
    }

    private CleanerManager() {}

    public CleanerManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns the lazily created preference store.
     */
    private final PrefStore getManager() {
        return (PrefStore)managerLazy.getValue();
    }

    public static final String flagKey = StringDecoder.decode("");

    public static final String logTag = StringDecoder.decode("");

    public static final String prefKey = StringDecoder.decode("");

    public static final String nameKey = StringDecoder.decode("");

    public static final String valueKey = StringDecoder.decode("");

    public static final String sizeKey = StringDecoder.decode("");

    public static final String timeKey = StringDecoder.decode("");

    public static final String pathKey = StringDecoder.decode("");

    public static final String idKey = StringDecoder.decode("");

    /**
     * getInstance reads instanceLazy on each call, so the manager is still created only once no
     * matter how often the holder is used.
     */
    public static final InstanceHolder holder = new InstanceHolder(null);

    /**
     * SYNCHRONIZED mode makes concurrent first calls share one created instance.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerCreator.INSTANCE);

    private final String className = CleanerManager.class.getSimpleName();

    /**
     * LazyKt.lazy without an explicit mode also initializes under synchronization.
     */
    private final Lazy managerLazy = LazyKt.lazy(ManagerProvider.INSTANCE);
}
