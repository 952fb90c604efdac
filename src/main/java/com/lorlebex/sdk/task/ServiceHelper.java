package com.lorlebex.sdk.task;

import android.content.Context;

/**
 * The token the cloud requests carry in their header: the app's meta-data key.
 */
public class ServiceHelper {

    public static String getServiceToken(Context context) {
        return PackageScanner.readMetaString(context);
    }
}
