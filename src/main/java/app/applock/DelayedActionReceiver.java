/*
 * Tracks a state per intent data string in an instance map and, depending on the action, requests
 * a clean from ResidentTaskScheduler immediately or after 3000 ms. After each request it stores
 * the current time in PrefStore. One action requests at once when no state is recorded, otherwise
 * it marks the entry 3. The other marks the entry queued and schedules processPending, which
 * requests a clean for state 3 or queued and then drops the entry.
 */
package app.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class DelayedActionReceiver extends BroadcastReceiver {
	private static int STATE_QUEUED = 1;

	private static int STATE_FAILED = 2;

	private static final String TAG = DelayedActionReceiver.class.getSimpleName();
	/**
	 * Keyed by the intent's data string, which can be null; HashMap accepts a null key.
	 */
	public Map<String, Integer> pendingStates = new HashMap<>();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
			// Expects a non-null intent and action, since getAction's result is dereferenced by
			// equals.
			String action = intent.getDataString();
			String action2 = intent.getAction();
			if (action2.equals(StringDecoder.decode(""))) {
				// An absent key reads as state 0, meaning nothing is pending.
				int state = pendingStates.containsKey(action) ? pendingStates.get(action) : 0;
				if (state == 0) {
					pendingStates.remove(action);
					LogUtils.d(TAG, StringDecoder.decode("") + action);
					ResidentTaskScheduler.Companion.getInstance().handleCleanRequest(context, StringDecoder.decode(""), StringDecoder.decode(""), "");
					PrefStore.INSTANCE.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());
				} else {
					// 已有待处理状态时标记为3，交给延时处理
					pendingStates.put(action, 3);
					LogUtils.d(TAG, StringDecoder.decode("") + action);
				}
			}

			if (action2.equals(StringDecoder.decode(""))) {
				pendingStates.put(action, STATE_QUEUED);
				// Handler() binds to the calling thread's looper, and the lambda captures this
				// action and context for the delayed call.
				new Handler().postDelayed(() -> processPending(action, context), 3000);
			}
		}

		String text = StringDecoder.decode("");
		int length = text.length();
		StringBuilder builder = new StringBuilder(new StringBuffer().append(text).append(StringDecoder.decode("")).toString());
		for (int i = length - 1; i >= 0; i--) {
			builder.append(text.charAt(i));
		}
		builder.toString().isEmpty();
	}

	/**
	 * 延时处理缓存的状态，处理后从缓存中移除
	 */
	private void processPending(String action, Context context) {
		Context appContext = AppContextHolder.Companion.getContext();
		// Proceeds when there is no application context or when its package name is non-null.
		if (appContext == null || appContext.getPackageName() != null) {
			int state = pendingStates.containsKey(action) ? pendingStates.get(action) : 0;
			if (state == 3) {
				LogUtils.d(TAG, StringDecoder.decode("") + action);
				ResidentTaskScheduler.Companion.getInstance().handleCleanRequest(context, StringDecoder.decode(""), StringDecoder.decode(""), "");
				PrefStore.INSTANCE.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());
			} else if (state == STATE_QUEUED) {
				LogUtils.d(TAG, StringDecoder.decode("") + action);
				ResidentTaskScheduler.Companion.getInstance().handleCleanRequest(context, StringDecoder.decode(""), StringDecoder.decode(""), "");
				PrefStore.INSTANCE.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());
			} else {
				LogUtils.d(TAG, StringDecoder.decode("") + state);
			}

			// Removed after every branch, so a later broadcast for the same data string starts
			// again from state 0.
			pendingStates.remove(action);
		}
		Context appContext2 = AppContextHolder.Companion.getContext();
		if (appContext2 != null) {
			Logger.logInfo(appContext2.getPackageName());
		}
	}
}
