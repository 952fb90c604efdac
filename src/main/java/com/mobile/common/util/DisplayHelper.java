/*
 * Measures screen and window sizes. A lazily created singleton reads the display metrics once from
 * the application context and stores the density plus a portrait-oriented width and height.
 * getStatusBarHeight and getVisibleHeight query the given context or activity on each call.
 * getVisibleHeight uses window metrics and insets on API 30 and above, and the decor view's
 * visible frame on older versions.
 */
package com.mobile.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.mobile.common.app.AppContextHolder;

/**
 * 显示助手
 */
public class DisplayHelper {

    private float density;
    private int width;
    private int height;
    private static DisplayHelper instance;

    /**
     * Called by getInstance only while instance is null. In landscape the two sides are swapped,
     * so width is always the shorter side. Only the portrait branch subtracts the status bar
     * height, so a 1080x2400 portrait screen with a 60 px status bar stores 1080 by 2340. If the
     * window service is missing, the fields stay 0.
     */
    private DisplayHelper(Context context) {
        if (width == 0 || height == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                density = dm.density;
                Logger2.debugObject(density + "");
                if (dm.widthPixels > dm.heightPixels) {
                    width = dm.heightPixels;
                    height = dm.widthPixels;
                } else {
                    width = dm.widthPixels;
                    height = dm.heightPixels - getStatusBarHeight(context);
                }
            }
        }
    }

    /**
     * Looks up the framework dimension named status_bar_height and returns 0 when that identifier
     * is not found.
     */
    public int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resId);
        }
        return statusHeight;
    }

    /**
     * The first caller's application context fixes the stored metrics; later calls return the same
     * instance whatever context is passed.
     */
    public static DisplayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DisplayHelper(context.getApplicationContext());
        }
        return instance;
    }
    // Visible height of the activity's window; 0 without an app context, -1 without an activity.
    public  int getVisibleHeight(Activity activity) {
        int result=0;
        if (AppContextHolder.Companion.getContext()==null) {
            result = 0;
        }else{
            if (activity == null) {
                result= -1;
            }else {
                // Also creates the singleton if this is its first use.
                int statusHeight = DisplayHelper.getInstance(activity).getStatusBarHeight(activity);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                    WindowInsets windowInsets = windowMetrics.getWindowInsets();
                    Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
                    // Subtracts only the bottom system bar inset, so the status bar area at the
                    // top stays in the result.
                    result=windowMetrics.getBounds().height() - insets.bottom;
                }
                else {
                    Rect r = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    // Adds the status bar height back to the visible frame height and caps the sum
                    // at the real display height. With a 60 px status bar, a 2000 px frame and a
                    // 2040 px display, 2060 exceeds 2040, so 2040 is returned.
                    result = statusHeight + r.height() > height ? height : statusHeight + r.height();
                }
            }
        }
        Logger.logVerbose("","");
        return  result;
    }
}
