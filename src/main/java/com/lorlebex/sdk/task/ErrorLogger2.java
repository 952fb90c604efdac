package com.lorlebex.sdk.task;

import android.util.Log;

public final class ErrorLogger2 {

    public static void logError(Exception e, StringBuilder errorMessage, String tag) {
        errorMessage.append(e.getMessage());
        Log.e(tag, errorMessage.toString());
    }
}
