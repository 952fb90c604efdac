/*
 * Listens, once created, for broadcasts matching one action and the DATA_SCHEME scheme, and relays
 * each event's package name to other receivers. onCreate registers the receiver. onReceive turns
 * the intent's data into a string, drops its first eight characters and, unless the rest equals
 * this app's own package name, sends a fresh broadcast carrying that name as an extra. onBind
 * returns whatever buildBinder gives, which is always null.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public final class PackageEventService extends Service {
	public static final String ACTION_EVENT = com.dalvevan.main.StringDecoder.decode("");
	public static final String DATA_SCHEME = com.dalvevan.main.StringDecoder.decode("");
	public static final Companion COMPANION = new Companion(null);
	private android.content.BroadcastReceiver receiver = new android.content.BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
			com.dalvevan.cleaner.utils.Logger.logVerbose(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
	Intrinsics.checkParameterIsNotNull(context, com.dalvevan.main.StringDecoder.decode(""));
		Intrinsics.checkParameterIsNotNull(intent, com.dalvevan.main.StringDecoder.decode(""));
			// String.valueOf turns missing data into the four-character text null, which the
			// length check below then skips.
			String pkg = String.valueOf(intent.getData());
		// Only data longer than eight characters is handled, so a nine-character string leaves a
		// one-character name.
		if (pkg.length() > 8) {
				if (pkg == null) {
					throw new NullPointerException(com.dalvevan.main.StringDecoder.decode(""));
				}
			// drop the 8-character scheme prefix of the data URI
			pkg = pkg.substring(8);
		Intrinsics.checkNotNullExpressionValue(pkg, com.dalvevan.main.StringDecoder.decode(""));
			// Events about this app itself are not relayed.
			if (!Intrinsics.areEqual(pkg, PackageEventService.this.getPackageName())) {
						// A failed send is caught and printed, so the closing log below still
						// runs.
						try {
							Intent msg = new Intent();
		msg.setAction(com.dalvevan.main.StringDecoder.decode(""));
							msg.putExtra(com.dalvevan.main.StringDecoder.decode(""), pkg);
							PackageEventService.this.sendBroadcast(msg);
						} catch (Exception e) {
							e.printStackTrace();
						}
			}
		}
			com.dalvevan.cleaner.utils.Logger.logDebug(com.dalvevan.main.StringDecoder.decode(""), com.dalvevan.main.StringDecoder.decode(""));
		}
	};
	public static final class Companion {
		private Companion() {
		}
	public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
	@Override
	public IBinder onBind(Intent intent) {
		return (IBinder) (Object) this.buildBinder(intent);
	}
	@Override
	public void onCreate() {
		super.onCreate();
		this.registerPackageReceiver();
	}
	private void registerPackageReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(com.dalvevan.main.StringDecoder.decode(""));
		filter.addDataScheme(DATA_SCHEME);
		// API 26 and later use the flags overload and mark the receiver exported, so broadcasts
		// from other apps reach it.
		if (android.os.Build.VERSION.SDK_INT >= 26) registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		else registerReceiver(receiver, filter);
	}
	public java.lang.Void buildBinder(Intent intent) {
		return null;
	}
	public native boolean frZR();
}
