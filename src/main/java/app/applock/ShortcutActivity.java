/*
 * Acts as a landing point for notification and shortcut taps: it cancels the tapped notification,
 * reads an action type, a key and an extra string from the intent, and forwards the user on. With
 * no intent or an empty action type it opens MainActivity. Otherwise launchTarget opens
 * SplashActivity with a bundle whose number resolveActionCode derives from the action type and the
 * extra. EventDispatcher is then told about the event for three known action types, and
 * trackAction reports the key to analytics. Both launch paths finish this activity.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.analytics.AnalyticsReporter;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;

public final class ShortcutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.dalvevan.cleaner.utils.Logger.logVerbose(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
		super.onCreate(savedInstanceState);
		// Without a launching intent there are no extras to read, so the main screen opens
		// instead.
		if (getIntent() == null) {
			launchFallback();
		} else {
			int notifyId = getIntent().getIntExtra(com.dalvevan.main.StringDecoder.decode(""), 0);
			// The extra defaults to zero when absent, so only a positive id cancels a
			// notification.
			if (notifyId > 0) {
				NotificationManagerCompat.from(getApplicationContext()).cancel(notifyId);
			}
			String actionType = getIntent().getStringExtra(com.dalvevan.main.StringDecoder.decode(""));
			// Missing strings become empty, so the later hashCode and equals calls on these three
			// values never meet null.
			if (actionType == null) {
				actionType = "";
			}
			Intrinsics.checkNotNullExpressionValue(actionType, com.dalvevan.main.StringDecoder.decode(""));
			String key = getIntent().getStringExtra(com.dalvevan.main.StringDecoder.decode(""));
			if (key == null) {
				key = "";
			}
			Intrinsics.checkNotNullExpressionValue(key, com.dalvevan.main.StringDecoder.decode(""));
			String extra = getIntent().getStringExtra(com.dalvevan.main.StringDecoder.decode(""));
			if (extra == null) {
				extra = "";
			}
			Intrinsics.checkNotNullExpressionValue(extra, com.dalvevan.main.StringDecoder.decode(""));
			// An empty action type gives nothing to route, so the main screen opens.
			if (TextUtils.isEmpty(actionType)) {
				launchFallback();
			} else {
				// launchTarget calls finish, but finish does not end this method, so the dispatch
				// and tracking below still run.
				launchTarget(actionType, key, extra);
				// Each case compares the hash first and then calls equals to rule out a collision.
				// The same three hash values head the outer switch in resolveActionCode.
				switch (actionType.hashCode()) {
					case -1875422111:
						if (actionType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
							EventDispatcher.instance.reverseAndCheck(key);
						}
						break;
					case 1049376079:
						if (actionType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
							EventDispatcher.instance.dispatchWithTimestamp(key, extra);
						}
						break;
					case 1557031570:
						if (actionType.equals(com.dalvevan.main.StringDecoder.decode(""))) {
							EventDispatcher.instance.dispatchAndBuildList(key, extra);
						}
						break;
				}
				// The key, not the action type, picks the analytics event.
				trackAction(key);
			}
		}
		// This check runs on every path, after whichever launch happened.
		if (AppContextHolder.Companion.getContext() == null) {
			com.dalvevan.cleaner.utils.Logger.logWarning(com.dalvevan.main.StringDecoder.decode(""));
		}
	}
	/**
	 * Builds the extras for SplashActivity: the key, a number from resolveActionCode and the byte
	 * 2. The first loop adds entries for 0, 2 and 4, so the list holds three and the bundle is
	 * always created. The second list also holds three, so its empty check never returns early,
	 * and only an exception while logging makes this return null.
	 */
	private Bundle buildExtras(String code, String key, String typeHint) {
		ArrayList jitTempList = new ArrayList(5);
		for (int tempLoop = 0; tempLoop < 5; tempLoop++) {
			if (tempLoop % 2 == 0) {
				jitTempList.add(new StringBuffer().append(com.dalvevan.main.StringDecoder.decode("")).append(tempLoop).toString());
			}
		}
		Bundle bundle = jitTempList.isEmpty() ? null : new Bundle();
		if (bundle != null) {
			bundle.putString(com.dalvevan.main.StringDecoder.decode(""), key);
			// typeHint is passed as the second argument, so the extra string, not the key, drives
			// the second-level lookup.
			bundle.putInt(com.dalvevan.main.StringDecoder.decode(""), resolveActionCode(code, typeHint));
			bundle.putByte(com.dalvevan.main.StringDecoder.decode(""), (byte) 2);
		}
		try {
			ArrayList jitTempList2 = new ArrayList(2);
			jitTempList2.add(com.dalvevan.main.StringDecoder.decode(""));
			jitTempList2.add(com.dalvevan.main.StringDecoder.decode(""));
			jitTempList2.add(com.dalvevan.main.StringDecoder.decode(""));
			int jitLoopCtl = jitTempList2.size();
			if (jitLoopCtl == 0) {
				return null;
			}
			for (int jitLoopIdx = 0; jitLoopIdx < jitLoopCtl; jitLoopIdx++) {
				com.dalvevan.cleaner.utils.Logger.logInfo(new StringBuffer().append("").append(jitTempList2.get(jitLoopIdx)).toString());
			}
			return bundle;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Maps an action type and a second string to a small number, giving 0 when nothing matches.
	 */
	private int resolveActionCode(String code, String key) {
		int rCode = 0;
		// leaving this block early keeps the code at 0
		resolve:
		{
			try {
				ArrayList jitTempList = new ArrayList(3);
				jitTempList.add(com.dalvevan.main.StringDecoder.decode(""));
				jitTempList.add(com.dalvevan.main.StringDecoder.decode(""));
				jitTempList.add(com.dalvevan.main.StringDecoder.decode(""));
				// The list holds three entries, so this early exit is not taken.
				int rawVar = jitTempList.size();
				if (rawVar == 0) {
					break resolve;
				}
				for (int pos = 0; pos < rawVar; pos++) {
					com.dalvevan.cleaner.utils.Logger.logInfo(new StringBuffer().append("").append(jitTempList.get(pos)).toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
				break resolve;
			}
			// The first hash case gives 2 whatever the second string is. The other two look up the
			// second string in a five-case table. For example, the second action type with a
			// second string hashing to 598831593 gives 16, while the same second string under the
			// third action type gives 17.
			switch (code.hashCode()) {
				case -1875422111:
					if (code.equals(com.dalvevan.main.StringDecoder.decode(""))) {
						rCode = 2;
					}
					break;
				case 1049376079:
					if (code.equals(com.dalvevan.main.StringDecoder.decode(""))) {
						switch (key.hashCode()) {
							case -1553983520:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 8;
								}
								break;
							case 598831593:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 16;
								}
								break;
							case 800784217:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 10;
								}
								break;
							case 862734714:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 11;
								}
								break;
							case 1294729248:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 9;
								}
								break;
						}
					}
					break;
				case 1557031570:
					if (code.equals(com.dalvevan.main.StringDecoder.decode(""))) {
						switch (key.hashCode()) {
							case -1553983520:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 4;
								}
								break;
							case 598831593:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 17;
								}
								break;
							case 800784217:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 6;
								}
								break;
							case 862734714:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 12;
								}
								break;
							case 1294729248:
								if (key.equals(com.dalvevan.main.StringDecoder.decode(""))) {
									rCode = 5;
								}
								break;
						}
					}
					break;
			}
		}
		// Loop values 0, 2, 4 and 6 fill four entries, so the list is never empty and rCode is
		// returned unchanged.
		ArrayList jitTempList2 = new ArrayList(8);
		for (int loop = 0; loop < 8; loop++) {
			if (loop % 2 == 0) {
				jitTempList2.add(new StringBuffer().append(com.dalvevan.main.StringDecoder.decode("")).append(loop).toString());
			}
		}
		return jitTempList2.isEmpty() ? 0 : rCode;
	}
	/**
	 * Opens SplashActivity with the built extras and closes this activity.
	 */
	private void launchTarget(String code, String key, String typeHint) {
		Intent i = new Intent(this, SplashActivity.class);
		i.putExtras(buildExtras(code, key, typeHint));
		startActivity(i);
		finish();
	}
	/**
	 * Opens MainActivity with no extras and closes this activity.
	 */
	private void launchFallback() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	/**
	 * Sends one analytics event when the app context holder is set. A key with no matching case,
	 * or with a matching hash whose equals fails, sends an empty event name.
	 */
	private void trackAction(String key) {
		if (AppContextHolder.Companion.getContext() == null) {
			Logger.logWarning(StringDecoder.decode(""));
		} else {
			String eventName;
			switch (key.hashCode()) {
				case -1322300785:
					if (key.equals(StringDecoder.decode(""))) {
						eventName = StringDecoder.decode("");
					} else {
						eventName = "";
					}
					break;
				case -626905011:
					if (key.equals(StringDecoder.decode(""))) {
						eventName = StringDecoder.decode("");
					} else {
						eventName = "";
					}
					break;
				case 2664213:
					if (key.equals(StringDecoder.decode(""))) {
						eventName = StringDecoder.decode("");
					} else {
						eventName = "";
					}
					break;
				case 63384451:
					if (key.equals(StringDecoder.decode(""))) {
						eventName = StringDecoder.decode("");
					} else {
						eventName = "";
					}
					break;
				case 64208425:
					if (key.equals(StringDecoder.decode(""))) {
						eventName = StringDecoder.decode("");
					} else {
						eventName = "";
					}
					break;
				case 81679069:
					if (key.equals(StringDecoder.decode(""))) {
						eventName = StringDecoder.decode("");
					} else {
						eventName = "";
					}
					break;
				case 1186196854:
					if (key.equals(StringDecoder.decode(""))) {
						eventName = StringDecoder.decode("");
					} else {
						eventName = "";
					}
					break;
				default:
					eventName = "";
					break;
			}
			// The event goes out with null parameters, carrying only its name.
			AnalyticsReporter.EventBus.getInstance().logEvent(eventName, null);
		}
		// This debug log runs whether or not the event was sent.
		Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
	}
}
