package com.mobile.business.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.applock.CloudConfigClient;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mobile.business.ManagerProvider;
import com.mobile.business.R;
import com.mobile.business.nativead.StyleNativeAdBinder;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.StateListener;
import com.mobile.common.app.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen showing what the ad layer hands out, as the result pages do: a full-screen ad on the
 * activity, and a native ad in one of the styled layouts, each reporting back through StateListener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagersShowTest {

    private final List<String> states = new ArrayList<>();
    private final StateListener listener = new StateListener() {
        @Override
        public void onStart() {
            states.add("shown");
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            states.add("failed" + errorCode);
        }

        @Override
        public void onStop() {
            states.add("closed");
        }

        @Override
        public void onReset() {
            states.add("clicked");
        }
    };
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        CloudConfigClient.getInstance().init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialIsShownClosedAndTheNextOnePreloaded() {
        ManagerProvider.getStorageManager().show(app, "show_interstitial");
        runMainLooper();
        ProductStatus ad = ManagerProvider.getStorageManager().requestAd(activity, "show_interstitial", null);

        ManagerProvider.getStorageManager().load(activity, ad, listener);
        runMainLooper();

        assertEquals(2, states.size());
        assertEquals("shown", states.get(0));
        assertEquals("closed", states.get(1));
        // closing preloaded the next ad
        assertNotNull(ManagerProvider.getStorageManager().requestAd(activity, "show_interstitial", null));
    }

    @Test
    public void nativeAdFillsTheStyledLayoutAndReportsImpressionAndClick() {
        ManagerProvider.getTaskManager().show(app, "show_native");
        runMainLooper();
        ProductStatus ad = ManagerProvider.getTaskManager().requestAd(activity, "show_native", null);

        View view = ManagerProvider.getTaskManager().loadView(activity, ad, new StyleNativeAdBinder(3), listener);
        runMainLooper();

        assertTrue(view instanceof NativeAdView);
        NativeAdView adView = (NativeAdView) view;
        assertTrue(adView.getMediaView() instanceof MediaView);
        assertTrue(((TextView) adView.findViewById(R.id.ad_headline)).getText().length() > 0);
        assertEquals("shown", states.get(0));

        adView.findViewById(R.id.ad_call_to_action).performClick();
        assertEquals("clicked", states.get(states.size() - 1));
    }

    @Test
    public void nothingToShowIsReportedAsAFailure() {
        ManagerProvider.getStorageManager().load(activity, null, listener);
        assertNull(ManagerProvider.getTaskManager().loadView(activity, null, new StyleNativeAdBinder(1), listener));

        assertEquals(2, states.size());
        assertEquals("failed10001", states.get(0));
        assertEquals("failed10001", states.get(1));
    }
}
