/*
 * Fills an AppFileInfo from the APK archive at its path, using PackageManager to read the version,
 * label, system flag and first signing certificate. getInfo does this work only while no signature
 * is stored. populateFromPackage always stores a signature, an empty string if none was read, so
 * the work is skipped on later calls.
 */
package com.lorlebex.sdk.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorlebex.sdk.data.AppFileInfo;

public class ApkInfoLoader extends ScanTask {

    private Context context;

    public ApkInfoLoader(Context context, AppFileInfo appInfo) {
        super(appInfo);
        this.context = context;
    }

    @Override
    protected AppFileInfo getInfo() {
        // A non-null signature, even an empty one, means the info was already filled, so it is
        // returned unchanged with no archive parsing.
        if (info.getSignature() == null) {
            PackageManager pm = context.getPackageManager();

            int flags = PackageManager.GET_SIGNATURES;

            PackageInfo pkgInfo = null;
            // Archives over 300 MB are parsed without GET_SIGNATURES, so signatures stays null and
            // the stored signature becomes an empty string.
            if (info.getSizeMb() > 300) {
                flags = 0;
            }

            long time1 = System.currentTimeMillis();
            String filePath = info.getPath();
            pkgInfo = pm.getPackageArchiveInfo(filePath, flags);
            // An unreadable archive returns null and leaves info untouched, so its signature stays
            // null and a later call tries again.
            if (pkgInfo == null) return null;

            long time2 = System.currentTimeMillis();

            float fileSize = info.getSizeMb();

            // Point the parsed ApplicationInfo at the archive file so the label lookup below
            // resolves against that file.
            pkgInfo.applicationInfo.sourceDir = info.getPath();
            pkgInfo.applicationInfo.publicSourceDir = info.getPath();

            String appName = pm.getApplicationLabel(pkgInfo.applicationInfo).toString();
            populateFromPackage(pkgInfo, appName);
        }
        return info;
    }

    protected void populateFromPackage(PackageInfo pkgInfo, String appName) {
        info.setSystemApp(isSystemPackage(pkgInfo));
        info.setVersionCode(pkgInfo.versionCode);
        info.setHash(pkgInfo.versionName);
        info.setPackageName(appName);
        info.setAppName(pkgInfo.packageName);

        final String certHash;
        // Only the first signature is hashed, through certificateHash from ScanTask.
        if (pkgInfo.signatures != null) {
            final byte[] rawCert = pkgInfo.signatures[0].toByteArray();
            certHash = certificateHash(rawCert);
        } else {
            certHash = "";
        }

        info.setSignature(certHash);
    }
}
