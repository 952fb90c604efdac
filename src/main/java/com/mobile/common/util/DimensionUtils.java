/*
 * Converts dp values to pixels using the system display metrics.
 */
package com.mobile.common.util;

import android.content.res.Resources;
import android.os.Environment;
import android.util.TypedValue;

import java.io.File;

/**
 * 维度工具类
 */
public class DimensionUtils {

    private static final File BUILD_PROP_FILE = new File(Environment.getRootDirectory(), "build.prop");
    private static final Object LOCK = new Object();

    /**
     * dp像素转成Px像素
     *
     * @param dp 像素数
     * @return Px像素数
     */
    public static int dpToPx(int dp) {
        // applyDimension multiplies dp by the display density, and the cast truncates the result.
        // For example, 10 dp at density 1.5 gives 15, and 3 dp at 1.5 gives 4.5, which truncates
        // to 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
