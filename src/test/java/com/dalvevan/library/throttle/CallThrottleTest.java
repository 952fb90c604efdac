package com.dalvevan.library.throttle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallThrottleTest {
    @Test
    public void repeatedCallWithinTwoSecondsIsThrottledPerTag() {
        SystemClock.sleep(10_000);
        assertFalse(CallThrottle.checkAndRecord("clean"));
        assertTrue(CallThrottle.checkAndRecord("clean"));
        assertFalse(CallThrottle.checkAndRecord("boost"));
        SystemClock.sleep(2_500);
        assertFalse(CallThrottle.checkAndRecord("clean"));
    }
}
