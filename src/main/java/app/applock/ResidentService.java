/*
 * Runs as a foreground service with an ongoing custom notification that offers shortcut buttons,
 * and keeps itself started through a chain of alarms. onCreate posts the notification and sets a
 * one-minute alarm that starts this service again with a schedule id extra. Each onStartCommand
 * with id 1 starts ResidentTaskScheduler and sets the next alarm, while id 2 forces the
 * notification to be rebuilt. The built notification sits in a static field that onStartCommand
 * and onDestroy share. Returning START_STICKY asks the system to recreate the service after it is
 * killed.
 */
package app.applock;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LanguageUtils;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.startup.DailyCheck;
import com.dalvevan.cleaner.startup.StartupTasks;
import com.dalvevan.cleaner.utils.LocaleHelper;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Foreground service that keeps a resident notification,
 * returns START_STICKY and reschedules itself with an alarm every minute.
 */

@SuppressWarnings("all")
public class ResidentService extends Service {

    /**
     * Click-target keys passed to buildClickIntent, which compares them with equals to pick the
     * request code and extras of each notification PendingIntent.
     */
    public static final String rootTarget;
    public static final String cleanTarget;
    public static final String boostTarget;
    public static final String batteryTarget;
    public static final String coolerTarget;
    private static final String logTag = ResidentService.class.getSimpleName();

    static {
        rootTarget = StringDecoder.decode("");
        cleanTarget = StringDecoder.decode("");
        boostTarget = StringDecoder.decode("");
        batteryTarget = StringDecoder.decode("");
        coolerTarget = StringDecoder.decode("");
    }

    /**
     * Static, so it outlives a destroy and recreate within the same process; onStartCommand
     * rebuilds it only when it is null or schedule id 2 arrives, and onDestroy reuses it to post
     * the notification again.
     */
    private static Notification residentNotification;

