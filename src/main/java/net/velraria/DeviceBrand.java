/*
 * Identifies the phone maker by comparing Build.MANUFACTURER case-insensitively; Huawei devices
 * are split further by Build.BRAND.
 */
package net.velraria;

import android.os.Build;

public class DeviceBrand {

    private static final String TAG = DeviceBrand.class.getSimpleName();

    public static boolean isHuawei(){
        return Build.MANUFACTURER.equalsIgnoreCase("huawei");
    }

    public static boolean isHonor(){
        // isHonor and isHuaweiNotHonor never both hold, and together they match exactly the
        // devices that isHuawei matches.
        return isHuawei() && Build.BRAND.equalsIgnoreCase("honor");
    }

    public static boolean isHuaweiNotHonor(){
        return isHuawei() && !Build.BRAND.equalsIgnoreCase("honor");
    }

    public static boolean isVivo() {
        return Build.MANUFACTURER.equalsIgnoreCase("vivo");
    }

    public static boolean isOppo(){
        return Build.MANUFACTURER.equalsIgnoreCase("oppo");
    }

    public static boolean isXiaomi(){
        return Build.MANUFACTURER.equalsIgnoreCase("xiaomi");
    }
}
