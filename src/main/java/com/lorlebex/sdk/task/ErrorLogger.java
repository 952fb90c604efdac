/*
 * Logs an exception at error level under the given tag by appending its message to a
 * caller-supplied StringBuilder and logging the whole text; both methods do this.
 */
package com.lorlebex.sdk.task;

import android.util.Log;

import java.io.IOException;

public final class ErrorLogger {


    public static void logIoException(IOException e, StringBuilder buildMsg, String tag) {
        String msg = e.getMessage();
        // The caller's builder is changed in place, and a null message appends the text "null".
        buildMsg.append(msg);
        String logMsg = buildMsg.toString();
        Log.e(tag, logMsg);
    }

    public static void logError(Exception e, StringBuilder errorMessage, String tag) {
        errorMessage.append(e.getMessage());
        Log.e(tag, errorMessage.toString());
    }
}
