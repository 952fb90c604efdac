package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.main.StringDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Resident notification, its click route, and the tips the receivers ask the scheduler for. */
@RunWith(RobolectricTestRunner.class)
public class ResidentTipsTest {

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        TipNotifier.createNotificationChannels(app);
    }


    @Test
    public void residentServicePostsTheNotificationWithItsButtonsAndArmsItsAlarm() {
        ResidentService service = Robolectric.buildService(ResidentService.class).create().get();

        assertEquals(100, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification.contentView);
        // the buttons route through ShortcutActivity (hidden targets are equal, so all share request code 1)
        PendingIntent button = PendingIntent.getActivity(app, 1, new Intent(app, ShortcutActivity.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(button);
        assertEquals(ShortcutActivity.class.getName(), shadowOf(button).getSavedIntent().getComponent().getClassName());
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void shortcutForwardsATypedClickToSplashAndAnEmptyOneToMain() {
        Intent typed = new Intent(app, ShortcutActivity.class).putExtra(StringDecoder.decode(""), "tip");
        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class, typed).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getExtras());

        PendingIntent button = residentButton();
        ShortcutActivity fromButton = Robolectric.buildActivity(ShortcutActivity.class,
                shadowOf(button).getSavedIntent()).setup().get();
        // the resident button's hidden type is empty: the fallback opens MainActivity
        assertEquals(MainActivity.class.getName(),
                shadowOf(fromButton).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void packageAddedBroadcastBuildsOneTip() {
        Intent added = new Intent(StringDecoder.decode("")).setData(Uri.parse("package:com.example.added"));
        new DelayedActionReceiver().onReceive(app, added);
        assertTrue(tipPosted());

        // the recheck 3 s later asks again for the same package, but the same tip was just shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertFalse(tipPosted());
    }

    @Test
    public void wifiTipIsShownOncePerNetwork() {
        // what WifiChangeReceiver passes for a connected Wi-Fi: its hidden type and subtype, the network name
        ResidentTaskScheduler scheduler = ResidentTaskScheduler.Companion.getInstance();
        String type = StringDecoder.decode("");
        String subtype = StringDecoder.decode("");
        assertTrue(scheduler.handleCleanRequest(app, type, subtype, "\"home\""));
        assertTrue(tipPosted());

        tipShownAgo(ResidentTaskScheduler.KEY_TYPE_TIP + type + subtype, ResidentTaskScheduler.EVENT_TIP_INTERVAL + 1000);
        assertFalse(scheduler.handleCleanRequest(app, type, subtype, "\"home\""));
        assertFalse(tipPosted());

        assertTrue(scheduler.handleCleanRequest(app, type, subtype, "\"office\""));
        assertTrue(tipPosted());
        // within the interval the same tip is not repeated, whatever the network
        assertFalse(scheduler.handleCleanRequest(app, type, subtype, "\"cafe\""));
    }

    @Test
    public void tipCancelActionRemovesTheTip() {
        TipNotifier.showTipNotification(app, "", "", 1);
        assertNotNull(shadowOf(notifications).getNotification(101));

        PendingIntent cancel = PendingIntent.getBroadcast(app, 102, new Intent(app, NotificationCancelReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        new NotificationCancelReceiver().onReceive(app, shadowOf(cancel).getSavedIntent());
        assertNull(shadowOf(notifications).getNotification(101));
    }

    @Test
    public void theFullScreenTipLeadsToTheClickRouteOrCloses() {
        Intent tip = OutScreenTipActivity.companion.createIntent(app, StringDecoder.decode(""), StringDecoder.decode(""));
        OutScreenTipActivity activity = Robolectric.buildActivity(OutScreenTipActivity.class, tip).setup().get();
        activity.findViewById(com.dalvevan.cleaner.R.id.btn_optimize).performClick();
        assertEquals(ShortcutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        OutScreenTipActivity other = Robolectric.buildActivity(OutScreenTipActivity.class, tip).setup().get();
        other.findViewById(com.dalvevan.cleaner.R.id.tv_exit).performClick();
        assertTrue(other.isFinishing());
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void residentTickTipsOnlyInTheBackgroundAndOnceUntilTheUserIsBack() {
        ResidentTaskScheduler scheduler = ResidentTaskScheduler.Companion.getInstance();
        scheduler.setPendingClean(false);
        scheduler.setMode(1);
        scheduler.start(app);
        assertFalse(tipPosted());

        scheduler.setMode(0);
        scheduler.start(app);
        assertTrue(tipPosted());

        tipShownAgo(ResidentTaskScheduler.KEY_LAST_TIP, ResidentTaskScheduler.TICK_TIP_INTERVAL + 1000);
        scheduler.start(app);
        assertFalse(tipPosted());
        scheduler.setPendingClean(false);
        scheduler.start(app);
        assertTrue(tipPosted());
    }

    /** Whether TipNotifier posted a tip since the last call (then it is removed, so the next call sees only a new one). */
    private boolean tipPosted() {
        if (shadowOf(notifications).getNotification(101) == null) {
            return false;
        }
        notifications.cancel(101);
        return true;
    }

    /** Moves the stored time of the last tip back, as if it was shown that long ago. */
    private static void tipShownAgo(String key, long ago) {
        PrefStore.INSTANCE.putLong(key, System.currentTimeMillis() - ago);
    }

    private PendingIntent residentButton() {
        Robolectric.buildService(ResidentService.class).create();
        return PendingIntent.getActivity(app, 1, new Intent(app, ShortcutActivity.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
    }

}
