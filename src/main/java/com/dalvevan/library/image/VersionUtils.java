/*
 * Returns the app's version name from the package manager, or an empty string when the lookup
 * fails. It returns null after logging a warning when no app context is held.
 */
package com.dalvevan.library.image;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

/**
 * Reads the app's version name.
 */
public class VersionUtils {

    /**
     * Get app version name
     */
    public static String getVersionName(Context context) {
        // This loop has no effect on the result
        int counter = 0;
        for (int i = 0; ; i++) {
            if (i > 4) {
                break;
            }
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }

        // Stays empty when the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Checked after the lookup, so a missing app context returns null even when the version
        // name was read.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
            return null;
        }

        return versionName;
    }

}
