/*
 * Builds event bundles that carry a byte, two strings, an extra string and a long, and sends them
 * under this launcher's action. The overridden sendBundle adds per-process sampling: the first
 * call reads a percentage from CloudConfigClient and draws a random number, and the static
 * allowLaunch then decides for every later event whether it reaches the event bus.
 */
package com.mobile.business.activitytracker;

import app.applock.CloudConfigClient;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.HashSet;
import java.util.Random;

public class ProcessLauncher extends BaseLauncher {
    private static final String logTag = StringDecoder.decode("");
    /**
     * -1 is the not-yet-sampled marker; after the first sendBundle it holds the configured
     * percentage.
     */
    public static int launchThreshold = -1;
    /**
     * Static, so one sampling decision is shared by every ProcessLauncher instance in the process.
     */
    public static boolean allowLaunch;

    public ProcessLauncher() {
        super(StringDecoder.decode(""));
    }

    public void launchSimple(Context paramContext, byte paramByte, String packageName, String pkg) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        com.mobile.business.support.Logger.debug(logTag, StringDecoder.decode("") + (int) paramByte
                + StringDecoder.decode("") + packageName
                + StringDecoder.decode("") + pkg);
        Bundle localBundle = new Bundle();
        localBundle.putByte(StringDecoder.decode(""), paramByte);
        localBundle.putString(StringDecoder.decode(""), packageName);
        localBundle.putString(StringDecoder.decode(""), pkg);
        // The simple form fills the extra string with "" and the long with 0, so its bundle has
        // the same keys as the extended form.
        localBundle.putString(StringDecoder.decode(""), "");
        localBundle.putLong(StringDecoder.decode(""), 0L);
        // Dispatches to this class's sendBundle override, so the sampling gate applies.
        sendBundle(paramContext, localBundle);
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    public void launchExtended(Context paramContext, byte paramByte, String packageName, String pkg, String extra, long paramLong) {
        HashSet set = new HashSet();
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (!set.isEmpty()) {
            set.add(StringDecoder.decode(""));
            com.mobile.business.support.Logger.debug(logTag, StringDecoder.decode("") + (int) paramByte
                    + StringDecoder.decode("") + packageName
                    + StringDecoder.decode("") + pkg
                    + StringDecoder.decode("") + extra
                    + StringDecoder.decode("") + paramLong);
            Bundle localBundle = new Bundle();
            localBundle.putByte(StringDecoder.decode(""), paramByte);
            localBundle.putString(StringDecoder.decode(""), packageName);
            localBundle.putString(StringDecoder.decode(""), pkg);
            localBundle.putString(StringDecoder.decode(""), extra);
            localBundle.putLong(StringDecoder.decode(""), paramLong);
            sendBundle(paramContext, localBundle);
        }
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    @Override
    public void sendBundle(Context paramContext, Bundle paramBundle) {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        // 每个进程只按配置的百分比抽样一次，决定之后是否发送
        if (launchThreshold == -1) {
            // The default is 30 when the config has no value. If the config returns -1, the marker
            // stays in place and the draw runs again on the next call, but no draw is below -1, so
            // nothing is sent.
            launchThreshold = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 30);
            int i = new Random().nextInt(100);
            // nextInt(100) gives 0–99, so with a threshold of 30, draws 0–29 allow sending, about
            // 30% of processes. A threshold of 0 never sends and 100 or more always sends.
            if (i < launchThreshold) {
                com.mobile.business.support.Logger.debug(logTag, StringDecoder.decode("") + i + StringDecoder.decode(""));
                allowLaunch = true;
            } else {
                allowLaunch = false;
                com.mobile.business.support.Logger.debug(logTag, StringDecoder.decode("") + i + StringDecoder.decode(""));
            }
        }
        if (allowLaunch) {
            com.mobile.business.support.Logger.debug(logTag, StringDecoder.decode(""));
            // Only events from processes that passed the draw reach the event bus; the others are
            // dropped without notice.
            super.sendBundle(paramContext, paramBundle);
        }

        if (TextUtils.isEmpty(StringDecoder.decode(""))
                && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
        }
    }
}
