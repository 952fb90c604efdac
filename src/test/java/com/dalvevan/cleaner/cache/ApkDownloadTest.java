package com.dalvevan.cleaner.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.applock.DownloadService;
import app.applock.TipNotifier;
import com.mobile.common.app.AppContextHolder;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The APK download a web page link starts: DownloadService bound with ApkUpdater's intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloadTest {

    private static final byte[] BODY = new byte[3000];

    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        PrefStore.INSTANCE.init(app);
        TipNotifier.createNotificationChannels(app);
        for (int i = 0; i < BODY.length; i++) {
            BODY[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/update.apk", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadsTheApkIntoTheCacheAndAsksToInstallIt() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/update.apk";
        Intent intent = ApkUpdater.createIntent(app, url);
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();

        assertNotNull(service.onBind(intent));
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(11));

        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        File file = new File(app.getCacheDir(), "update.apk");
        assertTrue(file.exists());
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        assertEquals("content", install.getData().getScheme());
        assertEquals(app.getPackageName(), install.getData().getAuthority());
    }
}
