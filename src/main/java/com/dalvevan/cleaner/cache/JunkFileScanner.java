/*
 * Finds files anywhere under the external storage root whose names contain any of the given
 * substrings, and hands their absolute paths to a callback. scanForJunk clears one shared, lazily
 * created list and lists the root directory. collectMatches then walks that directory depth first,
 * appending each hit to the list. The callback receives that same list instance, so the next scan
 * empties the list an earlier callback was given.
 */
package com.dalvevan.cleaner.cache;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.os.Environment;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 ** 垃圾扫描管理
 */

public final class JunkFileScanner {

    /**
     * Singleton that collectMatches goes through for its recursive calls and for list access.
     */
    public static final JunkFileScanner INSTANCE =
            new JunkFileScanner();

    /**
     * Shared result list, built empty by PathListInitializer on the first getMatchedPaths call and
     * then reused by every scan.
     */
    private static final Lazy matchedPaths =
            LazyKt.lazy(PathListInitializer.INSTANCE);

    private static final Lazy scratchPaths =
            LazyKt.lazy(SecondPathListInitializer.INSTANCE);


    private JunkFileScanner() {
    }

    /**
     ** 扫描垃圾
     */
    public final void scanForJunk(
            ScanCallback callback,
            String... matches) {
        Set keys = new HashSet();
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        keys.add(StringDecoder.decode(""));
        if (!keys.isEmpty()) {
            keys.add(StringDecoder.decode(""));
            // Throws before the list is cleared if callback or matches is null.
            Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(matches, StringDecoder.decode(""));
            getMatchedPaths().clear();
            // listFiles yields null when the root can't be listed, and the callback then gets the
            // list empty, since it was cleared above.
            File[] files = Environment.getExternalStorageDirectory().listFiles();
            if (files != null) {
                collectMatches(files, Arrays.copyOf(matches, matches.length));
                callback.onSuccess(getMatchedPaths());
            } else {
                callback.onSuccess(getMatchedPaths());
            }
        }
        Set set = new HashSet(2);
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.isEmpty()) {
            return;
        }
        set.add(StringDecoder.decode(""));
    }

    /**
     ** 收集所有
     */
    private final void collectMatches(File[] files, String... matches) {
        int step = 0;
        // The file walk is skipped when the debug list is empty or fails.
        scan:
        {
            try {
                List arrayList = new ArrayList(2);
                arrayList.add(StringDecoder.decode(""));
                arrayList.add(StringDecoder.decode(""));
                arrayList.add(StringDecoder.decode(""));

                /**
                 ** 调试
                 */
                int num = arrayList.size();
                if (num == 0) {
                    break scan;
                }
                for (int i = 0; i < num; i += 1) {
                    Logger.logInfo(new StringBuffer().append("").append(arrayList.get(i))
                            .toString());

                }
            } catch (Exception e) {
                e.printStackTrace();
                break scan;
            }
            // Directories recurse with a fresh copy of matches, directories whose listing is null
            // are skipped, and only plain files are tested; every recursive call logs the debug
            // entries again.
            for (File file : files) {
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    if (children != null) {
                        INSTANCE.collectMatches(children, Arrays.copyOf(matches, matches.length));
                    }
                } else {
                    String name = file.getName();
                    // There is no break after a hit, so a file is added once per matching
                    // substring: "a.log.tmp" with "log" and "tmp" lands twice. Matching is case
                    // sensitive, an empty substring matches every name, and a null one is tested
                    // as "null".
                    for (String str : matches) {
                        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
                        if (StringsKt.contains(name, "" + str, false)) {
                            INSTANCE.getMatchedPaths().add(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
        int value = 0;
        for (; step <= 9; step += 1) {
            if (value / 2 == 0) {
                value -= 1;
            } else {
                value += 1;
            }
        }
    }

    /**
     ** 获取所有的地址
     */
    private final ArrayList<String> getMatchedPaths() {
        return (ArrayList) matchedPaths.getValue();
    }


    /**
     ** 匹配扫描的回调
     */
    public interface ScanCallback {
        /**
         * Gets the shared matchedPaths list itself rather than a separate copy.
         */
        public void onSuccess(ArrayList<String> ArrayList);
    }
}
