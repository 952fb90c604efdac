/*
 * Restyles an activity's status and navigation bars when its simple class name is in one of the
 * preset name sets and its hash falls inside the matching sample ratio. One route clears the
 * system UI flags and makes the status bar transparent, and on the first layout pass it pulls the
 * content view up under the bar. The other route hides the status bar with immersive flags while
 * keeping the navigation bar, and pads the bottom when the device reports a navigation bar. Both
 * routes reapply their flags 500 ms later through a posted runnable. Screen metrics come from
 * window-manager display sizes and named system resources.
 */
package com.dalvevan.cleaner.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * StatusBarHelper, handles status bar appearance
 */
public class StatusBarHelper {
    /**
     * Shared, mutable sample ratios read by applyStatusBarStyle; each defaults to 1.0, which
     * samples every activity.
     */
    public static final Ratios ratios = new Ratios();
    private static final String TAG = StringDecoder.decode("") + StatusBarHelper.class.getSimpleName();
    /**
     * Simple class names routed to applyTranslucentStyle, which hides the status bar; filled in
     * the static block.
     */
    private static final Set<String> transparentActivities = new HashSet<>();
    /**
     * Simple class names routed to makeTransparentStatusBar, which keeps the status bar visible
     * but transparent.
     */
    private static final Set<String> translucentActivities = new HashSet<>();
    /**
     * Checked last by applyStatusBarStyle; names here also go to applyTranslucentStyle.
     */
    private static final Set<String> fullscreenActivities = new HashSet<>();
    /**
     * Hashes of activities that already got the one-shot layout listener in applyTranslucentStyle,
     * so styling the same activity again does not register a second one.
     */
    private static final Set<Integer> processedActivityHashes = new HashSet<>();

    static {
        transparentActivities.add(StringDecoder.decode(""));
        transparentActivities.add(StringDecoder.decode(""));
        transparentActivities.add(StringDecoder.decode(""));
        transparentActivities.add(StringDecoder.decode(""));
        transparentActivities.add(StringDecoder.decode(""));
        transparentActivities.add(StringDecoder.decode(""));

        translucentActivities.add(StringDecoder.decode(""));
        translucentActivities.add(StringDecoder.decode(""));
        translucentActivities.add(StringDecoder.decode(""));
        translucentActivities.add(StringDecoder.decode(""));
        translucentActivities.add(StringDecoder.decode(""));
    }

    /**
     * Checks the sets in order and applies at most one style. An activity whose name is in none of
     * them, or whose hash misses the ratio, is left unchanged. Matching uses getSimpleName, so the
     * package is ignored.
     */
    public static void applyStatusBarStyle(Activity activity) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        String activityName = activity.getClass().getSimpleName();

