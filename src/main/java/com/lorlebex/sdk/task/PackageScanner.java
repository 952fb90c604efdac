/*
 * Gathers key-value entries for requested attribute names and provides a two-place rotation of
 * lowercase letters and digits, together with its inverse. collectEntries fills its one recognised
 * attribute from rotatedName, which rotates a decoded string; unrotate undoes that shift.
 * readMetaString reads one string from the app's own manifest meta-data and logs any failure.
 */
package com.lorlebex.sdk.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dalvevan.main.StringDecoder;
import com.lorlebex.sdk.BaseScanner;
import com.lorlebex.sdk.info.KeyValue;

import app.text.StringBuilderUtil;

import java.util.ArrayList;
import java.util.List;

public class PackageScanner extends BaseScanner {

    /**
     * Only an attribute equal to the decoded name produces an entry and others are ignored. A
     * repeated name yields repeated entries, and entries with a null or empty value are dropped.
     */
    protected static List<KeyValue> collectEntries(Context context, List<String> attrs) {
        List<KeyValue> entries = new ArrayList<KeyValue>();
        for (String attr : attrs) {
            KeyValue entry = null;
            if (attr.equals(StringDecoder.decode(""))) {
                entry = new KeyValue(StringDecoder.decode(""));
                entry.setValue(rotatedName(context));
            }
            if (entry != null && entry.getValue() != null && !entry.getValue().isEmpty())
                entries.add(entry);
        }
        return entries;

    }

    /**
     * Lowercases the decoded string, then moves each letter and each digit two places forward with
     * wrap-around, so 'a' becomes 'c', 'y' becomes 'a' and '9' becomes '1'; other characters pass
     * through unchanged.
     */
    public static String rotatedName(Context context) {
        String str = StringDecoder.decode("");
        str = str.toLowerCase();

        StringBuffer sb = new StringBuffer();
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            if (c >= 'a' && c <= 'z') {
                c += 2; /* Shift 2 */
                if (c > 'z')
                    c -= 'z' - 'a' + 1;
            }
            // A shifted letter stays within 'a' to 'z', so this digit check never shifts it a
            // second time.
            if (c >= '0' && c <= '9') {
                c += 2;/* Shift 2 */
                if (c > '9')
                    c -= '9' - '0' + 1;
            }
            sb.append(c);
        }

        return sb.toString();

    }

    /**
     * Reverses rotatedName, so 'a' becomes 'y' and '0' becomes '8'. The input is lowercased first,
     * so uppercase letters come back lowercase.
     */
    public static String unrotate(String str) {
        str = str.toLowerCase();
        StringBuffer sb = new StringBuffer();
        int len = str.length();
        for (int i = 0; i < len; i++) {

            char c = str.charAt(i);
            if (c >= 'a' && c <= 'z') {
                c -= 2; /* Shift 2 */
                if (c < 'a')
                    c += 'z' - 'a' + 1;
            }
            if (c >= '0' && c <= '9') {
                c -= 2 /* Shift 2 */;
                if (c < '0')
                    c += '9' - '0' + 1;
            }
            sb.append(c);
        }

        return sb.toString();
    }


    /**
     * Reads the decoded key from this package's meta-data bundle. With no meta-data the bundle is
     * null and throws NullPointerException, which is logged, and "" is returned; if the key is
     * missing, getString returns null.
     */
    protected static String readMetaString(Context context) {
        String value = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            value = aBundle.getString(StringDecoder.decode(""));
        } catch (PackageManager.NameNotFoundException e) {
            String mes = StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(e.getMessage()).toString();
            Log.e(StringDecoder.decode(""), mes);
        } catch (NullPointerException e) {
            String mes = StringBuilderUtil.asStringBuilder(StringDecoder.decode("")).append(e.getMessage()).toString();
            Log.e(StringDecoder.decode(""), mes);
        }
        return value;
    }
}
