/*
 * Runs one scan on a background thread and hands the resulting list to a Listener. The AsyncTask
 * lifecycle first calls onPreExecute, which fires onStart on the main thread. It then calls
 * doInBackground, which delegates to collectApps on a worker thread, and finally onPostExecute,
 * which goes through onResult to onFinish back on the main thread. The mode given to the
 * constructor picks the source: installed apps from AppHelper, a single generated entry for the
 * cache, storage and temp modes, or entries built from JunkFileScanner results.
 */
package com.dalvevan.cleaner.apps;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.cache.JunkFileScanner;
import com.dalvevan.cleaner.utils.AppInfoHelper;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Collects app entries in the background for the given mode.
 */
public class ScanTask extends AsyncTask<Void, Void, List<AppInfo>> {

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        return collectApps(params);
    }

    @Override
    protected void onPostExecute(List<AppInfo> apps) {
        onResult(apps);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        onProgress(values);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.onStart();
    }

    /**
     * Calls the base implementation before notifying the listener; the list passed on may be null
     * when collectApps returns early.
     */
    protected void onResult(List<AppInfo> apps) {
        super.onPostExecute(apps);
        callback.onFinish(apps);
    }

    protected void onProgress(Void... values) {
        super.onProgressUpdate(values);
    }

    protected List<AppInfo> collectApps(Void... params) {

        if(TextUtils.isEmpty(StringDecoder.decode("")) &&
                TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            return null;
        }

        List<AppInfo> result = new ArrayList<>();
        try {
            // Any mode outside 0 to 4 leaves the list empty rather than failing.
            switch (mode) {
                case modeInstalled:
                    result.addAll(AppHelper.getInstalledApps(BoostApplication.getInstance2()));
                    break;

                case modeCache:
                case modeStorage:
                case modeTemp:
                    // The sleep runs only after the entry has been added; an interrupt skips the
                    // rest of the wait and the method carries on with what was collected.
                    result.addAll(loadByMode(mode));
                    // Deliberate one-second delay.
                    Thread.sleep(1000);
                    break;
                case modeCustom:
                    // The callback adds an entry for each string the scanner reports into the same
                    // result list this method later returns.
                    JunkFileScanner.INSTANCE.scanForJunk(list -> addLabels(result, list), StringDecoder.decode(""));
                    break;
                default:
                    break;
            }
        }catch(InterruptedException ex) {
            ex.printStackTrace();
        }

        // If logging these three decoded strings throws, the whole scan result is discarded and
        // null is returned.
        try {
            List<String> elements = new ArrayList<String>(2);
            elements.add(StringDecoder.decode(""));

            elements.add(StringDecoder.decode(""));

            elements.add(StringDecoder.decode(""));

            int size = elements.size();
            if(size == 0) {
                return null;
            }
            else {
                for(int index = 0; index < size; index++) {
                    Logger.logInfo(new StringBuffer().append("").append(elements.get(index)).toString());
                }
            }
        }catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return result;
    }

    /**
     * Each string is turned into an entry by AppInfoHelper, using the application instance as
     * context, in the order the list gives them.
     */
    private static void addLabels(List<AppInfo> apps, ArrayList<String> labels) {
        for(String label : labels) {
            apps.add(AppInfoHelper.instance.loadApkInfo(
                    BoostApplication.getInstance2(), label));
        }
    }

    private List<AppInfo> loadByMode(int mode) {
        Set<String> names = new HashSet<>(9);

        names.add(StringDecoder.decode(""));

        names.add(StringDecoder.decode(""));

        if(names.isEmpty()) {
            return null;
        }
        else {
            names.add(StringDecoder.decode(""));

            // At most one entry is built, with an empty package name, a decoded label, no icon and
            // a random size; an unknown mode yields an empty list.
            List<AppInfo> result = new ArrayList<>();
            AppInfo info = null;
            switch(mode) {
                case modeCache:
                    info = new AppInfo("", StringDecoder.decode(""), null, randomId());
                    break;
                case modeStorage:
                    info = new AppInfo("", StringDecoder.decode(""), null, randomId());
                    break;
                case modeTemp:
                    info = new AppInfo("", StringDecoder.decode(""), null, randomId());
                    break;
                default:
                    break;
            }

            if(info != null) {
                result.add(info);
            }

            try {
                List<String> labels = new ArrayList<String>(5);
                labels.add(StringDecoder.decode(""));

                labels.add(StringDecoder.decode(""));

                labels.add(StringDecoder.decode(""));

                int size = labels.size();

                if(size == 0) {
                    return null;
                }
                else {
                    for(int index = 0; index < size; index++) {
                        Logger.logInfo(new StringBuffer().append("").append(labels.get(index)).toString());
                    }
                }
            }catch(Exception e) {
                e.printStackTrace();
                return null;
            }

            return result;
        }
    }

    private int randomId() {
        // nextInt(910000) yields 0 to 909999, so the result lies between 100000 and 1009999
        // inclusive; a fresh Random is created on every call.
        return new Random().nextInt(910000) + 100000;
    }

    /**
     * These final fields with constant initializers are compile-time constants, which is what lets
     * them serve as case labels in the switch statements above.
     */
    private final int modeInstalled = 0;

    private final int modeCache = 1;


    private final int modeStorage = 2;

    private final int modeTemp = 3;

    private final int modeCustom = 4;

    /**
     * Starts at -1, which matches no case, but the constructor always overwrites it.
     */
    private int mode = -1;

    private Listener callback;

    public ScanTask(int mode, Listener listener) {
        this.mode = mode;
        this.callback = listener;
    }

    /**
     * Both callbacks run on the main thread through the AsyncTask hooks, and onFinish may receive
     * null.
     */
    public interface Listener {
        void onStart();
        void onFinish(List<AppInfo> images);
    }
}
