/*
 * Applies an immersive status bar to an Activity through ImmersionBar: a transparent status bar,
 * dark status-bar text chosen by the second argument at full alpha, and navigation-bar icon
 * darkness chosen by the last. The color and fitsSystemWindows(true) are applied only where
 * ImmersionBar reports that dark status-bar fonts are supported; elsewhere only transparency and
 * icon styling are requested.
 */
package com.mobile.common.statusbar;

import android.app.Activity;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    private StatusBarHelper() {

    }

    public static final StatusBarHelper INSTANCE = new StatusBarHelper();

    /**
     * The fitsSystemWindows parameter only selects dark status-bar text; window fitting is set to
     * true unconditionally in the supported branch.
     */
    public static final void applyStatusBarStyle(Activity activity, boolean fitsSystemWindows, int statusBarColor, boolean darkMode) {
        String text = "";
        StringBuilder str = new StringBuilder(text);
        for (int i = text.length() - 1; i >= 0; i--) {
            str.append(text.charAt(i));
        }
        if (str.toString() != null) {
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(activity)
                        .transparentStatusBar()
                        .statusBarDarkFont(fitsSystemWindows, 1.0f)
                        .statusBarColor(statusBarColor)
                        .fitsSystemWindows(true)
                        .navigationBarDarkIcon(darkMode)
                        .init();
            } else {
                ImmersionBar.with(activity)
                        .transparentStatusBar()
                        .statusBarDarkFont(fitsSystemWindows, 1.0f)
                        .navigationBarDarkIcon(darkMode)
                        .init();
            }
        }
        if (TextUtils.isEmpty("") && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            return;
        }
    }
}
