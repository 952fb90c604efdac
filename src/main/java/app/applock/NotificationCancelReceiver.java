/*
 * Cancels one posted notification when a broadcast arrives, using the notification id carried as
 * an int extra in the intent.
 */
package app.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

public class NotificationCancelReceiver extends BroadcastReceiver {
    static native boolean wQiwHD();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        int id = 0;
        // A null intent or a missing extra leaves id at 0.
        if (intent != null) {
            id = intent.getIntExtra(StringDecoder.decode(""), 0);
        }

        // Nothing is cancelled for an id of 0 or below, or when the context is null.
        if (id > 0 && context != null) {
            NotificationManagerCompat.from(context).cancel(id);
        }

        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
