package com.mobile.business.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ads2.PrefStore;
import com.mobile.business.prefs.Prefs;
import com.mobile.common.app.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad SDKs' start as the application makes it: init with the Pangle app id (the manifest's
 * meta-data is checked first), and the store the ad counters are kept in.
 */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own, as a new process: Prefs keeps the store it finds at its first use for good
@Config(instrumentedPackages = {"com.mobile.business.prefs"})
public class AdSdkInitializerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
    }

    @Test
    public void initStartsBothSdksAndCountersGoToTheAppStore() {
        AdSdkInitializer.getInstance().init(app, app.getString(R.string.app_id_pangle));
        AdSdkInitializer.getInstance().setCallback(new PrefStore());
        shadowOf(Looper.getMainLooper()).idle();

        Prefs.Companion.getInstance().putInt("ad_counter", 3);
        assertEquals(3, com.dalvevan.cleaner.cache.PrefStore.INSTANCE.getInt("ad_counter", 0));
        assertEquals(3, Prefs.Companion.getInstance().getInt("ad_counter", 0));
    }

    @Test
    public void initRefusesAnEmptyAppId() {
        assertThrows(RuntimeException.class, () -> AdSdkInitializer.getInstance().init(app, ""));
    }
}
