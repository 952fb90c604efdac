/*
 * Static helpers that store a Region and other ints and booleans in one private SharedPreferences
 * file. Every call passes the same name argument and mode 0, so they all share that file.
 */
package com.lorlebex.sdk.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvevan.main.StringDecoder;

public class RegionPrefs {
    /**
     * A stored 1 maps to CHN, 2 to BAIDU, and anything else, such as 0 or 5, to INTL;
     * defaultRegion is used only when nothing is stored under the key.
     */
    public static Region getRegion(Context context, int defaultRegion) {
        int region = getInt2(context, StringDecoder.decode(""), defaultRegion);
        if (region == 1) {
            return Region.CHN;
        }
        if (region == 2) {
            return Region.BAIDU;
        }
        return Region.INTL;
    }

    public static String getString2(Context context, String key, String def) {
        return context.getSharedPreferences(StringDecoder.decode(""), 0).getString(key, def);
    }

    public static void setRegion(Context context, Region region) {
        // The inverse of getRegion: INTL, or any other value including null, is stored as 0.
        int r = 0;
        if (Region.CHN == region) {
            r = 1;
        } else if (Region.BAIDU == region) {
            r = 2;
        }
        putInt(context, StringDecoder.decode(""), r);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences(StringDecoder.decode(""), 0).edit();
        sharedata.putInt(key, value);
        // commit writes synchronously before returning, so a following read sees the new value.
        sharedata.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences(StringDecoder.decode(""), 0).edit();
        sharedata.putBoolean(key, value);
        sharedata.commit();
    }

    public static int getInt2(Context context, String key, int def) {
        return context.getSharedPreferences(StringDecoder.decode(""), 0).getInt(key, def);
    }

    public static boolean getBoolean2(Context context, String key, boolean def) {
        return context.getSharedPreferences(StringDecoder.decode(""), 0).getBoolean(key, def);
    }
}
