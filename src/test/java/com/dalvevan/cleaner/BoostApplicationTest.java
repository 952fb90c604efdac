package com.dalvevan.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import androidx.work.WorkManager;

import app.applock.CloudConfigClient;
import com.mobile.common.app.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application as Android creates it, before any screen. */
@RunWith(RobolectricTestRunner.class)
public class BoostApplicationTest {



    @Test
    public void startUpSetsTheContextHoldersAndReadyRemoteConfig() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof BoostApplication);
        assertSame(app, BoostApplication.getInstance2());
        assertSame(app, AppContextHolder.getContext());
        // remote config was initialised on the start-up path: reads give the code's defaults
        assertEquals(7, CloudConfigClient.getInstance().getInt("start-up", 7));
    }

    @Test
    public void workManagerStartsOnDemandFromTheApplicationsConfiguration() {
        BoostApplication app = (BoostApplication) RuntimeEnvironment.getApplication();

        assertEquals(Log.INFO, app.getWorkManagerConfiguration().getMinimumLoggingLevel());
        assertNotNull(WorkManager.getInstance(app));
    }
}
