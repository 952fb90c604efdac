/*
 * Holds two global flags; when loggingDisabled is true or logMode equals "cleartext",
 * Logger2.isLoggable always reports logging as on.
 */
package com.dalvevan.cleaner.utils;

public class AppConfig {
    public static String logMode;

    public static boolean loggingDisabled;
}
