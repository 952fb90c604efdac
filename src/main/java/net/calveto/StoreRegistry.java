/*
 * Holds four SharedPrefsStore instances, one per preference file "global", "app", "service" and
 * "remote", built once when the class initialises; only the global store is reachable, through
 * getGlobalStore.
 */
package net.calveto;

import net.talrolor.BaseApp;

public final class StoreRegistry {

    public static final StoreRegistry INSTANCE = new StoreRegistry();

    private static final IntStore      globalStore;

    private static final IntStore      appStore;

    private static final IntStore      serviceStore;

    private static final IntStore      remoteStore;

    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"};

    private static final long     TIMEOUT_MS = (long) 2.7E06;

    private static boolean        enabled    = true;

    private StoreRegistry() {
    }

    public final IntStore getGlobalStore() {
        return globalStore;
    }

    static {
        // Runs on first use of the class and needs BaseApp's instance by then; if it yields null,
        // the context check in SharedPrefsStore throws and the class fails to initialise.
        globalStore = new SharedPrefsStore(BaseApp.Companion.getInstance(), "global");
        appStore = new SharedPrefsStore(BaseApp.Companion.getInstance(), "app");
        serviceStore = new SharedPrefsStore(BaseApp.Companion.getInstance(), "service");
        remoteStore = new SharedPrefsStore(BaseApp.Companion.getInstance(), "remote");
    }
}
