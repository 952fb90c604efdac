package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalvevan.cleaner.cache.PrefStore;
import com.google.gson.Gson;
import com.lorlebex.sdk.info.AppScanResult;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VirusScanActivityTest {


    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        install("com.example.notes", "base.apk", "split_config.en.apk");
        install("com.example.camera", "base.apk");
    }

    /** Installs a user package whose install dir holds the given APK files (small zips). */
    private void install(String packageName, String... apkNames) throws Exception {
        File dir = new File(app.getCacheDir(), "app/" + packageName);
        dir.mkdirs();
        for (String name : apkNames) {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, name)))) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write((packageName + "/" + name).getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = new File(dir, apkNames[0]).getPath();
        info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Starts the screen with the intent its callers build and runs it until it opens the result. */
    private Intent runScan() throws InterruptedException {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        VirusScanActivity.start(host, 1, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<VirusScanActivity> controller =
                Robolectric.buildActivity(VirusScanActivity.class, intent).setup();
        FlowWait.showWindow(controller.get());
        for (int i = 0; i < 200 && !controller.get().isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VirusResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<AppScanResult> resultsOf(Intent intent) {
        return (ArrayList<AppScanResult>) intent.getSerializableExtra("");
    }

    @Test
    public void offlineTheScannedPackageListIsSavedForTheNextRun() throws Exception {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Intent next = runScan();
        assertEquals(0, resultsOf(next).size());
        List<String> saved = Arrays.asList(new Gson().fromJson(
                PrefStore.INSTANCE.getInstance().getString("", ""), String[].class));
        assertEquals(com.dalvevan.cleaner.utils.AppInfoHelper.instance.getUserPackageNames(app), saved);
    }
}
