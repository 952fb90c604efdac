package com.mobile.business.ads.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import app.applock.CloudConfigClient;

import com.mobile.business.ManagerProvider;
import com.mobile.business.ad.InterstitialAdWrapper;
import com.mobile.business.ad.NativeAdWrapper;
import com.mobile.business.status.ProductStatus;
import com.mobile.common.app.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/**
 * The ad queue as the managers reach it, with the stand-in SDK: requests made without a screen, the
 * expiry of queued ads and the throttle on requests made without a listener. The ad classes are
 * instrumented so that their clock is Robolectric's, which the test sets and moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.mobile.business"})
public class TaskQueueTest {

    private static final long NOW = 1_800_000_000_000L;

    private Application app;

    @Before
    public void setUp() {
        SystemClock.setCurrentTimeMillis(NOW);
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        // as at start-up: the remote config the caps are read from
        CloudConfigClient.getInstance().init();
    }

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestsWithoutScreenGetAnInterstitialAndANativeAd() {
        // the first request finds the queue empty and starts a fetch; the fetched ad is queued for the next
        assertNull(ManagerProvider.getStorageManager().requestAd(app, "queue_interstitial", null));
        assertNull(ManagerProvider.getTaskManager().requestAd(app, "queue_native", null));
        runMainLooper();

        ProductStatus interstitial = ManagerProvider.getStorageManager().requestAd(app, "queue_interstitial", null);
        ProductStatus nativeAd = ManagerProvider.getTaskManager().requestAd(app, "queue_native", null);
        assertTrue(interstitial instanceof InterstitialAdWrapper);
        assertEquals("queue_interstitial", interstitial.getProductCode());
        assertNotNull(((InterstitialAdWrapper) interstitial).getInterstitialAd());
        assertTrue(nativeAd instanceof NativeAdWrapper);
        assertNotNull(((NativeAdWrapper) nativeAd).getNativeAd());
    }

    @Test
    public void queuedAdIsHandedOutOnceAndTheEmptyQueueFetchesAnother() {
        ManagerProvider.getStorageManager().show(app, "queue_once");
        runMainLooper();

        ProductStatus first = ManagerProvider.getStorageManager().requestAd(app, "queue_once", null);
        assertNotNull(first);
        assertNull(ManagerProvider.getStorageManager().requestAd(app, "queue_once", null));
        runMainLooper();

        ProductStatus second = ManagerProvider.getStorageManager().requestAd(app, "queue_once", null);
        assertNotNull(second);
        assertNotSame(first, second);
    }

    @Test
    public void interstitialOlderThanAnHourIsDropped() {
        ManagerProvider.getStorageManager().show(app, "queue_expiry");
        runMainLooper();

        SystemClock.setCurrentTimeMillis(NOW + TimeUnit.MINUTES.toMillis(61));
        assertNull(ManagerProvider.getStorageManager().requestAd(app, "queue_expiry", null));
        runMainLooper();
        // the replacement fetched at once is a fresh one
        ProductStatus replacement = ManagerProvider.getStorageManager().requestAd(app, "queue_expiry", null);
        assertEquals(NOW + TimeUnit.MINUTES.toMillis(61), replacement.getExpiryTime());
    }

    @Test
    public void interstitialYoungerThanAnHourIsKept() {
        ManagerProvider.getStorageManager().show(app, "queue_fresh");
        runMainLooper();

        SystemClock.setCurrentTimeMillis(NOW + TimeUnit.MINUTES.toMillis(59));
        ProductStatus kept = ManagerProvider.getStorageManager().requestAd(app, "queue_fresh", null);
        assertEquals(NOW, kept.getExpiryTime());
    }

    @Test
    public void appOpenAdKeepsTwoHours() {
        ManagerProvider.getConfigManager().show(app, "queue_app_open");
        runMainLooper();

        SystemClock.setCurrentTimeMillis(NOW + TimeUnit.MINUTES.toMillis(119));
        assertNotNull(ManagerProvider.getConfigManager().requestAd(app, "queue_app_open", null));
    }

    @Test
    public void shownAdIsNotHandedOutAgain() {
        ManagerProvider.getStorageManager().show(app, "queue_consumed");
        runMainLooper();
        ProductStatus ad = ManagerProvider.getStorageManager().requestAd(app, "queue_consumed", null);
        ad.refresh();
        runMainLooper();

        // two more requests: the used ad never comes back
        assertNull(ManagerProvider.getStorageManager().requestAd(app, "queue_consumed", null));
        runMainLooper();
        assertNotSame(ad, ManagerProvider.getStorageManager().requestAd(app, "queue_consumed", null));
    }

    @Test
    public void preloadsWithoutListenerStartOneFetchPerTenSeconds() {
        ManagerProvider.getStorageManager().show(app, "queue_throttle");
        SystemClock.setCurrentTimeMillis(NOW + 1000);
        ManagerProvider.getStorageManager().show(app, "queue_throttle");
        runMainLooper();

        assertNotNull(ManagerProvider.getStorageManager().requestAd(app, "queue_throttle", null));
        // the second preload started no fetch, so the queue is empty again
        assertNull(ManagerProvider.getStorageManager().requestAd(app, "queue_throttle", null));
    }

    @Test
    public void throttleIsLiftedOnceAFetchIsQueued() {
        ManagerProvider.getStorageManager().show(app, "queue_lifted");
        runMainLooper();
        ProductStatus first = ManagerProvider.getStorageManager().requestAd(app, "queue_lifted", null);

        // within the ten seconds, but the fetched ad was queued, which lifts the throttle
        SystemClock.setCurrentTimeMillis(NOW + 1000);
        ManagerProvider.getStorageManager().show(app, "queue_lifted");
        runMainLooper();
        ProductStatus second = ManagerProvider.getStorageManager().requestAd(app, "queue_lifted", null);
        assertNotNull(second);
        assertNotSame(first, second);
        assertSame(InterstitialAdWrapper.class, second.getClass());
    }
}
