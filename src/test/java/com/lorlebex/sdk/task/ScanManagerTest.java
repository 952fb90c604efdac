package com.lorlebex.sdk.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lorlebex.sdk.info.AppScanResult;
import com.lorlebex.sdk.info.PackageDetail;
import com.lorlebex.sdk.info.Region;
import com.lorlebex.sdk.job.TlJobService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {

    private Context context;
    private final List<String> events = new ArrayList<>();
    private List<AppScanResult> results;

    private final ScanCallback callback = new ScanCallback() {
        @Override public void onStart() { events.add("start"); }
        @Override public void onAppResult(int idx, int cur, AppScanResult result) { events.add("app"); }
        @Override public void onResults(List<AppScanResult> list) { events.add("results"); results = list; }
        @Override public void onError(int code, String msg) { events.add("error " + code); }
        @Override public void onFinish() { events.add("finish"); }
    };

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        install("com.example.notes", "base.apk", "split_config.en.apk");
        install("com.example.camera", "base.apk", "split_config.arm64_v8a.apk");
    }

    /** Installs a package whose install dir holds the given APK files (small zips). */
    private void install(String packageName, String... apkNames) throws Exception {
        File dir = new File(context.getCacheDir(), "app/" + packageName);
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
        info.versionName = "1.0";
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = new File(dir, apkNames[0]).getPath();
        info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private void scan() throws InterruptedException {
        new ScanManager.Builder(context).setRegion(Region.INTL).setConnectTimeout(30000)
                .setReadTimeout(30000).build()
                .scanAsync(Arrays.asList("com.example.notes", "com.example.camera"), callback, false);
        for (int i = 0; i < 250 && !(events.contains("results") || events.toString().contains("error")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void offlineTheScanRunsOverThePackagesAndSchedulesTheUploadJob() throws Exception {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 2048L * 1024 * 1024;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);

        scan();

        // the hidden file-name filter keeps none of the APK files, so no lookup is made
        assertEquals(Arrays.asList("start", "results"), events);
        assertTrue(results.isEmpty());
        // the job is scheduled on the scan's thread once the results are posted
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        for (int i = 0; i < 100 && scheduler.getAllPendingJobs().isEmpty(); i++) {
            Thread.sleep(20);
        }
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        JobInfo job = jobs.get(0);
        assertEquals(TlJobService.class.getName(), job.getService().getClassName());
        assertEquals(3 * 60 * 60 * 1000L, job.getIntervalMillis());
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.getNetworkType());
        assertTrue(job.isRequireCharging());
    }

    @Test
    public void theLookupKeyMatchesThreeSlicesOfTheDigest() {
        PackageDetail notes = new PackageDetail("com.example.notes");
        notes.setVersionName("0123456789ABCDEFGHIJKLMNOPQRSTUV");
        PackageDetail camera = new PackageDetail("com.example.camera");
        camera.setVersionName("ZZZ3456789ABCDEFGHIJKLMNOPQRSTUV");
        List<PackageDetail> found = CloudClient.filterByMd5Key("012fgtuv", Arrays.asList(notes, camera));
        assertEquals(Arrays.asList(notes), found);
    }

    @Test
    public void theSignatureMatcherFindsAPatternAfterAPartialMatch() {
        byte[] text = "aabaabaaab".getBytes();
        assertEquals(3, PatternMatcher.indexOfBytes(text, "aabaaa".getBytes()));
        assertEquals(-1, PatternMatcher.indexOfBytes(text, "abab".getBytes()));
    }
}
