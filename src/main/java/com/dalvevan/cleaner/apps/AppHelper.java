/*
 * Lists user-installed apps and formats byte counts for display. getInstalledApps walks every
 * package the PackageManager reports and drops system, updated-system and stopped packages and the
 * app's own package. It wraps each remaining package in an AppInfo entry with its label and icon
 * and a size of 0. formatSize picks the largest 1024-based unit the value reaches and appends a
 * decoded suffix.
 */
package com.dalvevan.cleaner.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * App Utils
 */
public class AppHelper {

    /**
     * Get installed apps, without system, updated system and stopped apps and without this app.
     * @param context Context object.
     * @return app list.
     */
    public static List<AppInfo> getInstalledApps(Context context) {
        Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));

        List<AppInfo> res = new ArrayList<>();
        // Flags 0 asks for plain package records with no extra data such as activities or
        // permissions.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for(int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            // String.split treats the decoded separator as a regular expression, and only the
            // first piece is kept; that piece is compared below against this app's own package
            // name to leave it out.
            String packageTag = packageInfo.packageName.split(StringDecoder.decode(""))[0];

            // Skip system, updated system and stopped apps
            if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) { // 是否系统应用
                continue;
            }
            else if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                continue;
            }
            else if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                continue;
            }

            // Get applications information
            String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
            Drawable appIcon = packageInfo.applicationInfo.loadIcon(pm);

            if(!packageTag.equals(context.getPackageName())) {
                // Size is fixed at 0 here, and the entry keeps the full package name even though
                // the self-check used only the first split piece.
                res.add(new AppInfo(packageInfo.packageName, appName, appIcon,
                        0L));
            }
        }
        
        // Logs three decoded strings; if anything in this block throws, the method returns null
        // instead of the collected list, so callers must be ready for null.
        try {
            List<String> elements = new ArrayList<String>(1);
            elements.add(StringDecoder.decode(""));

            elements.add(StringDecoder.decode(""));

            elements.add(StringDecoder.decode(""));

            int size = elements.size();
            if(size == 0) {
                return null;
            }
            else {
                for(int index = 0; index < size; index++) {
                    Logger.logInfo(new StringBuffer().append("").append(elements.get(index)).toString());
                }
            }
        }catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return res;
    }

    /**
     * Format a size in bytes.
     * @param size The size in bytes.
     * @return format value.
     */
    public static String formatSize(long size) {
        Context context = AppContextHolder.Companion.getContext();
        if(context != null) {
            Logger.logInfo(context.getPackageName());
        }

        // Each threshold uses integer division, so a unit is chosen once the value reaches one
        // whole unit; for example 1,572,864 bytes gives 0 against 1073741824 but 1 against
        // 1048576, so it is shown as 1.5 through the megabyte pattern. Zero and negative sizes
        // fall through to the raw byte branch.
        String result;
        if(size / 1073741824L > 0L) {
            result = new DecimalFormat(StringDecoder.decode("")).
                    format((float) size / 1073741824L) +
                    StringDecoder.decode("");

        }
        else if(size / 1048576L > 0L) {
            result = new DecimalFormat(StringDecoder.decode("")).
                    format((float) size / 1048576L) +
                    StringDecoder.decode("");

        }
        else if(size / 1024L > 0L) {
            // The kilobyte branch truncates instead of formatting decimals, so 1536 bytes becomes
            // 1.
            result = (size / 1024L) + StringDecoder.decode("");
        }
        else {
            result = size + StringDecoder.decode("");
        }

        if(Logger.debugEnabled) {
            Logger.logDebug(StringDecoder.decode(""));
        }
        return result;
    }
}
