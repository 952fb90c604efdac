/*
 * Registers four broadcast receivers at runtime on a caller-supplied context, each with its own
 * IntentFilter. getInstance returns one shared registrar, or null when no application context is
 * set, so callers must check for null before calling registerAll. Each registerAll call builds new
 * receiver objects, so calling it twice registers every receiver twice. On API 26 and above each
 * receiver is registered with the RECEIVER_EXPORTED flag; otherwise the two-argument overload is
 * used.
 */
package com.dalvevan.cleaner.cache;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.applock.BoostActionReceiver;
import app.applock.DelayedActionReceiver;
import app.applock.ThrottledActionReceiver;
import app.applock.WifiChangeReceiver;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class ReceiverRegistrar {
    private static ReceiverRegistrar INSTANCE;
	private ReceiverRegistrar() {}
    /**
     * Returns null without creating the instance when AppContextHolder has no context; otherwise
     * the instance is created once under the class lock.
     */
    public static ReceiverRegistrar getInstance() {
		Context ctx = AppContextHolder.Companion.getContext();
		if (ctx == null) {
			Logger.logWarning(StringDecoder.decode(""));
			return null;
		}
		if (INSTANCE == null) {
			synchronized (ReceiverRegistrar.class) {
				if (INSTANCE == null) INSTANCE = new ReceiverRegistrar();
			}
		}
		int counter = 0;
		for (int i = 0; i <= 2; i++) {
			if (counter / 2 == 0) {
				counter -= 1;
			} else {
				counter += 1;
			}
		}
		return INSTANCE;
    }

    /**
     * Registers in a fixed order: connectivity, screen, time, then startup. No receiver is kept in
     * a field, so this class has no handle to unregister them.
     */
    public void registerAll(Context context) {
		registerConnectivityReceiver(context);
		registerScreenReceiver(context);
		registerTimeReceiver(context);
		registerStartupReceiver(context);
    }

    private void registerConnectivityReceiver(Context context) {
        // Below API 16 nothing is registered here, but the debug log at the end still runs.
        if (Build.VERSION.SDK_INT >= 16) {
            DelayedActionReceiver receiver = new DelayedActionReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(""));
			intentFilter.addAction(StringDecoder.decode(""));
			intentFilter.addAction(StringDecoder.decode(""));
			// A filter with a data scheme matches only intents whose data carries that scheme, so
			// the three actions above match only when sent with such data.
			intentFilter.addDataScheme(StringDecoder.decode(""));
			// The RECEIVER_EXPORTED flag lets broadcasts from other apps reach the receiver.
			if (Build.VERSION.SDK_INT >= 26) context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
			else context.registerReceiver(receiver, intentFilter);
        }
		Logger.logDebug(StringDecoder.decode(""),StringDecoder.decode(""));
    }

    private void registerScreenReceiver(Context context) {
        WifiChangeReceiver screenBroadcastReceiver = new WifiChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= 26) context.registerReceiver(screenBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
        else context.registerReceiver(screenBroadcastReceiver, filter);
    }

    private void registerTimeReceiver(Context context) {
        ThrottledActionReceiver broadcastReceiver = new ThrottledActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(StringDecoder.decode(""));
		intentFilter.addAction(StringDecoder.decode(""));
		if (Build.VERSION.SDK_INT >= 26) context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
		else context.registerReceiver(broadcastReceiver, intentFilter);
    }

	private void registerStartupReceiver(Context context) {
		// 出现异常时跳过注册，但仍输出最后的日志
		registration: {
			try {
				List<String> dummyOptions = new ArrayList<>(1);
				dummyOptions.add(StringDecoder.decode(""));
				dummyOptions.add(StringDecoder.decode(""));
				dummyOptions.add(StringDecoder.decode(""));
				int size = dummyOptions.size();
				if (size == 0) {
					break registration;
				}
				for (int i = 0; i < size; i++) {
					Logger.logInfo(String.valueOf(dummyOptions.get(i)));
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Leaving the labeled block skips the BoostActionReceiver registration below.
				break registration;
			}

			// Reached only when the preamble completes. This filter has no data scheme, so its
			// three actions match intents without data.
			BoostActionReceiver broadcastReceiver = new BoostActionReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(StringDecoder.decode(""));
			intentFilter.addAction(StringDecoder.decode(""));
			intentFilter.addAction(StringDecoder.decode(""));
			if (Build.VERSION.SDK_INT >= 26) context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
			else context.registerReceiver(broadcastReceiver, intentFilter);
		}
		// Runs whether or not the receiver was registered.
		Logger.logVerbose(StringDecoder.decode(""),StringDecoder.decode(""));
	}


}
