/*
 * Wraps android.util.Log so that nothing is written unless logging was enabled when the class
 * loaded. Each level has a form that takes a tag and a form that uses the fixed TAG.
 */
package com.mobile.business.support;

import android.util.Log;

import com.dalvevan.cleaner.utils.AppConfig;

public class Logger {
	public final static String TAG = com.dalvevan.main.StringDecoder.decode(
			"");
	/**
	 * Computed once at class initialisation from AppConfig.logMode, so later changes to logMode do
	 * not switch logging on or off.
	 */
	private static boolean debugEnabled = com.dalvevan.main.StringDecoder.decode(
						"")
				.equals(AppConfig.logMode);

	public static void error(String tag, String message) {
		if (debugEnabled) {
			Log.e(tag, message);
		}
	}

	public static void debug(String tag, String message) {
		if (debugEnabled) {
			Log.d(tag, message);
		}
	}

	public static void info(String tag, String message) {
		if (debugEnabled) {
			Log.i(tag, message);
		}
	}

	public static void error(String message) {
		if (debugEnabled) {
			Log.e(TAG, message);
		}
	}

	public static void debug(String message) {
		if (debugEnabled) {
			Log.d(TAG, message);
		}
	}

	public static void info(String message) {
		if (debugEnabled) {
			Log.i(TAG, message);
		}
	}

}
