package com.dalvevan.cleaner.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.mobile.business.ads2.BannerAdManager;
import com.mobile.business.ads2.FullScreenAdManager;
import com.mobile.business.ads2.RewardAdManager;
import com.mobile.common.app.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The splash screen's ad flow (SplashAdLoader, as SplashActivity drives it) with the stand-in ad SDK:
 * the full-screen ad when one is ready or as soon as it is fetched, and the 10-second timeout moving on.
 * It runs under the manifest's application, whose instance the ad-unit ids are read through.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {

    private final List<String> calls = new ArrayList<>();
    private final List<View> adViews = new ArrayList<>();
    private final SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdViewReady(View adView) {
            adViews.add(adView);
            calls.add("view");
        }

        @Override
        public void onAdFailed(int errorCode) {
            calls.add("shown" + errorCode);
        }

        @Override
        public void onAdClosed() {
            calls.add("progress");
        }

        @Override
        public void onAdRewarded(int rewardAmount) {
            calls.add("next" + rewardAmount);
        }
    };
    private Activity activity;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // a new process: no ad managers and queues yet
        for (Class<?> manager : new Class<?>[]{FullScreenAdManager.class, BannerAdManager.class, RewardAdManager.class}) {
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void preloadedFullScreenAdIsShownThenTheTimeoutMovesOn() {
        SplashAdLoader loader = new SplashAdLoader(activity, false);
        loader.preloadAd(activity);
        runFor(0);

        loader.showAd(activity, false, listener);
        // the progress is finished at once; the ad is shown after the remaining part of 1.5 s
        assertEquals("progress", calls.get(0));
        runFor(1000);
        assertFalse(calls.contains("shown1"));
        runFor(600);
        assertTrue(calls.contains("shown1"));
        assertFalse(calls.contains("next1"));

        runFor(10_000);
        assertEquals("next1", calls.get(calls.size() - 1));
        assertTrue(adViews.isEmpty());
    }

    @Test
    public void withNoAdReadyTheFetchedFullScreenAdIsShown() {
        SplashAdLoader loader = new SplashAdLoader(activity, false);

        loader.showAd(activity, false, listener);
        runFor(0);
        // the fetched ad goes to the waiting request: the progress is finished, the ad shown after 1.5 s
        assertEquals("progress", calls.get(0));
        runFor(1_600);
        assertEquals("shown1", calls.get(calls.size() - 1));
        // the timeout is called off: the splash moves on when it is back on screen after the ad
        runFor(10_000);
        assertEquals(2, calls.size());
        assertTrue(adViews.isEmpty());
    }
}
