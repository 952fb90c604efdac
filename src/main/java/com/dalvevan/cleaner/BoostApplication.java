/*
 * Bootstraps the application process: it records the application context, sets up per-process
 * WebView storage and startup tasks, and starts services, ads, analytics and attribution.
 * attachBaseContext runs first and stores the context and singleton that later steps read.
 * onCreate then moves preferences out of the Tray store, runs first-launch reporting and
 * initializes SDKs, with most work gated on the main process. AppsFlyer conversion callbacks
 * classify the install, toggle PrefsFlags and log attribution events. PackageInfo and the process
 * name are cached in fields, and most first-time events are guarded by stored flags so each is
 * reported once.
 */
package com.dalvevan.cleaner;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.dalvevan.cleaner.cache.ReceiverRegistrar;
import com.dalvevan.cleaner.ads2.AdConfig;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.startup.DailyCheck;
import com.dalvevan.cleaner.startup.StartupTasks;
import com.dalvevan.cleaner.startup.stats.DailyTaskRunner;
import com.dalvevan.cleaner.startup.stats.ProgressTimer;
import com.dalvevan.cleaner.statusbar.CleanServiceStarter;
import com.dalvevan.cleaner.utils.DeviceIdentity;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.utils.ActivityTracker;
import com.dalvevan.main.StringDecoder;
import com.immortal.aegis.AegisInitializer;
import com.mobile.business.sdk.AdSdkInitializer;
import com.mobile.common.prefs.PrefsFlags;
import com.mobile.common.analytics.AnalyticsReporter;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.util.ProductId;
import com.mobile.common.util.BackgroundThread;
import app.applock.CloudConfigClient;
import app.applock.TipNotifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.talrolor.BaseApp;
import net.grandcentrix.tray.core.TrayItem;

/**
 * Main Application class for the Boost cleaner application.
 * Handles application initialization, configuration, and SDK setup.
 */
public class BoostApplication extends BaseApp implements androidx.work.Configuration.Provider {
    private static final String TAG = BoostApplication.class.getSimpleName();

    /**
     * Assigned in attachBaseContext, so it stays null until the framework attaches the base
     * context. Static helpers and callbacks below use it as the application Context.
     */
    private static BoostApplication instance2;
    /**
     * Cached by getCurrentProcessName, which looks the name up again while this is empty.
     */
    private String processName;
    private static androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager;

    /**
     * Filled lazily by getPackageInfo. A failed lookup leaves it null, so the next call tries
     * again.
     */
    private PackageInfo packageInfo;
    /**
     * Kept in a field so the state listener can reconnect after a disconnect and end the
     * connection once setup finishes.
     */
    private InstallReferrerClient installReferrerClient;

    /**
     * Bound to the main looper, so runnables posted by scheduleDelayedInit run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the singleton instance of the application.
     * 
     * @return the BoostApplication instance
     */
    public static BoostApplication getInstance2() {
        return instance2;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initBaseContext();
        androidx.multidex.MultiDex.install(base);
        setWebViewDataSuffix();
    }

