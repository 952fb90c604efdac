package com.mobile.common.manager;

/**
 * Called by SettingsFragment once its views are set up; nothing in the project hangs work on it.
 */
public final class CommonManager {

    public static final CommonManager INSTANCE = new CommonManager();

    private CommonManager() {}

    public void onViewsReady() {
    }
}
