package com.dalvevan.cleaner.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;


import com.mobile.common.app.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The junk-file scan (ScanTask mode 4, through JunkFileScanner) over files under the storage. */
@RunWith(RobolectricTestRunner.class)
public class ScanTaskTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
    }

    private static File write(File dir, String name, int bytes) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void junkScanListsTheFilesUnderStorageWithTheirSizes() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "leftovers/cache");
        dir.mkdirs();
        File first = write(dir, "a.tmp", 1234);
        File second = write(dir.getParentFile(), "b.log", 56);

        List<AppInfo>[] found = new List[1];
        new ScanTask(4, new ScanTask.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(List<AppInfo> apps) {
                found[0] = apps;
            }
        }).execute();
        long end = System.currentTimeMillis() + 10_000;
        while (found[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertNotNull("the scan never finished", found[0]);
        Map<String, Long> sizes = new HashMap<>();
        for (AppInfo info : found[0]) {
            sizes.put(info.getPath(), info.getSize());
        }
        assertEquals(Long.valueOf(1234), sizes.get(first.getAbsolutePath()));
        assertEquals(Long.valueOf(56), sizes.get(second.getAbsolutePath()));
    }
}
