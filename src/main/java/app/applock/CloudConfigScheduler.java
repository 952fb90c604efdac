/*
 * Schedules a one-shot broadcast that wakes the device for the cloud config action. The
 * constructor registers a StartupReceiver for that action on the app context and caches the
 * AlarmManager. Each scheduleSync call then points a PendingIntent at that receiver and sets the
 * alarm, which re-arms the next delivery.
 */
package app.applock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.mobile.common.app.AppContextHolder;

class CloudConfigScheduler {

    private BroadcastReceiver cloudConfigReceiver;
    private AlarmManager alarmManager;

    public CloudConfigScheduler() {
        cloudConfigReceiver = new StartupReceiver();
        IntentFilter intentFilter = new IntentFilter("com.android.easy.cloudconfig");
        // The overload that takes flags exists from API 33; marking the receiver not exported
        // there keeps other apps from delivering this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) AppContextHolder.Companion.getContext().registerReceiver(cloudConfigReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else AppContextHolder.Companion.getContext().registerReceiver(cloudConfigReceiver, intentFilter);
        alarmManager = (AlarmManager) AppContextHolder.Companion.getContext().getSystemService(Context.ALARM_SERVICE);
    }

    // Fires the cloud config broadcast again in two hours.
    protected void scheduleSync() {
        final Intent intent = new Intent(AppContextHolder.Companion.getContext(), StartupReceiver.class);
        intent.setPackage(AppContextHolder.Companion.getContext().getPackageName());
        intent.setAction("com.android.easy.cloudconfig");
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // a repeat call replaces the pending alarm instead of adding a second one; FLAG_IMMUTABLE
        // is required from API 31.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(AppContextHolder.Companion.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP measures against wall-clock time and wakes the device, and set() is inexact
        // on newer API levels, so delivery may drift past the target.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000L, pendingIntent);
    }
}
