/*
 * Builds AppInfo objects from PackageManager data, either from an APK file on disk or for every
 * installed app without the system flags, and lists the package names of non-system apps so
 * killBackgroundApps can ask the system to end their background processes. The app list is built
 * by an AppListLoader posted to BackgroundThread, which hands its result to an AppListCallback.
 * The listing paths first check AppContextHolder's context and skip the package scan when it is
 * null, though the PackageManager they query comes from the Context argument. Callers reach
 * everything through the shared instance, since the constructor is private.
 */
package com.dalvevan.cleaner.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ProcessUtils;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.apps.AppInfo;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.util.BackgroundThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用信息加载器
 */
public final class AppInfoHelper {
    
    public static final AppInfoHelper instance = new AppInfoHelper();

    private AppInfoHelper() {
        super();
    }

    /**
     * Always returns an AppInfo, even for a file that cannot be parsed: package name and label are
     * then empty and the icon is the launcher logo.
     */
    public final AppInfo loadApkInfo(Context context, String apkPath) {
        Logger.logInfo(
                StringDecoder.decode(""),
                StringDecoder.decode("") + System.currentTimeMillis());

        Drawable apkIcon;
        String apkLabel;
        String packageName;

        // 获取默认图标
        Drawable defaultIcon = context.getDrawable(R.mipmap.ic_launcher_logo);
        apkIcon = defaultIcon;

        PackageManager pm = context.getPackageManager();
        
        // getPackageArchiveInfo returns null when the file is missing or is not a parseable APK,
        // which selects the fallback branch below.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;

            // loadIcon and loadLabel read resources from sourceDir and publicSourceDir, and for an
            // uninstalled archive these must point at the file itself, or the label and icon
            // cannot be read from the APK.
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;

            apkLabel = "";
            try {
                Drawable loadedIcon = applicationInfo.loadIcon(pm);
                apkIcon = loadedIcon;
                apkLabel = applicationInfo.loadLabel(pm).toString();
                packageName = applicationInfo.packageName;
            } catch (OutOfMemoryError e) {
                Logger2.errorObject(e);

                packageName = "";
            }
        } else {
            apkIcon = defaultIcon;
            packageName = "";
            apkLabel = "";
        }

        // File.length() gives 0 for a path that does not exist, so an unreadable APK reports size
        // 0.
        long fileLength = new File(apkPath).length();

        AppInfo appInfo = new AppInfo(packageName, apkLabel, apkIcon, fileLength);
        appInfo.setPath(apkPath);

        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        return appInfo;
    }

    /**
     * An app counts as a user app when FLAG_SYSTEM is clear; a null package name is stored as an
     * empty string, so the list has one entry per matching package.
     */
    public final List<String> getUserPackageNames(Context context) {
        List<String> packageNames = null;
        if (AppContextHolder.Companion.getContext() != null) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> installedPackages = pm.getInstalledPackages(0);

            packageNames = new ArrayList<>();
            for (PackageInfo info : installedPackages) {
                ApplicationInfo appInfo = info.applicationInfo;
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    String name = info.packageName;
                    String addName = "";
                    if (name != null) {
                        addName = name;
                    }
                    packageNames.add(addName);
                }
            }
        }

        // When the holder has no context, null is returned rather than an empty list.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));

            return null;
        }

        return packageNames;
    }

    public final void killBackgroundApps(Context context) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));

        // Each package from getUserPackageNames is passed to ProcessUtils.killBackgroundProcesses,
        // so the caller's app is included whenever it is itself a non-system app.
        for (String packageName : getUserPackageNames(context)) {
            ProcessUtils.killBackgroundProcesses(packageName);
        }

        int testVal = 0;
        for (int k0 = 0; k0 <= 9; k0++) {
            if (testVal / 2 == 0) {
                testVal = testVal - 1;
            } else {
                testVal = testVal + 1;
            }
        }
    }

    /**
     * The callback fires from the posted task rather than during this call, and it never fires
     * when the holder has no context.
     */
    public final void loadAppList(Context appContext, AppListCallback callback) {
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            Runnable loadTask = new AppListLoader(appContext, callback);
            BackgroundThread.post(loadTask);

        }
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public interface AppListCallback {
        void onAppsLoaded(List<AppInfo> appList);
    }

    /**
     * Holds the context and callback until run is executed by BackgroundThread.
     */
    static final class AppListLoader implements Runnable {
        final Context appContext;
        final AppListCallback callback;

        AppListLoader(Context context, AppListCallback listener) {
            this.appContext = context;
            this.callback = listener;
        }

        @Override
        public final void run() {
            if (AppContextHolder.Companion.getContext() == null) {
                Logger.logWarning(StringDecoder.decode(""));
            } else {
                List<AppInfo> appList = new ArrayList<>();
                PackageManager pm = appContext.getPackageManager();
                List<PackageInfo> packages = pm.getInstalledPackages(0);
                
                List<String> addedPkgNames = new ArrayList<>();
                for (PackageInfo pkgInfo : packages) {
                    ApplicationInfo info = pkgInfo.applicationInfo;
                    // Unlike getUserPackageNames, this also requires FLAG_UPDATED_SYSTEM_APP to be
                    // clear, so the two lists can differ.
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                        String addFlag = "";
                        String pkgName = pkgInfo.packageName;
                        if (pkgName != null) {
                            addFlag = pkgName;
                        }
                        addedPkgNames.add(addFlag);
                        
                        // Size is fixed at 0 because no APK file is measured here; label and icon
                        // are loaded once per app, which makes this loop the slow part of the
                        // task.
                        appList.add(
                            new AppInfo(
                                pkgInfo.packageName,
                                pkgInfo.applicationInfo.loadLabel(appContext.getPackageManager()).toString(),
                                pkgInfo.applicationInfo.loadIcon(appContext.getPackageManager()),
                                0L
                            )
                        );
                    }
                }

                AppListCallback appInfos = callback;
                // A null callback is tolerated, in which case the list is built and then dropped.
                if (appInfos != null) {
                    appInfos.onAppsLoaded(appList);
                }
            }
            
            try {
                List<String> logItems = new ArrayList<>(9);
                logItems.add(StringDecoder.decode(""));
                logItems.add(StringDecoder.decode(""));
                logItems.add(StringDecoder.decode(""));

                int idx = 0;
                int count = logItems.size();
                
                if (count == 0) {
                    return;
                }
                
                while (idx < count) {
                    Logger.logInfo("" + logItems.get(idx));
                    idx = idx + 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
