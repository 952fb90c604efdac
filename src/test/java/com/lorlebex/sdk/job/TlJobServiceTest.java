package com.lorlebex.sdk.job;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorlebex.sdk.info.AppScanResult;
import com.lorlebex.sdk.task.ApkRecordStore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TlJobServiceTest {

    private static AppScanResult record(Context context, String md5, int size) throws Exception {
        File apk = new File(context.getCacheDir(), md5 + ".apk");
        Files.write(apk.toPath(), new byte[size]);
        AppScanResult record = new AppScanResult("", md5);
        record.setApkPath(apk.getPath());
        record.setSizeInBytes(size);
        return record;
    }

    @Test
    public void recordsWhoseUploadFailsStayForTheNextRunSmallestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<AppScanResult> records = new ArrayList<>();
        records.add(record(context, "AAAA", 300));
        records.add(record(context, "BBBB", 100));
        ApkRecordStore.saveRecords(context, records);

        // the upload address is hidden, so no upload succeeds and no record is dropped
        TlJobService.uploadRecords(context);

        List<AppScanResult> left = ApkRecordStore.loadRecords(context);
        assertEquals(2, left.size());
        assertEquals(100, left.get(0).getSizeInBytes());
        assertEquals(300, left.get(1).getSizeInBytes());
    }

    @Test
    public void removingARecordRemovesThatOneAndKeepsTheOthersWhenAStoredEntryLacksAField() {
        Context context = RuntimeEnvironment.getApplication();
        // as saved (every field under the hidden key), with an empty entry between two records
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putString("", "[{\"\":300},{},{\"\":100}]").commit();

        ApkRecordStore.removeRecord(context, "300");

        List<AppScanResult> left = ApkRecordStore.loadRecords(context);
        assertEquals(2, left.size());
        assertEquals(0, left.get(0).getSizeInBytes());
        assertEquals(100, left.get(1).getSizeInBytes());
    }
}
