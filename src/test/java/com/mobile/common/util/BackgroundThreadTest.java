package com.mobile.common.util;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BackgroundThreadTest {

    @Test
    public void postedTaskRunsOnTheBackgroundLooper() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        BackgroundThread.post(() -> {
            ranOn.set(Looper.myLooper());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper(), ranOn.get());
    }
}
