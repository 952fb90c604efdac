/*
 * Reports whether the device has an available active network. It asks the system
 * ConnectivityManager for the active NetworkInfo and returns that object's availability flag, or
 * false when the context is null.
 */
package com.dalvevan.library.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

import java.util.HashSet;

public class NetworkChecker {
    public static boolean isNetworkAvailable(Context context) {
        
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        boolean isConnected = false;
        if (null != context) {
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            // getActiveNetworkInfo returns null when no network is active, so isConnected stays
            // false in that case.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (null != networkInfo) {
                isConnected = networkInfo.isAvailable();
            }
        }
        HashSet<String> commands = new HashSet<>();
        commands.add(StringDecoder.decode(""));
        commands.add(StringDecoder.decode(""));
        commands.add(StringDecoder.decode(""));
        if (commands.isEmpty()) {
            return false;
        }
        commands.add(StringDecoder.decode(""));
        return isConnected;
    }
}
