/*
 * Runs a cloud scan of installed packages or APK files: it gathers each target's files and
 * metadata, hashes them in a thread pool, posts them as JSON to a region-specific server, stores
 * the verdicts and reports progress to a callback. A Builder fixes the region and timeouts and
 * writes them to preferences. scanAsync checks the server first, then calls scanPackages, which
 * batches work through scanBySize and runScanTasks; each batch ends in one scan request. Worker
 * threads hand every event to a main-looper Handler, which updates the done counter and calls the
 * notify methods. The listener field doubles as a busy flag, and the cancelled flag is polled
 * between steps.
 */
package com.lorlebex.sdk.task;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.BaseScanner;
import com.lorlebex.sdk.R;
import com.lorlebex.sdk.data.AppFileInfo;
import com.lorlebex.sdk.data.CacheDatabase;
import com.lorlebex.sdk.data.DatabaseManager;
import com.lorlebex.sdk.data.ResultStoreManager;
import com.lorlebex.sdk.info.AppScanResult;
import com.lorlebex.sdk.info.CertInfo;
import com.lorlebex.sdk.info.KeyValue;
import com.lorlebex.sdk.info.PackageDetail;
import com.lorlebex.sdk.info.Region;
import com.lorlebex.sdk.info.RegionPrefs;
import com.lorlebex.sdk.job.TlJobService;

