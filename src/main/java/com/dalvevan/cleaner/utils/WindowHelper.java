/*
 * Puts a window into immersive full-screen mode: navigation and status bars are hidden and content
 * is laid out behind them. On Android 9 and later, content also extends into display cutouts on
 * the short edges. A null window is left alone.
 */
package com.dalvevan.cleaner.utils;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvevan.main.StringDecoder;

public class WindowHelper {

    public static void applyImmersiveMode(Window window) {
        String d = StringDecoder.decode("");
        int length = d.length();
        StringBuilder builder = new StringBuilder(d + StringDecoder.decode(""));
        for (int i = length - 1; i >= 0; i--) {
            builder.append(d.charAt(i));
        }
        if (builder.toString() != null && window != null) {
            View decorView = window.getDecorView();
            // IMMERSIVE without the STICKY variant means a swipe brings the bars back and they
            // stay visible until these flags are set again. These flags are deprecated from API
            // 30.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE // keep layout stable while bars toggle
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // lay out behind nav bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // lay out behind status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE; // stay hidden until the user swipes

            decorView.setSystemUiVisibility(uiOptions);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The attributes are set back on the window so the cutout mode change takes
                // effect.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(layoutParams);
            }
        }

        String p = System.currentTimeMillis() + "";
        if (TextUtils.isEmpty(StringDecoder.decode("")) &&
                TextUtils.isEmpty(p)) {

        }
    }
}
