package com.dalvevan.cleaner.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvevan.cleaner.ads2.AdConfig;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mobile.business.ManagerProvider;
import com.mobile.business.R;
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
 * The splash screen's ad flow (AdLoader2, as SplashActivity drives it) with the stand-in ad SDK:
 * the full-screen ad when one is ready, and on the 10-second timeout the native ad or moving on.
 * It runs under the manifest's application, whose instance the ad-unit ids are read through.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {

    private final List<String> calls = new ArrayList<>();
    private final List<View> adViews = new ArrayList<>();
    private final AdListener2 listener = new AdListener2() {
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
        AdLoader2 loader = new AdLoader2(activity, false);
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
    public void onTimeoutTheQueuedNativeAdIsShownInstead() {
        // SplashActivity preloads only the backup native ad before a later launch's splash
        ManagerProvider.getTaskManager().show(activity, AdConfig.PlacementIds.INSTANCE.getBackupNativeId());
        runFor(0);
        AdLoader2 loader = new AdLoader2(activity, false);

        loader.showAd(activity, false, listener);
        runFor(9_000);
        assertTrue(calls.isEmpty());

        runFor(1_100);
        assertEquals(1, adViews.size());
        NativeAdView adView = (NativeAdView) adViews.get(0);
        TextView headline = adView.findViewById(R.id.ad_headline);
        assertFalse(headline.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_call_to_action).getVisibility());
        // the native ad's impression counts as shown; the splash then waits for its skip button
        runFor(0);
        assertTrue(calls.contains("shown2"));
        assertFalse(calls.contains("next0"));
    }

    @Test
    public void onTimeoutWithNoAdAtAllTheSplashMovesOn() {
        AdLoader2 loader = new AdLoader2(activity, false);

        loader.showAd(activity, false, listener);
        runFor(10_100);

        assertEquals("next0", calls.get(calls.size() - 1));
        assertTrue(adViews.isEmpty());
        assertFalse(calls.contains("shown1"));
    }
}
