/*
 * Wraps android.util.Log. Every level except error first asks isLoggable, which combines the
 * AppConfig override flags with a log state read once from PrefStore and cached in a static field.
 * The object variants tag each message with the class name of their caller, found from the stack.
 */
package com.dalvevan.cleaner.utils;

import android.text.TextUtils;
import android.util.Log;

import com.mobile.common.app.AppContextHolder;
import com.dalvevan.cleaner.cache.PrefStore;

public class Logger2 {
    private static int cachedLogLevel = -1; // -1 未读取, 0 关闭, >=1 开启

    /**
     * AppConfig.loggingDisabled 为 true 或 logMode 为 "cleartext" 时始终输出日志,
     * 否则由本地存储的日志状态决定
     */
    public static boolean isLoggable() {
        Logger.logVerbose("", "");
        boolean enable = true;
        if (!AppConfig.loggingDisabled && !"cleartext".equals(AppConfig.logMode)) {
            // On the first call (level -1) the stored flags are read. If key_eggs_log is set, the
            // level becomes 1 and this call logs. Otherwise the stored state is cached and this
            // call returns false even when that state is 1 or more, so logging starts only on the
            // next call. A cached 0 keeps logging off until the process restarts.
            if (cachedLogLevel <= 0) {
                if (cachedLogLevel == 0) {
                    enable = false;
                } else {
                    if (PrefStore.INSTANCE.getBoolean("key_eggs_log", false)) {
                        cachedLogLevel = 1;
                    } else {
                        cachedLogLevel = PrefStore.INSTANCE.getInt("key_eggs_log_state", 0);
                        enable = false;
                    }
                }
            }
        }

        // No message is logged while AppContextHolder has no context, whatever the flags say.
        if (AppContextHolder.Companion.getContext() == null) return false;
        return enable;
    }

    public static void debugObject(Object obj) {
        int counter = 0;
        for (int i = 0; i <= 5; i++) {
            if ((counter / 2 == 0)) {
                counter--;
            } else {
                counter++;
            }
        }
        if (isLoggable()) {
            // Null objects are logged as the literal text "obj == null" rather than throwing.
            Log.d(callerTag(), obj != null ? obj.toString() : "obj == null");
        }
        StringBuilder sb = new StringBuilder(new StringBuffer().append("").append("").toString());
        for (int j = "".length() - 1; j >= 0; j--) {
            sb.append("".charAt(j));
        }
        sb.toString().isEmpty();
    }

    public static void infoObject(Object obj) {
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning("");
        } else if (isLoggable()) {
            Log.i(callerTag(), obj != null ? obj.toString() : "obj == null");
        }
        Logger.logDebug("", "");
    }

    public static void errorObject(Object obj) {
        Logger.logError("", "");
        if (isLoggable()) {
            Log.e(Logger2.callerTag(), obj != null ? obj.toString() : "obj == null");
        }
        if (TextUtils.isEmpty("") && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
        }
    }

    /**
     * 日志等级 VERBOSE < DEBUG < INFO < WARNING < ERROR
     */

    public static void verbose(String tag, String msg) {
        if (isLoggable()) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (isLoggable()) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (isLoggable()) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (isLoggable()) {
            Log.w(tag, msg);
        }
    }

    /**
     * Unlike the other levels, errors are written without checking isLoggable.
     */
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    private static String callerTag() {
        int STACK_DEPTH = 2;
        // Index 0 is callerTag itself and index 1 is the object method that called it, so index 2
        // is that method's caller. Calling callerTag from any other depth would return the wrong
        // class.
        StackTraceElement callerStackTrace = new Exception().getStackTrace()[STACK_DEPTH];
        String className = callerStackTrace.getClassName();
        return className;
    }

}
