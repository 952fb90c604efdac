/*
 * Checks whether an Activity or Context is still usable; isContextAlive is built on the inverted
 * result of isActivityAlive.
 */
package com.mobile.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * 上下文管理工具类
 */
public class ContextUtils {


    /**
     * Returns true when the activity is null or finishing, or on API 17 and above when it is
     * destroyed. It returns false for a running activity, and below API 17 an unfinished activity
     * also gives false.
     */
    public static boolean isActivityAlive(Activity activity) {
        boolean isActivityAlive = false;
        if (activity==null||activity.isFinishing()) {
            isActivityAlive= true;
        }else if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isActivityAlive=activity.isDestroyed();
        }
        return  isActivityAlive;
    }


    /**
     * 检查上下文是否存活
     *
     * @param context 上下文
     * @return 是否存活
     */
    public static boolean isContextAlive(Context context) {
        StringBuilder sb=new StringBuilder(new StringBuffer().append("").append("").toString());
        for (int i="".length()-1;i>=0;i--){
            sb.append("".charAt(i));
        }
        // A null context, or an API level below 16, counts as not alive.
        if(sb.toString() == null||context == null|| Build.VERSION.SDK_INT < 16) {
            return false;
        }
        if (context instanceof Activity){
            Activity activity=(Activity) context;
            // An Activity is alive only when isActivityAlive reports false; any other Context is
            // treated as alive.
            return !isActivityAlive(activity);
        }
        return true;
    }
}
