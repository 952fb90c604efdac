package com.dalvevan.cleaner.cache;

import static org.junit.Assert.assertTrue;

import com.mobile.common.app.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The trash size that the junk clean lists, estimated from the memory readings and the time since the last clean. */
@RunWith(RobolectricTestRunner.class)
public class CleanSizeEstimatorTest {

    @Test
    public void withNoMemoryReadingsTheTrashIsAQuarterMegabyteTimesTheRandomFactor() throws Exception {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // a new process: no estimate made yet
        Field instance = CleanSizeEstimator.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // the last clean just now (under the hidden key): an idle term of 0.5
        PrefStore.INSTANCE.getInstance().putLong("", System.currentTimeMillis());

        long trash = CleanSizeEstimator.getInstance().computeTrashSize();
        // memory reads as 0 here: the total is raised to 2 and the used-memory factor to 1; random factor 0.7 to 0.9
        assertTrue(trash + " bytes", trash >= 0.17 * 1024 * 1024 && trash <= 0.23 * 1024 * 1024);
    }
}
