/*
 * Launches ResidentService with the given junk result as an int extra, using
 * startForegroundService from Android O onward and startService before it. It then logs the
 * application package name when the shared app context is set. The one-argument overload passes 0
 * as the result.
 */
package com.dalvevan.cleaner.statusbar;

import app.applock.ResidentService;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

/**
 * Starts the resident service
 */
public class CleanServiceStarter {
    public static void start(Context context, int junkResult) {
        // String.valueOf of the current time is never empty, so this condition always holds and
        // the intent is always sent.
        if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            Intent intent = new Intent(context, ResidentService.class);
            intent.putExtra(StringDecoder.decode(""), junkResult);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                try {
                    context.startForegroundService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Context appContext = com.mobile.common.app.AppContextHolder.Companion.getContext();
        if (appContext != null) {
            String packageName = appContext.getPackageName();
            Logger.logInfo(packageName);
        }
    }

    public static void start(Context context) {
        start(context, 0);
    }
}