    @Override
    public void onCreate() {
        Logger.logInfo(StringDecoder.decode(""), new StringBuffer().append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
        initStartupTasks();
        super.onCreate();
        doNothing();
        initArouter(this);
        ActivityTracker.getInstance(this);
        CloudConfigClient.getInstance().init();
        runStartupChecks();
        initServices();
        if (isMainProcess()) {
            // Records this launch time under a decoded key, separate from the install time that
            // runStartupChecks writes only once.
            PrefStore.INSTANCE.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            scheduleDelayedInit();
            ReceiverRegistrar.getInstance().registerAll(this);
            new DailyCheck().checkAndReport();
        }

        try {
            ArrayList<String> temp = new ArrayList<>(7);
            temp.add(StringDecoder.decode(""));
            temp.add(StringDecoder.decode(""));
            temp.add(StringDecoder.decode(""));
            int size = temp.size();
            if (size == 0) {
            } else {
                for (int i = 0; i < size; i++) {
                    Logger.logInfo(new StringBuffer().append("").append(temp.get(i)).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes basic application context
     */
    private void initBaseContext() {
        // Both the static setter and the companion setter are called, so callers of either
        // accessor see the same context.
        AppContextHolder.setContext(this);
        AppContextHolder.Companion.setContext(this);
        instance2 = this;
    }

    /**
     * Runs startup checks and initialization tasks
     */
    private void runStartupChecks() {
        checks:
        {
            try {
                ArrayList<String> temp = new ArrayList<>(4);
                temp.add(StringDecoder.decode(""));
                temp.add(StringDecoder.decode(""));
                temp.add(StringDecoder.decode(""));
                int size = temp.size();
                if (size == 0) {
                    break checks;
                }
                for (int i = 0; i < size; i++) {
                    Logger.logInfo(new StringBuffer().append("").append(temp.get(i)).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                break checks;
            }
            // handleFirstLaunch uses PrefStore, which initStartupTasks has already initialized
            // from onCreate.
            handleFirstLaunch();
            // Writes the timestamp only when the stored value is still 0, so the first launch time
            // is kept across later launches.
            if (PrefStore.INSTANCE.getLong(StringDecoder.decode(""), 0L) == 0L) {
                PrefStore.INSTANCE.putValue(StringDecoder.decode(""), System.currentTimeMillis());
            }
            new StartupTasks().runStartupTasks();
        }
        String seed = StringDecoder.decode("");
        int length = seed.length();
        StringBuilder sb = new StringBuilder(new StringBuffer().append(seed)
                .append(StringDecoder.decode("")).toString());
        for (int i = length - 1; i >= 0; i--) {
            sb.append(seed.charAt(i));
        }
        sb.toString().isEmpty();
    }

    /**
     * Schedules delayed initialization tasks
     */
    private void scheduleDelayedInit() {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        // Notification channels exist only from Android O, and notifications posted there need a
        // channel first, so the channels are created before the delayed service start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TipNotifier.createNotificationChannels(instance2);
        }

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger2.debug(TAG, StringDecoder.decode(""));
                // The idle handler starts the clean service only once the main queue has no
                // pending messages. Returning false removes it after that single run.
                Looper.myQueue().addIdleHandler(() -> {
                    CleanServiceStarter.start(instance2);
                    return false;
                });
                Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }, 8000);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        }
    }

    /**
     * Sets WebView data directory suffix for non-main processes on Android P and above.
     */
    private void setWebViewDataSuffix() {
        // Called from attachBaseContext, so it depends on initBaseContext having already filled
        // AppContextHolder.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logDebug(StringDecoder.decode(""));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P a WebView data directory cannot be shared across processes, so each
            // non-main process gets a suffix built from a decoded prefix plus its own process
            // name.
            if (!isMainProcess()) {
                // setDataDirectorySuffix throws if WebView was already initialized in this
                // process. The catch keeps that from aborting context attachment.
                try {
                    WebView.setDataDirectorySuffix(
                            StringDecoder.decode("") + getCurrentProcessName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        int counter = 0;
        for (int i = 0; i <= 9; i++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
    }

    /**
     * Initializes all required services and SDKs
     */
    public void initServices() {
        HashSet<String> config = new HashSet<>();
        config.add(StringDecoder.decode(""));
        config.add(StringDecoder.decode(""));
        config.add(StringDecoder.decode(""));

        if (!config.isEmpty()) {
            config.add(StringDecoder.decode(""));
            // The stored flag defaults to true, so Aegis and the ad SDK start only after something
            // has written false to this key.
            boolean isSilentMode = PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), true);
            
            if (!isSilentMode) {
                AegisInitializer.init(getApplicationContext());
                
                // The ad SDK, AppsFlyer and the first-install report run only in the main process.
                // Aegis initializes in every process once the flag allows it.
                if (isMainProcess()) {
                    AdSdkInitializer.getInstance().init(instance2,
                            AdConfig.PangleAppId.INSTANCE.getAppId());
                    // Installs the ads2 PrefStore object as the ad SDK callback right after init,
                    // with the Pangle app id taken from AdConfig.
                    AdSdkInitializer.getInstance().setCallback(new com.dalvevan.cleaner.ads2.PrefStore());
                    initAppsFlyer();
                    reportFirstInstall();
                }
            }
        }
        if (Logger.debugEnabled) {
            Logger.logDebug(StringDecoder.decode(""));
        }
    }

    /**
     * Checks if current process is main process
     */
    private boolean isMainProcess() {
        // A process counts as main only if its name is known and lacks a decoded marker substring.
        // An empty name from the lookup is treated as not main.
        String processName = getCurrentProcessName();
        return !TextUtils.isEmpty(processName) && !processName.contains(StringDecoder.decode(""));
    }

    /**
     * Reports first install event if needed
     */
    private void reportFirstInstall() {
        if (Logger.debugEnabled) {
            Logger.logDebug(StringDecoder.decode(""));
        }
        // The flag defaults to true and is written false before the event is logged, so the
        // install event is reported at most once per install.
        if (PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), true)) {
            // The && short-circuit means packageInfo has already been filled by isFirstInstall's
            // getPackageInfo call before its fields are read here.
            if (isFirstInstall() && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                PrefStore.INSTANCE.putBoolean(StringDecoder.decode(""), false);
                Bundle bundle = new Bundle();
                // The event bundle carries the device UUID from DeviceIdentity under a decoded
                // key.
                bundle.putString(StringDecoder.decode(""), 
                        new DeviceIdentity().getUuid());
                AnalyticsReporter.EventBus.getInstance().logEvent(instance2, 
                        StringDecoder.decode(""), bundle);
            }
        }
        Logger.logDebug(StringDecoder.decode(""), 
                StringDecoder.decode(""));
    }

    /**
     * Handles first launch logic
     */
    private void handleFirstLaunch() {
        String seed = StringDecoder.decode("");
        int length = seed.length();
        StringBuilder sb = new StringBuilder(new StringBuffer().append(seed)
                .append(StringDecoder.decode("")).toString());
        for (int i = length - 1; i >= 0; i--) {
            sb.append(seed.charAt(i));
        }
        if (sb.toString() != null) {
            // Another one-shot flag, default true, is cleared before the event fires. The event is
            // sent only on a fresh install with a null bundle.
            boolean shouldReport = PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), true);
            if (shouldReport && isFirstInstall()) {
                PrefStore.INSTANCE.putBoolean(StringDecoder.decode(""), false);
                AnalyticsReporter.EventBus.getInstance().logEvent(instance2, 
                        StringDecoder.decode(""), null);
            }
        }
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logDebug(StringDecoder.decode(""));
        }
    }

    /**
     * Schedules install referrer retrieval
     */
    public void scheduleInstallReferrer() {
        ArrayList<String> list = new ArrayList<>(5);
        for (int j = 0; j < 5; j++) {
            if (j % 2 == 0) {
                list.add(new StringBuffer().append(StringDecoder.decode("")).append(j).toString());
            }
        }
        if (!list.isEmpty()) {
            // Defaults to 0 when no retrieval was stored, so the first call always connects: now
            // minus 0 exceeds 90 days in milliseconds.
            long lastRetrieval = PrefStore.INSTANCE.getLong(StringDecoder.decode(""), 0);
            long now = System.currentTimeMillis();
            // Connects only when more than 90 days, about 7776000000 ms, have passed since the
            // stored time.
            if (now - lastRetrieval > TimeUnit.DAYS.toMillis(90)) {
                installReferrerClient = InstallReferrerClient.newBuilder(this).build();
                installReferrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                        // Reconnects with the same listener object, so a dropped connection keeps
                        // retrying through these callbacks.
                        installReferrerClient.startConnection(this);
                    }

                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        HashSet<String> set = new HashSet<>();
                        set.add(StringDecoder.decode(""));
                        set.add(StringDecoder.decode(""));
                        set.add(StringDecoder.decode(""));
                        if (set.isEmpty()) {
                            return;
                        }
                        set.add(StringDecoder.decode(""));
                        // The timestamp is stored only on OK, so any other response code leaves
                        // the old value and a later call tries again. The value written is the now
                        // captured before connecting, not the callback time.
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            BackgroundThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    PrefStore.INSTANCE.putLong(StringDecoder.decode(""), now);
                                }
                            });
                        }
                        // The connection is ended after every setup result, successful or not.
                        if (installReferrerClient != null) {
                            installReferrerClient.endConnection();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        }
                    }
                });
                for (int k = 0, n = 0; k <= 8; k++) {
                    if (n / 2 == 0) {
                        n--;
                    } else {
                        n++;
                    }
                }
            }
        }
    }

    /**
     * Receives AppsFlyer attribution callbacks registered in initAppsFlyer. The success path
     * decides the PrefsFlags state and logs a conversion event.
     */
    private AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
        @Override
        public void onConversionDataSuccess(Map<String, Object> conversionData) {
            Logger.logInfo(StringDecoder.decode(""), 
                    new StringBuffer().append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
            if (conversionData == null) {
                Log.d(TAG, StringDecoder.decode(""));
            } else {
                String mediaSource = StringDecoder.decode("");
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), 
                        new DeviceIdentity().getUuid());
                
                // requireNonNull throws NullPointerException if the conversion map has no entry
                // for this decoded key. When the value matches the decoded string, the install is
                // handled on this branch and PrefsFlags is enabled.
                if (Objects.requireNonNull(conversionData.get(StringDecoder.decode(""))).toString()
                        .equals(StringDecoder.decode(""))) {
                    String afStatus = Objects.toString(conversionData.get(StringDecoder.decode("")), null);
                    // Uses a decoded default whenever the looked-up attribute is missing or empty,
                    // so mediaSource is never empty on this branch.
                    mediaSource = TextUtils.isEmpty(afStatus) ? StringDecoder.decode("") : afStatus;
                    PrefsFlags.INSTANCE.setEnabled(true);
                    Log.d(TAG, StringDecoder.decode("") + mediaSource);
                } else {
                    boolean isReported = PrefStore.INSTANCE.getBoolean(
                            StringDecoder.decode(""), false);
                    boolean isFirst = isFirstInstall();
                    // A fresh install whose reporting flag is still false disables PrefsFlags and
                    // logs an event with a byte value of 2. A fresh install already reported
                    // reruns StartupTasks instead.
                    if (isFirst && !isReported) {
                        PrefsFlags.INSTANCE.setEnabled(false);
                        Bundle organicBundle = new Bundle();
                        organicBundle.putByte(StringDecoder.decode(""), (byte) 2);
                        AnalyticsReporter.EventBus.getInstance().logEvent(
                                StringDecoder.decode(""), organicBundle);
                        Log.d(TAG, StringDecoder.decode(""));
                    } else if (isFirst) {
                        new StartupTasks().runStartupTasks();
                    }
                    Log.d(TAG, StringDecoder.decode(""));
                }
                // Both branches end here, so every non-null conversion map produces one event that
                // carries the UUID and the chosen media source, then sets a stored boolean to
                // true.
                bundle.putString(StringDecoder.decode(""), mediaSource);
                AnalyticsReporter.EventBus.getInstance().logEvent(instance2, 
                        StringDecoder.decode(""), bundle);
                PrefStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            }
            Logger.logError(StringDecoder.decode(""), 
                    StringDecoder.decode(""));
        }

        @Override
        public void onConversionDataFail(String errorMessage) {
            Logger2.debug(TAG, StringDecoder.decode("") + errorMessage);
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> conversionData) {
            // Logs each attribution key with its value. A null map would throw here, because there
            // is no null check like the one in onConversionDataSuccess.
            for (String attrName : conversionData.keySet())
                Logger2.debug(TAG, StringDecoder.decode("") 
                        + attrName + StringDecoder.decode("") + conversionData.get(attrName));
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
            Logger2.debug(TAG, StringDecoder.decode("") + errorMessage);
        }
    };

    /**
     * Initializes AppsFlyer SDK for attribution tracking
     */
    private void initAppsFlyer() {
        Logger.logInfo(StringDecoder.decode(""), 
                StringDecoder.decode(""));
        Logger2.debug(TAG, StringDecoder.decode(""));
        // The dev key comes from the appsflyer_key string resource, and init must precede
        // startAppsFlyer, which sends tracking with the same key.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_key),
                conversionListener, this);
        AppsFlyerLib.getInstance().setDebugLog(false);
        startAppsFlyer();
        // The daily task runner and progress timer start only here, so they run only when
        // initServices reaches initAppsFlyer in the main process.
        DailyTaskRunner.runDaily();
        new ProgressTimer().start();
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logDebug(StringDecoder.decode(""));
        }
    }

    /**
     * Start the AppsFlyer SDK tracking
     */
    public void startAppsFlyer() {
        if (Logger.debugEnabled) {
            Logger.logDebug(StringDecoder.decode(""));
        }
        Logger2.debug(TAG, StringDecoder.decode(""));
        // Results arrive asynchronously through the request listener and are only logged. A
        // failure does not stop the rest of initialization.
        AppsFlyerLib.getInstance().start(getApplicationContext(),
                getString(R.string.appsflyer_key),
                new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Logger2.debug(TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Logger2.debug(TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage);
                    }
                });
        AppContextHolder.Companion.getContext();
    }

    /**
     * Gets the application-wide LocalBroadcastManager instance
     */
    public static androidx.localbroadcastmanager.content.LocalBroadcastManager getLocalBroadcastManager() {
        // Created lazily on first call from instance2, so it must not be called before
        // attachBaseContext. There is no synchronization around the check.
        if (null == localBroadcastManager) {
            localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(instance2);
        }
        return localBroadcastManager;
    }

    private String getCurrentProcessName() {
        // ProcessUtils from WorkManager resolves the name once per process, and later calls reuse
        // the cached field.
        if (TextUtils.isEmpty(processName)) {
            processName = androidx.work.impl.utils.ProcessUtils.getProcessName(this);
        }
        return processName;
    }

    /**
     * Initializes ARouter navigation framework.
     *
     * @param application The application instance
     */
    private void initArouter(Application application) {
        com.alibaba.android.arouter.launcher.ARouter.init(application);
    }


    /**
     * Initialize startup tasks and configurations
     */
    private void initStartupTasks() {
        // PrefStore is initialized only when AppContextHolder already has a context, which
        // initBaseContext guarantees during normal startup.
        if (null != AppContextHolder.Companion.getContext()) {
            PrefStore.INSTANCE.init(this);
            // Preference migration runs only for the enterprise, premium or standard product ids
            // and only in the main process.
            if (ProductId.INSTANCE.isEnterprise() || ProductId.INSTANCE.isPremium() || ProductId.INSTANCE.isStandard()) {
                if (!isMainProcess()) {
                } else {
                    // A fresh install has no old Tray data, so it only writes false to a flag.
                    // Otherwise, while a flag defaulting to true is set, it is written false and
                    // every Tray entry is copied into PrefStore before Tray is wiped.
                    if (isFirstInstall()) {
                        PrefStore.INSTANCE.putValue(StringDecoder.decode(""), false);

                    } else if (PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), true)) {
                        PrefStore.INSTANCE.putValue(StringDecoder.decode(""), false);
                        net.grandcentrix.tray.AppPreferences tray = new net.grandcentrix.tray.AppPreferences(getApplicationContext());
                        tray.getAll().forEach(preference -> applyTrayPreference(preference));
                        tray.wipe();
                    }
                }
            }
        }

        Context context = AppContextHolder.Companion.getContext();
        if (null != context) {
            Logger.logInfo(context.getPackageName());
        }
    }

    /**
     * Apply a single preference from tray to the preference store
     */
    private static void applyTrayPreference(TrayItem preference) {
        Context context = AppContextHolder.Companion.getContext();
        if (null != context) {
            // Tray holds values as strings. Two specific decoded values become stored booleans
            // true and false, and any other value is kept as its string under the same key.
            if (TextUtils.equals(preference.value(), StringDecoder.decode(""))) {
                PrefStore.INSTANCE.putBoolean(preference.key(), true);
            } else if (TextUtils.equals(preference.value(),
                    StringDecoder.decode(""))) {
                PrefStore.INSTANCE.putBoolean(preference.key(), false);
            } else {
                PrefStore.INSTANCE.putValue(preference.key(), preference.value());
            }
        }
        int counter = 0;
        for (int i = 0; i <= 1; i++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
    }


    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        Context context = AppContextHolder.Companion.getContext();
        if (null != context) {
            Logger.logInfo(context.getPackageName());
        }
        androidx.work.Configuration configuration = new androidx.work.Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .setInitializationExceptionHandler(throwable -> logThrowable(throwable))
                .build();
        // Returns null instead of the built configuration whenever AppContextHolder has no
        // context.
        if (AppContextHolder.Companion.getContext() == null) {
            configuration = null;
            Logger.logDebug(StringDecoder.decode(""));
        }
        return configuration;
    }

    private static void logThrowable(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    /**
     * Restart service when configuration changes
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Restarts the clean service with START_NOT_STICKY on every configuration change, such as
        // rotation or a locale change.
        CleanServiceStarter.start(this, Service.START_NOT_STICKY);
    }

    /**
     * Check if app is freshly installed by comparing first install and last update times
     */
    private boolean isFirstInstall() {
        // Equal times mean the package was never updated since install. If it is installed at time
        // t with no update, both equal t and this is true; after any update lastUpdateTime exceeds
        // t and this is false. It is also false when package info cannot be read.
        return getPackageInfo() != null && getPackageInfo().firstInstallTime == getPackageInfo().lastUpdateTime;
    }

    private PackageInfo getPackageInfo() {
        HashSet<String> caCert = new HashSet<String>(3);
        caCert.add(StringDecoder.decode(""));
        caCert.add(StringDecoder.decode(""));
        PackageInfo info;
        if (caCert.isEmpty()) {
            info = null;
        } else {
            caCert.add(StringDecoder.decode(""));
            if (packageInfo == null) {
                PackageManager pm = getPackageManager();
                try {
                    // Flag 0 requests only the basic fields, which include firstInstallTime and
                    // lastUpdateTime.
                    packageInfo = pm.getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            info = packageInfo;
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        return info;
    }

    public void doNothing() {
    }
}
