/*
 * Guards the app's runtime setup by throwing RuntimeException when a check fails.
 * verifyEnvironment compares one meta-data entry from the app's own manifest against a stored
 * marker. The other methods each test one caller-supplied string, either for emptiness or for
 * equality with one of three stored constants. The checks keep no state beyond the static
 * constants, so they can be called in any order.
 */
package com.mobile.business.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.mobile.common.app.AppContextHolder;

public class IntegrityChecks {
    private static final String emptyMarker = com.dalvevan.main.StringDecoder.decode("");
    private static final String metaDataKey = com.dalvevan.main.StringDecoder.decode("");
    private static final String tamperMarker = com.dalvevan.main.StringDecoder.decode("");
    private static final String knownValueA = com.dalvevan.main.StringDecoder.decode("");
    private static final String knownValueB = com.dalvevan.main.StringDecoder.decode("");
    private static final String knownValueC = com.dalvevan.main.StringDecoder.decode("");

    public static void verifyEnvironment(Context context) {
        Context mContext = AppContextHolder.Companion.getContext();
        if (mContext != null) {
            Logger.logInfo(mContext.getPackageName());
        }
        try {
            // GET_META_DATA is needed for ApplicationInfo.metaData to be filled. The lookup uses
            // the passed context's package name, and a NameNotFoundException is only printed,
            // after which the method returns without checking.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            String debugFlag = bundle.getString(metaDataKey);
            // equals is called on the marker, so an absent entry (null from getString) does not
            // match and passes.
            if (tamperMarker.equals(debugFlag)) throw new RuntimeException(com.dalvevan.main.StringDecoder.decode(""));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppContextHolder.Companion.getContext();
    }

    public static void requireNonEmpty(String value) {
        // TextUtils.isEmpty treats null as empty as well, so both null and "" throw.
        if (TextUtils.isEmpty(value)) {
            throw new RuntimeException(com.dalvevan.main.StringDecoder.decode(""));
        }
    }

    public static void rejectKnownValueA(String value) {
        if (knownValueA.equals(value)) throw new RuntimeException(com.dalvevan.main.StringDecoder.decode(""));
    }

    public static void rejectKnownValueB(String value) {
        if (knownValueB.equals(value)) throw new RuntimeException(com.dalvevan.main.StringDecoder.decode(""));
    }
    public static void rejectKnownValueC(String value) {
        if (knownValueC.equals(value)) throw new RuntimeException(com.dalvevan.main.StringDecoder.decode(""));
    }
}
