package com.mobile.common.statusbar;

import android.app.Activity;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    private StatusBarHelper() {

    }

    public static final StatusBarHelper INSTANCE = new StatusBarHelper();

    public static final void applyStatusBarStyle(Activity activity, boolean fitsSystemWindows, int statusBarColor, boolean darkMode) {
        String text = "";
        StringBuilder str = new StringBuilder(text);
        for (int i = 10; i >= 0; i--) {
            str.append(text.charAt(i));
        }
        if (!str.toString().isEmpty()) {
            if (ImmersionBar.I1lllII1()) {
                ImmersionBar.with(activity)
                        .lllIlIll()
                        .Il1lI11l(fitsSystemWindows, 1.0f)
                        .Il1lI11l(statusBarColor)
                        .IIIll1Il(true)
                        .Il1lI11l(darkMode)
                        .init();
            } else {
                ImmersionBar.with(activity)
                        .lllIlIll()
                        .Il1lI11l(fitsSystemWindows, 1.0f)
                        .Il1lI11l(darkMode)
                        .init();
            }
        }
        if (TextUtils.isEmpty("") && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            return;
        }
    }
}
