/*
 * Fluent builder that gathers status bar settings for one Activity and hands them to
 * StatusBarHelper. Callers get an instance through with, may adjust it with enableStatusBar and
 * withColor, then call init, which applies the stored enabled flag through applyStatusBar$default.
 * Calling applyStatusBar directly applies the flag it is given and stores it, replacing the stored
 * one.
 */
package com.mobile.common.statusbar;

import android.app.Activity;

import com.dalvevan.cleaner.utils.Logger;
import com.mobile.common.R;

import java.util.HashSet;

public final class StatusBarBuilder {
    private final Activity activity;
    private boolean statusBarEnabled;
    private boolean autoApply;
    private boolean darkFont;
    private int statusBarColor;

    public StatusBarBuilder(Activity activity) {
        this.activity = activity;
        statusBarEnabled = true;
        autoApply = true;
        // statusBarColor holds a color resource id, which StatusBarHelper passes on to
        // ImmersionBar.statusBarColor, so withColor should be given a resource id as well.
        statusBarColor = R.color.white;
    }

    public static final class Companion {
        private Companion() {
        }

        public final StatusBarBuilder with(Activity activity) {
            return new StatusBarBuilder(activity);
        }
    }

    public static final Companion Companion = new Companion();

    // When bit 0 of the mask is set, the stored value replaces the argument
    public static void applyStatusBar$default(StatusBarBuilder builder, boolean enabled, int mask, Object unused) {
        if ((mask & 1) != 0) {
            enabled = builder.statusBarEnabled;
        }
        builder.applyStatusBar(enabled);
    }

    public final void applyStatusBar(boolean enabled) {
        HashSet<String> pkgInfoSet = new HashSet<>();
        pkgInfoSet.add("");
        pkgInfoSet.add("");
        pkgInfoSet.add("");
        if (!pkgInfoSet.isEmpty()) {
            pkgInfoSet.add("");
            if (autoApply) {
                // The flag is stored before styling so a later init reuses it; StatusBarHelper
                // turns it into the dark status-bar font flag, while darkFont (false unless set)
                // becomes the navigation-bar dark-icon flag.
                this.statusBarEnabled = enabled;
                StatusBarHelper.applyStatusBarStyle(activity, enabled, statusBarColor, darkFont);
            }
        }
        Logger.logInfo("", "");
    }

    public final StatusBarBuilder enableStatusBar(boolean enabled) {
        this.statusBarEnabled = enabled;
        return this;
    }

    public final StatusBarBuilder withColor(int color) {
        this.statusBarColor = color;
        return this;
    }

    public final void init() {
        // Mask 1 makes applyStatusBar$default discard the false argument and use statusBarEnabled,
        // which is true unless enableStatusBar changed it.
        applyStatusBar$default(this, false, 1, null);
    }

    public static final StatusBarBuilder with(Activity activity) {
        return Companion.with(activity);
    }
}
