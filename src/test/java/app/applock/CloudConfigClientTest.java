package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mobile.common.app.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;

/**
 * Remote config as the app reaches it: init() at start-up, the getters' defaults (the stand-in has no
 * server and the app sets no defaults of its own), and the two-hourly refresh through StartupReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudConfigClientTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        // a new process: no client yet
        Field instance = CloudConfigClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void gettersServeTheDefaultsOnceInitialised() {
        CloudConfigClient client = CloudConfigClient.getInstance();
        client.init();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(999, client.getInt("", 999));
        assertEquals(30, client.getInt("", 30));
        assertTrue(client.getBoolean("", true));
        assertFalse(client.getBoolean("", false));
        assertEquals("fallback", client.getString("", "fallback"));
    }

    @Test
    public void alarmRefreshesTheConfigAndSetsTheNextAlarm() throws Exception {
        CloudConfigClient.getInstance().init();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        long inTwoHours = System.currentTimeMillis() + 2 * 60 * 60 * 1000L;
        assertTrue(Math.abs(alarm.getTriggerAtMs() - inTwoHours) < 60_000L);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(new ComponentName(app, StartupReceiver.class), fired.getComponent());

        // the alarm goes off: the receiver named in the manifest refreshes and schedules the next one
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(999, CloudConfigClient.getInstance().getInt("", 999));
    }
}
