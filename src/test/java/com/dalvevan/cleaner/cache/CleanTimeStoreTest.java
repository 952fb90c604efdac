package com.dalvevan.cleaner.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;


import com.mobile.common.app.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 10-minute rule every feature screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class CleanTimeStoreTest {
    private static final long MINUTE = 60_000L;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        // the store reads the JVM clock, DateUtils.isToday Robolectric's: set the device clock to now
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @Test
    public void aTimeIsStaleOnlyAfterTenMinutes() {
        CleanTimeStore store = CleanTimeStore.getInstance();
        long now = System.currentTimeMillis();
        assertFalse(store.isExpired(now - 9 * MINUTE));
        assertTrue(store.isExpired(now - 11 * MINUTE));
        // never used: stale, so the screen runs its full animation
        assertTrue(store.isStale(""));
    }

    @Test
    public void aSecondCleanWithinTenMinutesKeepsTheFirstTime() {
        CleanTimeStore store = CleanTimeStore.getInstance();
        long now = System.currentTimeMillis();
        // a clean 11 minutes ago (the hidden keys are one key, which the app's start-up also writes)
        PrefStore.INSTANCE.putLong(CleanTimeStore.firstTimeKey, now - 11 * MINUTE);
        store.setFirstTime(now);
        assertEquals(now, store.getFirstTime());

        store.setFirstTime(now + MINUTE);
        assertEquals(now, store.getFirstTime());
    }
}
