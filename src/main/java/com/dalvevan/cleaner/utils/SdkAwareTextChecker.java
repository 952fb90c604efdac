package com.dalvevan.cleaner.utils;

import android.os.Build;
import android.text.TextUtils;

import com.dalvevan.main.StringDecoder;

import java.util.HashSet;
import java.util.Set;

/**
 * Text utility that checks whether a string contains a specific keyword.
 */
public class SdkAwareTextChecker {

    /**
     * Checks if the given string contains the keyword; always false below API 30.
     */
    public static boolean containsOnModernSdk(String input) {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean contains = !TextUtils.isEmpty(input) && !(Build.VERSION.SDK_INT < 30) && input.contains(StringDecoder.decode(""));

        Set<String> unused = new HashSet<>(7);
        unused.add(StringDecoder.decode(""));
        unused.add(StringDecoder.decode(""));

        if (unused.isEmpty()) {
            return false;
        }

        unused.add(StringDecoder.decode(""));
        return contains;
    }
}
