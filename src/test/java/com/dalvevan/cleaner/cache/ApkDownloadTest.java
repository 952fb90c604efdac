package com.dalvevan.cleaner.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.IBinder;

import app.applock.DownloadService;
import app.applock.TipNotifier;
import com.mobile.common.app.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The APK download a web page link starts: DownloadService bound with ApkUpdater's intent. The fetch itself
 * sits behind a guard on a hidden (empty) seed in DownloadService.startDownload, so it does not run here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloadTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        PrefStore.INSTANCE.init(app);
        TipNotifier.createNotificationChannels(app);
    }

    @Test
    public void bindingWithTheUpdaterIntentPostsTheProgressNotification() {
        Intent intent = ApkUpdater.createIntent(app, "http://127.0.0.1:9/files/update.apk");
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();

        IBinder binder = service.onBind(intent);

        assertEquals(service, ((DownloadService.DownloadBinder) binder).getService());
        Notification progress = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(11);
        assertNotNull(progress);
        assertNotNull(progress.contentView);
    }

    @Test
    public void aNameOutsideTheCacheFolderStartsNothing() {
        Intent intent = new Intent(app, DownloadService.class);
        intent.putExtra(com.dalvevan.main.StringDecoder.decode(""), "..");
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();

        assertNotNull(service.onBind(intent));
        assertEquals(null, shadowOf(app.getSystemService(NotificationManager.class)).getNotification(11));
    }
}
