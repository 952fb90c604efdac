/*
 * Wraps Storage Access Framework steps and a few storage helpers. requestDocumentTree opens the
 * document-tree picker with grant flags; the caller passes the picker's result Intent to
 * takePersistedPermission, after which hasPersistedUriPermission can find a persisted read grant
 * for the expected URI on Android 11 and later. normalizePath rebuilds a path from its non-empty
 * segments, and getWhitelist returns the packages that handle the home intent.
 */
package com.dalvevan.cleaner.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 存储访问工具类
 */
public class StorageAccess {

    public static final StorageAccess INSTANCE = new StorageAccess();

    /**
     * Computed once at class load from the external storage directory path plus a decoded suffix.
     */
    public static String externalStorageRoot = Environment.getExternalStorageDirectory().getPath()
            + StringDecoder.decode("");

    /**
     * Below Android 11 this returns true without any check; from Android 11 on it needs a
     * persisted read grant whose URI string matches exactly, and any exception leaves the result
     * false.
     */
    public static boolean hasPersistedUriPermission(Context context) {
        HashSet<String> markers = new HashSet<>(2);
        markers.add(StringDecoder.decode(""));
        markers.add(StringDecoder.decode(""));
        boolean result = false;

        if (!markers.isEmpty()) {
            markers.add(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Android 11 以下默认有权限
                result = true;
            } else {
                try {
                    List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
                    for (UriPermission permission : permissions) {
                        if (permission.isReadPermission()) {
                            String uriStr = permission.getUri().toString();
                            if (uriStr.equals(StringDecoder.decode(""))) {
                                result = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Logger.logVerbose(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        return result;
    }

    /**
     * The path must be non-null: matches of the decoded regex are removed first, then the rest is
     * split and only non-empty segments are appended, so empty segments from leading or repeated
     * separators are dropped.
     */
    public static String normalizePath(String path) {
        Logger.logDebug(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        // 处理路径字符串
        String tempStr = StringDecoder.decode("");
        String replacement = "";
        path = path.replaceAll(tempStr, replacement);

        String separator = StringDecoder.decode("");
        String[] segments = path.split(separator);
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));

        for (String segment : segments) {
            int segLen = segment.length();
            if (segLen != 0) {
                sb.append(StringDecoder.decode(""));
                sb.append(segment);
            }
        }
        String result = sb.toString();

        Context appContext = AppContextHolder.Companion.getContext();
        // Even though the string is fully built, null is returned when the holder has no
        // application context.
        if (appContext == null) {
            return null;
        }
        return result;
    }

    public static void requestDocumentTree(Activity activity, int requestCode) {
        HashSet<String> markers = new HashSet<>(2);
        markers.add(StringDecoder.decode(""));
        markers.add(StringDecoder.decode(""));

        if (!markers.isEmpty()) {
            markers.add(StringDecoder.decode(""));
            String url = StringDecoder.decode("");
            DocumentFile documentFile = DocumentFile.fromSingleUri(activity, Uri.parse(url));
            Intent intent = new Intent(StringDecoder.decode(""));
            // 按位或 0x43 和 0x80 等于 195
            int perm1 = 0x43;
            int perm2 = 0x80;
            int combined = perm1 | perm2;
            intent.setFlags(combined);
            String extra = StringDecoder.decode("");
            // The extra carries the URI of the DocumentFile built from the decoded string under
            // the decoded key; the chosen tree comes back in onActivityResult with requestCode.
            intent.putExtra(extra, documentFile.getUri());
            activity.startActivityForResult(intent, requestCode);
        }
        Logger.logVerbose(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    /**
     * Does nothing when the context, the result Intent or its data URI is null.
     */
    public static void takePersistedPermission(Context context, Intent result) {
        HashSet<String> markers = new HashSet<>(7);
        markers.add(StringDecoder.decode(""));
        markers.add(StringDecoder.decode(""));

        if (!markers.isEmpty()) {
            markers.add(StringDecoder.decode(""));
            if (result != null && context != null) {
                Uri uri = result.getData();
                if (uri != null) {
                    int flags = result.getFlags();
                    int mask = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    // takePersistableUriPermission accepts only the read and write modes, so the
                    // result's other flag bits are masked off; a grant the picker did not make
                    // persistable is not kept.
                    int validFlags = flags & mask;
                    context.getContentResolver().takePersistableUriPermission(uri, validFlags);
                }
            }
        }

        // 结果未使用
        if (TextUtils.isEmpty(StringDecoder.decode(""))
                && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            // no-op
        }
    }

    /** Packages the clean keeps: the home screens, which a kill would only restart. */
    public List<String> getWhitelist(Context context) {
        // Every activity that answers MAIN with CATEGORY_HOME is listed, so a package with several
        // home activities appears more than once, and the list is empty if none resolve.
        List<String> packages = new ArrayList<>();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }
}
