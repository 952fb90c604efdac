/*
 * Copies the system's current locale settings into the given context's resources, so that string
 * lookups follow the device language. Nothing happens unless both the app-wide context and the
 * given context are present.
 */
package com.dalvevan.cleaner.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;

public class LocaleUtils {
    private static final String TAG = StringDecoder.decode("");

    public static void syncLocale(Context context) {
        if (AppContextHolder.Companion.getContext() != null && context != null) {
            Configuration sysConfig = Resources.getSystem().getConfiguration();
            Resources res = context.getResources();
            Configuration config = res.getConfiguration();
            // From API 24 the whole locale list is compared and copied; older versions have only
            // the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // updateConfiguration is called only when the values differ, so repeated calls
                // with an already matching configuration do no resource work.
                if (!sysConfig.getLocales().equals(config.getLocales())) {
                    config.setLocales(sysConfig.getLocales());
                    res.updateConfiguration(config, res.getDisplayMetrics());
                }
            } else {
                if (!sysConfig.locale.equals(config.locale)) {
                    config.locale = sysConfig.locale;
                    res.updateConfiguration(config, res.getDisplayMetrics());
                }
            }
        }
        int dataSize = 5;
        ArrayList data = new ArrayList(dataSize);
        for (int idx = 0; idx < dataSize; idx++) {
            if (idx % 2 == 0) {
                data.add(new StringBuffer().append(StringDecoder.decode("")).append(idx).toString());
            }
        }
        data.isEmpty();
    }
}
