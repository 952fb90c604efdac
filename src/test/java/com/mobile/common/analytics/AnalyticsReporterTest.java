package com.mobile.common.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.priteren.EventBusFacade;

import net.renvotor.BaseEventLogger;
import net.renvotor.EventLogger;
import net.renvotor.EventParams;
import net.renvotor.Page;
import net.talrolor.BaseApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsReporterTest.TestApp.class)
public class AnalyticsReporterTest {

    /** BaseApp is abstract; the app's own subclass does much more at start-up. */
    public static class TestApp extends BaseApp {
    }

    static final class Recorder implements EventLogger {
        final List<String> names = new ArrayList<>();
        final List<JSONObject> params = new ArrayList<>();

        @Override
        public void logEvent(String event) {
            names.add(event);
        }

        @Override
        public void logEvent(String event, EventParams eventParams) {
            names.add(event);
            try {
                params.add(eventParams.toJson());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void logError(Throwable e) {
        }

        @Override
        public void logPageShow(Page page) {
        }

        @Override
        public void logActivityStart(Activity activity) {
        }

        @Override
        public void logActivityStop(Activity activity) {
        }
    }

    private Recorder recorder;

    @Before
    public void setUp() throws Exception {
        recorder = new Recorder();
        // the app component has no setter; attach the recorder as its downstream listener
        Field listener = BaseEventLogger.class.getDeclaredField("listener");
        listener.setAccessible(true);
        listener.set(BaseApp.instance.getAppComponent(), recorder);
    }

    @Test
    public void eventReachesTheAppLoggerWithBrandAndSdk() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("count", 3);
        bundle.putString("from", "home");
        AnalyticsReporter.EventBus.getInstance().logEvent(RuntimeEnvironment.getApplication(), "clean_done", bundle);

        assertEquals(2, recorder.names.size());
        assertEquals("clean_done", recorder.names.get(0));
        JSONObject json = recorder.params.get(0);
        String brand = json.getString("devbrand");
        assertEquals("clean_done_" + brand, recorder.names.get(1));
        assertEquals(3, json.getInt("count"));
        assertEquals("home", json.getString("from"));
        assertTrue(json.has("sdk"));
    }

    @Test
    public void defaultFormWithMaskBitTwoDropsTheBundle() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("count", 3);
        AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), "shown", bundle, 2, null);

        JSONObject json = recorder.params.get(0);
        assertFalse(json.has("count"));
        assertTrue(json.has("devbrand"));
    }

    @Test
    public void screenBroadcastsReachTheFacadeRegisteredAtStartUp() {
        EventBusFacade facade = EventBusFacade.getInstance();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(facade.screenOn);
        assertFalse(facade.userPresent);
        assertTrue(recorder.names.contains("ev_scrmnt_rcv2"));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(facade.screenOn);
        assertTrue(facade.userPresent);
    }
}
