package com.dalvevan.cleaner.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.dalvevan.cleaner.cache.PrefStore;
import com.mobile.common.app.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        PrefStore.INSTANCE.init(app);
        AppConfig.loggingDisabled = false;
        AppConfig.logMode = null;
        newProcess();
        ShadowLog.clear();
    }

    /** the level is read from the prefs once per process: forget it, as a restart would */
    private static void newProcess() throws Exception {
        Field level = Logger2.class.getDeclaredField("cachedLogLevel");
        level.setAccessible(true);
        level.setInt(null, -1);
    }

    @After
    public void tearDown() {
        AppContextHolder.setContext(null);
    }

    private boolean logged(String tag) {
        return ShadowLog.getLogsForTag(tag).size() > 0;
    }

    @Test
    public void eggsLogPrefTurnsLoggingOnAndStaysCached() {
        Logger2.debug("t1", "m");
        assertFalse(logged("t1"));

        PrefStore.INSTANCE.putBoolean("key_eggs_log", true);
        Logger2.debug("t2", "m");
        // level 0 was cached by the first read, so the switch counts from the next process on
        assertFalse(logged("t2"));

        AppConfig.loggingDisabled = true;
        Logger2.info("t3", "m");
        assertTrue(logged("t3"));
    }

    @Test
    public void eggsLogPrefEnablesLoggingFromTheNextProcess() throws Exception {
        PrefStore.INSTANCE.putBoolean("key_eggs_log", true);
        newProcess();
        Logger2.debug("t4", "m");
        Logger2.verbose("t5", "m");
        assertTrue(logged("t4"));
        assertTrue(logged("t5"));
    }

    @Test
    public void nothingIsLoggedWithoutAnAppContextButErrors() {
        AppConfig.logMode = "cleartext";
        AppContextHolder.setContext(null);
        Logger2.warn("t6", "m");
        Logger2.error("t7", "m");
        Logger2.debugObject("x");
        assertFalse(logged("t6"));
        assertTrue(logged("t7"));
    }
}
