/*
 * Wraps android.util.Log so that each call writes only while the static debugEnabled flag is true,
 * and it is false by default. Overloads without a tag argument use the class's own static tag, an
 * empty string.
 */
package com.dalvevan.cleaner.utils;

import android.util.Log;

public class Logger {

    /**
     * Public and mutable, so callers can switch all output on or off at runtime. Other code reads
     * it directly to skip building log text.
     */
    public static boolean debugEnabled = false;
    private static String tag = "";

    public static void logVerbose(String tag, String str){
        if (debugEnabled){
            Log.v(tag, str);
        }
    }

    public static void logDebug(String tag, String str){
        if (debugEnabled){
            Log.d(tag, str);
        }
    }

    public static void logInfo(String tag, String str){
        if (debugEnabled){
            Log.i(tag, str);
        }
    }

    public static void logError(String tag, String str){
        if (debugEnabled){
            Log.e(tag, str);
        }
    }

    /**
     * The single-argument overloads log under the empty default tag.
     */
    public static void logInfo(String str){
        if (debugEnabled){
            Log.i(tag, str);
        }
    }

    public static void logWarning(String str){
        if (debugEnabled){
            Log.w(tag, str);
        }
    }

    public static void logDebug(String str){
        logDebug(tag, str);
    }

    public static void logVerbose(String str){
        logVerbose(tag, str);
    }

    public static void logWarning(String tag, String str){
        if (debugEnabled){
            Log.w(tag, str);
        }
    }
}