        if (transparentActivities.contains(activityName) && isSampled(activity, ratios.firstRatio)) {
            applyTranslucentStyle(activity, activityName, StringDecoder.decode(""));
        } else if (translucentActivities.contains(activityName) && isSampled(activity, ratios.secondRatio)) {
            makeTransparentStatusBar(activity, activityName);
        } else if (fullscreenActivities.contains(activityName) && isSampled(activity, ratios.thirdRatio)) {
            applyTranslucentStyle(activity, activityName, StringDecoder.decode(""));
        }
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Make status bar transparent
     */
    private static void makeTransparentStatusBar(Activity activity, String activityName) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());

        try {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            final View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Clearing every system UI flag and fitsSystemWindows lays the content out from
                // the top of the window, with a black backdrop until the first layout.
                decorView.setSystemUiVisibility(0);
                decorView.setFitsSystemWindows(false);
                decorView.setBackgroundColor(0xFF000000);
                decorView.setPadding(0, 0, 0, 0);
                applySystemUiFlags(decorView, true);
                // The first child of the root is the content container; its layout params must be
                // FrameLayout.LayoutParams for the cast in the layout listener.
                final ViewGroup rootView = (ViewGroup) ((ViewGroup) decorView.getRootView()).getChildAt(0);
                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                    }
                });
                // Runs once, later and outside the surrounding try. After the first layout it
                // makes the backdrop transparent and sets a negative top margin equal to the
                // status bar height, so the content slides under the bar; for example, a 72 px bar
                // gives -72. It then removes itself.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int counter = 0;
                        for (int i = 0; i <= 2; i++) {
                            if (counter / 2 == 0) {
                                counter--;
                            } else {
                                counter++;
                            }
                        }
                        decorView.setBackgroundColor(Color.TRANSPARENT);
                        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                        frameLayoutParams.topMargin = -getStatusBarHeight(activity);
                        rootView.setLayoutParams(frameLayoutParams);
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        applySystemUiFlags(decorView, true);
                        if (Logger.debugEnabled) {
                            Logger.logWarning(StringDecoder.decode(""));
                        }
                    }
                });
                // Reapplies the visible flags half a second after setup.
                decorView.postDelayed(() -> {
                    showSystemUi(decorView);
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Set<String> whitePageActivitySet = new HashSet<>();
        whitePageActivitySet.add(StringDecoder.decode(""));
        whitePageActivitySet.add(StringDecoder.decode(""));
        whitePageActivitySet.add(StringDecoder.decode(""));
        if(whitePageActivitySet.isEmpty()){
        }else{
            whitePageActivitySet.add(StringDecoder.decode(""));
        }
    }

    private static void showSystemUi(View decorView) {
        applySystemUiFlags(decorView, true);
    }

    /**
     * 使用Activity的hash值取余的方式抽样
     *
     * @return ratio有多少，就会抽多少样本
     */
    private static boolean isSampled(Activity activity, float ratio) {
        // Buckets the hash into 0..99 and compares the bucket as a fraction. A hash of 12345 gives
        // bucket 45, or 0.45, which is sampled for a ratio of 0.5 but not for 0.4. With the
        // default 1.0 every bucket passes.
        int hashCode = activity.hashCode();
        return (Math.abs(hashCode) % 100) / 100f <= ratio;
    }

    /**
     * 设置状态栏和导航栏样式
     */
    private static void applyTranslucentStyle(final Activity activity, final String activityName, String className) {

        Context appContext = com.mobile.common.app.AppContextHolder.Companion.getContext();
        // Proceeds when the app context is absent or has a package name; exceptions during setup
        // are swallowed.
        if (appContext == null || appContext.getPackageName() != null) {
            try {
                final View decorView = activity.getWindow().getDecorView();
                if (decorView != null) {
                    decorView.setFitsSystemWindows(false);
                    // Because fitsSystemWindows is off and the navigation bar stays shown, bottom
                    // padding equal to the bar height keeps the content above it.
                    boolean needsBottomPadding = StatusBarHelper.needsBottomPadding(activity);
                    int paddingHeight = needsBottomPadding ? getNavBarHeight(activity) : 0;
                    decorView.setPadding(0, 0, 0, paddingHeight);
                    int systemUiVisibility = decorView.getSystemUiVisibility();
                    applySystemUiFlags(decorView, false);

                    int activityHashCode = activity.hashCode();
                    // The layout listener is registered only the first time a given activity hash
                    // is seen. It reapplies the hidden flags after the first layout pass and then
                    // removes itself.
                    if (!processedActivityHashes.contains(activityHashCode)) {
                        processedActivityHashes.add(activityHashCode);
                        // 只有首次进入才会执行
                        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                decorView.setFitsSystemWindows(false);
                                applySystemUiFlags(decorView, false);
                                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                    // Reapplies the hide flags 500 ms later.
                    decorView.postDelayed(() -> {
                        applyHideFlags(decorView);
                    }, 500);
                }
            } catch (Exception ignored) {
            }
        }

        if (TextUtils.isEmpty(StringDecoder.decode(""))) {
            if (TextUtils.isEmpty("" + System.currentTimeMillis())) {
            } else {
            }
        }
    }

    private static void applyHideFlags(View decorView) {
        applySystemUiFlags(decorView, false);
    }

    private static void applySystemUiFlags(View decorView, boolean showStatusBar) {
        // 以下是判空检测
        Context appContext = com.mobile.common.app.AppContextHolder.Companion.getContext();
        // Without the app context the flags are left as they are and only a warning is logged.
        if (appContext == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            int systemUiVisibility = decorView.getSystemUiVisibility();
            int flags;

            if (!showStatusBar) {
                // The & operator binds tighter than |. So this keeps the current flags, adds both
                // immersive flags, clears HIDE_NAVIGATION and then sets FULLSCREEN: the status bar
                // is hidden and the navigation bar stays visible.
                flags = (systemUiVisibility | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE)
                        & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                // SYSTEM_UI_FLAG_VISIBLE is 0, so this drops every flag, including any earlier
                // FULLSCREEN.
                flags = View.SYSTEM_UI_FLAG_VISIBLE;
            }

            decorView.setSystemUiVisibility(flags);

        }
        try {
            // Each entry is logged; the list always holds three entries, so the early return is
            // never taken.
            List<String> tempInflay = new ArrayList<>(7);
            tempInflay.add(StringDecoder.decode(""));
            tempInflay.add(StringDecoder.decode(""));
            tempInflay.add(StringDecoder.decode(""));

            int size = tempInflay.size();
            if (size == 0) {
                return;
            }
            for (int i = 0; i < size; i++) {
                Logger.logInfo("" + tempInflay.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据厂商或屏幕高度判断是否需要底部留白
     */
    public static boolean needsBottomPadding(Context context) {
        // Holds at least one entry after these adds, so the else branch always runs; a null
        // context returns false.
        Set<String> vendorSet = new HashSet<>();
        vendorSet.add(StringDecoder.decode(""));
        vendorSet.add(StringDecoder.decode(""));
        vendorSet.add(StringDecoder.decode(""));
        boolean ret = false;
        if (vendorSet.isEmpty()) {
        } else {
            vendorSet.add(StringDecoder.decode(""));
            if (context != null) {
                // Manufacturers matched by isConfigVendor decide from the integer system resource
                // read in getVendorSetting. A value of 0 or 1 means padding, and a missing
                // resource also reads as 0.
                if (isConfigVendor()) {
                    int vendorSetting = getVendorSetting(context);
                    if (vendorSetting == 0 || vendorSetting == 1) {
                        ret = true;
                    }
                } else if (!isExcludedVendor()) {
                    // For all other manufacturers except the excluded ones, a gap between usable
                    // and real height of at least the status bar height counts as a navigation
                    // bar. Real 2340, usable 2210 and status bar 80 give 2260 >= 2210, so true;
                    // usable 2300 gives 2260 < 2300, so false.
                    int displayHeight = getDisplayHeight(context);
                    int realDisplayHeight = getRealDisplayHeight(context);
                    if (displayHeight != realDisplayHeight && realDisplayHeight - getStatusBarHeight(context) >= displayHeight) {
                        ret = true;
                    }
                }
            }
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        return ret;
    }

    private static boolean isConfigVendor() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("")) || Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(""));
    }

    private static boolean isExcludedVendor() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("")) || Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(""));
    }

    /**
     * 屏幕高度
     */
    public static int getDisplayHeight(Context context) {
        // The context must be an Activity; getSize reports the usable area, which can be smaller
        // than the real height.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    /**
     * 真实屏幕高度
     */
    public static int getRealDisplayHeight(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up a system dimension by name without checking the id. getDimensionPixelSize
        // throws Resources.NotFoundException for id 0, which applyTranslucentStyle's catch
        // absorbs.
        int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    public static int getStatusBarHeight(Context context) {
        List<String> tempInflay = new ArrayList<>(5);
        // Adds entries for i = 0, 2 and 4, so the list is never empty and the lookup below always
        // runs.
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                tempInflay.add(StringDecoder.decode("") + i);
            }
        }
        int height = 0;
        if (tempInflay.isEmpty()) {
        } else {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            // A missing resource leaves the height at 0.
            if (resourceId > 0) {
                height = resources.getDimensionPixelSize(resourceId);
            }
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        return height;
    }

    public static int getVendorSetting(Context context) {
        int type = 0;
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // Stays 0 when the resource is not found, which needsBottomPadding treats as needing
        // padding.
        if (resourceId > 0) {
            type = resources.getInteger(resourceId);
        }

        // The inner check on the time string is never true, so type is returned.
        if (TextUtils.isEmpty(StringDecoder.decode(""))) {
            if (TextUtils.isEmpty("" + System.currentTimeMillis())) {
                return 0;
            }
        }
        return type;
    }

    /**
     * Data class for ratios
     */
    public static class Ratios {
        /**
         * Each ratio runs from 0 to 1. A value of 0.3 passes buckets 0 through 30 of each 100, and
         * 0 passes only bucket 0.
         */
        public float firstRatio = 1.0F;
        public float secondRatio = 1.0F;
        public float thirdRatio = 1.0F;
    }
}
