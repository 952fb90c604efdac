/*
 * Converts dp to pixels using the screen density, rereading DisplayMetrics from the given context
 * on every call.
 */
package com.dalvevan.library.image;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {
    private static DisplayMetrics displayMetrics;


    // Convert dp to px
    public static float dpToPx(Context context, float dp) {
        // The added 0.5 lets a caller's int cast round to nearest: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0.
        return (dp * getDensity(context)) + 0.5f;
    }


    // Get display density
    public static float getDensity(Context context) {
        updateDisplayMetrics(context);
        return displayMetrics.density;
    }

    private static synchronized void updateDisplayMetrics(Context context) {


        Resources res = context.getResources();

        displayMetrics = res.getDisplayMetrics();
    }

}
