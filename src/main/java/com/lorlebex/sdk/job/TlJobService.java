package com.lorlebex.sdk.job;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.info.AppScanResult;
import com.lorlebex.sdk.task.ApkRecordStore;
import com.lorlebex.sdk.task.CloudClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The periodic job of {@link com.lorlebex.sdk.task.ScanManager#scheduleJob} (unmetered network,
 * charging, every 3 hours): uploads the APK files the lookup asked for (the records the scan kept
 * in {@link ApkRecordStore}) and drops each record once the server took its file.
 */
public class TlJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        final Context context = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadRecords(context);
                jobFinished(params, false);
            }
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    static void uploadRecords(Context context) {
        // the timeouts the scan screen sets; the upload address is hidden like the SDK's others
        CloudClient client = new CloudClient(context, 30000, 30000);
        String url = StringDecoder.decode("");
        for (AppScanResult record : ApkRecordStore.loadRecords(context)) {
            Map<String, String> fields = new HashMap<String, String>();
            fields.put(StringDecoder.decode(""), record.getMd5());
            try {
                if (client.uploadFile(fields, null, new File(record.getApkPath()), url) == 200) {
                    ApkRecordStore.removeRecord(context, record.getMd5());
                }
            } catch (IOException e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            }
        }
    }
}
