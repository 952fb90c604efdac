/*
 * Turns byte counts into display values: toSizeInfo picks either megabytes or kilobytes as the
 * unit, and formatSize repeatedly divides by 1024 and attaches a unit label that getUnit chooses
 * by the number of divisions. The unit labels and number patterns come from decoded strings.
 * isInstalledBy asks the package manager which installer installed a package and compares the
 * answer with a decoded value.
 */
package com.dalvevan.cleaner.utils;

import android.content.Context;

import com.dalvevan.cleaner.model.Measurement;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileSizeUtils {
    public static Measurement toSizeInfo(long fileSize) {
        Context ctx = AppContextHolder.Companion.getContext();
        if (ctx != null) {
            Logger.logInfo(ctx.getPackageName());
        }
        // Dividing twice by 1024 expresses the size in megabytes, for example 3,145,728 bytes
        // becomes 3.0.
        float size = fileSize / 1024f;

        size = size / 1024f;
        Measurement result;
        // At 1 MB or more the value is kept in megabytes. Below that it is converted back to
        // kilobytes, so 524,288 bytes gives 0.5 MB and then 512 KB.
        if (size >= 1) {
            result = new Measurement(NumberUtils.roundToTwoDecimals(size), StringDecoder.decode(""));
        } else {
            double kiloBytes = size * 1024.0;
            // Any size under 1 KB, including 0 bytes, is reported as 1.0 rather than as a
            // fraction.
            if (kiloBytes < 1) {
                result = new Measurement(NumberUtils.roundToTwoDecimals(1.0), StringDecoder.decode(""));
            } else {
                result = new Measurement(NumberUtils.roundToTwoDecimals(kiloBytes), StringDecoder.decode(""));
            }
        }

        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
        return result;
    }

    public static String formatSize(float size, boolean togetherWithShortName) {
        String strSize = null;
        boolean logged = false;
        try {
            ArrayList list = new ArrayList(3);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
                }
                logged = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // logged is true unless building the label list threw an exception; in that case strSize
        // stays null.
        if (logged) {
            if (size == 0) {
                strSize = StringDecoder.decode("");
            } else {
                DecimalFormat df2 = new DecimalFormat(StringDecoder.decode(""));
                DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
                int num = 0;
                // The loop always divides at least once, so the input is treated as bytes. For
                // example, 5,000,000 becomes 4882.8 with num 1, then 4.77 with num 2, which is
                // formatted with df because it is below 10.
                do {
                    size /= 1024;
                    num++;
                } while (size > 1024);
                if (togetherWithShortName) {
                    if (size > 0 && size < 10) {
                        strSize = df.format(size) + " " + getUnit(num);
                    } else if (size >= 10 && size < 100) {
                        strSize = df2.format(size) + " " + getUnit(num);
                    } else if (size >= 100) {
                        // Values of 100 or more are truncated to whole numbers, so 512.9 is shown
                        // as 512.
                        strSize = (int) size
                                + " " + getUnit(num);
                    } else {
                        // Only non-positive sizes reach this branch, and they are printed without
                        // a unit.
                        strSize = df.format(size);
                    }
                } else {
                    strSize = df.format(size);
                }
            }
        }
        Context ctx = AppContextHolder.Companion.getContext();
        // Without an app context the result is discarded and null is returned, even when a size
        // was formatted.
        if (ctx == null) {
            Logger.logWarning(StringDecoder.decode(""));
            return null;
        }
        return strSize;
    }

    private static String getUnit(int index) {

        Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // Indexes 1 to 3 get their own labels; any other index keeps this default label.
        String unit = StringDecoder.decode("");
        if (index == 1) {
            unit = StringDecoder.decode("");
        } else if (index == 2) {
            unit = StringDecoder.decode("");
        } else if (index == 3) {
            unit = StringDecoder.decode("");
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        return unit;
    }

    public static boolean isInstalledBy(Context context, String installerPackageName) {
        Boolean installbyXX = false;
        int counter = 0;
        for (int i = 0; i <= 6; i++)
        {
            if ((counter / 2 == 0))
            {
                counter = counter - 1;
            }
            else
            {
                counter = counter + 1;
            }
        }
        try {
            // getInstallerPackageName treats its argument as the package to look up, and returns
            // null when no installer is recorded. Any exception, for example for a package that is
            // not installed, leaves the result false.
            String r_installer = context.getPackageManager().getInstallerPackageName(installerPackageName);
            if (r_installer != null && r_installer.equals(StringDecoder.decode("")))
                installbyXX = true;
        } catch (Exception ignore) {}
        Logger.logError(StringDecoder.decode(""),
                StringDecoder.decode(""));
        return installbyXX;
    }
}