import app.text.StringBuilderUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanManager {

    /**
     * Static and set by every Builder constructor from the simple class name of the context it was
     * given, so the most recent Builder decides the value putAppInfo sends for all instances.
     */
    private static String activityName;
    /**
     * Starts as the regionHosts entry for the region; scan overwrites it with a value read from
     * RegionPrefs right before building each request URL.
     */
    private String endpointUrl;

    /**
     * Integer division of ActivityManager's free byte count, e.g. 3,221,225,472 / 1024 / 1024 =
     * 3072. scheduleJob requires more than 1024 of these, and runScanTasks skips files larger than
     * this figure.
     */
    public static long getAvailableMemoryMb(Context context) {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem / 1024 / 1024;
    }

    // Posts this app's package name and signature hash to the server.
    // Returns the HTTP response code, or 0 when the request fails.
    static int requestServerStatus(ScanManager manager) {
        // Stays 0 when any exception occurs before getResponseCode returns; scanAsync treats 0
        // like any other non-200 code and reports error 3.
        int responseCode = 0;
        try {
            // The base URL comes from RegionPrefs with a default fallback, not from the
            // endpointUrl field.
            String baseUrl = RegionPrefs.getString2(manager.context, StringDecoder.decode(""), StringDecoder.decode(""));
            URL url = new URL(baseUrl + StringDecoder.decode(""));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            PackageScanner.readMetaString(manager.context);
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""), PackageScanner.readMetaString(manager.context));
            // Both timeouts are in milliseconds and come from the Builder, 10000 each unless
            // changed.
            conn.setConnectTimeout(manager.connectTimeout);
            conn.setReadTimeout(manager.readTimeout);

            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), manager.context.getPackageName());
            body.put(StringDecoder.decode(""), manager.getSignatureHash());
            body.toString();

            // Opening the output stream makes the connection send a request body; closing the
            // writer flushes it before the status is read.
            Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), StringDecoder.decode("")));
            writer.write(body.toString());
            writer.close();

            // Blocks until the server answers or a timeout fires; HttpURLConnection returns error
            // statuses such as 403 as plain codes rather than throwing, so the caller can tell
            // them apart.
            responseCode = conn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
            String s = StringDecoder.decode("") + e.getMessage();
            Log.w(StringDecoder.decode(""), s);
        }
        return responseCode;
    }

    /**
     * Region has no default, so a manager built without setRegion gets a null endpointUrl and
     * every scan fails with ResponseCodeException(1), which mapErrorCode turns into error code 1.
     */
    public static class Builder {

        private Context context;
        private Region region;
        int connectTimeout = 10000; // ms
        int readTimeout = 10000; // ms

        public Builder(Context context) {
            // Keeping the application context means the manager holds no reference to the caller's
            // activity or service.
            this.context = context.getApplicationContext();
            // Side effect on the static field shared by every ScanManager, not just the one being
            // built.
            activityName = context.getClass().getSimpleName();
        }

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder setReadTimeout(int timeout) {
            this.readTimeout = timeout;
            return this;
        }

        public ScanManager build() {
            return new ScanManager(this);
        }
    }

    /**
     * Only three regions have entries; any other Region value yields a null endpointUrl and the
     * same error 1 on scan.
     */
    private static final Map<Region, String> regionHosts = new HashMap<Region, String>();

    static {
        regionHosts.put(Region.INTL, StringDecoder.decode(""));
        regionHosts.put(Region.CHN, StringDecoder.decode(""));
        regionHosts.put(Region.BAIDU, StringDecoder.decode(""));
    }

    /**
     * Copies the Builder's values, then clears one named preferences file with a synchronous
     * commit before RegionPrefs records the new region and timeouts, so each build discards
     * whatever that file held before.
     */
    private ScanManager(Builder builder) {
        context = builder.context;
        region = builder.region;
        endpointUrl = regionHosts.get(region);
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;

        SharedPreferences.Editor prefEditor = context.getSharedPreferences(StringDecoder.decode(""), 0).edit();
        prefEditor.clear();
        prefEditor.commit();
        RegionPrefs.setRegion(builder.context, builder.region);
        RegionPrefs.putInt(builder.context, StringDecoder.decode(""), builder.connectTimeout);
        RegionPrefs.putInt(builder.context, StringDecoder.decode(""), builder.readTimeout);
    }


    private Context context;
    int connectTimeout = 0;
    int readTimeout = 0;

    private Region region;

    /**
     * Set by cancel and reset to false at the start of scanAsync and scan; worker threads and the
     * main-thread handler both read it.
     */
    private Boolean cancelled = false;

    /**
     * Progress denominator: scanAsync sets it to the package count, then scanPackages replaces it
     * with the number of files actually collected.
     */
    private int total = 0;

    /**
     * Non-null while a scanAsync run is active; notifyResults, notifyError and handleCancel clear
     * it, which lets the next scanAsync proceed.
     */
    private ScanCallback listener;
    /**
     * handleCancel executes this task after a cancel when it is non-null.
     */
    private BaseTask downloader;

    private static final int MSG_SCAN_START = 1;
    private static final int MSG_SINGLE_APP_FINISHED = 3;
    private static final int MSG_ERROR = 4;
    private static final int MSG_LIST_ALL_APPS = 5;
    private static final int MSG_CANCEL = 7;

    /**
     * Changed only on the main thread by MSG_SINGLE_APP_FINISHED; scanAsync resets it to 0 before
     * each run.
     */
    private int done = 0;

    private AppScanResult pendingResult = null;
    private boolean running = false;

    /**
     * Routes every event through the main-looper handler, so callbacks run on the UI thread
     * whichever thread calls this.
     */
    private void sendMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case MSG_SCAN_START:
                    notifyStart(ScanManager.this);
                    break;
                case MSG_SINGLE_APP_FINISHED:
                    // Counting here keeps the count in posting order: the third result message
                    // reports 3 of total.
                    done++;
                    notifyAppResult(ScanManager.this, done, total, (AppScanResult) msg.obj);
                    break;
                case MSG_LIST_ALL_APPS:
                    notifyResults(ScanManager.this, (List<AppScanResult>) msg.obj);
                    break;
                case MSG_ERROR:
                    Object o = msg.obj;
                    // The error payload is either an Integer code, reported with an empty message,
                    // or the exception message text from scanAsync, reported with code 0.
                    if (o instanceof Integer) {
                        notifyError(ScanManager.this, (Integer) o, "");
                    } else {
                        notifyError(ScanManager.this, 0, o.toString());
                    }
                    break;
                case MSG_CANCEL:
                    handleCancel(ScanManager.this);
                    break;
            }
        }
    };

    /**
     * Synchronously scans the package list; performs network I/O.
     * @param lst
     * @return the result holder, or null when the list is empty or the scan was cancelled
     */
    public ApkListHolder scan(List<PackageDetail> lst, boolean apkScan) {
        // A null or empty list returns null at once, with no request and no message.
        ApkListHolder holder = null;
        if (lst != null && lst.size() != 0) {
            lst.size();

            // Resetting here means a cancel from an earlier run does not abort this request.
            cancelled = false;
            holder = new ApkListHolder();
            List<AppScanResult> results = new ArrayList<AppScanResult>();

            try {
                // Missing host or region is turned into ResponseCodeException(1) so it takes the
                // same catch path as a server error.
                if (!(endpointUrl != null && region != null)) {
                    throw new ResponseCodeException(1);
                }

                JSONArray contentArray = new JSONArray();
                for (PackageDetail pkg : lst) {
                    contentArray.put(pkg.toJson(context, apkScan));
                }

                JSONObject content = new JSONObject();
                // Order of the body: app info, the per-package array, device properties, then
                // cached labels just before sending.
                putAppInfo(content);
                content.put(StringDecoder.decode(""), contentArray);

                // getString throws JSONException when the key is absent, which the catch maps to
                // error 4.
                String pkgName = content.getString(StringDecoder.decode(""));
                putDeviceProps(content);

                CloudClient client = new CloudClient(context, connectTimeout, readTimeout);

                String tlsVerion = RegionPrefs.getString2(context, StringDecoder.decode(""), StringDecoder.decode(""));
                putCachedLabels(content);

                // get api call
                endpointUrl = RegionPrefs.getString2(context, StringDecoder.decode(""), StringDecoder.decode(""));
                // Built from the base URL stored in preferences, a stored version string and fixed
                // path segments; the host from regionHosts only serves the null check above.
                String urlStr = endpointUrl + StringDecoder.decode("") + tlsVerion + StringDecoder.decode("") + StringDecoder.decode("");
                content.toString();
                // Any network or parse failure thrown here lands in the catch, which posts the
                // mapped error code and stores it as the holder's mode.
                results = client.queryScanResults(urlStr, content.toString(), lst);

                if (!results.isEmpty()) {
                    results.size();

                    // A boolean preference is set to true only when the request body contains one
                    // specific key.
                    if (content.has(StringDecoder.decode(""))) {
                        RegionPrefs.putBoolean(context, StringDecoder.decode(""), true);
                    }

                    // Verdicts for installed packages are stored as records, APK-file verdicts are
                    // not; upload flags are stored for both kinds.
                    if (!apkScan) {
                        ResultStoreManager.getInstance(context).getStore().insertRecords(results);
                    }
                    ResultStoreManager.getInstance(context).getStore().insertUploadFlags(results);

                    List<AppScanResult> uploadList = new ArrayList<AppScanResult>();
                    for (AppScanResult result : results) {
                        // Checked once per result; returning null abandons the holder, while
                        // records already inserted and progress messages already posted stay.
                        if (cancelled) {
                            sendMessage(MSG_CANCEL, 0);
                            return null;
                        }

                        // Results flagged with upload value 1 are gathered and saved together to
                        // ApkRecordStore after the loop.
                        if (result.getUpload() == 1) {
                            result.getPackageName();
                            result.getMd5();

                            uploadList.add(result);
                        }
                        // Runs before the result is posted, so the callback sees any score raised
                        // by the local byte-pattern check.
                        checkVirusSignature(result);
                        sendMessage(MSG_SINGLE_APP_FINISHED, result);
                    }

                    if (uploadList.size() > 0) {
                        ApkRecordStore.saveRecords(context, uploadList);
                    }

                    DatabaseManager.getInstance(context).getStore().count();
                    holder.setEnabled(true);
                    holder.setItems(results);
                } else {
                    // An empty result list gives a disabled holder with mode 3 and no message
                    // here; runScanTasks posts that mode as an error.
                    holder.setEnabled(false);
                    holder.setMode(3);
                }

            } catch (Exception e) {
                e.getLocalizedMessage();
                // The same mapped code is both posted to the handler and stored as the holder's
                // mode.
                int errorCode = mapErrorCode(e);
                sendMessage(MSG_ERROR, errorCode);
                holder.setEnabled(false);
                holder.setMode(errorCode);
            }

            if (holder != null && holder.getItems() != null) {
                holder.getItems().size();
            }
        }
        return holder;
    }

    /**
     * Only raises the flag; the scan stops at its next check, once per package in scanPackages,
     * per future in runScanTasks and per result in scan, while notifyAppResult and notifyResults
     * stop calling back immediately.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Adds a constant, the package name, the signing-certificate hash when one can be computed,
     * the static activityName, and versionName and versionCode only when the package lookup
     * succeeds.
     */
    private void putAppInfo(JSONObject json) throws JSONException {
        json.put(StringDecoder.decode(""), StringDecoder.decode(""));
        String packageName = context.getPackageName();
        json.put(StringDecoder.decode(""), packageName);
        String sha = getSignatureHash();
        if (sha != null) {
            json.put(StringDecoder.decode(""), sha);
        }
        json.put(StringDecoder.decode(""), activityName);

        // Lookup failures are swallowed so a missing version leaves its key out instead of
        // aborting the request.
        String it = null;
        try {
            it = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        if (it != null) {
            json.put(StringDecoder.decode(""), it);
        }

        Integer k = null;
        try {
            k = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        if (k != null) {
            // versionCode is sent as decimal text, e.g. 42 becomes "42".
            String it2 = k.toString();
            json.put(StringDecoder.decode(""), it2);
        }
    }

    /**
     * Scans the given packages on a background thread and reports through the callback.
     * @param pathList
     * @param listener
     * @param apkScan
     */
    public void scanAsync(final List<String> pathList, final ScanCallback listener, final boolean apkScan) {
        // Runs on a new thread because the status check and scan do blocking network I/O, which
        // Android does not allow on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A call made while another run still holds a listener returns silently; its
                    // callback is never invoked.
                    if (ScanManager.this.listener != null)
                        return;

                    ScanManager.this.listener = listener;
                    cancelled = false;

                    // With no network the status check is skipped and scanning still starts; the
                    // later request then fails and reports its mapped error.
                    boolean networkUp = CloudClient.isNetworkAvailable(context);

                    if (networkUp) {
                        // Check the server before scanning
                        int retCode = requestServerStatus(ScanManager.this);

                        // 403 maps to 8, the same code mapErrorCode uses for a 403; any other
                        // non-200 status, including the 0 returned on failure, maps to 3.
                        if (retCode == 403) {
                            sendMessage(MSG_ERROR, 8);
                            return;
                        } else if (retCode != 200) {
                            sendMessage(MSG_ERROR, 3);
                            return;
                        }
                    }

                    // notify start
                    sendMessage(MSG_SCAN_START, null);

                    // Entries are package names, since scanPackages looks each one up with
                    // getPackageInfo when apkScan is false.
                    if (pathList != null) {
                        total = pathList.size();
                        done = 0;

                        // Always false here, so scanAsync scans installed packages only.
                        List<AppScanResult> list = scanPackages(pathList, false);
                        // Null arrives after a cancel or a failed request; MSG_CANCEL or MSG_ERROR
                        // was posted earlier and has already cleared the listener, so
                        // notifyResults calls no callback.
                        sendMessage(MSG_LIST_ALL_APPS, list);
                        scheduleJob(ScanManager.this);
                    } else {
                        sendMessage(MSG_ERROR, 2);
                    }
                } catch (Exception e) {
                    // mapErrorCode returns 0 for exceptions it does not recognise, and then the
                    // message text is posted instead of a code.
                    int errorCode = mapErrorCode(e);
                    if (errorCode == 0) {
                        sendMessage(MSG_ERROR, e.getMessage());
                    } else {
                        sendMessage(MSG_ERROR, errorCode);
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Not gated on cancelled, unlike the progress and result notifications.
     */
    static void notifyStart(ScanManager manager) {
        ScanCallback callback = manager.listener;
        if (callback != null) {
            callback.onStart();
        }
    }

    static void notifyAppResult(ScanManager manager, int done, int total, AppScanResult result) {
        ScanCallback callback = manager.listener;
        if (callback != null && !manager.cancelled) {
            callback.onAppResult(done, total, result);
        }
    }

    /**
     * Clears the listener even when the callback was skipped, which ends the run and frees
     * scanAsync for another call.
     */
    static void notifyResults(ScanManager manager, List<AppScanResult> results) {
        ScanCallback callback = manager.listener;
        if (callback != null && !manager.cancelled) {
            callback.onResults(results);
        }
        manager.listener = null;
    }

    /**
     * Errors are delivered even after a cancel, and they also end the run.
     */
    static void notifyError(ScanManager manager, int errorCode, String message) {
        ScanCallback callback = manager.listener;
        if (callback != null) {
            callback.onError(errorCode, message);
        }
        manager.listener = null;
    }

    /**
     * Acts only when the flag is still set: calls onFinish, clears the listener and runs the
     * downloader task if one is present; the handler ignores the returned flag.
     */
    static boolean handleCancel(ScanManager manager) {
        if (manager.cancelled) {
            ScanCallback callback = manager.listener;
            if (callback != null) {
                callback.onFinish();
                manager.listener = null;
            }
            BaseTask task = manager.downloader;
            if (task != null) {
                task.execute();
            }
            return true;
        }
        return false;
    }

    /**
     * On API 21 and later with more than 1024 MiB free, schedules periodic job id 1 for
     * TlJobService on an unmetered network while charging, every 3 * 60 * 60 * 1000 = 10,800,000
     * ms, which is three hours. Scheduling under the same id replaces any earlier job.
     */
    static void scheduleJob(ScanManager manager) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk >= 21) {
            boolean enoughMemory = getAvailableMemoryMb(manager.context) > 1024;
            if (enoughMemory) {
                ComponentName com = new ComponentName(manager.context , TlJobService.class);
                JobInfo jobInfo = new JobInfo.Builder(1, com).setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED).setRequiresCharging(true).setPeriodic(3 * 60 * 60 * 1000).build();
                JobScheduler scheduler = manager.context.getSystemService(JobScheduler.class);
                scheduler.schedule(jobInfo);
            }
        }
    }

    /**
     * Collects the files of the given packages and scans them in a thread pool.
     * @param list
     * @param apkScan
     * @return
     */
    private List<AppScanResult> scanPackages(List<String> list, boolean apkScan) {
        // Each installed package contributes its sibling files whose names end with one decoded
        // suffix, lack a decoded fragment and contain none of the R.array.languages entries
        // between decoded delimiters; in APK mode the name itself is the path.
        List<AppScanResult> results = new ArrayList<AppScanResult>();
        PackageManager pm = context.getPackageManager();
        HashMap<String, AppFileInfo> infoMap = new HashMap<String, AppFileInfo>();
        CacheDatabase store = DatabaseManager.getInstance(context).getStore();
        // Becomes true when any path has no cached digest, which sends the work through
        // scanBySize.
        boolean isUnInstalled = false;
        List<AppFileInfo> infos = new ArrayList<AppFileInfo>();
        for (String pkgName : list) {

            if (cancelled) {
                sendMessage(MSG_CANCEL, 0);
                return null;
            }

            PackageInfo pi = null;
            List<String> pathLists = new ArrayList<String>();
            try {
                if (!apkScan) {
                    // GET_SIGNATURES is required because the first signature is hashed below when
                    // building a fresh AppFileInfo.
                    pi = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
                    // The parent of publicSourceDir is the package's install directory, so every
                    // matching file in it is scanned.
                    File dir = new File(pi.applicationInfo.publicSourceDir);
                    String parentDir = dir.getParent();
                    dir = new File(parentDir);
                    File[] pathList = dir.listFiles();

                    String[] array = context.getResources().getStringArray(R.array.languages);
                    if (pathList != null) {
                        for (File item : pathList) {
                            if (item.getName().endsWith(StringDecoder.decode("")) && !item.getName().contains(StringDecoder.decode(""))) {
                                boolean flag = false;
                                for (String s : array) {
                                    if (item.getName().contains(StringDecoder.decode("") + s + StringDecoder.decode(""))) {
                                        item.getName();
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    pathLists.add(parentDir + StringDecoder.decode("") + item.getName());
                                }
                            } else {
                                item.getName();
                            }
                        }
                    } else {
                        // An unreadable directory makes listFiles return null, and the package is
                        // skipped.
                        dir.toString();
                        continue;
                    }
                } else {
                    // pi stays null in this mode, which is fine because the APK branch below never
                    // reads it.
                    pathLists.add(pkgName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that is no longer installed is logged and skipped.
                String s = StringDecoder.decode("") + pkgName + StringDecoder.decode("");
                Log.e(StringDecoder.decode(""), s);
                continue;
            } catch (Exception e) {
                // Other failures are swallowed; the package continues with whatever paths were
                // collected before the failure.
                e.getMessage();
            }

            for (String pathItem : pathLists) {
                // Cache lookup keyed by file path; a miss builds a new AppFileInfo and records it
                // in infoMap so fillFromCache can store it after the scan.
                String entityData = store.findDigest(pathItem);
                AppFileInfo info = null;
                if (BaseScanner.isEmpty(entityData)) {
                    isUnInstalled = true;
                    if (apkScan) {
                        info = new AppFileInfo(pathItem);
                    } else {
                        String appName = pm.getApplicationLabel(pi.applicationInfo).toString();
                        String signtaure = ScanTask.certificateHash(pi.signatures[0].toByteArray());
                        boolean isSystemPkg = ScanTask.isSystemPackage(pi);
                        info = new AppFileInfo(signtaure, isSystemPkg, pi.versionCode, pi.versionName, pathItem, appName, pi.packageName);
                    }
                    infoMap.put(pathItem, info);
                } else {
                    // Each cached field becomes null when absent or JSON null; if the stored text
                    // does not parse, the info keeps only its defaults, without even the path.
                    info = new AppFileInfo();
                    try {
                        JSONObject json = new JSONObject(entityData);
                        String digest = json.isNull(StringDecoder.decode("")) ? null : json.getString(StringDecoder.decode(""));
                        String appName = json.isNull(StringDecoder.decode("")) ? null : json.getString(StringDecoder.decode(""));
                        String sha256 = json.isNull(StringDecoder.decode("")) ? null : json.getString(StringDecoder.decode(""));
                        String pkgName2 = json.isNull(StringDecoder.decode("")) ? null : json.getString(StringDecoder.decode(""));
                        Integer versionCode = json.isNull(StringDecoder.decode("")) ? null : json.getInt(StringDecoder.decode(""));
                        String signtaure = json.isNull(StringDecoder.decode("")) ? null : json.getString(StringDecoder.decode(""));

                        info.setDigest(digest);
                        info.setAppName(appName);
                        info.setPackageName(pkgName2);
                        info.setPath(pathItem);
                        info.setVersionCode(versionCode);
                        info.setHash(sha256);
                        info.setSignature(signtaure);
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                }

                info.toString();
                infos.add(info);
            }
        }
        // Now counts files, e.g. three packages with 2, 1 and 1 matching files give 4.
        total = infos.size();

        ExecutorService threadService;
        try {
            // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor starts threads beyond the
            // core size only when the queue refuses a task, so at most numCores + 1 run, e.g. 5 on
            // a 4-core device; idle extra threads live 5 seconds.
            int numCores = Runtime.getRuntime().availableProcessors();
            threadService = new ThreadPoolExecutor(numCores + 1, numCores * 2 + 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            if (isUnInstalled) {
                results = scanBySize(threadService, infos, store, infoMap, apkScan);
            } else {
                results = runScanTasks(threadService, infos, store, infoMap, apkScan);
            }
        } catch (Exception e) {
            // A failure here returns the results gathered so far, which is the empty list created
            // at the top.
            e.getMessage();
            return results;
        }
        try {
            // shutdown lets tasks already submitted finish; every future was awaited before this
            // point anyway.
            threadService.shutdown();
        } catch (Exception e) {
            e.getMessage();
        }
        return results;
    }

    /**
     * Splits files at 100 * 1024 * 1024 = 104,857,600 bytes, equal sizes counting as small, and
     * scans the small batch first, each batch with its own request. A missing file has length 0
     * and falls in the small batch; a null batch result after a cancel or error is skipped.
     */
    private List<AppScanResult> scanBySize(ExecutorService service, List<AppFileInfo> infos, CacheDatabase store, HashMap<String, AppFileInfo> infoMap, boolean apkScan) {
        ArrayList<AppFileInfo> lt100List = new ArrayList<AppFileInfo>();
        ArrayList<AppFileInfo> gt100List = new ArrayList<AppFileInfo>();
        int thresh = 1024 * 1024 * 100;
        for (AppFileInfo info : infos) {
            long length = new File(info.getPath()).length();
            if (length <= thresh) {
                lt100List.add(info);
            } else {
                gt100List.add(info);
            }
        }

        lt100List.size();
        long time1 = System.currentTimeMillis();
        ArrayList<AppScanResult> tmpResult = new ArrayList<AppScanResult>();
        List<AppScanResult> lt100Result = runScanTasks(service, lt100List, store, infoMap, apkScan);
        if (lt100Result != null && lt100Result.size() > 0) {
            tmpResult.addAll(lt100Result);
        }

        long time2 = System.currentTimeMillis();
        gt100List.size();
        List<AppScanResult> gt100Result = runScanTasks(service, gt100List, store, infoMap, apkScan);
        if (gt100Result != null && gt100Result.size() > 0) {
            tmpResult.addAll(gt100Result);
        }

        long time3 = System.currentTimeMillis();
        return tmpResult;
    }

    /**
     * Submits one task per file, ApkInfoLoader in APK mode and ScanTask otherwise, waits for them
     * in submission order, then sends every detail gathered in one scan request. A shut-down pool
     * posts a cancel and returns null.
     */
    private ArrayList<AppScanResult> runScanTasks(ExecutorService service, List<AppFileInfo> list, CacheDatabase store, HashMap<String, AppFileInfo> infoMap, boolean apkScan) {
        ArrayList<Future<PackageDetail>> tasks = new ArrayList<Future<PackageDetail>>();
        ArrayList<PackageDetail> details = new ArrayList<PackageDetail>();
        ArrayList<AppScanResult> tmpResult = new ArrayList<AppScanResult>();
        ScanTask task = null;
        for (AppFileInfo info : list) {
            if (apkScan) {
                task = new ApkInfoLoader(context, info);
            } else {
                task = new ScanTask(info);
            }
            try {
                if (!service.isShutdown() && !service.isTerminated()) {
                    // Files larger in MiB than free memory are skipped without a result, e.g. a
                    // 300 MiB file when 250 MiB is free.
                    long sz = new File(info.getPath()).length() / 1024 / 1024;
                    if (sz > getAvailableMemoryMb(context)) {
                        info.getPath();
                    } else {
                        info.getPath();
                        tasks.add(service.submit(task));
                    }
                } else {
                    sendMessage(MSG_CANCEL, 0);
                    return null;
                }
            } catch (RejectedExecutionException e) {
                e.getMessage();
            } catch (NullPointerException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            } catch (Throwable throwable) {
                throwable.getMessage();
            }
        }

        for (Future<PackageDetail> task1 : tasks) {
            try {
                if (cancelled) {
                    // shutdownNow interrupts tasks still running before the cancel message is
                    // posted.
                    service.shutdownNow();
                    sendMessage(MSG_CANCEL, 0);
                    return null;
                }
                // Blocks until that task ends; a task that threw an ExecutionException is dropped
                // and the rest still count.
                PackageDetail detail = task1.get();
                details.add(detail);
                // Caches entries for paths that were missing from the store, so a later scan reads
                // them back instead of rebuilding.
                fillFromCache(store, detail, infoMap);

                detail.getPackageName();
                detail.getVersionName();
            } catch (InterruptedException e) {
                e.getMessage();
            } catch (ExecutionException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // scan returns null when no detail came back, e.g. all files skipped, and this method then
        // returns an empty list with no error. A disabled holder without items posts its mode as
        // an error and returns null.
        ApkListHolder holder = scan(details, apkScan);
        if (holder != null && holder.getItems() != null) {
            tmpResult.addAll(holder.getItems());
            holder.getItems().size();
        } else if (holder != null && !holder.isEnabled()) {
            sendMessage(MSG_ERROR, holder.getMode());
            return null;
        }

        return tmpResult;
    }

    /**
     * Acts only when the path has no cache entry: it finds the matching infoMap entry ignoring
     * case, sets its digest to the detail's version name and stores its JSON under the APK path. A
     * path without an infoMap entry stays uncached.
     */
    private void fillFromCache(CacheDatabase store, PackageDetail detail, HashMap<String, AppFileInfo> infoMap) {
        String digest = store.findDigest(detail.getApkPath());
        if (digest == null) {
            AppFileInfo info = null;

            String path = detail.getApkPath();
            for (Map.Entry<String, AppFileInfo> entry : infoMap.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(path)) {
                    Objects.toString(entry.getValue());
                    info = entry.getValue();
                    break;
                }
            }

            if (info != null) {
                info.setDigest(detail.getVersionName());
                store.insertEntry(detail.getApkPath(), info.toJson().toString());
            }
        }
    }

    private void putCachedLabels(JSONObject json) throws JSONException {
        // The stored value defaults to an empty string, and an empty value means nothing is added.
        String stored = RegionPrefs.getString2(this.context, StringDecoder.decode(""), "");
        if (BaseScanner.isEmpty(stored)) {
            return;
        }
        String[] parts = stored.split(StringDecoder.decode(""));
        ArrayList<String> filtered = new ArrayList<String>();
        List<String> selected = filtered;
        // When a boolean preference is set, only parts equal to one of two fixed values are kept;
        // otherwise every split part is passed on.
        if (RegionPrefs.getBoolean2(this.context, StringDecoder.decode(""), false)) {
            for (String part : parts) {
                if (part.equals(StringDecoder.decode("")) || part.equals(StringDecoder.decode(""))) {
                    filtered.add(part);
                }
            }
        } else {
            selected = Arrays.asList(parts);
        }
        List<KeyValue> entries = PackageScanner.collectEntries(this.context, selected);
        // The nested object is added only when collectEntries returns at least one pair; a null or
        // empty result leaves the body unchanged.
        if (entries != null && entries.size() >= 1) {
            JSONObject labels = new JSONObject();
            for (KeyValue entry : entries) {
                labels.put(entry.getKey(), entry.getValue());
            }
            json.put(StringDecoder.decode(""), labels);
            json.getString(StringDecoder.decode(""));
        }
    }

    /**
     * Adds the device properties to the request.
     * @param json
     * @throws JSONException
     */
    private void putDeviceProps(JSONObject json) throws JSONException {
        // Adds the locale lowercased, e.g. en_US becomes en_us with Locale.US as fallback, plus
        // model, release and, from API 23 where the field exists, the security patch level.
        JSONObject props = new JSONObject();
        try {
            if (context != null) {
                Objects.toString(context.getResources().getConfiguration().locale);
                Locale loc = context.getResources().getConfiguration().locale;
                if (loc != null) {
                    props.put(StringDecoder.decode(""), loc.toString().toLowerCase());
                } else {
                    props.put(StringDecoder.decode(""), Locale.US.toString().toLowerCase());
                }
            }
            String model = android.os.Build.MODEL;
            if (model != null) {
                props.put(StringDecoder.decode(""), model);
            }

            String sysVer = Build.VERSION.RELEASE;

            if (sysVer != null) {
                props.put(StringDecoder.decode(""), sysVer);
            }
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                String pathLevel = Build.VERSION.SECURITY_PATCH;
                if (pathLevel != null) {
                    props.put(StringDecoder.decode(""), pathLevel);
                }
            }
            if (PackageScanner.rotatedName(context) != null) {
                props.put(StringDecoder.decode(""), PackageScanner.rotatedName(context));
            }

        } catch (JSONException e) {
        }
        json.put(StringDecoder.decode(""), props);
    }

    /**
     * ResponseCodeException maps 403 to 8, 502 and 504 to 9, 406 to 2 and any other status to
     * itself, e.g. 1 or 500. JSONException gives 4, UnknownHostException 6, SocketTimeoutException
     * 7 and ScanException the default 2, other IOExceptions 5 and anything else 0.
     */
    private int mapErrorCode(Exception ex) {
        int errorCode = 2;
        if (ex instanceof ResponseCodeException) {
            String s = StringDecoder.decode("") + ((ResponseCodeException)ex).responseCode + StringDecoder.decode("");
            Log.e(StringDecoder.decode(""), s);
            int code = ((ResponseCodeException)ex).responseCode;
            if (code == 403) {
                errorCode = 8;
            } else if (code == 504 || code == 502) {
                errorCode = 9;
            } else if (code == 406) {
                errorCode = 2;
            } else {
                errorCode = code;
            }

            ErrorLogger.logError(ex, StringBuilderUtil.asStringBuilder(StringDecoder.decode("")),  StringDecoder.decode(""));
        }
        else if (ex instanceof JSONException) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            errorCode = 4;

            ErrorLogger.logError(ex, new StringBuilder().append(StringDecoder.decode("")),  StringDecoder.decode(""));
        } else if (ex instanceof UnknownHostException) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            errorCode = 6;

            ErrorLogger.logError(ex, new StringBuilder().append(StringDecoder.decode("")),  StringDecoder.decode(""));
        } else if (ex instanceof SocketTimeoutException) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            errorCode = 7;

            ErrorLogger.logError(ex, new StringBuilder().append(StringDecoder.decode("")),  StringDecoder.decode(""));
        } else if (ex instanceof ScanException) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));

            ErrorLogger.logError(ex, new StringBuilder().append(StringDecoder.decode("")),  StringDecoder.decode(""));
        } else if (ex instanceof IOException) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            errorCode = 5;
            ex.printStackTrace();

            ErrorLogger.logError(ex, new StringBuilder().append(StringDecoder.decode("")),  StringDecoder.decode(""));
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            errorCode = 0;
            ex.printStackTrace();

            ErrorLogger.logError(ex, new StringBuilder().append(StringDecoder.decode("")),  StringDecoder.decode(""));
        }

        return errorCode;
    }

    /**
     * Only results scoring 7 or less are checked; the first chunk of up to 512 KiB of the APK is
     * searched for a fixed byte pattern, and a match sets the score to 8 with a fixed virus name.
     */
    private void checkVirusSignature(AppScanResult result) {
        byte[] original = PackageScanner.unrotate(StringDecoder.decode("")).toUpperCase().getBytes();
        int maxLen = 1024 * 512; // 512 KiB
        byte[] testBuf = new byte[maxLen];

        // e.g. a score of 5 can be raised to 8, while a score of 9 is left alone.
        if (result.getScore() <= 7) {
            result.getMd5();
            result.getScore();
            result.getApkPath();
            if (result.getApkPath() != null && !result.getApkPath().isEmpty()) {
                try {
                    FileInputStream stream = new FileInputStream(result.getApkPath());
                    int partNum = 0;
                    // The read runs before partNum is tested, so the body handles only the first
                    // buffer read.
                    while (stream.read(testBuf) != -1 && partNum < 1) {
                        partNum++;
                        if (PatternMatcher.indexOfBytes(testBuf, original) > -1) {
                            result.setScore(8);
                            result.setVirusName(StringDecoder.decode(""));
                            result.getMd5();
                            result.getScore();
                            result.getApkPath();
                            break;
                        }
                    }
                    stream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            } else {
                result.getMd5();
            }
        }
    }

    /**
     * Parses the first signing certificate and returns the hex form of a digest over its encoded
     * bytes. Any failure, including a package with no signatures, returns null, and putAppInfo
     * then omits the key.
     */
    private String getSignatureHash() {
        String hash = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo.signatures.length > 0) {
                byte[] cert = packageInfo.signatures[0].toByteArray();
                InputStream input = new ByteArrayInputStream(cert);
                X509Certificate c = (X509Certificate) cf.generateCertificate(input);

                // extract certificate info here
                CertInfo certInfo = new CertInfo();
                certInfo.setPemIssuer(c.getIssuerDN().toString());
                certInfo.setPemStartDate(c.getNotBefore().getTime() / 1000);
                certInfo.setPemExpiredDate(c.getNotAfter().getTime() / 1000);
                certInfo.setPemSerialNumber(c.getSerialNumber().toString(16));
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
                digest.update(c.getEncoded());
                byte[] digestBytes = digest.digest();
                input.close();

                hash = ApkRecordStore.bytesToHex(digestBytes);
            }
        } catch (Exception localException1) {}
        return hash;
    }
}
