/*
 * Converts dimension values between pixels and density-independent units, and scales them to the
 * screen relative to a 720 by 1280 reference layout. The screen scale factors and the display
 * density are computed on first use and then kept in static fields for the life of the process, so
 * later changes to the display are not reflected.
 */
package com.dalvevan.cleaner.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dalvevan.cleaner.BoostApplication;
import com.mobile.common.app.AppContextHolder;


public class DimenUtils {
    public static Float scaleHeight;
    public static Float scaleWidth;
    public static float baseScale = 1.0f;
    /**
     * The value 320 marks the density as not yet read; getDensity replaces it on the first call.
     */
    private static float cachedDensity = 320;
    private static Class cachedClass;

    /**
     * Codes 1 and 2 go to TypedValue.applyDimension as dp and sp. Codes 6 and 7 convert pixels
     * back, for example 96 px at density 3.0 gives 32. Codes 8 to 10 apply the screen scale
     * factors. Any other code yields 0, and every code yields 0 below API 16.
     */
    private static float convertDimension(Context context, int unit, float dimenValue, DisplayMetrics displayMetrics) {
        float retVal = 0;

        Context ctx = AppContextHolder.Companion.getContext();
        if (ctx != null) {
            Logger.logInfo(ctx.getPackageName());
        }
        switch (unit) {
            case 1:
                retVal = TypedValue.applyDimension(unit, dimenValue, displayMetrics);
                break;
            case 2:
                retVal = TypedValue.applyDimension(unit, dimenValue, displayMetrics);
                break;
            case 6:
                // px 转 dp
                retVal = dimenValue / displayMetrics.density;
                break;
            case 7:
                // px 转 sp
                retVal = dimenValue / displayMetrics.scaledDensity;
                break;
            case 8:
                // dp 按屏幕高度比例缩放后转 px
                retVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimenValue * getScaleHeight(context), displayMetrics);
                break;
            case 9:
                // 按屏幕高度比例缩放
                retVal = getScaleHeight(context) * dimenValue;
                break;
            case 10:
                // dp 按屏幕宽度比例缩放后转 px
                retVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimenValue * getScaleWidth(context), displayMetrics);
                break;
            default:
                break;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return 0;
        }
        return retVal;
    }

    /**
     * The float result is truncated, not rounded: 1.3 dp at density 2.0 gives 2.6, which becomes 2
     * px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) convertDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float getDensity() {
        // A device whose real density is exactly 320 would cause the value to be re-read on every
        // call, with the same result each time.
        if (cachedDensity == 320) {
            cachedDensity = BoostApplication.getInstance2().getResources().getDisplayMetrics().density;
        }
        return cachedDensity;
    }

    public static float getScaleWidth(Context context) {
        if (scaleWidth == null) {
            // The reference width of 720 is in pixels at density 2. For example, a 1080 px wide
            // screen at density 3.0 gives 2160 / 2160 = 1.0. The factor is computed once from the
            // context passed on the first call and then cached.
            scaleWidth = 2 * getScreenWidth(context) / (getDensity() * 720);
        }
        return scaleWidth;
    }

    public static float getScaleHeight(Context context) {
        if (scaleHeight == null) {
            // For example, a 1920 px tall screen at density 3.0 gives 3840 / 3840 = 1.0. Like the
            // width factor, it is cached after the first call.
            scaleHeight = 2 * getScreenHeight(context) / (getDensity() * 1280);
        }
        return scaleHeight;
    }


    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