    @Override
    public void onCreate() {

        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));

        Logger2.debug(logTag, StringDecoder.decode(""));

        super.onCreate();

        // Notification channels exist only from API 26 (O), so they are created only there and
        // before any notification is built on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TipNotifier.createNotificationChannels(this);
        }

        // The service is promoted to the foreground before the alarm is set, so the notification
        // is up as soon as the service exists.
        startResidentForeground();

        // Cancelling first removes any alarm still pending for id 1, then a new one is set for 1 *
        // 60 * 1000 = 60000 ms, one minute from now.
        cancelAlarm(1);
        scheduleAlarm(1, 1 * 60 * 1000);

        Context context = AppContextHolder.Companion.getContext();

        if (context != null) {
            Logger.logInfo(context.getPackageName());
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Below API 16 no work is done and 0 is returned, the value of START_STICKY_COMPATIBILITY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            return 0;
        }

        Logger2.debug(logTag, StringDecoder.decode(""));

        // These run on every start command, including each alarm delivery, so while the chain
        // lasts they repeat about once a minute.
        StartupTasks startupTasks = new StartupTasks();
        startupTasks.runStartupTasks();

        DailyCheck dailyCheck = new DailyCheck();
        dailyCheck.checkAndReport();

        // A sticky service restarted by the system receives a null intent; defaulting to 1 keeps
        // the alarm chain going in that case.
        int scheduleId = 1;
        if (intent != null) {
            scheduleId = intent.getIntExtra(StringDecoder.decode(""), 1);
        }

        Logger2.debug(logTag, StringDecoder.decode("") + scheduleId);

        // Id 2 forces a fresh notification; any other id rebuilds it only when none has been built
        // yet in this process.
        if (residentNotification == null || scheduleId == 2) {
            startResidentForeground();
        }

        // Only id 1 continues the chain: it starts the scheduler and sets the next one-minute
        // alarm, which delivers id 1 again. Other ids leave no new alarm from this call.
        if (scheduleId == 1) {

            ResidentTaskScheduler.Companion.getInstance().start(getApplicationContext());

            scheduleAlarm(1, 1 * 60 * 1000);
        }

        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; bindService callers get no interface.
        return null;
    }

    /**
     * Builds the notification, stores it in the static field and calls startForeground with id
     * 100. When the build returns null, API levels below 26 get an empty Notification instead,
     * while on 26 and above the service is left without foreground status. A NullPointerException
     * from startForeground is printed and ignored.
     */
    private void startResidentForeground() {
        Set<String> strings = new HashSet<>(2);
        strings.add(StringDecoder.decode(""));
        strings.add(StringDecoder.decode(""));

        boolean empty = strings.isEmpty();
        if(!empty) {
            strings.add(StringDecoder.decode(""));
            residentNotification = buildResidentNotification(this);
            try {
                if (residentNotification != null) {
                    startForeground(100, residentNotification);
                } else if (Build.VERSION.SDK_INT < 26) {
                    startForeground(100, new Notification());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        try {
            List<String> list = new ArrayList<>(5);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));

            int count = list.size();
            if (count == 0) {
                return;
            }
            for (int index = 0; index < count; index++) {

                Logger.logInfo("" + list.get(index));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a RemoteViews layout with four labelled actions plus a click on the whole container,
     * each wired through buildClickIntent with its target key. NotificationCompat is tried first;
     * if its build throws NullPointerException, the framework Notification.Builder is used with
     * the same settings. A failure there returns null, which both callers check before use.
     */
    private Notification buildResidentNotification(Context context) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

        String pkgName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(pkgName, R.layout.notification_resident);
        remoteViews.setTextViewText(R.id.tv_clean, getResourceString(context, R.string.notification_clean));
        remoteViews.setTextViewText(R.id.tv_boost, getResourceString(context, R.string.notification_boost));
        remoteViews.setTextViewText(R.id.tv_battery, getResourceString(context, R.string.notification_battery));
        remoteViews.setTextViewText(R.id.tv_cooler, getResourceString(context, R.string.notification_cooler));

        remoteViews.setOnClickPendingIntent(R.id.remote_container, buildClickIntent(context, rootTarget));
        remoteViews.setOnClickPendingIntent(R.id.tv_clean, buildClickIntent(context, cleanTarget));
        remoteViews.setOnClickPendingIntent(R.id.tv_boost, buildClickIntent(context, boostTarget));
        remoteViews.setOnClickPendingIntent(R.id.tv_battery, buildClickIntent(context, batteryTarget));
        remoteViews.setOnClickPendingIntent(R.id.tv_cooler, buildClickIntent(context, coolerTarget));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(""))
                .setSmallIcon(R.drawable.ic_notification_status_bar, 0)
                .setOngoing(true)
                .setContent(remoteViews)
                .setGroup(StringDecoder.decode(""));

        boolean belowOreo = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        // Priority only matters before API 26; from O the importance of the channel decides it.
        if(belowOreo) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);

        }

        Notification retNotification;
        try {
            retNotification = builder.build();
        } catch (NullPointerException e) {
            e.printStackTrace();

            // Fall back to the framework builder
            try {
                Notification.Builder notifyBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 the framework builder needs a channel id, the same one given to
                    // NotificationCompat above.
                    notifyBuilder = new Notification.Builder(context, StringDecoder.decode(""));
                } else {
                    notifyBuilder = new Notification.Builder(context);
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    notifyBuilder.setPriority(Notification.PRIORITY_MAX);
                }

                retNotification = notifyBuilder
                        .setSmallIcon(R.drawable.ic_notification_status_bar, 0)
                        .setOngoing(true)
                        .setContent(remoteViews)
                        .setGroup(StringDecoder.decode(""))
                        .build();
            } catch (Exception fallbackError) {
                fallbackError.printStackTrace();
                retNotification = null;
            }
        }

        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));

        return retNotification;
    }

    /**
     * Returns the PendingIntent for one notification click; targetStr must not be null because
     * equals is called on it. Each of the four matched keys gets its own request code, 1 to 4.
     * Intents to the same activity that differ only in extras count as equal, so with one shared
     * code FLAG_UPDATE_CURRENT would let the last built intent overwrite the extras of the others.
     * Any unmatched key opens MainActivity with request code 0.
     */
    private PendingIntent buildClickIntent(Context context, String targetStr) {
        PendingIntent retvalue = null;
        Context context2=AppContextHolder.Companion.getContext();
        if(null!=context2 && context2.getPackageName() == null) {
            return null;
        }

        int resourceID;
        int taskCount=5;
        List<String> taskNames= new ArrayList<>(taskCount);

        // The list always gets entries, so the empty check below never returns early
        for (int index = 0; index < taskCount; index++) {
            int step = 2;
            if (index % step == 0) {
                taskNames.add(new StringBuffer().append(StringDecoder.decode("")).append(index).toString());
            }
        }

        if (taskNames.isEmpty()) {
            return null;
        }

        // Every shortcut click carries these two extras, followed by one extra that depends on the
        // target.
        Intent clickIntent = new Intent(context, ShortcutActivity.class);
        clickIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        clickIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        if (targetStr.equals(cleanTarget)) {
            resourceID = 1;
            clickIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            // FLAG_IMMUTABLE is set because apps targeting API 31 and above must state the
            // mutability of each PendingIntent.
            retvalue = PendingIntent.getActivity(context, resourceID, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else if (targetStr.equals(boostTarget)) {
            resourceID = 2;
            clickIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            retvalue = PendingIntent.getActivity(context, resourceID, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else if (targetStr.equals(batteryTarget)) {
            resourceID = 3;
            clickIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            retvalue = PendingIntent.getActivity(context, resourceID, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else if (targetStr.equals(coolerTarget)) {
            resourceID = 4;
            clickIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            retvalue = PendingIntent.getActivity(context, resourceID, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            retvalue = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        return retvalue;
    }

    @Override
    public void onDestroy() {

        Context context = AppContextHolder.Companion.getContext();
        if (context == null ) {
            Logger.logWarning(StringDecoder.decode(""));
            return;
        }

        Logger2.debug(logTag, StringDecoder.decode(""));

        // stopForeground(true) removes the foreground notification, which is then posted again
        // through NotificationManager with the same id 100, so the ongoing notification stays
        // visible after the service is gone.
        super.onDestroy();
        stopForeground(true);
        try {
            if (residentNotification == null) {
                residentNotification = buildResidentNotification(this);
            }
            if (residentNotification != null) {
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.notify(100, residentNotification);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Context context2 = AppContextHolder.Companion.getContext();
        if (context2 != null && context2.getPackageName() == null) {
            return;
        }
    }

    /**
     * When LocaleHelper.isSystemLanguageSame returns false, the base context is replaced by
     * LanguageUtils.attachBaseContext, so resources read later through this service, including the
     * notification labels, follow that context's language. The two info lines log the system and
     * app languages first.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Set<String> strings = new HashSet<>(4);
        strings.add(StringDecoder.decode(""));
        strings.add(StringDecoder.decode(""));

        boolean empty = strings.isEmpty();
        if(!empty) {
            strings.add(StringDecoder.decode(""));
            Logger2.info(logTag, StringDecoder.decode("") + LanguageUtils.getSystemLanguage().getLanguage());
            Logger2.info(logTag, StringDecoder.decode("") + LanguageUtils.getAppContextLanguage().getLanguage());

            if (LocaleHelper.isSystemLanguageSame()) {
                super.attachBaseContext(newBase);
            } else {
                super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
            }
        }

        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * Sets a one-shot alarm that starts this service with scheduleId as an extra, duration
     * milliseconds from now. The request code equals the id, so each id owns one PendingIntent and
     * a new call replaces the alarm pending for that id. Example: duration 60000 at wall time T
     * fires at T + 60000 in RTC_WAKEUP time. Idle-allowed exact alarms are used on M and above, an
     * alarm clock on Lollipop, setExact on KitKat, and nothing below KitKat.
     */
    private void scheduleAlarm(int scheduleId, long duration) {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));

        if (getApplicationContext() != null) {
            Logger2.debug(logTag, StringDecoder.decode("") + scheduleId + StringDecoder.decode("") + duration);

            Intent intent = new Intent(getApplicationContext(), ResidentService.class);
            intent.putExtra(StringDecoder.decode(""), scheduleId);

            AlarmManager alarmManager = AppContextHolder.getContext().getSystemService(AlarmManager.class);
            PendingIntent pendingIntent = PendingIntent.getService(AppContextHolder.getContext(),
                    scheduleId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            long triggerAtTime = System.currentTimeMillis() + duration;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAtTime, pendingIntent), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * Builds a PendingIntent with the same component and request code as scheduleAlarm, so
     * AlarmManager.cancel matches it and removes the alarm for that id. It is static so it can run
     * without a service instance, and it does nothing when AppContextHolder has no context.
     */
    public static void cancelAlarm(int scheduleId) {
        Set<String> strings = new HashSet<>(3);
        strings.add(StringDecoder.decode(""));
        strings.add(StringDecoder.decode(""));

        boolean empty = strings.isEmpty();
        if(!empty) {
            strings.add(StringDecoder.decode(""));
            if (AppContextHolder.getContext() != null) {
                Logger2.debug(logTag, StringDecoder.decode("") + scheduleId);
                Intent intent = new Intent(AppContextHolder.getContext(), ResidentService.class);
                intent.putExtra(StringDecoder.decode(""), scheduleId);

                AlarmManager alarmManager = AppContextHolder.getContext().getSystemService(AlarmManager.class);
                PendingIntent pendingIntent = PendingIntent.getService(AppContextHolder.getContext(),
                        scheduleId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                if (alarmManager != null && pendingIntent != null) {
                    alarmManager.cancel(pendingIntent);
                }
            }
        }

        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private String getResourceString(Context context, int resId) {
        // Resources come from the passed context, so its attached locale decides the language of
        // the label.
        return context.getResources().getString(resId);
    }
}
