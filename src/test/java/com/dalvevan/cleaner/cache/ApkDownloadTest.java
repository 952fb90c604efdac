package com.dalvevan.cleaner.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import app.applock.DownloadService;
import com.mobile.common.app.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * DownloadService bound with ApkUpdater's intent. The file path and the fetch hang on hidden values (the path
 * separator, an empty seed guarding startDownload), so no download runs here: only the binding is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloadTest {

    @Test
    public void theUpdaterIntentBindsTheDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        PrefStore.INSTANCE.init(app);
        Intent intent = ApkUpdater.createIntent(app, "http://127.0.0.1:9/files/update.apk");
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();

        IBinder binder = service.onBind(intent);

        assertEquals(service, ((DownloadService.DownloadBinder) binder).getService());
    }
}
