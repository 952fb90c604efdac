/*
 * Handles a broadcast by comparing the intent's action with three decoded action strings. One
 * match only logs. One stores the current time in PrefStore. The third may store a time, then
 * clears the pending-clean flag on the ResidentTaskScheduler singleton and writes false to a
 * PrefStore boolean.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.dalvevan.cleaner.cache.PrefStore;

import java.util.HashSet;
import java.util.Set;

public final class BoostActionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Set<String> set = new HashSet<>();
		set.add(StringDecoder.decode(""));
		set.add(StringDecoder.decode(""));
		set.add(StringDecoder.decode(""));
		if (!set.isEmpty()) {
			set.add(StringDecoder.decode(""));

			// A null intent yields a null action rather than throwing, and Intrinsics.areEqual
			// compares it without dereferencing.
			String action = intent != null ? intent.getAction() : null;
			Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + action);
			if (Intrinsics.areEqual(StringDecoder.decode(""), action)) {
				Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
			} else if (Intrinsics.areEqual(StringDecoder.decode(""), action)) {
				Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
				PrefStore.INSTANCE.putLong(StringDecoder.decode(""), System.currentTimeMillis());
			} else if (Intrinsics.areEqual(StringDecoder.decode(""), action)) {
				Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
				// The timestamp is written only when the stored boolean is true, with false used
				// when absent. The flag is cleared afterwards in either case.
				if (PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
					PrefStore.INSTANCE.putLong(StringDecoder.decode(""), System.currentTimeMillis());
				}
				ResidentTaskScheduler.Companion.getInstance().setPendingClean(false);
				PrefStore.INSTANCE.putBoolean(StringDecoder.decode(""), false);
			}
		}
		Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
	}
}
