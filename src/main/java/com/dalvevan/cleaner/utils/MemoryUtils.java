/*
 * Reports device memory figures. The total is a number read from the first line of a file.
 * Available memory comes from ActivityManager in bytes. Used memory is a file-read total converted
 * from kibibytes minus the available bytes. The class is a singleton created in a static
 * initializer and exposed as instance.
 */
package com.dalvevan.cleaner.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * 内存
 */
public final class MemoryUtils {

    /**
     * Created eagerly when the class loads; the private constructor makes this the only instance.
     */
    public static final MemoryUtils instance;

    private MemoryUtils() {
        super();
    }

    static {
        MemoryUtils m = new MemoryUtils();
        instance = m;
    }

    /**
     * 总内存 = 容量
     */
    public final long getTotalMemory() {
        long memorySize = 0;
        // The list always gets three entries (i = 0, 2, 4), so the file read below always runs.
        List<String> stringList = new ArrayList<String>(6);
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                stringList.add(StringDecoder.decode("") + i);
            }
        }
        if (!stringList.isEmpty()) {
            String filePath = StringDecoder.decode("");
            try {
                FileReader reader = new FileReader(filePath);
                BufferedReader bufferedReader = new BufferedReader(reader, 8 * 1024);
                // Only the first line is read. It is split by a decoded regex and the second field
                // is parsed as an int. Non-numeric text, a value above Integer.MAX_VALUE, or a
                // null line from an empty file throws, is caught, and leaves 0. The value is
                // returned without unit conversion.
                String content = bufferedReader.readLine();
                List<String> split = new Regex(StringDecoder.decode("")).split(content, 0);
                memorySize = Integer.valueOf(split.toArray(new String[0])[1]);
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns 0 whenever the shared application context is not set, even if the file was read.
        if (AppContextHolder.Companion.getContext() == null) {
            return 0;
        }
        return memorySize;
    }

    /**
     * 可用内存
     */
    public final long getAvailableMemory(Context context) {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        // A null context, or a missing service, ends in the NullPointerException below rather than
        // a 0 result.
        Object service = context != null ? context.getSystemService(ActivityManager.class) : null;
        if (service == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            ActivityManager am = (ActivityManager) service;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // getMemoryInfo fills the passed object; availMem is in bytes.
            am.getMemoryInfo(memoryInfo);
            long availMem = memoryInfo.availMem;
            Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            return availMem;
        }
    }

    /**
     * 已用内存
     */
    public final long getUsedMemory(Context context) {
        long memSize = 0;
        Set<String> stringList = new HashSet<String>();
        stringList.add(StringDecoder.decode(""));
        stringList.add(StringDecoder.decode(""));
        stringList.add(StringDecoder.decode(""));

        // The set always holds entries here, so this branch always runs.
        if (!stringList.isEmpty()) {
            stringList.add(StringDecoder.decode(""));
            String filePath = StringDecoder.decode("");
            try {
                FileReader reader = new FileReader(filePath);
                BufferedReader bufferedReader = new BufferedReader(reader, 8 * 1024);
                String content = bufferedReader.readLine();
                // The line is cut from the first case-sensitive match of a decoded marker, then a
                // decoded regex strips text, and the remaining digits are read as kibibytes. For
                // example, 4000000 gives 4,096,000,000 bytes before available bytes are
                // subtracted. If the marker is absent, indexOf gives -1 and substring throws.
                int index = StringsKt.indexOf(content, StringDecoder.decode(""), 0, false);
                String substr = content.substring(index);
                bufferedReader.close();
                String result = new Regex(StringDecoder.decode("")).replace(substr, "");
                memSize = Long.parseLong(result) * 1024;
                // Only IOException is caught here, so a parse exception, a substring exception or
                // the NullPointerException from getAvailableMemory reaches the caller.
                memSize -= this.getAvailableMemory(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String d = StringDecoder.decode("");
        int length = d.length();
        StringBuilder builder = new StringBuilder(d + StringDecoder.decode(""));
        for (int i = length - 1; i >= 0; i--) {
            builder.append(d.charAt(i));
        }
        if (builder.toString() == null) {
            return 0;
        }
        return memSize;
    }
}
