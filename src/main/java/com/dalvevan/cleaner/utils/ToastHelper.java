/*
 * Shows short text messages. showToast uses ToastUtils first and, only if that throws, falls back
 * to showToastAsync. The fallback starts a background thread whose only job is to post work to the
 * main looper, where one static Toast is created once and then reused for every later message
 * under toastLock.
 */
package com.dalvevan.cleaner.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.dalvevan.cleaner.R;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;

/**
 * 静态帮助类。
 */
public class ToastHelper {

    /**
     * Shared by all fallback calls; it is created with the context of the first fallback caller
     * and kept for the life of the process.
     */
    private static Toast toast = null;
    /**
     * The handler is bound to the main looper when the class loads, so toast work runs on the UI
     * thread whichever thread calls.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, String text) {
        try {
            ToastUtils.showShort(text);
        } catch (Exception e) {
            e.printStackTrace();
            showToastAsync(context, text, Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    final private static Object toastLock = new Object();

    private static void showToastAsync(final Context context, final String message, final int duration, final int gravity) {

        try {
            ArrayList list = new ArrayList(10);
            // If building this list throws, the method returns early and no toast is shown.
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            if ((list.size() == 0))
                return;
            for (int i = 0; i < list.size(); i++) {
                Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.logInfo(StringDecoder.decode(""), new StringBuffer().append(StringDecoder.decode(""))
                        .append(System.currentTimeMillis()).toString());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Context ctx = AppContextHolder.Companion.getContext();
                        // The toast is shown when there is no app context, or when the app context
                        // has a package name.
                        if (ctx == null || ctx.getPackageName() != null) {
                            synchronized (toastLock)
                            {
                                try {
                                    if (toast != null) {
                                        // Build.VERSION.SDK is the API level as a string. Only
                                        // below API 12 is the old toast cancelled before it is
                                        // reused.
                                        if (Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB_MR1)
                                            toast.cancel();

                                        View view = toast.getView();
                                        // A reused toast whose view is not a TextView keeps its
                                        // previous text.
                                        if (view != null && view instanceof TextView) {
                                            ((TextView) view).setText(message);
                                        }
                                    } else {
                                        // The toast is stored before its view is set up. If
                                        // inflating or casting the view throws, the exception is
                                        // swallowed below and this call shows nothing.
                                        toast = new Toast(context);
                                        View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
                                        ((TextView) view).setText(message);
                                        toast.setView(view);
                                    }
                                    toast.setDuration(duration);
                                    // The y offset of 80 moves the toast 80 pixels away from the
                                    // chosen gravity edge.
                                    toast.setGravity(gravity, 0, 80);

                                    toast.show();
                                } catch (Exception e) {
                                    // 忽略显示 Toast 时的异常
                                }
                            }
                        }

                        Logger.logVerbose(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                });
                Context ctx = AppContextHolder.Companion.getContext();
            }
        }).start();
    }

}
