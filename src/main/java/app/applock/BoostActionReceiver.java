package app.applock;

import IllI1Ill.ll1IIIl1.IllI1Ill.l1llIlll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.prefs.PrefsStore;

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

			String action = intent != null ? intent.getAction() : null;
			Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + action);
			if (l1llIlll.IIIll1Il((Object) StringDecoder.decode(""), (Object) action)) {
				Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
			} else if (l1llIlll.IIIll1Il((Object) StringDecoder.decode(""), (Object) action)) {
				Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
				PrefsStore.Prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
			} else if (l1llIlll.IIIll1Il((Object) StringDecoder.decode(""), (Object) action)) {
				Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
				if (PrefsStore.Prefs.getBoolean(StringDecoder.decode(""), false)) {
					PrefsStore.Prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
				}
				ResidentTaskScheduler.Companion.getInstance().setPendingClean(false);
				PrefsStore.Prefs.putBoolean(StringDecoder.decode(""), false);
			}
		}
		Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
	}
}
