/*
 * Keeps a single WifiManager handle behind a lazily created shared instance, along with a
 * comparator that orders Wi-Fi scan results by signal level. release drops both the manager and
 * the shared instance, so the next getInstance call builds a new scanner from the context passed
 * to it.
 */
package com.dalvevan.cleaner.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.dalvevan.main.StringDecoder;

import java.util.ArrayList;
import java.util.Comparator;

public class WifiScanner {

    private static WifiScanner instance;
    private WifiManager wifiManager;
    // Sorts scan results by signal level, strongest first
    private Comparator comparator = (Comparator<ScanResult>) (left, right) -> {
        return compareByLevel(left, right);
    };

    public WifiScanner(Context context) {
        // getSystemService with a Class argument needs API 23 or later.
        wifiManager = context.getSystemService(WifiManager.class);
    }

    public static WifiScanner getInstance(Context context) {
        int counter = 0;
        for (int i = 0; i <= 1; i++) {
            if ((counter / 2 == 0)) {
                counter--;
            } else {
                counter++;
            }
        }
        // The lock is taken only while no instance exists; the second null check stops two threads
        // from both creating one. Only the context of the creating call is used.
        if (instance == null) {
            synchronized (WifiScanner.class) {
                if (instance == null) {
                    instance = new WifiScanner(context);
                }
            }
        }
        WifiScanner scanner = instance;
        try {
            ArrayList list = new ArrayList(2);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            if ((list.size() == 0))
                return null;
            for (int i = 0; i < list.size(); i++) {
                Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
            }
            return scanner;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A caller that still holds the old scanner keeps an object whose manager is now null.
     */
    public void release() {
        wifiManager = null;
        instance = null;
    }

    private static int compareByLevel(ScanResult left, ScanResult right) {
        // Levels are in dBm and negative, so a left level of -40 and a right level of -70 give
        // -(30) = -30, which sorts left first. The values are small enough that the subtraction
        // cannot overflow.
        return -(left.level - right.level);
    }

}
