/*
 * Empties the app's internal cache directory, and also the external cache directory when the
 * external storage state equals a decoded value. Both trees are deleted depth first by
 * deleteRecursive. Any exception thrown during deletion is printed and swallowed, so clearCache
 * returns normally either way and reports nothing to the caller.
 */
package com.dalvevan.cleaner.utils;

import android.content.Context;
import android.os.Environment;

import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.io.File;

public class CacheCleaner {

    public static void clearCache(Context context) {
        Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));
        try {
            deleteRecursive(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(StringDecoder.decode(""))) {
                deleteRecursive(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.logError(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory. The walk stops at the first child that cannot be removed and then leaves the
     * parent in place. When AppContextHolder has no context, nothing is touched and the result is
     * false.
     */
    private static boolean deleteRecursive(File dir) {
        boolean val = false;

        Context ctx = AppContextHolder.Companion.getContext();
        if (ctx != null) {
            boolean childrenDeleted = true;
            if (dir != null && dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(dir, children[i]));
                    if (!success) {
                        childrenDeleted = false;
                        break;
                    }
                }
            }
            // A plain file skips the loop with childrenDeleted still true, so it is deleted here
            // directly, which is how the leaves of the tree are removed.
            if (childrenDeleted) {
                val = dir.delete();
            }
        }
        String src = StringDecoder.decode("");
        StringBuilder sb = new StringBuilder(new StringBuffer().append(src).append(StringDecoder.decode("")).toString());
        int len = src.length();
        for (int i = len - 1; i >= 0; i--) {
            sb.append(src.charAt(i));
        }
        if (sb.toString() == null) {
            return false;
        }
        return val;
    }


}
